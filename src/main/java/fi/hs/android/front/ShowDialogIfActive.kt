/*
 * Shows the dialog only while the activity is neither finishing nor destroyed. Otherwise the
 * request is silently dropped.
 */
package fi.hs.android.front

import android.app.Dialog

import com.fenravo.android.extensions.isNotFinishingOrDestroyed

internal class ShowDialogIfActive(private val activity: FrontActivity) : (Dialog) -> Unit {
  override fun invoke(it: Dialog) {
    if (activity.isNotFinishingOrDestroyed) {
      it.show()
    }
  }
}
