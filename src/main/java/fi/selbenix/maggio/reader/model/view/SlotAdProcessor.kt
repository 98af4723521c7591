package fi.selbenix.maggio.reader.model.view

import androidx.annotation.VisibleForTesting
import fi.selbenix.ads.AdManager
import fi.selbenix.ads.SlotAdFlight
import fi.selbenix.ads.interfaces.AdManagerListening
import fi.selbenix.ads.interfaces.SlotAds
import fi.selbenix.common.Log
import fi.selbenix.maggio.reader.model.SlotAdInfo

/**
 * Executes slot advertising logic for an issue. A flight is requested for every advertised
 * spread in the issue and the resulting slot ad information is stored to the issue.
 *
 * If slot ads are still being downloaded, this processor listens for the download to finish
 * and executes the slot ads logic once ads are available.
 */
object SlotAdProcessor {

    interface CompletionListener {
        fun onComplete()
    }

    /**
     * Execute slot ad logic for the given issue, using the ad manager as both the slot listener
     * registry and the slot ad source. If advertising slot is not defined for the issue,
     * skip slot ad fetching completely.
     *
     * A [CompletionListener] receives a callback once the slot logic has completed.
     */
    @JvmStatic
    fun processAdSlot(
        adManager: AdManager,
        issue: IssueViewModel,
        completionListener: CompletionListener

    ) {
        // The one AdManager serves as download-state source, listener registry and flight source.
        processAdSlot(adManager, adManager, adManager, issue, completionListener)
    }

    /**
     * Execute slot ad logic for the given issue using the given slot ad source and listener
     * registry. If advertising slot is not defined for the issue, skip slot ad fetching completely.
     *
     * A [CompletionListener] receives a callback once the slot logic has completed.
     */
    @JvmStatic
    fun processAdSlot(
        adManager: AdManager,
        adManagerListening: AdManagerListening,
        slotAds: SlotAds,
        issue: IssueViewModel,
        completionListener: CompletionListener
    ) {
        // With one spread there is nothing to advertise after, because the last spread is always
        // skipped. Completion still fires so callers are not left waiting.
        if (issue.spreadCount() <= 1) {
            Log.debug("Not enough pages for slot ads.")
            completionListener.onComplete()
            return
        }

        val slotName = issue.adSlotName
        if (slotName == null) {
            // No slot defined, keep executing w/o fetching any advertisements:
            completionListener.onComplete()
            return
        }
        // While a download is running, completion is deferred until the listener's
        // onAllAdsDownloaded runs.
        if (AdsPrivateApi.isDownloadingSlotAds(adManager)) {
            // Ads are in progress of downloading, wait for the download to finish and then continue
            adManagerListening.addSlotListener(
                slotListener(adManagerListening, issue, slotName, slotAds, completionListener)
            )
        } else {
            // Ads have already been downloaded, perform logic immediately
            performPageViews(issue, slotName, slotAds, completionListener)
        }
    }

    /**
     * Request adverts for the each spread except the last (and any spreads in which ads are
     * disabled).
     */
    @VisibleForTesting
    internal fun performPageViews(issue: IssueViewModel, slotName: String, slotAds: SlotAds, completionListener: CompletionListener) {
        val infos = mutableListOf<SlotAdInfo>()
        // Spreads are compared by equality against this one, so it never receives an ad after it.
        val lastSpread = issue.getSpread(issue.spreadCount() - 1)
        for (spread in issue.spreads) {
            // noAdsAfter skips only that spread. Later spreads are still processed.
            if (spread.noAdsAfter() || spread == lastSpread) {
                // Either no ads allowed after a certain spread, or current spread is last:
                continue
            }
            Log.debug { "Calling pageViewDidOccur for slot '" + slotName + "', spread index: " + spread.indexInIssue }
            // One flight is requested per qualifying spread, in spread order. A null flight leaves
            // that position without an ad.
            val flight = slotAds.nextFlightForSlot(slotName)
            if (flight != null) {
                Log.debug { "Got flight: $flight" }
                // The ad goes after the spread, so a spread at index 2 yields a slot at index 3.
                infos.add(SlotAdInfo(flight, spread.indexInIssue + 1))
            }
        }
        // Infos are added once, even when the list is empty, and completion is always called
        // afterwards.
        issue.addSlotInfos(infos)
        completionListener.onComplete()
    }

    private fun slotListener(adManagerListening: AdManagerListening, issue: IssueViewModel, slotName: String, slotAds: SlotAds, completionListener: CompletionListener): AdManager.SlotListener {
        return object : AdManager.SlotListener {
            override fun onAllAdsDownloaded() {
                // The listener removes itself first so that a later download completion cannot run
                // the page views twice.
                adManagerListening.removeSlotListener(this)
                performPageViews(issue, slotName, slotAds, completionListener)
            }

            /**
             * Per-ad notifications are ignored. Only completion of the whole download matters
             * here.
             */
            override fun onAdAvailable(slotAdFlight: SlotAdFlight?, userInfo: String?) {}
        }
    }
}
