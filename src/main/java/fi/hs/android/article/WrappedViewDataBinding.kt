package fi.hs.android.article

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Wraps a ViewDataBinding so that it can be handled together with a specific, typed binding.
 * The root view and the binding work are taken from the delegate.
 */
class WrappedViewDataBinding<B : ViewDataBinding>(
        dataBindingComponent: DataBindingComponent?,
        private val delegate: ViewDataBinding,
        val binding: B
) : ViewDataBinding(dataBindingComponent, delegate.root, 0) {

    /**
     * Bindings live in the delegate, so running them means flushing the delegate's pending work.
     */
    override fun executeBindings() {
        delegate.executePendingBindings()
    }

    override fun invalidateAll() {
        delegate.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        return delegate.hasPendingBindings()
    }

    /**
     * This wrapper observes no fields of its own (0 is passed to super), so there is never a
     * change to react to.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    /**
     * Variables belong to the typed binding.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = binding.setVariable(variableId, value)
}
