/*
 * Renders the title row of a generic list. The binding is inflated with an optional theme, and its
 * content view is sized once, when the view is created. Each bind after that only sets the title.
 */
package fi.hs.android.news.segment

import android.view.ViewGroup
import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.setLayoutParamsWidth
import fi.hs.android.news.databinding.NewsListGenericHeaderBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.bindingInflaterWithTheme
import fi.hs.android.recyclerviewsegment.hashCodeOf

class GenericListHeaderDelegate(
    themeRes: Int?,
    private val layoutWidth: Int
) : BindingDelegate<GenericListHeaderDelegate.Data, NewsListGenericHeaderBinding>(
    (NewsListGenericHeaderBinding::inflate).bindingInflaterWithTheme(themeRes)
) {

    /**
     * The hash code comes from id alone, so two headers with the same id but different titles
     * share a hash code.
     */
    data class Data(
        val id: Int,
        val title: String
    ) : HashCode by hashCodeOf(id) {
    }

    override fun initBinding(root: ViewGroup, binding: NewsListGenericHeaderBinding) {
        super.initBinding(root, binding)

        // layoutWidth is a dimension resource id, not a pixel value, so it is turned into pixels
        // here.
        binding.content.setLayoutParamsWidth(binding.context.resources.getDimensionPixelSize(layoutWidth))
    }

    override fun onBind(binding: NewsListGenericHeaderBinding, value: Data) {
        binding.title = value.title
    }
}
