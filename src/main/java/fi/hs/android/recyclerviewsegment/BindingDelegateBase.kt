/*
 * Adapts the generic delegate hooks to data binding: it creates a holder around an inflated
 * binding and forwards the bind, init, attach, detach and recycle calls to overloads that take the
 * binding itself. Subclasses supply the inflater function and the binding-level onBind, and the
 * other binding hooks default to no-ops.
 */
package fi.hs.android.recyclerviewsegment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class BindingDelegateBase<T : Any, B : ViewDataBinding> :
    Delegate<T, RecyclerViewBindingAdapterViewHolder<B>>() {

    override fun createViewHolder(parent: ViewGroup, dataBindingComponent: DataBindingComponent?): RecyclerViewBindingAdapterViewHolder<B> {
        return RecyclerViewBindingAdapterViewHolder(inflate(parent, dataBindingComponent))
    }

    /**
     * Runs the subclass binding first, then executes pending bindings at once, so the views show
     * the new value now rather than on a later frame.
     */
    override fun onBind(holder: RecyclerViewBindingAdapterViewHolder<B>, value: T) {
        onBind(holder.binding, value)
        holder.binding.executePendingBindings()
    }

    override fun initView(root: ViewGroup, holder: RecyclerViewBindingAdapterViewHolder<B>) {
        // The base hook runs before the binding-level one, and attach, detach and recycle below
        // keep the same order.
        super.initView(root, holder)
        initBinding(root, holder.binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerViewBindingAdapterViewHolder<B>) {
        super.onViewAttachedToWindow(holder)
        onViewAttachedToWindow(holder.binding)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerViewBindingAdapterViewHolder<B>) {
        super.onViewDetachedFromWindow(holder)
        onViewDetachedFromWindow(holder.binding)
    }

    override fun onViewRecycled(holder: RecyclerViewBindingAdapterViewHolder<B>) {
        super.onViewRecycled(holder)
        onViewRecycled(holder.binding)
    }

    fun inflate(root: ViewGroup, component: DataBindingComponent?): B {
        // attachToRoot is false because RecyclerView adds item views itself, while the parent
        // still supplies the layout params.
        return inflater(LayoutInflater.from(root.context), root, false, component)
    }

    open fun initBinding(root: ViewGroup, binding: B) = Unit
    open fun onViewAttachedToWindow(binding: B) = Unit
    open fun onViewDetachedFromWindow(binding: B) = Unit
    open fun onViewRecycled(binding: B) = Unit

    abstract val inflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B

    abstract fun onBind(binding: B, value: T)
}
