/*
 * Bundles a tag with its observable followed state and the services a tag row uses.
 */
package fi.hs.android.article.delegate

import androidx.databinding.ObservableBoolean

import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Tag

data class TagItemData (
  val tag: Tag,
  val followedObservable: ObservableBoolean,
  val componentProvider: ComponentProvider,
  val userTagsService: UserTagsService
)
