/*
 * Drives a seek bar and three time labels from media session playback state. Each
 * playbackStateChanged call sets the bar to the reported position, in milliseconds. While the
 * state is playing, it runs a linear ValueAnimator toward the end, so the bar keeps moving between
 * state updates. A user drag cancels that animation and reports the chosen position through
 * SeekListener on release. Label text is recomputed on every progress change but rewritten only
 * when the whole second changes. The book-wide remaining time is also pushed to
 * TotalProgressListener.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.support.v4.media.session.PlaybackStateCompat
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import android.widget.TextView
import fi.selbenix.booklibraryui.R
import fi.selbenix.common.Log

class AudioSeekBarController(
    private val seekBar: SeekBar,
    private val listener: SeekListener,
    private val totalProgressListener: TotalProgressListener,
    private val positionLabel: TextView,
    private val remainingLabel: TextView,
    private val totalRemainingLabel: TextView,
) {
    interface SeekListener {
        fun onSeek(position: Int)
    }

    fun interface TotalProgressListener {
        fun onUpdate(totalProgress: Int, totalRemainingDuration: Int)
    }

    private var lastState: PlaybackStateCompat? = null
    private var duration = 0
    private var progress = 0
    private var isTracking = false
    private var progressAnimator: ValueAnimator? = null
    /**
     * Holds the last whole second written to the position labels. A value of -1 forces the next
     * updateLabels call to rewrite them.
     */
    private var cachedPosition = -1
    /**
     * A value of -1 means no total remaining value has been shown yet.
     */
    private var cachedTotalRemainingDuration = -1
    /**
     * Seconds added to the current second to give the total progress reported to the listener.
     */
    private var previousTocEntriesDuration = -1
    /**
     * Seconds from which the current second is subtracted to give the total remaining time. A
     * value of 0 or less turns off that label update and the listener.
     */
    private var remainingTocEntriesDuration = -1

    private val seekBarChangedListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean,
        ) {
            updateLabels()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            isTracking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // The seek is reported only on release, using the bar's progress at that moment.
            // Dragging alone never seeks.
            listener.onSeek(this@AudioSeekBarController.seekBar.progress)
            isTracking = false
        }
    }

    init {
        seekBar.setOnSeekBarChangeListener(seekBarChangedListener)
    }

    @SuppressLint("SwitchIntDef")
    fun playbackStateChanged(
        state: PlaybackStateCompat?,
        duration: Long?,
        previousTocEntriesDuration: Int,
        remainingTocEntriesDuration: Int,
    ) {
        // The old animator is cancelled first; otherwise it would keep overwriting progress from
        // the previous position.
        progressAnimator?.cancel()
        progressAnimator = null
        progress = state?.position?.toInt() ?: 0
        this.duration = duration?.toInt() ?: 0
        // An unknown duration, or one of 0 or 1 ms, leaves the bar's max and progress as they
        // were.
        if (progress >= 0 && this.duration > 1) {
            seekBar.max = this.duration
            seekBar.progress = progress
        }
        when (state?.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                seekBar.isEnabled = true
                // Milliseconds left on the bar divided by playback speed give the wall-clock time
                // to reach the end. For example, 60000 ms left at 1.5x speed animates over 40000
                // ms.
                val animationTime: Float = (seekBar.max - progress).toFloat() /
                    state!!.playbackSpeed
                Log.verbose { "animation time: $animationTime" }
                // This is negative when the position lies beyond the bar's max, and then no
                // animation runs.
                if (animationTime >= 0.0) {
                    val progressAnimator =
                        ValueAnimator.ofInt(progress, seekBar.max).setDuration(animationTime.toLong())
                            .apply {
                                interpolator = LinearInterpolator()
                                addUpdateListener { onAnimationUpdate(it) }
                            }
                    progressAnimator.start()
                    this.progressAnimator = progressAnimator
                } else {
                    Log.warn { "Duration is negative" }
                }
            }
            // A null state, error, buffering and connecting all disable seeking. Every other
            // non-playing state enables seeking without animation.
            null,
            PlaybackStateCompat.STATE_ERROR,
            PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_CONNECTING, -> {
                seekBar.isEnabled = false
            }
            else -> {
                seekBar.isEnabled = true
            }
        }
        this.previousTocEntriesDuration = previousTocEntriesDuration
        this.remainingTocEntriesDuration = remainingTocEntriesDuration
        lastState = state
        // Clearing the cache makes updateLabels rewrite the position text even when the second has
        // not changed.
        cachedPosition = -1
        updateLabels()
    }

    private fun onAnimationUpdate(animation: ValueAnimator?) {
        // While the user drags, the running animation is cancelled for good. Only the next
        // playbackStateChanged starts a new one.
        if (isTracking) {
            animation?.cancel()
            return
        }
        seekBar.progress = animation?.animatedValue as Int? ?: 0
        updateLabels()
    }

    @SuppressLint("SetTextI18n")
    private fun updateLabels() {
        // Integer division truncates, so 59999 ms shows as 59 seconds.
        val currentSeconds = seekBar.progress / 1000
        val totalSeconds = seekBar.max / 1000
        if (currentSeconds != cachedPosition) {
            val context = remainingLabel.context
            positionLabel.text =
                DurationFormatter.formatSeconds(currentSeconds)
            remainingLabel.text =
                if (totalSeconds > 0) {
                    "-" + DurationFormatter.formatSeconds(
                        totalSeconds - currentSeconds,
                    )
                } else {
                    context.getString(R.string.audiobooks_unknown_duration)
                }
            cachedPosition = currentSeconds
        }
        // The total remaining label and the listener are updated only when a positive remaining
        // value was supplied.
        if (remainingTocEntriesDuration > 0) {
            // Example: 3600 remaining seconds at current second 100 gives 3500, and the listener
            // gets previousTocEntriesDuration plus 100 as total progress.
            val totalRemainingDuration = remainingTocEntriesDuration - currentSeconds
            // The listener fires only when this value changes, so at most once per displayed
            // second.
            if (totalRemainingDuration != cachedTotalRemainingDuration) {
                val context = totalRemainingLabel.context
                val formattedTime = DurationFormatter.formatSeconds(
                    totalRemainingDuration,
                    context.getString(R.string.audiobooksTotalTimeRemainingHoursSeparator),
                    context.getString(R.string.audiobooksTotalTimeRemainingMinutesSeparator),
                    showSeconds = false,
                )
                totalRemainingLabel.text =
                    context.getString(R.string.audiobooksTotalTimeRemaining, formattedTime)
                cachedTotalRemainingDuration = totalRemainingDuration
                totalProgressListener.onUpdate(
                    previousTocEntriesDuration + currentSeconds,
                    totalRemainingDuration,
                )
            }
        }
        // Runs on every call, outside the caching, so the label's enabled look always follows the
        // latest playing state.
        totalRemainingLabel.isEnabled = lastState?.state == PlaybackStateCompat.STATE_PLAYING
    }
}
