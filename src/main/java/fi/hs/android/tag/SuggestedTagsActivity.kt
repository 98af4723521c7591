package fi.hs.android.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fi.hs.android.common.DeviceType
import fi.hs.android.common.deviceType
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.ui.SnapActivity

/**
 * Hosts the suggested-tags layout with a toolbar back action and closes itself after a long time
 * in the background.
 */
internal open class SuggestedTagsActivity : SnapActivity(R.layout.tag_most_followed_tags_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useToolbarAsBack(R.string.suggested_tags_activity_title)
    }

    override fun onLongBackground() {
        super.onLongBackground()

        // Finishing here means a return after a long absence no longer shows this screen.
        finish()
    }

    companion object {
        fun createIntent(context: Context, settings: Settings): Intent {
            return Intent(context,
                    if (context.deviceType == DeviceType.TABLET || settings.rotatePhoneActivities) {
                        SuggestedTagsActivity::class.java
                    } else {
                        SuggestedTagsActivityPortrait::class.java
                    })
        }
    }
}
