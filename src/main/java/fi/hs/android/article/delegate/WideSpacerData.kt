/*
 * Derives a wide spacer's visibility from other items found by id. finishInit needs the map of all
 * data by id: it joins the visibility observables of the listed ids into one condition. The
 * condition is then published to the shared observable passed in at construction.
 */
package fi.hs.android.article.delegate

import fi.hs.android.recyclerviewsegment.Visibility

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.join

/**
 * Publishes to [visibilityObserverObserver] an observable that is true when any of [anyMustBeVisible]
 * and all of [allMustBeVisible] are visible.
 */
class WideSpacerData(
        visible: Observable<Boolean>,
        private val anyMustBeVisible: List<Int>,
        private val allMustBeVisible: List<Int>,
        private val visibilityObserverObserver: MutableObservable<Observable<Boolean>>,
        private val id: Int,
) : ArticleWideSpacerDelegate.Data, Visibility by Visibility.create(visible) {

    override fun finishInit(dataById: Map<Int, Any>) {
        fun visibilityObservableById(id: Int): Observable<Boolean>? =
                (dataById[id] as? Visibility)?.visibilityObservable

        // Ids missing from the map, or whose data is not a Visibility, are silently dropped.
        val anyVisibleSources = anyMustBeVisible.mapNotNull { visibilityObservableById(it) }
        val anyVisibleCondition = anyVisibleSources.join { anyTrue(it) }
        val allVisibleSources = allMustBeVisible.mapNotNull { visibilityObservableById(it) }
        val allVisibleCondition = allVisibleSources.join { allTrue(it) }

        // The joined observable re-evaluates whenever any source observable changes.
        visibilityObserverObserver.value = anyVisibleCondition.join(allVisibleCondition) { any, all ->
            logger.debug { "Wide spacer delegate is observing any=$any all=$all $this" }
            any && all
        }
    }

    /**
     * Equal ids give equal hash codes whatever the other fields hold.
     */
    override fun hashCode() = id
}
