/*
 * Context values attached to playback states. They are made Parcelable by writing each constant's
 * name and reading it back with valueOf, so both sides must share these constant names, and
 * renaming one breaks unparceling.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.os.Parcel
import android.os.Parcelable

enum class AudiobookPlayerStateContext : Parcelable {
    TRACK_WILL_CHANGE,
    TRACK_DID_CHANGE,
    BOOK_WILL_COMPLETE,
    BOOK_DID_COMPLETE;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<AudiobookPlayerStateContext> {
        override fun createFromParcel(parcel: Parcel) = AudiobookPlayerStateContext.valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<AudiobookPlayerStateContext>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AudiobookPlayerStateContext> = Creator()
    }
}
