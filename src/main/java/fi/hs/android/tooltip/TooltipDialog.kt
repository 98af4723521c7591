/*
 * Shows a tooltip dialog next to a target view, with a bitmap snapshot of the target drawn inside
 * the tooltip. show(view) stores the target once and starts a 500 ms debounce: a java.util.Timer
 * task that restarts on every layout change of the target, so placement waits until the target's
 * layout settles. When the timer fires, alignWithTargetView inflates the below-target layout and
 * switches to the above-target layout if the tooltip would run past the bottom margin. It then
 * shifts the tooltip into the side margins, centres the arrow and snapshot on the target, shows
 * the dialog and moves its window. The timer and the layout listener are removed after alignment
 * and on dismiss.
 */
package fi.hs.android.tooltip

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog

import com.fenravo.android.MeasureSpecBuilder
import com.fenravo.android.runInUi
import com.fenravo.android.extensions.height
import com.fenravo.android.extensions.isFinishingOrDestroyed
import com.fenravo.android.extensions.isTrue
import com.fenravo.android.extensions.size
import com.fenravo.android.extensions.textOrGone
import com.fenravo.android.extensions.width
import com.fenravo.android.time.milliseconds

import fi.hs.android.common.ScreenUtils
import fi.hs.android.common.api.providers.Tooltip
import fi.hs.android.common.ui.dialog.snapDismiss

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class TooltipDialog(
    activity: Activity,
    private val tooltip: Tooltip,
    @StringRes private val titleTextResId: Int?,
    @StringRes private val bodyTextResId: Int?
) : AppCompatDialog(activity, R.style.TooltipDialog) {

    /**
     * Checked before a target is stored and before aligning, so nothing is shown for an activity
     * that is finishing, destroyed or already released.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Read once at construction; measure and the placement maths do not pick up later display
     * changes.
     */
    private val screenSize = activity.windowManager.defaultDisplay.size
    /**
     * Subtracted from screen coordinates to get the window y offsets that are passed to
     * setLocation.
     */
    private val statusBarHeight = ScreenUtils.getStatusBarHeight(activity)

    private var targetView: View? = null
    /**
     * Snapshot view of the most recently inflated layout; measure reads its width, and alignment
     * reads its height and moves it horizontally.
     */
    private var imageView: ImageView? = null
    private var tooltipTimer: Timer? = null

    /**
     * Set only by the cancel listener below, so a plain dismiss leaves it false.
     */
    var isCancelled = false
        private set
    /**
     * Stops a second alignment from replacing the content view after the tooltip has been placed.
     */
    private var hasBeenAligned = false

    init {
        setOnCancelListener {
            isCancelled = true
            logger.debug { "Cancelled $tooltip" }
        }
    }

    /**
     * @param contentViewLayoutResId Layout to use for the tooltip
     *        contents
     *
     * @param targetView Target view to show Tooltip for
     */
    private fun createContentView(@LayoutRes contentViewLayoutResId: Int, targetView: View): View {
        // Inflated with no parent, so its size comes only from the explicit measure and layout
        // calls below.
        val view = LayoutInflater.from(context).inflate(contentViewLayoutResId, null, false)

        view.findViewById<TextView>(R.id.tooltipTitle)?.let {
            it.textOrGone(titleTextResId)
        }

        view.findViewById<TextView>(R.id.tooltipText)?.let {
            it.textOrGone(bodyTextResId)
        }

        // The snapshot is set only when the target has a nonzero size; layout gives the ImageView
        // the target's size so that measure can read its width, and measure runs only in this
        // branch.
        view.findViewById<ImageView>(R.id.tooltipTargetBitmap)?.let {
            getBitmapFromTargetView(targetView)?.also { bitmap ->
                it.setImageBitmap(bitmap)
                it.layout(0, 0, targetView.width, targetView.height)
                imageView = it

                measure(view)
            }
        }

        view.setOnClickListener {
            snapDismiss()
        }

        return view
    }

    /**
     * Example: on a 1080 px screen with a max width of 80 percent, availableWidth is 864; a 1000
     * px wide snapshot then gives imageLeft (1000 - 864) / 2 = 68, which centres the text
     * background under the image, and maxWidth becomes 1000.
     */
    private fun measure(contentView: View) {
        val maxWidthPercentage: Float =
            context.resources.getInteger(R.integer.tooltip_max_width_percent) / 100F
        val availableWidth = (screenSize.width * maxWidthPercentage).toInt()
        val imageWidth = imageView?.width ?: 0
        val imageLeft = if (imageWidth > availableWidth) (imageWidth - availableWidth) / 2 else 0

        contentView.findViewById<View>(R.id.tooltipTextBackground)?.apply {
            layoutParams = LinearLayout.LayoutParams(
                availableWidth,
                WRAP_CONTENT
            ).also {
                it.leftMargin = imageLeft
            }
        }

        val maxWidth = Math.max(imageWidth, availableWidth)

        // Caps the width at the wider of image and text area and leaves the height free; the
        // measured size then becomes the window size, so the dialog wraps its content.
        contentView.measure(
            MeasureSpecBuilder.atMost(maxWidth),
            MeasureSpecBuilder.unspecified
        )
        contentView.layout(0, 0, contentView.measuredWidth, contentView.measuredHeight)

        window?.setLayout(contentView.measuredWidth, contentView.measuredHeight)
    }

    /**
     * Returns null for a zero width or height, which createBitmap would reject, as happens before
     * the target is laid out; otherwise it draws the target into a new ARGB_8888 bitmap.
     */
    private fun getBitmapFromTargetView(targetView: View): Bitmap? {
        val bitmap: Bitmap? =
            if (targetView.width > 0 && targetView.height > 0) {
                Bitmap.createBitmap(targetView.width, targetView.height, ARGB_8888)
                    .also {
                        targetView.draw(Canvas(it))
                    }
            } else {
                null
            }

        return bitmap
    }

    /**
     * Only the first call made while the activity is live stores the target and starts the timer;
     * later calls do nothing, because targetView is never cleared.
     */
    fun show(view: View) {
        activityRef.get()?.takeIf { !it.isFinishingOrDestroyed }?.let {
            if (this.targetView == null) {
                this.targetView = view
                startLayoutTimer()
            }
        }
    }

    /**
     * Removing the listener here also stops the target's layout changes from restarting the timer.
     */
    private fun cancelLayoutTimer() {
        tooltipTimer?.cancel()
        tooltipTimer = null

        targetView?.removeOnLayoutChangeListener(targetViewOnLayoutChangeListener)
    }

    /**
     * Delays aligning the tooltip until the target view's layout changes stop for a moment.
     */
    private fun startLayoutTimer() {
        // Cancelling first drops any pending task and the old listener, so a restart leaves
        // exactly one timer and one listener; each layout change of the target pushes alignment
        // back by the full delay.
        cancelLayoutTimer()

        targetView?.addOnLayoutChangeListener(targetViewOnLayoutChangeListener)

        tooltipTimer = Timer().also {
            it.schedule(object : TimerTask() {
                // Runs on the Timer's own thread, so both the alignment and the cleanup go through
                // runInUi.
                override fun run() {
                    alignWithTargetView()
                    runInUi {
                        cancelLayoutTimer()
                    }
                }
            }, LAYOUT_DELAY_MS.toMilliseconds)
        }
    }

    private fun alignWithTargetView() {
        runInUi {
            if (activityRef.get()?.isFinishingOrDestroyed.isTrue) {
                return@runInUi
            }

            // A layout change between the timer firing and the queued cleanup can schedule another
            // run; this returns early for that run.
            if (hasBeenAligned) {
                logger.warn { "alignWithTargetView called multiple times for $tooltip" }
                return@runInUi
            }

            targetView?.let { targetView ->
                val location = IntArray(2).also {
                    targetView.getLocationOnScreen(it)
                }

                val targetX = location[0]
                val targetY = location[1]

                val margin =
                    context.resources.getDimension(R.dimen.tooltip_screen_margin).toInt()

                // The below layout is tried first; y is the target's top in screen coordinates
                // minus the status bar height.
                val belowTargetView: View = createContentView(R.layout.tooltip_below_target_view, targetView)
                val y = targetY - statusBarHeight

                // Falls back to the above layout when the below one would end past the screen
                // height minus the margin.
                val contentViewData =
                    if (y + belowTargetView.measuredHeight > (screenSize.height - margin)) {
                        val aboveTargetView: View = createContentView(R.layout.tooltip_above_target_view, targetView)

                        // Aligns the bottoms: with targetY 1800, snapshot height 100, above-layout
                        // height 400 and status bar 60, y is 1440, so the dialog ends at 1840,
                        // level with the snapshot's bottom.
                        ContentViewData(
                            aboveTargetView,
                            targetY + (imageView?.height ?: 0) - aboveTargetView.measuredHeight - statusBarHeight
                        )
                    } else {
                        ContentViewData(
                            belowTargetView,
                            y
                        )
                    }

                // Must come before setContentView, because Android rejects window features
                // requested after content has been added.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCanceledOnTouchOutside(false)
                setContentView(contentViewData.view)

                val targetViewCenter = targetX + targetView.width / 2

                // Shift the tooltip horizontally so that it stays within the screen margins
                val left = targetViewCenter - contentViewData.view.measuredWidth / 2
                // Example with a 1080 px screen, a 32 px margin and a 600 px wide tooltip: a
                // target centre at 100 gives left -200 and dx 232, so x is 32; a centre at 1000
                // gives left 700, right edge 1300 and dx -252, so x is 448 and the right edge sits
                // at 1048.
                var dx = 0
                if (left < margin) {
                    dx = -left + margin
                } else if (left + contentViewData.view.measuredWidth > screenSize.width - margin) {
                    dx = -(left + contentViewData.view.measuredWidth + margin - screenSize.width)
                }

                val x = targetViewCenter - contentViewData.view.measuredWidth / 2 + dx

                // The arrow and the snapshot are placed relative to the dialog's left edge x, so
                // their centres line up with the target's centre after the horizontal shift.
                findViewById<View>(R.id.tooltipArrow)?.let {
                    val arrowX = (targetViewCenter - x - it.measuredWidth / 2).toFloat()
                    it.x = arrowX
                }

                imageView?.let {
                    it.x = targetViewCenter.toFloat() - x - it.width / 2
                }

                // setLocation changes the window attributes of a dialog that is already showing,
                // so show is called first.
                show()
                setLocation(x, contentViewData.y)

                logger.debug { "$tooltip x=$x y=${contentViewData.y}" }

                hasBeenAligned = true
            }
        }
    }

    /**
     * Changes the location of the already-showing dialog.
     * @param newX
     * @param newY
     */
    private fun setLocation(newX: Int, newY: Int) {
        window?.let { window: Window ->
            window.attributes.also {
                // TOP or START makes x and y offsets from the window's top-left corner instead of
                // centring the dialog.
                it.gravity = Gravity.TOP or Gravity.START
                it.x = newX
                it.y = newY
                // Assigning the attributes back is what applies the changed values to the window.
                window.attributes = it
            }
        }
    }

    /**
     * Cancelling first stops any pending alignment and detaches the layout listener before the
     * dialog goes away.
     */
    override fun dismiss() {
        cancelLayoutTimer()
        super.dismiss()
    }

    /**
     * Kept in one property so that the same instance is both added and removed; any layout change
     * of the target restarts the delay.
     */
    private val targetViewOnLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            startLayoutTimer()
        }

    private companion object {
        /** How long the target's layout must stay unchanged before the tooltip is placed. */
        val LAYOUT_DELAY_MS = 500.milliseconds
    }
}
