package fi.hs.android.onboarding

import android.view.animation.Animation
import android.view.animation.Interpolator
import com.fenravo.android.time.Duration

/** Starts the animation [at] after it is started and lets it run for [duration]. */
internal fun Animation.timing(at: Duration, duration: Duration): Animation = apply {
    startOffset = at.toMilliseconds
    this.duration = duration.toMilliseconds
}

internal fun Animation.interpolator(interpolator: Interpolator): Animation = apply {
    this.interpolator = interpolator
}
