/*
 * Holds a playback position made of a file index, an offset within that file and a progress value,
 * and makes it Parcelable so it can be placed in Android bundles and intents.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.os.Parcel
import android.os.Parcelable

data class Position(val fileIndex: Int, val positionInFile: Long, val progress: Double) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written as int, long, double, and createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(fileIndex)
        out.writeLong(positionInFile)
        out.writeDouble(progress)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Position> {
            override fun createFromParcel(parcel: Parcel): Position =
                Position(parcel.readInt(), parcel.readLong(), parcel.readDouble())

            override fun newArray(size: Int): Array<Position?> = arrayOfNulls(size)
        }

        /**
         * Start position: first file, zero offset, zero progress.
         */
        val beginning = Position(0, 0L, 0.0)
    }
}
