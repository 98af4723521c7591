package fi.pridarel.core.mcc

import androidx.annotation.Keep

/**
 * Finnish age ratings by their age in years (S = 0); UNDEFINED when none is given.
 */
@Keep
enum class AgeLimit(val value: Int) {
    S(0),
    K7(7),
    K12(12),
    K16(16),
    K18(18),
    UNDEFINED(-1)
}
