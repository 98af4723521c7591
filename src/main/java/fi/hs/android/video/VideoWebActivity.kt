/*
 * Full-screen web view that plays the URL stored in the launching intent. The page loads on every
 * resume and is replaced with a blank page on pause, so playback stops whenever the activity is
 * hidden.
 */
package fi.hs.android.video

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.fenravo.android.intentString
import fi.hs.android.common.ui.WebViewActivity

class VideoWebActivity : WebViewActivity(R.layout.video_web_activity) {

    companion object {
        /**
         * Callers set intent.videoUrl before starting this activity; it is read back through the
         * intentString delegate.
         */
        var Intent.videoUrl: String by intentString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so returning to the activity starts the page over.
        webView.loadUrl(intent.videoUrl)
    }

    override fun onPause() {
        super.onPause()
        webView.stopLoading()
        // stopLoading only halts pending loading; swapping in about:blank discards the page along
        // with any playing media.
        webView.loadUrl("about:blank")
    }
}
