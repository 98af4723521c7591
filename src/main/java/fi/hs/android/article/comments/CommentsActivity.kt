package fi.hs.android.article.comments

import android.content.Context
import android.content.Intent
import fi.hs.android.article.R
import fi.hs.android.common.DeviceType
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.deviceType
import fi.hs.android.common.webview.GenericWebViewActivity
import fi.hs.android.common.webview.putGenericWebViewActivityExtras

/**
 * Open so that CommentsActivityPortrait can subclass it.
 */
open class CommentsActivity : GenericWebViewActivity(
    R.layout.article_comments_activity
) {

    companion object {
        /**
         * @param url URL to open in the web view.
         */
        fun createIntent(context: Context, settings: Settings, url: String): Intent {
            // Tablets, and phones with the rotate setting on, get the base class.
            val cls = when {
                // Lock comments to portrait mode on phones unless the rotate phone setting is on.
                context.deviceType != DeviceType.TABLET && !settings.rotatePhoneActivities -> {
                    CommentsActivityPortrait::class.java
                }
                else -> {
                    CommentsActivity::class.java
                }
            }
            // Both classes read the same extras, so the URL reaches either one.
            return Intent(context, cls)
                .putGenericWebViewActivityExtras(url)
        }
    }

}
