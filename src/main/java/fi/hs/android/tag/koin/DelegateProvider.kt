/*
 * Builds one TagDelegate and one TagCardDelegate at construction; both share the same
 * UserTagsService, and only the tag delegate also gets the ComponentProvider.
 */
package fi.hs.android.tag.koin

import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.tag.TagCardDelegate
import fi.hs.android.tag.TagDelegate

class DelegateProvider(
    componentProvider: ComponentProvider,
    userTagsService: UserTagsService,
) {
    val tagDelegate: TagDelegate = TagDelegate(componentProvider, userTagsService)
    val tagCardDelegate: TagCardDelegate = TagCardDelegate(userTagsService)
}
