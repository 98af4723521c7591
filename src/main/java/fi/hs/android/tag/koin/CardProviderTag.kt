/*
 * Builds the card shown on a tag page. create passes the page id on as the tag id. The card's add
 * step puts the tag card delegate into a segment transaction, together with an observable that
 * reads the tag from the database. The delegate is resolved through Koin, and the constructor
 * supplies the database.
 */
package fi.hs.android.tag.koin

import android.content.Context
import com.fenravo.android.time.Timestamp
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.providers.CardProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.database.Database
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The card at the top of a tag's page (the page id is the tag id): the tag and its follow toggle.
 * It is always shown and can't be closed.
 */
class CardProviderTag(private val db: Database) : CardProvider.Tag, KoinComponent {
    /**
     * Koin's inject resolves this lazily on first access, which happens inside add, so
     * DelegateProvider must be bound by then or that call fails.
     */
    private val delegateProvider: DelegateProvider by inject()

    override fun create(pageId: String): OnboardingCard = tagCard(pageId)

    private fun tagCard(tagId: String) = object : OnboardingCard {
        override val name = "tag"

        // Each call builds a new in-memory holder. closedTimestamp reads and writes through
        // closedTimestampObservable, so a close written here reaches that observable's
        // subscribers.
        override fun timestampHolder(context: Context) = object : OnboardingCard.TimestampHolder {
            override var openedTimestamp: Timestamp.AbsoluteTime? = null
            override val closedTimestampObservable: MutableObservable<Timestamp.AbsoluteTime?> = mutableObservable(null)
            override var closedTimestamp: Timestamp.AbsoluteTime? by closedTimestampObservable
        }

        override fun isCardInDisplayDuration(context: Context) = true

        override fun visible(context: Context): Observable<Boolean> = immutableObservable(true)

        override fun add(
            transaction: Segment.SegmentTransaction,
            context: Context,
            componentProvider: ComponentProvider,
            pageId: Observable<String>,
            remoteConfigComponent: Observable<out RemoteConfig>
        ) {
            // Only a DbResult.Success maps to its tag. Any other result, or a success without a
            // value, hands null to the delegate.
            transaction.add(delegateProvider.tagCardDelegate, db.getTagLane(tagId, 0, 1).map {
                (it as? DbResult.Success)?.value?.tag
            })
        }
    }
}
