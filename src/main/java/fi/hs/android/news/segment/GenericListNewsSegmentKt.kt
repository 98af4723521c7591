/*
 * Supplies the header delegate factory and a width-keyed cache of item delegates for generic list
 * segments.
 */
@file:JvmName("GenericListNewsSegmentKt")

package fi.hs.android.news.segment

import fi.hs.android.news.databinding.NewsListGenericHeaderBinding
import fi.hs.android.news.databinding.NewsListGenericItemBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

/**
 * The pair is destructured as theme resource, which may be null, and layout width.
 */
val genericListHeaderDelegate: (Pair<Int?, Int>) -> BindingDelegate<GenericListHeaderDelegate.Data, NewsListGenericHeaderBinding> by BindingDelegate.productDelegate { (themeRes, layoutWidth): Pair<Int?, Int> ->
    GenericListHeaderDelegate(themeRes, layoutWidth)
}

/**
 * Entries are never removed, so the map keeps one delegate for each distinct width ever requested.
 */
private val itemDelegates =
    mutableMapOf<Int, BindingDelegate<GenericListItemDelegate.Data, NewsListGenericItemBinding>>()

// One shared item delegate per layout width
fun itemDelegate(layoutWidth: Int) = itemDelegates.getOrPut(layoutWidth) {
    GenericListItemDelegate(layoutWidth)
}
