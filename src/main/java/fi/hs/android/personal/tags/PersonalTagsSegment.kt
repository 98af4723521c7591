/*
 * Exposes the personal tags stored for one URL as a list segment, mapping each database result to
 * PersonalTagsData trimmed to maxNumberOfItems. A null result adds no rows. While attached, any
 * change in the user tags state triggers a non-forced reload of the same query, and load passes
 * its force flag to that reload.
 */
package fi.hs.android.personal.tags

import com.fenravo.android.FenravoUtils
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.db.observable as dbResultObservable
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.fragments.Loadable
import fi.hs.android.database.Database
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.SegmentAdapter
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription

open class PersonalTagsSegment(
        private val analytics: Analytics,
        componentProvider: ComponentProvider,
        db: Database,
        maxNumberOfItems: Int = Int.MAX_VALUE,
        personalTagsUrl: String,
        val suggestedTags: Boolean = false,
        val title: String,
        private val userTagsService: UserTagsService
) : Segment<PersonalTagsData?>(), Loadable {
    private var userTagsObservableSubscription: Subscription? = null
    val personalTags = db.getPersonalTags(personalTagsUrl)

    /**
     * With the default Int.MAX_VALUE, take keeps every tag, while a limit of 5 on 8 tags keeps the
     * first 5.
     */
    override val observable: Observable<PersonalTagsData?> =
            personalTags.dbResultObservable().map { tags ->
                tags?.let {
                    PersonalTagsData(title, tags.take(maxNumberOfItems), componentProvider, analytics)
                }
            }
    override val update: Segment.SegmentTransaction.(PersonalTagsData?) -> Unit = { portals ->
        if (portals != null) {
            // The delegate object chosen by suggestedTags decides whether the "more tags" item is
            // shown.
            add(if (suggestedTags) DelegateWithSuggestedTags else DelegateWithoutSuggestedTags, portals)
        }
    }

    override fun onAttach(adapter: SegmentAdapter, indexGetter: () -> Int) {
        super.onAttach(adapter, indexGetter)
        // The subscription is stored so onDetach can close it and stop reloads after the segment
        // leaves the adapter.
        userTagsObservableSubscription = userTagsService.stateObservable.onChange { personalTags.reload.invoke(false) }
    }

    override fun onDetach(adapter: SegmentAdapter) {
        FenravoUtils.close(userTagsObservableSubscription)
        super.onDetach(adapter)
    }

    override fun load(force: Boolean) {
        personalTags.reload.invoke(force)
    }
}
