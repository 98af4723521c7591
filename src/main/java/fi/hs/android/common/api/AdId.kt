/*
 * Identifies an ad by a string value plus an optional index, and serves as a pager slot ad whose
 * slot name is that value; equality and hashing cover both fields.
 */
package fi.hs.android.common.api

class AdId(override val value: String, private val index: Int? = null) : Id(), SlotAdFlightPagerAdapterAd {
    override val slotName: String
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdId) return false

        if (value != other.value) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // A null index adds 0, so AdId("x") and AdId("x", 0) hash alike yet stay unequal.
        result = 31 * result + (index?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdId(value=$value, index=$index)"
    }
}
