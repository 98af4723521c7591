package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

/**
 * Gson maps the dealer's values by constant name; an unknown value reads as null.
 */
@Keep
enum class DealerErrorType {
    SCA_REQUIRED
}
