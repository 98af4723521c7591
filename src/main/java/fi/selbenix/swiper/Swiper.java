package fi.selbenix.swiper;

import android.content.Context;
import android.view.View;

/**
 * A horizontally paged set of views. Pages come from a DataSource; a Delegate hears which page
 * appears and disappears.
 */
public interface Swiper {

    interface DataSource {

        interface Listener {
            void onDataChanged();
        }

        int getPageCount();

        View getContentForPage(int pageIndex, Context context);

        void onDidRemovePage(View content, int pageIndex);

        void setListener(Listener listener);
    }

    interface Delegate {
        void onPageDidAppear(int pageIndex);

        void onPageDidDisappear(int pageIndex);

        /** currentPage is the offset of the pan from fromIndex towards toIndex. */
        void onPan(float currentPage, int fromIndex, int toIndex);
    }

    /** -1 when there are no pages. */
    int getCurrentPageIndex();

    void setCurrentPageIndex(int pageIndex, boolean animated);

    int getPageCount();

    void insertPage(int pageIndex);

    void removePage(int pageIndex);

    void reloadData();
}
