/*
 * Turns reader callbacks into analytics events and hands them to an EventWriter, tagging each with
 * issue details looked up through a MaggioIssueByIdProvider. The single enum instance holds shared
 * state, so configure must run first; until then each callback logs and returns without writing
 * anything. When page-view duration is enabled, each page navigation event is held as pending. It
 * is written only when the next navigation, activity destruction or logPendingEvents arrives, with
 * the elapsed whole seconds attached. Dimensions and Events supply the attribute keys and event
 * names.
 */
package fi.selbenix.editions.internal.event;

import android.app.Activity;

import fi.selbenix.common.Log;
import fi.selbenix.common.analytics.Event;
import fi.selbenix.editions.internal.catalog.MaggioIssue;
import fi.selbenix.editions.internal.catalog.MaggioIssueByIdProvider;
import fi.selbenix.maggio.reader.AnalyticsListener;

import java.util.Date;
import java.util.UUID;

/**
 * Enum singleton implementing the reader's AnalyticsListener; all callers share the fields below,
 * including the pending page view.
 */
public enum AnalyticsEventWriter implements AnalyticsListener {
    INSTANCE;

    private static final String KEY_START_TIME = "start_time";

    private EventWriter mEventWriter;
    private MaggioIssueByIdProvider mIssueProvider;
    /**
     * Set in configure; when true, page navigation events are delayed so a PageViewDuration can be
     * added, otherwise they are written at once.
     */
    private boolean mPageViewIncludesDuration = false;
    private boolean mConfigured = false;

    /**
     * Last page navigation event not yet written, carrying its start time in epoch milliseconds
     * under KEY_START_TIME; null when nothing is pending.
     */
    private Event mPendingPageViewEvent;

    public void configure(boolean pageViewIncludesDuration,
                          EventWriter eventWriter,
                          MaggioIssueByIdProvider issueProvider) {
        // A repeated call only logs; the fields below are still replaced, so the latest configure
        // wins.
        if (mConfigured) {
            Log.debug("Already configured.");
        }

        mPageViewIncludesDuration = pageViewIncludesDuration;
        mEventWriter = eventWriter;
        mIssueProvider = issueProvider;
        mConfigured = true;
    }

    @Override
    public void onNavigatedToPage(Activity rootActivity,
                                  AnalyticsInfo analyticsInfo,
                                  int pageNumber,
                                  int contentPageNumber,
                                  int totalPageCount,
                                  String pageGuid,
                                  String pageTitle,
                                  String pageCategory,
                                  String pageAnalyticsId,
                                  String lastNavigation,
                                  String orientation) {
        // Callbacks before configure are dropped, because mEventWriter and mIssueProvider would
        // still be null.
        if (!mConfigured) {
            Log.debug("Not configured.");
            return;
        }

        Log.verbose("Page number: " + pageNumber);
        // Page numbers arrive zero-based and are sent one-based, e.g. pageNumber 0 becomes "1";
        // the total page count is sent unchanged.
        Event event = eventWithIssueInfo(Events.DidNavigateToPage, rootActivity, analyticsInfo)
                .withAttribute(Dimensions.Gesture, lastNavigation)
                .withAttribute(Dimensions.Orientation, orientation)
                .withAttribute(Dimensions.IssuePageNumber, Integer.toString(pageNumber + 1))
                .withAttribute(Dimensions.IssueContentPageNumber, Integer.toString(contentPageNumber + 1))
                .withAttribute(Dimensions.IssuePageCount, Integer.toString(totalPageCount))
                .withAttribute(Dimensions.IssuePageGuid, pageGuid)
                .withAttribute(Dimensions.IssuePageTitle, pageTitle)
                .withAttribute(Dimensions.IssuePageCategory, pageCategory)
                .withAttribute(Dimensions.PageAnalyticsID, pageAnalyticsId);

        // The previous page's event must be flushed before the new one is stored, because
        // addPageViewEvent overwrites mPendingPageViewEvent.
        if (mPageViewIncludesDuration) {
            sendPendingPageViewEvent(new Date());
            addPageViewEvent(event, new Date());
        } else {
            mEventWriter.write(event);
        }
    }

