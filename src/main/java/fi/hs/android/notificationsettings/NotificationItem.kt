/*
 * Holds one settings row's texts, tag, icon and mutable checked state. checkedObservable exposes
 * that same state as an ObservableBoolean for data binding, and subscription keeps the row's
 * listener so it can be closed.
 */
package fi.hs.android.notificationsettings

import androidx.annotation.DrawableRes
import androidx.databinding.ObservableBoolean
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.primitive

data class NotificationItem(
    val title: String,
    val description: String,
    val tag: String,
    val isChecked: MutableObservable<Boolean>,
    @DrawableRes val iconResId: Int
) {
    var subscription: Subscription? = null
    val checkedObservable: ObservableBoolean = isChecked.primitive()
}
