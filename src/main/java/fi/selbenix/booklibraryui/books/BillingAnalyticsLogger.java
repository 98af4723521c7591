/*
 * Keeps the last known page position for each book, keyed by GUID. It sends a "page"/"display"
 * analytics event through AdManager only when the reader moves forward by exactly one page and the
 * page count has not changed. State is created on presentation and dropped on dismissal, so
 * navigation events must arrive between those two calls. Otherwise an error report is sent and the
 * event is ignored. Layout changes update the stored position without logging.
 */
package fi.selbenix.booklibraryui.books;

import android.app.Activity;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.Guid;
import fi.selbenix.common.Log;
import fi.selbenix.common.utils.RichieErrorReporting;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of {@link ReaderUiEventListener} that logs "page display" events to
 * the Richie Ads analytics.
 */
class BillingAnalyticsLogger implements ReaderUiEventListener {
    /**
     * Holds one entry per presented book. A second onPresented for the same GUID replaces the
     * entry, which resets its position to unknown.
     */
    private final HashMap<Guid, BookState> mStates;
    private final AdManager mAdManager;
    /**
     * Null until set, and null means no extra keys are added to events.
     */
    private Map<String, Object> mExtraAttributes;

    public BillingAnalyticsLogger(AdManager adManager) {
        mAdManager = adManager;
        mStates = new HashMap<>();
    }

    /**
     * An optional map of extra attributes to be set as values of the
     * logged events.
     *
     * @param extraAttributes A map containing the extraAttributes to be added.
     * Remember to avoid PII to not violate any privacy legislations
     */
    public void setExtraAttributes(Map<String, Object> extraAttributes) {
        mExtraAttributes = extraAttributes;
    }

    // ReaderUiEventListener implementations

    @Override
    public void onThemeChanged(Book book, String theme) {
    }

    @Override
    public void onTocOpened(Book book) {
    }

    @Override
    public void onTocClosed(Book book) {
    }

    @Override
    public void onPresented(Book book, String startArticleId, Orientation orientation) {
        mStates.put(book.getGuid(), new BookState());
    }

    @Override
    public void onDismissed(Book book) {
        mStates.remove(book.getGuid());
    }

    @Override
    public void onNavigatedToPage(Activity activity, Book book, int currentPageNumber, int pageCount) {
        BookState bookState = mStates.get(book.getGuid());
        if (bookState == null) {
            Log.warn("No state available for GUID on navigation event: " + book.getGuid());
            Map<String, String> extraInfo = new HashMap<>();
            extraInfo.put("GUID", book.getGuid().toString());
            RichieErrorReporting.INSTANCE.sendErrorReport("No state available on navigation event", "Extra info", extraInfo);
            return;
        }

        // This we'll log. Otherwise this is just a reconfiguration event and we just swallow it.
        if (bookState.hasCurrentPage() && bookState.currentPageCount == pageCount && bookState.currentPageNumber + 1 == currentPageNumber) {
            logPageDisplayEvent(book, pageCount);
        }

        bookState.currentPageNumber = currentPageNumber;
        bookState.currentPageCount = pageCount;
    }

    @Override
    public void onLayoutChanged(Book book, Orientation orientation, int currentPageNumber, int pageCount) {
        BookState bookState = mStates.get(book.getGuid());
        if (bookState == null) {
            Log.warn("No state available for GUID: " + book.getGuid());
        } else {
            // No event is logged here, so the next page turn is compared against the numbers of
            // the new layout.
            bookState.currentPageNumber = currentPageNumber;
            bookState.currentPageCount = pageCount;
        }
    }

    @Override
    public void onFontSizeChanged(Book book, int fontSize) {
    }

    public class BookState {
        /**
         * -1 in either field means the position is not known yet.
         */
        public int currentPageNumber = -1;
        public int currentPageCount = -1;

        public boolean hasCurrentPage() {
            return
                    currentPageNumber != -1 && currentPageCount != -1;
        }
    }

    private void logPageDisplayEvent(Book book, int pageCount) {
        try {
            JSONArray jsonEventGroups = new JSONArray();
            jsonEventGroups.put("page");
            jsonEventGroups.put("display");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("guid", book.getGuid().toString());
            jsonObject.put("pages", pageCount);

            if (mExtraAttributes != null) {
                for (String key : mExtraAttributes.keySet()) {
                    // Extra attributes are written after "guid" and "pages", so an extra key with
                    // one of those names replaces that value.
                    jsonObject.put(key, mExtraAttributes.get(key));
                }
            }

            mAdManager.addAnalyticsEvent("book", jsonEventGroups, jsonObject);
        } catch (Exception exception) {
            Log.error("Cannot log page display event", exception);
            RichieErrorReporting.INSTANCE.sendErrorReport(exception);
        }
    }
}
