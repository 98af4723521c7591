/*
 * Wraps an optional link target and makes it Parcelable by hand. The target is written as a nested
 * parcelable and read back with its own class's loader.
 */
package fi.pridarel.core.dealer.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CardsSetupButtonLink(
    val target: CardsSetupLinkTarget?
) : Parcelable {
    /**
     * The read must mirror writeToParcel; a null target written this way reads back as null.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<CardsSetupLinkTarget>(CardsSetupLinkTarget::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(target, flags)
    }

    companion object CREATOR : Parcelable.Creator<CardsSetupButtonLink> {
        override fun createFromParcel(source: Parcel): CardsSetupButtonLink =
            CardsSetupButtonLink(source)
        override fun newArray(size: Int): Array<CardsSetupButtonLink?> = arrayOfNulls(size)
    }
}
