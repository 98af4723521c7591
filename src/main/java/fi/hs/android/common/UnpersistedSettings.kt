/*
 * Holds in-memory app state that lasts only as long as the process. This covers the foreground
 * flag, advert and pause timestamps, startup data, counters and UI flags. Several values are
 * observables with a plain property delegated to them, so assigning the property notifies the
 * observable's listeners and reading it gives the current value.
 */
package fi.hs.android.common

import androidx.fragment.app.Fragment
import com.fenravo.android.time.Timestamp.AbsoluteTime
import com.fenravo.android.time.Timestamp.RelativeTime
import fi.hs.android.common.api.InForegroundStateHolder
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable

class UnpersistedSettings : InForegroundStateHolder {

    override val inForegroundObservable: MutableObservable<Boolean> = mutableObservable(false)
    val lastInterstitialAdvertTimestampObservable: MutableObservable<RelativeTime?> = mutableObservable<RelativeTime?>(null)

    private val frontActivityPausedTimestampObservable: MutableObservable<AbsoluteTime?> =
            mutableObservable<AbsoluteTime?>(null)

    override var inForeground: Boolean by inForegroundObservable
    var frontActivityPausedTimestamp: AbsoluteTime? by frontActivityPausedTimestampObservable
    var hasReportedStartupAnalytics: Boolean = false
    /**
     * Fixed when the instance is created, so it marks when this object was built.
     */
    val startupTimestamp: AbsoluteTime = AbsoluteTime.now()
    var numberOfOpenedArticles: Int = 0

    var limitTtsTextLength: MutableObservable<Boolean> = mutableObservable(false)

    val frontPageBottomNaviVisibilityObservable: MutableObservable<Boolean> = mutableObservable(true)

    private var frontPageBottomNaviVisibility: Boolean by frontPageBottomNaviVisibilityObservable

    val alwaysShowTooltipsObservable: MutableObservable<Boolean> = mutableObservable(false)
    var alwaysShowTooltips: Boolean by alwaysShowTooltipsObservable

    var magazineWasOpened = false

    var softPaywallOpened = false

    val libraryFragmentsObservable: MutableObservable<Set<Fragment>> = mutableObservable(emptySet<Fragment>())
    var libraryFragments by libraryFragmentsObservable
    /**
     * This is true while at least one library fragment is held. Because the set is immutable,
     * listeners see a change only when a new set is assigned to libraryFragments.
     */
    val libraryFragmentVisibilityObservable: Observable<Boolean> = libraryFragmentsObservable.map { it.isNotEmpty() }

}
