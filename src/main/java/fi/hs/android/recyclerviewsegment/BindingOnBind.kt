/*
 * Adapts a typed (B, T) callback so it accepts any ViewDataBinding; the cast to B is unchecked.
 */
package fi.hs.android.recyclerviewsegment

import androidx.databinding.ViewDataBinding

@Suppress("UNCHECKED_CAST")
internal class BindingOnBind<T : Any, in B : ViewDataBinding>(
    private val onBind: (B, T) -> Unit
) : (ViewDataBinding, T) -> Unit {

    override fun invoke(binding: ViewDataBinding, value: T) {
        this.onBind(binding as B, value)
    }
}
