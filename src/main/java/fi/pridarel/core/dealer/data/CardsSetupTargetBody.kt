/*
 * Carries a form token and a setup-intent secret through an Android Parcel; writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package fi.pridarel.core.dealer.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CardsSetupTargetBody(
    val form_token: String,
    val setup_intent_secret: String
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(form_token)
        parcel.writeString(setup_intent_secret)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this companion by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<CardsSetupTargetBody> {
        override fun createFromParcel(parcel: Parcel) = CardsSetupTargetBody(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CardsSetupTargetBody>(size)
    }
}
