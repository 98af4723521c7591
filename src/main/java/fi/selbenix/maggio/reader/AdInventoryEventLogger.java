/*
 * Listens to the reader's analytics events and reacts only to page navigation, forwarding it to
 * the ad manager; every other callback is empty. The issue and ad manager are fixed at
 * construction, so one logger serves one issue.
 */
package fi.selbenix.maggio.reader;

import android.app.Activity;

import fi.selbenix.ads.AdManager;
import fi.selbenix.maggio.reader.model.view.IssueViewModel;

/**
 * Logs each page view of an issue with an ad slot as a display opportunity for that slot.
 */
class AdInventoryEventLogger implements AnalyticsListener {
    private final IssueViewModel mIssue;
    private final AdManager mAdManager;

    AdInventoryEventLogger(IssueViewModel issue, AdManager adManager) {
        mIssue = issue;
        mAdManager = adManager;
    }

    @Override
    public void onNavigatedToPage(Activity activity, AnalyticsInfo analyticsInfo, int pageNumber, int contentPageNumber,
                                  int totalPageCount, String pageGuid, String pageTitle, String pageCategory,
                                  String pageAnalyticsId, String lastNavigation, String orientation) {
        String slotName = mIssue.getAdSlotName();
        // Nothing is logged when either the slot name or the ad manager is null; the page number,
        // title and other arguments are ignored, so every page counts alike.
        if (slotName != null && mAdManager != null) {
            mAdManager.logAdDisplayOpportunityEvent(slotName);
        }
    }

    /**
     * Crossword, thumbnail grid, table of contents, rotation, destroy and link events are not
     * display opportunities here, so these callbacks do nothing.
     */
    @Override
    public void onDidStartFillingCrossword(AnalyticsInfo analyticsInfo, int pageNumber, int contentPageNumber,
                                           String pageTitle, String pageCategory, String pageAnalyticsId, String orientation) {
    }

    @Override
    public void onNavigatedToThumbnailGrid(AnalyticsInfo analyticsInfo, String lastNavigation, String orientation) {
    }

    @Override
    public void onOpenedTOC(AnalyticsInfo analyticsInfo, String orientation) {
    }

    @Override
    public void onClosedTOC(AnalyticsInfo analyticsInfo, String orientation) {
    }

    @Override
    public void onRotated(AnalyticsInfo analyticsInfo, String orientation) {
    }

    @Override
    public void onIssueReadingActivityDestroy(AnalyticsInfo analyticsInfo) {
    }

    @Override
    public void onLinkClicked(AnalyticsInfo analyticsInfo, String subtype, String value) {
    }
}
