/*
 * Binding delegate for timestamp list rows. It sets the row wrapper's width from a dimension
 * resource once, when the view is created. On each bind it sets the data and sends wrapper clicks
 * to the shared article click action.
 */
package fi.hs.android.news.segment

import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.setLayoutParamsWidth
import fi.hs.android.news.databinding.NewsListTimestampItemBinding
import fi.hs.android.news.onArticleClickAction
import fi.hs.android.recyclerviewsegment.BindingDelegate

internal class TimeDelegate(
    @DimenRes private val layoutWidth : Int
) : BindingDelegate<GenericListItemDelegate.Data, NewsListTimestampItemBinding>(
    NewsListTimestampItemBinding::inflate
) {

    override fun initBinding(root: ViewGroup, binding: NewsListTimestampItemBinding) {
        super.initBinding(root, binding)

        // This runs in initBinding, so it happens once per inflated view and not on every bind.
        // layoutWidth must be a dimension resource id, which is converted here to pixels.
        binding.layoutWrapper.setLayoutParamsWidth(binding.context.resources.getDimensionPixelSize(layoutWidth))
    }

    override fun onBind(binding: NewsListTimestampItemBinding, value: GenericListItemDelegate.Data) {
        binding.data = value
        binding.layoutWrapper.setOnClickListener {
            onArticleClickAction(it.context, value.analytics, value.newsElementData())
        }
    }
}
