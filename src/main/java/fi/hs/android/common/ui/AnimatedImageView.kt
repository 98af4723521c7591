/*
 * Image view that plays a view animation, taken from its animation XML attribute, every time it is
 * attached to a window.
 */
package fi.hs.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import fi.hs.android.common.R

class AnimatedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Zero when the attribute is absent, and zero is never a valid resource id, so it means no
     * animation.
     */
    val animResId: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AnimatedImageView, defStyleAttr, 0)
        animResId = array.getResourceId(R.styleable.AnimatedImageView_animation, 0)
        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animResId != 0) {
            AnimationUtils.loadAnimation(context, animResId)?.let {
                // Runs on each attach, so detaching and re-attaching the view restarts the
                // animation.
                startAnimation(it)
            }
        }
    }
}
