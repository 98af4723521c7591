/*
 * Builds the timed view animations used in onboarding and turns a string ID into a FueStep. The
 * step's done state comes from the observable looked up by that ID, and marking the step current
 * goes through the same observable.
 */
package fi.hs.android.onboarding

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import com.fenravo.android.time.Duration
import fi.hs.android.common.api.launch.FueStep
import fi.hs.android.common.setToCurrent
import info.ljungqvist.yaol.Observable

internal object OnboardingUtils {
    fun fadeIn(at : Duration, duration : Duration) : Animation {
        return AlphaAnimation(0.0f,1.0f).timing(at, duration)
    }

    fun zoomOut(context: Context, at : Duration, duration : Duration) : Animation {
        // Starts from the zoom-out animation resource and applies a strong deceleration.
        return AnimationUtils.loadAnimation(context, R.anim.onboarding_zoom_out).timing(at, duration).interpolator(DecelerateInterpolator(2.0f))
    }

    fun animateUp(at : Duration, duration : Duration, accelerate : Boolean, from: Float, to: Float) : Animation {
        // Moves only vertically, from `from` to `to`. With accelerate set it eases in and out;
        // otherwise it decelerates strongly.
        return TranslateAnimation(0.0f, 0.0f, from, to).timing(at, duration).interpolator(if(accelerate) AccelerateDecelerateInterpolator() else DecelerateInterpolator(2.0f))
    }
    fun fueStep(id : String, fragment : () -> Fragment) = object : FueStep {
        override val fragment: () -> Fragment = fragment

        // The step counts as done as soon as the looked-up value is non-null.
        override fun isDoneObservable(context: Context): Observable<Boolean> =
                isDoneObservable(context, id).map { it != null }

        override fun setToCurrent(context: Context) = isDoneObservable(context, id).setToCurrent(context)
    }
}
