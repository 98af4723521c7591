/*
 * Gives the cast button a controller dialog that is built from the hosting activity. The activity
 * must implement GoogleCastManagerProvider, which supplies the cast manager and the compact-mode
 * flag.
 */
package fi.pridarel.googlecast.mediaroute

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory
import fi.pridarel.googlecast.casting.GoogleCastManagerProvider

/**
 * The cast button opens PridarelMediaRouteControllerDialog once a device is connected. The
 * activity must implement GoogleCastManagerProvider.
 */
class PridarelMediaRouteDialogFactory : MediaRouteDialogFactory() {

    /**
     * The cast button's dialog host calls this once a route is connected, so the custom controller
     * dialog replaces the library's default one.
     */
    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment = ControllerDialogFragment()

    class ControllerDialogFragment : MediaRouteControllerDialogFragment() {
        override fun onCreateControllerDialog(context: Context, savedInstanceState: Bundle?): MediaRouteControllerDialog {
            // The cast throws ClassCastException when the host activity does not implement
            // GoogleCastManagerProvider.
            val provider = requireActivity() as GoogleCastManagerProvider
            return PridarelMediaRouteControllerDialog(context, provider.getGoogleCastManager(), provider.isCompactMode())
        }
    }
}
