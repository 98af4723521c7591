/*
 * Assembles a StateListDrawable from separate Glide loads. Each newTarget call reserves an empty
 * slot for its state set, and each finished load fills that slot. Once no slot is empty, the
 * drawable is built and set, but only if the view's image-URL tag still matches the UUID given
 * here.
 */
package fi.hs.android.common.databinding

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import java.util.UUID

class StateListTargetHandler(
    private val imageView: ImageView,
    private val size: Pair<Int, Int>?,
    private val state: UUID
) {

    /**
     * IntArray keys compare by identity, so only the exact array passed to newTarget fills its
     * slot.
     */
    private val states: MutableMap<IntArray, Drawable?> = mutableMapOf()

    /**
     * Register every state before any load finishes, or the drawable may be built from only some
     * states.
     */
    fun newTarget(stateSet: IntArray): StateListTarget =
        stateSet
            .apply { states[this] = null }
            .let { StateListTarget(size, action = { onTargetDone(stateSet, it) }) }

    fun onTargetDone(stateSet: IntArray, drawable: Drawable) {
        states[stateSet] = drawable

        if (!states.values.contains(null)) {
            // If target is changed, skip setting image
            if (imageView.getTag(R.id.tag_image_url) == state) {
                StateListDrawable()
                    .apply { states.toList().forEach { addState(it.first, it.second) } }
                    .let(imageView::setImageDrawable)
            }
        }
    }

    /**
     * A null size loads at SIZE_ORIGINAL in both dimensions.
     */
    class StateListTarget(size: Pair<Int, Int>?, private val action: (Drawable) -> Unit) :
        SimpleTarget<Drawable>(size?.first ?: Target.SIZE_ORIGINAL, size?.second ?: Target.SIZE_ORIGINAL) {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            action(resource)
        }

    }

}
