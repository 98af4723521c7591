/*
 * Holds an audiobook's table of contents and turns it into an Android Parcel and back.
 * writeToParcel writes the guid string, cover file, cover URL, info, entry count and then each
 * entry. createFromParcel reads them back in exactly that order, so the two must change together.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.net.URL

data class Toc(
    val guidString: String,
    val coverImageFile: File?,
    val coverImageUrl: URL?,
    val info: AudiobookInfo,
    val entries: List<TocEntry>,
) : Parcelable {

    fun nextTocEntry(tocEntry: TocEntry) : TocEntry? {
        // Looks up by position index + 1, so this finds the following entry only while each
        // entry's index matches its position in entries; after the last entry it returns null.
        return entries.getOrNull(tocEntry.index + 1)
    }

    fun indexOf(tocEntry: TocEntry): Int {
        // Matches with isSameEntry rather than data-class equality, and returns -1 when nothing
        // matches.
        return entries.indexOfFirst { it.isSameEntry(tocEntry) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guidString)
        parcel.writeSerializable(coverImageFile)
        parcel.writeSerializable(coverImageUrl)
        info.writeToParcel(parcel, flags)
        parcel.writeInt(entries.size)
        entries.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Toc> {
        override fun createFromParcel(parcel: Parcel): Toc {

            val guidString = parcel.readString() as String
            val coverImageFile = parcel.readSerializable() as File?
            val coverImageUrl = parcel.readSerializable() as URL?
            val info = AudiobookInfo.CREATOR.createFromParcel(parcel)
            // The count written before the entries tells the reader how many TocEntry records to
            // read; reading a different number would misread everything after them.
            val entriesSize = parcel.readInt()
            val entries = buildList {
                for (i in 0..<entriesSize) {
                    add(TocEntry.CREATOR.createFromParcel(parcel))
                }
            }

            return Toc(guidString, coverImageFile, coverImageUrl, info, entries)
        }

        override fun newArray(size: Int): Array<Toc?> {
            return arrayOfNulls(size)
        }
    }
}
