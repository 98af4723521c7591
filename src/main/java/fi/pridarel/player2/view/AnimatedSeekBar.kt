package fi.pridarel.player2.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar whose thumb glides to each new position while playing, so it moves smoothly between
 * the player's progress updates.
 */
class AnimatedSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {

    private var progressAnimation: ObjectAnimator? = null

    /**
     * With animate, the thumb moves to progress over animationSpeed ms; otherwise it jumps there.
     */
    fun setValues(progress: Int, max: Int, animate: Boolean, animationSpeed: Long) {
        cancelProgressAnimation()
        this.max = max
        if (animate) {
            progressAnimation = ObjectAnimator.ofInt(this, "progress", this.progress, progress).apply {
                duration = animationSpeed
                interpolator = LinearInterpolator()
                start()
            }
        } else {
            this.progress = progress
        }
    }

    fun cancelProgressAnimation() {
        progressAnimation?.cancel()
        progressAnimation = null
    }

    companion object {
        /** The player reports progress once a second, so a normal glide lasts as long. */
        const val NORMAL_ANIMATION = 1000L
        const val FAST_ANIMATION = 200L
    }
}
