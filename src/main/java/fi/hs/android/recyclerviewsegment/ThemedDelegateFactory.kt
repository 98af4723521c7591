/*
 * Keeps an inflater and a bind callback and builds a BindingDelegate for each theme id it is
 * given, null included, handing all construction to BindingDelegate.create.
 */
package fi.hs.android.recyclerviewsegment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

internal class ThemedDelegateFactory<B : ViewDataBinding, T : Any>(private val inflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B,
                                       private val onBind: (B, T) -> Unit): (Int?) -> BindingDelegate<T, B> {

    override fun invoke(themeId: Int?): BindingDelegate<T, B> {
        return BindingDelegate.create(themeId, inflater, onBind)
    }
}
