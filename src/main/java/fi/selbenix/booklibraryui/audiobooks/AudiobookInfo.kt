/*
 * Carries an audiobook's title, author and music flag across Android Parcel boundaries;
 * writeToParcel and CREATOR must use the same field order, with the boolean stored as an int.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.os.Parcel
import android.os.Parcelable

/**
 * A parcelable container object for containing
 * basic audiobook information.
 */
data class AudiobookInfo(val title: String, val author: String, val isMusic: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(author)
            writeInt(if (isMusic) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AudiobookInfo> {
        override fun createFromParcel(parcel: Parcel): AudiobookInfo {
            // Reads fields in write order; a null string in the parcel throws here, and any
            // non-zero int counts as music.
            return AudiobookInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AudiobookInfo?> {
            return arrayOfNulls(size)
        }
    }
}
