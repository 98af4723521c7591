/*
 * Renders the section header row of a teaser list through data binding. The binding is inflated
 * with an optional theme, and its root is sized at setup. Each bind then hands the whole Data
 * object to the layout.
 */
package fi.hs.android.news.segment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent

import fi.hs.android.common.api.model.TeaserList
import fi.hs.android.news.databinding.NewsListSectionHeaderBinding
import fi.hs.android.news.setLayoutWrapperWidth
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.bindingInflaterWithTheme
import fi.hs.android.recyclerviewsegment.hashCodeOf

/**
 * Delegate for displaying a title for a list of teasers specified using [Data].
 */
class SectionListHeaderDelegate(themeRes: Int?, private val layoutWidth: Int) :
    BindingDelegate<SectionListHeaderDelegate.Data, NewsListSectionHeaderBinding>(
        { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, component: DataBindingComponent? ->
            NewsListSectionHeaderBinding.inflate(inflater, parent, attachToParent, component)
        }.bindingInflaterWithTheme(themeRes)
    ) {

    // The width is applied at setup rather than in onBind, so it is set once for the view instead
    // of being repeated for every value bound to it.
    override fun initBinding(root: ViewGroup, binding: NewsListSectionHeaderBinding) {
        super.initBinding(root, binding)
        binding.root.setLayoutWrapperWidth(layoutWidth)
    }

    // The whole Data object goes into the binding variable, and the layout's own expressions
    // decide which parts of it are shown.
    override fun onBind(binding: NewsListSectionHeaderBinding, value: Data) {
        binding.data = value
    }

    // HashCode is delegated to hashCodeOf(id), so it is built from id only. Two Data values with
    // the same id but different teaser lists give the same HashCode result.
    data class Data(
        val id: Int,
        val teaserList: TeaserList
    ) : HashCode by hashCodeOf(id)
}
