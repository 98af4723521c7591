/*
 * Holds an optional body and a URL and is Parcelable by hand. The fields are written body first,
 * then url, and the parcel constructor must read them in that same order.
 */
package fi.pridarel.core.dealer.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CardsSetupLinkTarget(
    val body: CardsSetupTargetBody?,
    val url: String
) : Parcelable {
    /**
     * If readString yields null, the url becomes an empty string, because the url field cannot
     * hold null.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<CardsSetupTargetBody>(CardsSetupTargetBody::class.java.classLoader),
        source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(body, flags)
        writeString(url)
    }

    /**
     * Android finds the creator through the static CREATOR field, so the companion object must
     * keep this name.
     */
    companion object CREATOR : Parcelable.Creator<CardsSetupLinkTarget> {
        override fun createFromParcel(source: Parcel): CardsSetupLinkTarget =
            CardsSetupLinkTarget(source)
        override fun newArray(size: Int): Array<CardsSetupLinkTarget?> = arrayOfNulls(size)
    }
}
