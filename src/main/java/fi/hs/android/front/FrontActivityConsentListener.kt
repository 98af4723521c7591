/*
 * Handles consent events for the front activity. Only onShowView acts: it ignores the given view
 * and starts the consent-check intent built by the activity's component provider. The remove,
 * complete and error callbacks hold only pass.
 */
package fi.hs.android.front

import android.view.View

import com.fenravo.android.pass

import fi.hs.android.common.api.providers.ConsentListener

internal class FrontActivityConsentListener(private val activity: FrontActivity) : ConsentListener {
  override fun onRemoveView(view: View) {
    pass
  }

  override fun onComplete() {
    pass
  }

  override fun onError() {
    pass
  }

  override fun onShowView(view: View) {
    activity.startActivity(activity.componentProvider.createCheckConsentActivityIntent(activity))
  }
}
