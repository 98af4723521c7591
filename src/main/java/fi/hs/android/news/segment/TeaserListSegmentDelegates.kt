@file:JvmName("TeaserListSegmentKt")

package fi.hs.android.news.segment

import fi.hs.android.news.databinding.NewsListSectionHeaderBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

import kotlin.Pair

// Builds section header delegates from a (theme resource, layout width resource) pair
val sectionListHeaderDelegate: (Pair<Int?, Int>) -> BindingDelegate<SectionListHeaderDelegate.Data, NewsListSectionHeaderBinding>
    by BindingDelegate.productDelegate { (themeRes, layoutWidth): Pair<Int?, Int> ->
        SectionListHeaderDelegate(themeRes, layoutWidth)
    }
