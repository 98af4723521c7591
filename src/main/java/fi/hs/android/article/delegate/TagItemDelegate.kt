/*
 * Declares a two-argument bind function type and the shared delegate that inflates and binds tag
 * rows.
 */
package fi.hs.android.article.delegate

import fi.hs.android.article.databinding.ArticleTagsItemBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

/** Binds data to a binding. */
typealias Bind<B, T> = (B, T) -> Unit

/**
 * TagItemBinder supplies the bind step; the delegate is created once and reused for all tag rows.
 */
val tagItemDelegate = BindingDelegate.create(ArticleTagsItemBinding::inflate, TagItemBinder)
