package fi.hs.android.common

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes

object SnapUtils {

    /**
     * The id of an article's notification: the numeric article id itself, so that the notification
     * can be found again from the article alone.
     */
    fun articleNotificationId(articleId: String): Int = articleId.toIntOrNull() ?: articleId.hashCode()

    /**
     * Shows [view] with [inAnimation] or hides it (GONE) after [outAnimation]; a view already in the
     * asked state is left as it is.
     */
    fun animateVisibilityChange(show: Boolean, view: View, @AnimRes inAnimation: Int, @AnimRes outAnimation: Int) {
        val isShown = view.visibility == View.VISIBLE
        if (show == isShown) return
        if (show) {
            view.visibility = View.VISIBLE
            view.startAnimation(AnimationUtils.loadAnimation(view.context, inAnimation))
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(view.context, outAnimation).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) = Unit
                    override fun onAnimationRepeat(animation: Animation) = Unit
                    override fun onAnimationEnd(animation: Animation) {
                        view.visibility = View.GONE
                    }
                })
            })
        }
    }
}
