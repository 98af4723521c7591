/*
 * Defines the callback contract through which the reader reports usage events; each callback
 * carries an AnalyticsInfo identifying the issue, plus page and orientation details where they
 * apply. An implementation may act on some callbacks and leave others empty, as the ad inventory
 * logger does.
 */
package fi.selbenix.maggio.reader;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * Receives the reader's usage events for one issue presentation.
 */
public interface AnalyticsListener {

    /**
     * Describes the issue an event belongs to.
     */
    interface AnalyticsInfo {
        /**
         * These are the issue's identity getters; only the publish date is marked nullable.
         */
        String getIssueID();

        String getIssueTitle();

        String getProductName();

        String getProductTag();

        String getProduct();

        @Nullable
        Date getPublishDate();
    }

    /**
     * Page numbers are zero-based.
     */
    void onNavigatedToPage(Activity activity, AnalyticsInfo analyticsInfo,
                           int pageNumber, int contentPageNumber, int totalPageCount,
                           @Nullable String pageGuid, @Nullable String pageTitle, @Nullable String pageCategory,
                           @Nullable String pageAnalyticsId, @Nullable String lastNavigation,
                           @Nullable String orientation);

    /**
     * Takes the same page numbering as onNavigatedToPage but no Activity or total page count, and
     * its text arguments carry no nullability annotations.
     */
    void onDidStartFillingCrossword(AnalyticsInfo analyticsInfo, int pageNumber, int contentPageNumber,
                                    String pageTitle, String pageCategory, String pageAnalyticsId, String orientation);

    void onNavigatedToThumbnailGrid(AnalyticsInfo analyticsInfo, @Nullable String lastNavigation, @Nullable String orientation);

    void onOpenedTOC(AnalyticsInfo analyticsInfo, @Nullable String orientation);

    void onClosedTOC(AnalyticsInfo analyticsInfo, @Nullable String orientation);

    void onRotated(AnalyticsInfo analyticsInfo, @Nullable String orientation);

    void onIssueReadingActivityDestroy(AnalyticsInfo analyticsInfo);

    void onLinkClicked(AnalyticsInfo analyticsInfo, String subtype, String value);
}
