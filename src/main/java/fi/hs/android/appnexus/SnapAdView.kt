/*
 * An ad view that controls the visibility of a separate layoutOpt view, which is made gone
 * whenever the ad has failed or is hidden. Every change to isFailed or isHidden, and every attach
 * or detach, applies this rule again through setVisibility. When layoutOpt is null, nothing
 * happens.
 */
package fi.hs.android.appnexus

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenravo.android.extensions.goneIf

class SnapAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SwipeableSKAdView(context, attrs, defStyleAttr) {
    var inventoryCodeOpt: String? = null
    var layoutOpt: View? = null
    /**
     * Starts as true, so the layout stays gone until isFailed is set to false.
     */
    var isFailed = true
        set(value) {
            logger.debug { "SnapAdView $inventoryCodeOpt isFailed=$value" }
            field = value
            setVisibility()
        }
    var isHidden = false
        set(value) {
            logger.debug { "SnapAdView $inventoryCodeOpt isHidden=$value" }
            field = value
            setVisibility()
        }

    override fun onAttachedToWindow() {
        logger.debug { "SnapAdView $inventoryCodeOpt onAttachedToWindow" }
        super.onAttachedToWindow()
        setVisibility()
    }

    override fun onDetachedFromWindow() {
        logger.debug { "SnapAdView $inventoryCodeOpt onDetachedFromWindow" }
        super.onDetachedFromWindow()
        setVisibility()
    }

    fun setVisibility() {
        layoutOpt?.goneIf { isFailed || isHidden }
    }
}