    @Override
    public void onDidStartFillingCrossword(AnalyticsInfo analyticsInfo,
                                           int pageNumber,
                                           int contentPageNumber,
                                           String pageTitle,
                                           String pageCategory,
                                           String pageAnalyticsId,
                                           String orientation) {
        if (!mConfigured) {
            Log.debug("Not configured.");
            return;
        }

        Event event = eventWithIssueInfo(Events.DidStartFillingCrossword, analyticsInfo)
                .withAttribute(Dimensions.Orientation, orientation)
                .withAttribute(Dimensions.IssuePageNumber, Integer.toString(pageNumber + 1))
                .withAttribute(Dimensions.IssueContentPageNumber, Integer.toString(contentPageNumber + 1))
                .withAttribute(Dimensions.IssuePageTitle, pageTitle)
                .withAttribute(Dimensions.IssuePageCategory, pageCategory)
                .withAttribute(Dimensions.PageAnalyticsID, pageAnalyticsId);

        mEventWriter.write(event);
    }

    @Override
    public void onNavigatedToThumbnailGrid(AnalyticsInfo analyticsInfo,
                                           String lastNavigation,
                                           String orientation) {
        if (!mConfigured) {
            Log.debug("Not configured.");
            return;
        }

        Log.verbose("");
        Event event = eventWithIssueInfo(Events.DidNavigateToThumbnailGrid, analyticsInfo)
                .withAttribute(Dimensions.Gesture, lastNavigation)
                .withAttribute(Dimensions.Orientation, orientation);

        mEventWriter.write(event);
    }

    @Override
    public void onOpenedTOC(AnalyticsInfo analyticsInfo,
                            String orientation) {
        if (!mConfigured) {
            Log.debug("Not configured.");
            return;
        }

        Event event = eventWithIssueInfo(Events.DidOpenTOC, analyticsInfo)
                .withAttribute(Dimensions.Orientation, orientation);

        mEventWriter.write(event);
    }

    @Override
    public void onClosedTOC(AnalyticsInfo analyticsInfo,
                            String orientation) {
        if (!mConfigured) {
            Log.debug("Not configured.");
            return;
        }

        Event event = eventWithIssueInfo(Events.DidCloseTOC, analyticsInfo)
                .withAttribute(Dimensions.Orientation, orientation);

        mEventWriter.write(event);
    }

    @Override
    public void onRotated(AnalyticsInfo analyticsInfo,
                          String orientation) {
        if (!mConfigured) {
            Log.debug("Not configured.");
            return;
        }

        Event event = eventWithIssueInfo(Events.DidRotate, analyticsInfo)
                .withAttribute(Dimensions.Orientation, orientation);

        mEventWriter.write(event);
    }

    @Override
    public void onIssueReadingActivityDestroy(AnalyticsInfo analyticsInfo) {
        if (!mConfigured) {
            Log.debug("Not configured.");
            return;
        }

        // Flushes the open page view so its duration ends here and it is written before the
        // destroy event.
        sendPendingPageViewEvent(new Date());

        Event event = eventWithIssueInfo(Events.DidDestroyReadingActivity, analyticsInfo);
        mEventWriter.write(event);
    }

    @Override
    public void onLinkClicked(AnalyticsInfo analyticsInfo,
                              String linkType,
                              String linkURL) {
        if (!mConfigured) {
            Log.debug("Not configured.");
            return;
        }

        // Without AnalyticsInfo no link event is written at all, whereas the other callbacks still
        // write an event without issue attributes.
        if (analyticsInfo == null) {
            Log.debug("AnalyticsInfo is missing.");
            return;
        }

        Event event = eventWithIssueInfo(Events.PageDidOpenLink, analyticsInfo)
                .withAttribute(Dimensions.IssuePageGuid, linkType)
                .withAttribute(Dimensions.URL, linkURL);

        mEventWriter.write(event);
    }

    /**
     * Writes the pending page view with its duration and clears it; returns without writing when
     * nothing is pending or no start time is stored.
     */
    private void sendPendingPageViewEvent(final Date currentTime) {
        if (mPendingPageViewEvent == null ||
                mPendingPageViewEvent.getAttributes() == null ||
                !mPendingPageViewEvent.getAttributes().containsKey(KEY_START_TIME)) {
            return;
        }

        // The cast relies on addPageViewEvent having stored the start time as a boxed long.
        final long startTime = (Long)mPendingPageViewEvent.getAttributes().get(KEY_START_TIME);
        // Integer division truncates to whole seconds, e.g. a start of 10,000 ms and a current
        // time of 12,500 ms give 2.
        final long duration = (currentTime.getTime() - startTime) / 1000;
        // A negative value writes nothing and leaves the event pending; a following navigation
        // then replaces it without it ever being written.
        if (duration < 0) {
            Log.warn("Invalid duration: " + duration);
            return;
        }

        // The start time is removed so it is not sent as an attribute alongside PageViewDuration.
        mPendingPageViewEvent.getAttributes().remove(KEY_START_TIME);

        mEventWriter.write(mPendingPageViewEvent.withAttribute(Dimensions.PageViewDuration, duration));
        // Clearing keeps a later flush from writing the same page view a second time.
        mPendingPageViewEvent = null;
    }

