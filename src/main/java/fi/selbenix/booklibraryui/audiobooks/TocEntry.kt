/*
 * Describes one track of an audiobook's table of contents and carries it through an Android
 * Parcel. isSameEntry decides identity from guid, duration and index only, which Toc.indexOf
 * relies on. writeToParcel and createFromParcel must keep the same field order, because a Parcel
 * has no field names.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.os.Parcel
import android.os.Parcelable
import fi.selbenix.common.Guid
import java.io.File
import java.net.URL

data class TocEntry(
    val duration: Int,
    val title: String?,
    val artist: String?,
    val index: Int,
    val guid: Guid,
    val coverImageFile: File?,
    val coverImageUrl: URL?,
    val isAvailableOffline: Boolean,
) : Parcelable {
    /**
     * A null other gives false. The data-class equals would also compare artist, covers and the
     * offline flag, so those changes do not break a match here.
     */
    fun isSameEntry(other: TocEntry?): Boolean {
        if (other == null) {
            return false
        }

        // Title is intentionally not compared.
        return guid == other.guid &&
            duration == other.duration &&
            index == other.index
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration)
        parcel.writeString(title)
        parcel.writeString(artist)
        parcel.writeInt(index)
        parcel.writeParcelable(guid, flags)
        parcel.writeSerializable(coverImageFile)
        parcel.writeSerializable(coverImageUrl)
        // A Parcel call that writes a Boolean directly is not used here, so the flag goes as an
        // int; the reader takes any non-zero value as true.
        parcel.writeInt(if (isAvailableOffline) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TocEntry> {
        override fun createFromParcel(parcel: Parcel): TocEntry {
            val duration = parcel.readInt()
            val title = parcel.readString() as String?
            val artist = parcel.readString() as String?
            val index = parcel.readInt()
            // The readParcelable overload taking only a class loader is deprecated on newer
            // Android API levels, so the warning is silenced.
            @Suppress("DEPRECATION")
            val guid = parcel.readParcelable<Guid>(TocEntry::class.java.classLoader) as Guid
            val coverImageFile = parcel.readSerializable() as File?
            val coverImageUrl = parcel.readSerializable() as URL?
            val isAvailableOffline = parcel.readInt() != 0

            return TocEntry(duration, title, artist, index, guid, coverImageFile, coverImageUrl, isAvailableOffline)
        }

        override fun newArray(size: Int): Array<TocEntry?> {
            return arrayOfNulls(size)
        }
    }
}
