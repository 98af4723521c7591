/*
 * Wraps an identifier string that can pass through Parcels. newGuid lowercases and NFKD-normalizes
 * its input, so equality and hashing, which both use the stored string, ignore case.
 */
package fi.selbenix.common

import android.os.Parcel
import android.os.Parcelable
import java.text.Normalizer
import java.util.Locale
import java.util.UUID

class Guid private constructor(private val string: String) : Parcelable {
    override fun toString(): String {
        return string
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Guid) return false

        if (string != other.string) return false

        return true
    }

    override fun hashCode(): Int {
        return string.hashCode()
    }

    val uuid: UUID?
        get() = tryCatch {
            UUID.fromString(string)
        }


    companion object {
        @JvmStatic
        fun newGuid(string: String): Guid? {
            // Rejects empty strings and strings of 1000 or more characters by returning null
            // instead of throwing; 999 characters pass.
            if (!isValidGuidString(string)) {
                return null
            }
            return Guid(normalizedString(string))
        }

        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<Guid> = Creator()

        private fun isValidGuidString(string: String): Boolean {
            return string.isNotEmpty() && string.length < 1000
        }

        private fun normalizedString(string: String): String {
            // Lowercasing with Locale.ROOT keeps results independent of the device language, so
            // "ABC" and "abc" yield equal Guids.
            return Normalizer.normalize(string.lowercase(Locale.ROOT), Normalizer.Form.NFKD)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(string)
    }

    class Creator : Parcelable.Creator<Guid> {
        override fun createFromParcel(parcel: Parcel): Guid {
            // Restores the exact string that writeToParcel stored, without validating or
            // normalizing it again.
            return Guid(parcel.readString()!!)
        }

        override fun newArray(i: Int): Array<Guid?> {
            return arrayOfNulls(i)
        }
    }
}
