/*
 * Trims each visible-range state to the items counted as seen and, on every change, diffs it
 * against the previous range kept in visibles to report teasers entering and leaving view.
 */
package fi.hs.android.news

import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.newspage.AdapterVisibilityListener
import fi.hs.android.common.newspage.NewsElementData

import info.ljungqvist.yaol.Subscription

import kotlin.ranges.IntRange

/**
 * Reports the articles that become visible and the articles that become hidden
 * to [ArticleVisibilityListener].
 */

fun articleImpressionsDataHandler(
    visibilityListener: AdapterVisibilityListener,
    articleVisibilityListener: ArticleVisibilityListener
): Subscription {
    // Only an item that is NewsElementData with sendImpression set and a Teaser lane item reaches
    // f; a missing adapter or any other item reports nothing.
    fun sendImpression(listener: AdapterVisibilityListener, i: Int, f: (Teaser) -> Unit) {
        listener.adapter?.dataAt(i)
            ?.let { it as? NewsElementData }
            ?.takeIf { it.sendImpression }
            ?.let { it.laneItem as? Teaser }
            ?.let { listOf(it) }
            ?.forEach(f)
    }

    var visibles: IntRange = IntRange.EMPTY
    // With more than one item, an end more than 70% hidden is dropped: 3..6 with the first 0.8
    // hidden and the last 0.9 hidden becomes 4..5.
    return visibilityListener.visibleStateObservable
        .map { s ->
            if (s.visibleRange.last > s.visibleRange.first) {
                (s.visibleRange
                    .let { if (s.rateHiddenOfFirst > .7f) null else it } // Drop the first if mostly hidden
                    ?: s.visibleRange.run { (first + 1)..last })
                    .let { range ->
                        range.let { if (s.rateHiddenOfLast > .7f) null else it } // Drop the last if mostly hidden
                            ?: range.run { first..(last - 1) }
                    }
            } else {
                // A single-item or empty range is kept as is, even if mostly hidden.
                s.visibleRange
            }
        }.runAndOnChange { newVisibles ->
            newVisibles.minus(visibles).forEach {
                sendImpression(visibilityListener, it) { teaser -> articleVisibilityListener.enter(teaser) }
            }
            visibles.minus(newVisibles).forEach {
                sendImpression(visibilityListener, it) { teaser -> articleVisibilityListener.exit(teaser) }
            }
            // Stored only after both diffs, since exits are computed against the old range.
            visibles = newVisibles
        }
}
