/*
 * Forwards to the intent built by AbstractLaunchActivity.createIntentTemplate. It copies this
 * launch intent's extras, turns off the transition animation, and then finishes itself.
 */
package fi.fenravo.snap.launch

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import fi.hs.android.common.ui.SnapNoLayoutActivity

class LaunchActivity : SnapNoLayoutActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seamless rotation is only available from API 26 (O). Older versions fall back to
        // jump-cut.
        window.attributes.rotationAnimation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.ROTATION_ANIMATION_SEAMLESS
        else
            WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT

        val intent = AbstractLaunchActivity.createIntentTemplate(this, settings).apply {
            this@LaunchActivity.intent.extras?.let { putExtras(it) }
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        }

        startActivity(intent)
        finish()
    }
}
