/*
 * Toggles the caption by switching a ViewFlipper between child 0, where the caption is shown, and
 * child 1, where it is hidden. After each show, it hides the caption again after
 * CAPTION_HIDE_DELAY. The timer runs on a single scheduler thread, while the flipper changes are
 * posted to the view. The future field holds at most one pending hide.
 */
package fi.hs.android.mediagallery

import android.widget.ViewFlipper

import com.fenravo.android.extensions.schedule

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture

class MediaGalleryCaptionHandler(private val viewFlipper: ViewFlipper) {

    private val executor = Executors.newSingleThreadScheduledExecutor()

    private var future: ScheduledFuture<*>? = null

    fun toggle() {
        val flipper = viewFlipper
        // Any other child index is ignored.
        when (flipper.displayedChild) {
            0 -> hide()
            1 -> show()
        }
    }

    fun hide() {
        // cancel(false) does not interrupt a hide that is already running.
        future?.cancel(false)
        future = null
        viewFlipper.run {
            if (displayedChild == 0) {
                post {
                    this@run.displayedChild = 1
                }
            }
        }
    }

    fun show() {
        viewFlipper.run {
            if (displayedChild == 1) {
                post {
                    this@run.displayedChild = 0
                }
            }
        }
        // Dropping the earlier timer makes repeated shows restart the delay.
        future?.cancel(false)
        future = null
        // Hide the caption again after a delay.
        future = executor.schedule(CAPTION_HIDE_DELAY) { hide() }
    }

    /**
     * Ends the scheduler thread when the gallery is destroyed; a pending hide is dropped.
     */
    fun release() {
        executor.shutdownNow()
    }

}
