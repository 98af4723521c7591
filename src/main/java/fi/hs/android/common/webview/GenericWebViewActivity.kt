/*
 * Shows a web page in its own activity, taking the URL and an optional toolbar title from the
 * "webview_url" and "webview_title" intent extras that createIntent writes. The activity acts as
 * GenericWebViewFragment.Parent, so the fragment reads its URL from here.
 */
package fi.hs.android.common.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fenravo.android.extensions.intentString
import com.fenravo.android.extensions.intentStringOpt

import fi.hs.android.common.R
import fi.hs.android.common.ui.SnapActivity

open class GenericWebViewActivity(private val layout: Int = R.layout.activity_webview) : SnapActivity(layout), GenericWebViewFragment.Parent {

    val webViewTitle: String? by intentStringOpt("webview_title")
    /**
     * Overrides the Parent property, so the fragment loads whatever URL the launching intent
     * carried.
     */
    override val webViewUrl: String by intentString("webview_url")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useToolbarAsBack(webViewTitle)
    }

    companion object {
        /**
         * With no title, "webview_title" is stored as null and the toolbar gets a null title.
         */
        fun createIntent(context: Context, url: String, title: String? = null): Intent = Intent(context, GenericWebViewActivity::class.java)
                .putGenericWebViewActivityExtras(url, title)
    }

    /**
     * Finishes the activity after the base class has handled the long-background event.
     */
    override fun onLongBackground() {
        super.onLongBackground()
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
