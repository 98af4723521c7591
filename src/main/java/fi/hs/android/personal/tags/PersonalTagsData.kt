/*
 * Carries one stripe's title, tags, and the provider and analytics its items use, and its HashCode
 * comes from hashCodeOf applied to the title alone.
 */
package fi.hs.android.personal.tags

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

data class PersonalTagsData(
        val title: String,
        val tags: List<Tag>,
        val componentProvider: ComponentProvider,
        val analytics: Analytics
) : HashCode by hashCodeOf(title)
