/*
 * Divider delegate for teaser groups that accepts any item value and passes its callbacks to the
 * base delegate. After the base setup it only adds the fixed wrapper width to each created view.
 */
package fi.hs.android.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import fi.hs.android.news.databinding.NewsTeaserGroupDividerBinding
import fi.hs.android.recyclerviewsegment.BindingDelegateImpl

class SectionListDividerBindingDelegate(
    private val layoutWidth: Int,
    bindingFactory: (LayoutInflater, ViewGroup, Boolean, DataBindingComponent?) -> NewsTeaserGroupDividerBinding,
    callbacks: (NewsTeaserGroupDividerBinding, Any) -> Unit
) : BindingDelegateImpl<Any, NewsTeaserGroupDividerBinding>(bindingFactory, callbacks) {

    override fun initBinding(root: ViewGroup, binding: NewsTeaserGroupDividerBinding) {
        super.initBinding(root, binding)
        binding.root.setLayoutWrapperWidth(layoutWidth)
    }
}
