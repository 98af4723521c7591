package fi.hs.android.news.segment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent

import com.fenravo.android.extensions.getContext
import com.fenravo.android.extensions.setLayoutParamsWidth

import fi.hs.android.news.onArticleClickAction
import fi.hs.android.news.databinding.NewsListNumberedItemBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.bindingInflaterWithTheme

import kotlin.Pair

// Builds numbered list item delegates from a (theme resource, layout width resource) pair
val numberedDelegate: (Pair<Int?, Int>) -> BindingDelegate<GenericListItemDelegate.Data, NewsListNumberedItemBinding>
    by BindingDelegate.productDelegate { (themeRes, layoutWidth): Pair<Int?, Int> ->
        object : BindingDelegate<GenericListItemDelegate.Data, NewsListNumberedItemBinding>(
            { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, component: DataBindingComponent? ->
                NewsListNumberedItemBinding.inflate(inflater, parent, attachToParent, component)
            }.bindingInflaterWithTheme(themeRes)
        ) {

            // Runs once per created view, not on every bind, so the width set here stays for every
            // item later bound to that view.
            override fun initBinding(root: ViewGroup, binding: NewsListNumberedItemBinding) {
                super.initBinding(root, binding)
                // layoutWidth is a dimension resource id, turned into pixels here, so all items
                // built from the same pair get the same wrapper width.
                binding.layoutWrapper.setLayoutParamsWidth(binding.getContext().resources.getDimensionPixelSize(layoutWidth))
            }

            override fun onBind(binding: NewsListNumberedItemBinding, value: GenericListItemDelegate.Data) {
                binding.data = value
                // The listener is set again on each bind, so a click on a reused view reports the
                // item bound now.
                binding.layoutWrapper.setOnClickListener { view ->
                    onArticleClickAction(view.context, value.analytics, value.newsElementData())
                }
            }
        }
    }
