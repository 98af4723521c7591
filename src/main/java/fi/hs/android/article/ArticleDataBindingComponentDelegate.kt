/*
 * Adapts an ArticleDelegate to the segment library's binding delegate. The inflater builds the
 * wrapper layout, themed when the wrapper names a theme, inflates the delegate's own binding into
 * the wrapper container and packs both bindings into a WrappedViewDataBinding. Bind and lifecycle
 * callbacks then unwrap the inner binding and forward it to the delegate, always after the base
 * class has run.
 */
package fi.hs.android.article

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.fenravo.android.extensions.withTheme

import fi.hs.android.recyclerviewsegment.BindingDelegateBase
import fi.hs.android.recyclerviewsegment.bindingInflaterWithComponent
import fi.hs.android.recyclerviewsegment.inflate

/**
 * Inflates the binding of an [ArticleDelegate] into the [R.id.wrapper] container of the layout given by a [Wrapper].
 */
@Suppress("UNCHECKED_CAST")
class ArticleDataBindingComponentDelegate<T : Any, B : ViewDataBinding>(
    delegate: ArticleDelegate<in T, B>,
    private val wrapper: Wrapper
) : BindingDelegateBase<T, WrappedViewDataBinding<B>>() {

    /**
     * The unchecked cast lets a delegate that accepts any supertype of T be held as one accepting
     * exactly T, so it can be called with the values this class binds.
     */
    private val delegate = delegate as ArticleDelegate<T, B>

    /**
     * The wrapper layout must contain a view with id wrapper and group must be non-null. The
     * delegate's binding is inflated unattached, set up through initBinding and only then added to
     * the container.
     */
    override val inflater =
        { baseInflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean, bindingComponent: Any? ->
            val themedInflater = wrapper.themeRes?.let { baseInflater.withTheme(it) } ?: baseInflater
            val binding = wrapper.inflater(themedInflater, group!!, attachToParent, bindingComponent as? DataBindingComponent)
            val containerLayout = binding.root.findViewById<ViewGroup>(R.id.wrapper)
            val delegateBinding = delegate.inflater(themedInflater, containerLayout, false, bindingComponent as DataBindingComponent)
            delegate.initBinding(containerLayout, delegateBinding)
            containerLayout.addView(delegateBinding.root)
            WrappedViewDataBinding(bindingComponent as? DataBindingComponent, binding, delegateBinding)
        }

    override fun onBind(binding: WrappedViewDataBinding<B>, value: T) {
        // Only the inner binding reaches the delegate; the wrapper binding receives no data here.
        delegate.onBindData(binding.binding, value)
    }

    override fun onViewAttachedToWindow(binding: WrappedViewDataBinding<B>) {
        super.onViewAttachedToWindow(binding)
        // The base class is called first and the delegate second, and the two later callbacks keep
        // the same order.
        delegate.onViewAttachedToWindow(binding.binding)
    }

    override fun onViewDetachedFromWindow(binding: WrappedViewDataBinding<B>) {
        super.onViewDetachedFromWindow(binding)
        delegate.onViewDetachedFromWindow(binding.binding)
    }

    override fun onViewRecycled(binding: WrappedViewDataBinding<B>) {
        super.onViewRecycled(binding)
        delegate.onViewRecycled(binding.binding)
    }
}
