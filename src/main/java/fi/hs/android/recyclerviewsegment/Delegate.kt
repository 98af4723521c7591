package fi.hs.android.recyclerviewsegment

import android.view.ViewGroup
import androidx.databinding.DataBindingComponent

/**
 * The base class [Delegate] to provide view holder creation, and initialization and binding functionality for the View used for binding the value.
 */
abstract class Delegate<in T : Any, out H : SegmentAdapterViewHolder> {
    /**
     * Each instance takes the next counter value when constructed, so delegates created one after
     * another get different ids.
     */
    internal val id: Int = nextDelegateId++

    internal fun viewHolder(parent: ViewGroup, dataBindingComponent: DataBindingComponent?): InternalViewHolder<H> = createViewHolder(parent, dataBindingComponent).let { h ->
        h.also { initView(parent, it)}.let {
            // initView runs here, before wrapping, so it runs once per created holder and never on
            // rebinding.
            InternalViewHolder(this, it)
        }
    }

    /**
     * Creates a [SegmentAdapterViewHolder]
     */
    abstract fun createViewHolder(parent: ViewGroup, dataBindingComponent: DataBindingComponent?): H

    /**
     * Binds the current [value] to the [holder]
     */
    abstract fun onBind(holder: @UnsafeVariance H, value: T)

    /**
     * Initialize the view. This will get called only once per [SegmentAdapterViewHolder].
     */
    open fun initView(root: ViewGroup, holder: @UnsafeVariance H) = Unit

    /**
     * Called when the view of the [holder] is attached to the window
     */
    open fun onViewAttachedToWindow(holder: @UnsafeVariance H) = Unit

    /**
     * Called when the view of the [holder] is detached from the window
     */
    open fun onViewDetachedFromWindow(holder: @UnsafeVariance H) = Unit

    /**
     * Called when the [holder] is recycled
     */
    open fun onViewRecycled(holder: @UnsafeVariance H) = Unit
}