    private void addPageViewEvent(final Event event, final Date currentTime) {
        // Stores the navigation event with the current time in epoch milliseconds as its start
        // time.
        mPendingPageViewEvent = event.withAttribute(KEY_START_TIME, currentTime.getTime());
    }

    /**
     * Public flush for the pending page view; it writes nothing if no page view is pending.
     */
    public void logPendingEvents() {
        sendPendingPageViewEvent(new Date());
    }

    private Event eventWithIssueInfo(final String eventName,
                                     final AnalyticsInfo analyticsInfo) {
        return eventWithIssueInfo(eventName, null, analyticsInfo);
    }

    /**
     * Only onNavigatedToPage passes an Activity; the other callbacks use the two-argument
     * overload, which passes null.
     */
    private Event eventWithIssueInfo(final String eventName,
                                     final Activity activity,
                                     final AnalyticsInfo analyticsInfo) {
        Event event = Event.create(eventName, activity);

        if (analyticsInfo != null) {
            // UUID.fromString throws IllegalArgumentException for an id that is not in UUID form;
            // the provider may return null, which the lines below tolerate.
            final MaggioIssue issue = mIssueProvider.issue(UUID.fromString(analyticsInfo.getIssueID()));

            String product = analyticsInfo.getProduct();
            // Product comes from AnalyticsInfo first and falls back to the catalog issue, e.g. a
            // null product with a known issue uses issue.getProduct().
            if (product == null && issue != null) {
                product = issue.getProduct();
            }

            // Organization is available only from the catalog issue and is null when the issue is
            // unknown.
            String organization = issue != null ? issue.getOrganizationTag() : null;

            event = event.withAttribute(Dimensions.ProductName, analyticsInfo.getProductName())
                    .withAttribute(Dimensions.IssueName, analyticsInfo.getIssueTitle())
                    .withAttribute(Dimensions.ProductTag, analyticsInfo.getProductTag())
                    .withAttribute(Dimensions.Product, product)
                    .withAttribute(Dimensions.Organization, organization)
                    .withAttribute(Dimensions.IssueGuid, analyticsInfo.getIssueID());
        }

        return event;
    }
}

/* package */ class Dimensions {
    /**
     * Attribute keys written into events; the string values are what gets recorded, so changing
     * one changes the recorded data.
     */
    public static final String ProductName = "ProductName";
    public static final String IssueName = "IssueName";

    public static final String IssuePageNumber = "IssuePageNumber";
    public static final String IssueContentPageNumber = "IssueContentPageNumber";

    public static final String IssuePageCount = "IssuePageCount";
    public static final String IssuePageCategory = "IssuePageCategory";
    public static final String IssuePageTitle = "IssuePageTitle";
    public static final String IssuePageGuid = "IssuePageGuid";
    public static final String IssueGuid = "IssueGuid";

    public static final String Orientation = "Orientation";
    public static final String Gesture = "Gesture";
    public static final String PageAnalyticsID = "PageAnalyticsID";

    public static final String ProductTag = "ProductTag";
    public static final String Product = "Product";
    public static final String Organization = "Organization";

    /**
     * Holds whole seconds, added by sendPendingPageViewEvent only when page-view duration is
     * enabled.
     */
    public static final String PageViewDuration = "PageViewDuration";

    public static final String URL ="URL";
}

/* package */ class Events {
    /**
     * Event names passed to Event.create; each callback uses exactly one of them.
     */
    public static final String DidNavigateToPage = "Did navigate to page";
    public static final String DidStartFillingCrossword = "Did start filling crossword";
    public static final String DidNavigateToThumbnailGrid = "Did navigate to page grid view";
    public static final String DidRotate = "Did rotate to orientation";
    public static final String DidOpenTOC = "Did open TOC list";
    public static final String DidCloseTOC = "Did close TOC list";
    public static final String DidDestroyReadingActivity = "Did destroy reading activity";
    public static final String PageDidOpenLink = "Page did open link";
}
