/*
 * Binds the news list footer. Each created view gets the configured wrapper width, and every click
 * on its button adds the data's increment to a shared maximum-size value, then sends the data's
 * analytics event.
 */
package fi.hs.android.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import fi.hs.android.news.databinding.NewsListFooterBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

class ListFooterBindingDelegate(
    private val layoutWidth: Int,
    bindingFactory: (LayoutInflater, ViewGroup, Boolean, DataBindingComponent?) -> NewsListFooterBinding
) : BindingDelegate<ListFooterDelegateData, NewsListFooterBinding>(bindingFactory) {

    override fun initBinding(root: ViewGroup, binding: NewsListFooterBinding) {
        super.initBinding(root, binding)
        binding.root.setLayoutWrapperWidth(layoutWidth)
    }

    override fun onBind(binding: NewsListFooterBinding, value: ListFooterDelegateData) {
        with(binding) {
            data = value
            listButton.setOnClickListener {
                // Adds to the current value instead of replacing it, so with a maximum of 10 and
                // an increment of 5, two clicks give 15 and then 20.
                value.maxSizeObservable.value = value.maxSizeObservable.value + value.increment
                value.analytics.sendEvent(
                    value.analyticsCategory,
                    value.analyticsAction,
                    value.analyticsLabel,
                    value.analyticsPageId
                )
            }
        }
    }
}
