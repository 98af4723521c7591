package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

/**
 * Gson maps the dealer's values by constant name; a value not listed reads as null.
 */
@Keep
enum class SubscriptionType
