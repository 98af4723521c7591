/*
 * Base class for onboarding cards that store when a card was opened and closed in the default
 * shared preferences, under names taken from OnboardingSettings. isCardInDisplayDuration reads
 * those stored timestamps and the display duration from remote config. Visibility comes from an
 * injected visible getter, and the handler comes from an injected factory function. add() builds
 * the handler and registers it with the subclass-supplied delegate in a segment transaction, so
 * subclasses only provide the delegate.
 */
package fi.hs.android.cards

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.fenravo.android.extensions.timestampOptPreference
import com.fenravo.android.time.Timestamp
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

/**
 * The handler and visibleGetter function types match the *HandlerFactory and *VisibleGetter
 * classes, which subclasses or callers pass in.
 */
abstract class AbstractOnboardingCard<H : OnboardingCard.Handler, B : ViewDataBinding>(
    private val onboardingCardUtils: OnboardingCardUtils,
    remoteConfigComponent: Observable<out RemoteConfig>,
    override val name: String,
    private val handler: (Context, OnboardingCard, ComponentProvider, Observable<String>, Observable<out RemoteConfig>) -> H,
    private val visibleGetter: (OnboardingCard, Context) -> Observable<Boolean>
) : OnboardingCard {
    /**
     * Each call builds a fresh holder and preference factory, so state is shared only through the
     * stored preferences, not through the holder object.
     */
    override fun timestampHolder(context: Context) = object : OnboardingCard.TimestampHolder {
        private val preferences = ObservablePreferenceFactory.createWithDefaultSharedPreferencesName(context)

        // Null means the card has no stored opened time; writing through openedTimestamp updates
        // this preference.
        val openedTimestampObservable: MutableObservable<Timestamp.AbsoluteTime?> = preferences.timestampOptPreference(
            OnboardingSettings.getCardOpenedSettingName(context, this@AbstractOnboardingCard)
        )

        override var openedTimestamp: Timestamp.AbsoluteTime? by openedTimestampObservable

        // Exposed as an observable because the visible getters join on it, so closing a card
        // re-emits their visibility.
        override val closedTimestampObservable: MutableObservable<Timestamp.AbsoluteTime?> = preferences.timestampOptPreference(
            OnboardingSettings.getCardClosedSettingName(context, this@AbstractOnboardingCard)
        )

        override var closedTimestamp: Timestamp.AbsoluteTime? by closedTimestampObservable
    }

    /**
     * Narrows the out-projected type so value reads as RemoteConfig.
     */
    private val remoteConfigComponent: Observable<RemoteConfig> = remoteConfigComponent as Observable<RemoteConfig>

    /**
     * Example: opened 10 minutes ago with a one-hour duration and never closed gives true; opened
     * two hours ago gives false; never opened and never closed gives true; any stored closed time
     * gives false.
     */
    override fun isCardInDisplayDuration(context: Context): Boolean {
        val timestampHolder = timestampHolder(context)
        val openedTimestamp = timestampHolder.openedTimestamp
        val closedTimestamp = timestampHolder.closedTimestamp
        val displayDuration = remoteConfigComponent.value.onboarding.cards.displayDuration
        // True while no closed timestamp is stored and, once opened, the display duration has not elapsed.
        return openedTimestamp?.let { timestamp ->
            closedTimestamp == null && timestamp.elapsedMs < displayDuration.toMilliseconds
        } ?: (closedTimestamp == null)
    }

    /**
     * Passes this card so the getter can read this card's own timestamps.
     */
    override fun visible(context: Context) = visibleGetter(this, context)

    override fun add(
        transaction: Segment.SegmentTransaction,
        context: Context,
        componentProvider: ComponentProvider,
        pageId: Observable<String>,
        remoteConfigComponent: Observable<out RemoteConfig>
    ) {
        // A new handler is created on every add, using the pageId and config passed in by the
        // caller.
        transaction.add(delegate, handler(context, this, componentProvider, pageId, remoteConfigComponent))
    }

    /**
     * Supplied by each subclass; pairs handler type H with binding B for the segment.
     */
    abstract val delegate: BindingDelegate<H, B>
}
