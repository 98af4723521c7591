/*
 * Tail delegate for teaser groups, typed to TeaserGroupTailDelegateData, that passes its callbacks
 * to the base delegate. After the base initialization it sets the fixed wrapper width on each view
 * it creates.
 */
package fi.hs.android.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import fi.hs.android.news.databinding.NewsTeaserGroupTailBinding
import fi.hs.android.recyclerviewsegment.BindingDelegateImpl

class TeaserGroupTailBindingDelegate(
    private val layoutWidth: Int,
    bindingFactory: (LayoutInflater, ViewGroup, Boolean, DataBindingComponent?) -> NewsTeaserGroupTailBinding,
    callbacks: (NewsTeaserGroupTailBinding, TeaserGroupTailDelegateData) -> Unit
) : BindingDelegateImpl<TeaserGroupTailDelegateData, NewsTeaserGroupTailBinding>(bindingFactory, callbacks) {

    override fun initBinding(root: ViewGroup, binding: NewsTeaserGroupTailBinding) {
        super.initBinding(root, binding)
        binding.root.setLayoutWrapperWidth(layoutWidth)
    }
}
