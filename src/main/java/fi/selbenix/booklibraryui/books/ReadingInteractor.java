/*
 * Drives reading a laid-out book in a page swiper: it asks a Layouter for a PagedViewLayout, feeds
 * that layout's pages to the swiper through an ad-inserting data source, and tracks the reader's
 * place as a PositionMarker that survives relayouts. setTheme must receive a theme before the
 * first setLayoutSpec, since that first spec reports the presentation with the theme's identifier,
 * and setPageSwiper must be called before a layout finishes. Page changes flow back through the
 * origin delegate, which updates the marker and reports navigation to the ReaderUiEventListener,
 * while view refreshes go to the ViewDelegate. Changes to positioned ads re-run the ad policy
 * against the current layout and reload the swiper.
 */
package fi.selbenix.booklibraryui.books;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.swiper.AdDisplayingDataSource;
import fi.selbenix.swiper.Swiper;

import java.util.ArrayList;
import java.util.List;

/* Class that holds the application logic regarding interaction with a book. */
class ReadingInteractor implements PositionedAdProvider.Listener,
        FixedAdPositionsAdViewPolicy.Listener {
    private final Layouter mLayouter;
    private final Toc mToc;
    private final Book mBook;
    private final ReaderUiEventListener mEventListener;
    private final ViewDelegate mViewDelegate;
    private Activity mActivity;

    private final AdDisplayingDataSource mAdDisplayingDataSource;
    /**
     * Holds the ad-inserting wrapper, not the swiper passed to setPageSwiper, so reloads and index
     * changes go through the ad mapping.
     */
    private Swiper mPageSwiper;

    private BookLayoutSpec mLayoutSpec;
    /**
     * Null until the first layout arrives, and again from the start of each relayout until it
     * finishes; meanwhile the page count reads 0 and page numbers are left out.
     */
    private PagedViewLayout mPagedViewLayout;

    /**
     * The most recent position marker. We store this so that whenever we relayout the book we can
     * move the user to the correct chapter, or, at least, as close to it as we can manage. If we
     * didn't do this the user could turn the device to landscape while reading chapter 22 and end
     * up back at the first page.
     */
    private PositionMarker mCurrentPositionMarker;

    private Theme mTheme;

    /**
     * Decides where ad pages sit among book pages; it is given each new layout and each change of
     * positioned ads.
     */
    private final FixedAdPositionsAdViewPolicy mAdViewPolicy;

    /**
     * Special flag for omitting updating the current page when we change position in the book
     * during a relayout.
     */
    private boolean mIsChangingLayout;
    // True means page is ad, False means otherwise. Can be used for e.g. UI changes for ad pages.
    private boolean mIsOnAdPage;

    /**
     * Receives UI refresh signals: loading start and end around each relayout, plus page number,
     * position and TOC changes.
     */
    public interface ViewDelegate {
        void onPageNumberChanged();
        void onStartLoading();
        void onEndLoading();
        void onTocChanged();
        void onPositionChanged(PositionMarker positionMarker);
    }

    public ReadingInteractor(Activity activity, Layouter layouter, Toc toc, Book book,
                             ReaderUiEventListener eventListener, PositionMarker initialPositionMarker,
                             PositionedAdProvider positionedAdProvider,
                             RichieAdsAdProvider richieAdsAdProvider, AdManagerAdLoader adManagerAdLoader,
                             ViewDelegate viewDelegate) {
        mActivity = activity;
        mLayouter = layouter;
        mToc = toc;
        mBook = book;
        mEventListener = eventListener;
        mCurrentPositionMarker = initialPositionMarker;
        mViewDelegate = viewDelegate;

        // Registers for later ad-position changes, which arrive in onDidChangePositionedAds; the
        // current list is applied right away on the next lines.
        positionedAdProvider.addListener(this);

        mAdViewPolicy = new FixedAdPositionsAdViewPolicy(richieAdsAdProvider, adManagerAdLoader, this);
        mAdViewPolicy.setPositionedAds(positionedAdProvider.positionedAds());

        // The wrapper sits between the swiper and the book-only data source and delegate built
        // below, which know nothing of ad pages.
        mAdDisplayingDataSource = new AdDisplayingDataSource(mAdViewPolicy);
        mAdDisplayingDataSource.setOriginDataSource(getOriginDataSource());
        mAdDisplayingDataSource.setOriginDelegate(getOriginDelegate());
    }

    public void setPageSwiper(Swiper pageSwiper) {
        mAdDisplayingDataSource.setSwiper(pageSwiper);
        // Every later swiper call in this class goes through the wrapper rather than the raw
        // swiper.
        mPageSwiper = mAdDisplayingDataSource;
    }

    public void setTheme(Theme theme) {
        boolean hadTheme = mTheme != null;
        mTheme = theme;
        // Reloading makes the swiper ask for page views again, and getContentForPage hands the new
        // theme to each one.
        onThemeChanged();
        // We don't post theme changes if this is the first theme since this theme being set is
        // what starts reading so there's no user action to have for example changed it.
        if (hadTheme) {
            postThemeChanged();
        }
    }

    public void onDismissed() {
        postDismissed();
    }

    public String getPageNumberText() {
        String pageNumberText = "";
        if (mPagedViewLayout != null) {
            // Example: a marker on the fifth page of 120 gives index 4 and the text "5 / 120";
            // before any layout the text stays empty.
            int pageIndex = mPagedViewLayout.getPageIndexForPositionMarker(mCurrentPositionMarker);
            pageNumberText = (pageIndex + 1) + " / " + mPagedViewLayout.getPageCount();
        }
        return pageNumberText;
    }

    public List<TocViewEntry> getTocList() {
        ArrayList<TocViewEntry> list = new ArrayList<>();
        addTocEntries(list, mToc.getTopLevelEntries(), 0);
        return list;
    }

    /**
     * Walks the TOC depth-first, adding each entry before its children, with children one indent
     * level deeper; page numbers are 1-based and stay null while no layout exists.
     */
    private void addTocEntries(List<TocViewEntry> list, List<TocEntry> entries, int indentLevel) {
        for (TocEntry entry : entries) {
            Integer pageNumber = null;
            if (mPagedViewLayout != null) {
                pageNumber = 1 + mPagedViewLayout.getPageIndexForPositionMarker(
                        entry.getPositionMarker());
            }
            list.add(new TocViewEntry(entry.getName(), indentLevel, pageNumber,
                    entry.getPositionMarker()));
            addTocEntries(list, entry.getChildren(), indentLevel + 1);
        }
    }

    public void destroy() {
        mLayouter.destroy();
        // Clearing the activity makes later navigation reports log and return instead of handing a
        // destroyed activity to the listener.
        mActivity = null;
    }

    private void onThemeChanged() {
        if (mPageSwiper != null) {
            mPageSwiper.reloadData();
        }
    }
    public Swiper.DataSource getDataSource() {
        return mAdDisplayingDataSource;
    }

    public Swiper.Delegate getDelegate() {
        return mAdDisplayingDataSource;
    }

    private Swiper.DataSource getOriginDataSource() {
        return new Swiper.DataSource() {
            @Override
            public int getPageCount() {
                int pageCount = 0;
                if (mPagedViewLayout != null) {
                    pageCount = mPagedViewLayout.getPageCount();
                }
                return pageCount;
            }

            @Override
            public View getContentForPage(int pageIndex, Context context) {
                Assertions.assertTrue(mPageSwiper != null);
                Assertions.assertTrue(mPagedViewLayout != null);
                // The page view is built against the wrapper's swiper view; without one there is
                // nothing to build against, so this throws instead of returning null.
                View swiperView = mAdDisplayingDataSource.getSwiperView();
                if (swiperView != null) {
                    return
                            mPagedViewLayout.getViewForPage(mTheme, pageIndex, swiperView);
                }
                throw new IllegalStateException("No swiper view.");
            }

            @Override
            public void setListener(Swiper.DataSource.Listener listener) {

            }

            @Override
            public void onDidRemovePage(View page, int oldPageIndex) {

            }
        };
    }

    private Swiper.Delegate getOriginDelegate() {
        return new Swiper.Delegate() {
            @Override
            public void onPageDidAppear(int pageIndex) {
                Assertions.assertTrue(mPagedViewLayout != null);
                // During a relayout the swiper is moved to the page computed from the saved
                // marker; taking the marker back from that page would lose the finer position
                // inside it, so the marker update and the navigation report are skipped while the
                // page number still refreshes.
                if (!mIsChangingLayout) {
                    mCurrentPositionMarker = mPagedViewLayout.getPositionMarker(pageIndex);
                    postPositionChanged();
                }
                postPageNumberChanged();
                if (!mIsChangingLayout) {
                    postNavigatedToPage(pageIndex);
                }
            }

            @Override
            public void onPageDidDisappear(int pageIndex) {

            }

            @Override
            public void onPan(float progress, int fromPageIndex, int toPageIndex) {

            }
        };
    }

    public void setLayoutSpec(BookLayoutSpec layoutSpec) {
        // An equal spec would produce the same pages, so the call is ignored and the current
        // layout kept.
        if (mLayoutSpec != null && mLayoutSpec.equals(layoutSpec)) {
            return;
        }
        if (mLayoutSpec == null) {
            // We don't post layout changes if this is the first layout spec since this layout spec
            // being set is what starts reading so there's no user action to have for example
            // changed it.
            postPresented(layoutSpec);
        }
        mLayoutSpec = layoutSpec;
        Log.info("New layout spec " + mLayoutSpec);
        mViewDelegate.onStartLoading();
        // Dropping the old layout and reloading at once leaves the swiper with zero pages and
        // blanks the page number and TOC page numbers until the new layout arrives.
        mPagedViewLayout = null;
        if (mPageSwiper != null) {
            mPageSwiper.reloadData();
        }
        postPageNumberChanged();
        postTocChanged();
        mLayouter.layoutBook(layoutSpec, new Layouter.Callback() {
            @Override
            public void onBookLayout(PagedViewLayout pagedViewLayout) {
                // Reference comparison, so only the callback for the most recently set spec is
                // used, even when an older request completes afterwards.
                if (mLayoutSpec != layoutSpec) {
                    // We've asked for a new layout. Ignore the current one, which is probably out-of-date.
                    return;
                }
                mViewDelegate.onEndLoading();
                if (pagedViewLayout == null) {
                    Log.error("Creating layout failed, layout spec " + layoutSpec + ".");
                    onLayoutFailed();
                    return;
                }
                Log.info("PagedViewLayout done with " + layoutSpec);
                // The saved marker, not the old page index, picks the page, so after a rotation
                // the reader stays near the same text even though the page count differs.
                int pageIndex =
                        pagedViewLayout.getPageIndexForPositionMarker(mCurrentPositionMarker);
                onLayoutFinished(pagedViewLayout, pageIndex);
            }
        });
    }

    /**
     * Returns 0 before any layout, which is the same value as for the first page.
     */
    public int getCurrentPageIndex() {
        int pageIndex = 0;
        if (mPagedViewLayout != null) {
            pageIndex = mPagedViewLayout.getPageIndexForPositionMarker(mCurrentPositionMarker);
        }
        return pageIndex;
    }

    public int getPageIndexForPositionMarker(PositionMarker positionMarker) {
        int pageIndex = 0;
        if (mPagedViewLayout != null) {
            pageIndex = mPagedViewLayout.getPageIndexForPositionMarker(positionMarker);
        }
        return pageIndex;
    }

    /**
     * Returns true if the current page is an ad page.
     */
    public boolean isOnAdPage() {
        return mIsOnAdPage;
    }

    public PositionMarker getCurrentPositionMarker() {
        return mCurrentPositionMarker;
    }

    public void setCurrentPositionMarker(PositionMarker positionMarker) {
        mCurrentPositionMarker = positionMarker;
        postPositionChanged();
        // Without a layout the marker is only stored; the layout callback in setLayoutSpec later
        // turns it into a page index.
        if (mPagedViewLayout != null && mPageSwiper != null) {
            int targetPageIndex = mPagedViewLayout.getPageIndexForPositionMarker(mCurrentPositionMarker);
            mPageSwiper.setCurrentPageIndex(targetPageIndex, false);
        }
    }

    private void onLayoutFinished(PagedViewLayout pagedViewLayout, int pageIndex) {
        mPagedViewLayout = pagedViewLayout;
        if (pagedViewLayout != null) {
            // The ad policy must see the new layout before the swiper reloads, since the wrapper
            // relies on it to place ad pages.
            mAdViewPolicy.onLayout(pagedViewLayout);
        }

        // The flag covers only the reload and the jump, so any onPageDidAppear delivered within
        // them leaves the saved marker untouched.
        mIsChangingLayout = true;
        Assertions.assertTrue(mPageSwiper != null);
        mPageSwiper.reloadData();
        mPageSwiper.setCurrentPageIndex(pageIndex, false);
        mIsChangingLayout = false;
        postLayoutChanged(pageIndex);
        postTocChanged();
    }

    private void onLayoutFailed() {
        // do nothing
    }

    @Override
    public void onPageAppeared(boolean ad) {
        mIsOnAdPage = ad;
    }

    private void postPresented(BookLayoutSpec layoutSpec) {
        // Holds only if setTheme ran before the first setLayoutSpec.
        Assertions.assertTrue(mTheme != null);
        mEventListener.onPresented(mBook, mTheme.getIdentifier(), orientation(layoutSpec));
    }

    private void postDismissed() {
        mEventListener.onDismissed(mBook);
    }

    private void postNavigatedToPage(int pageIndex) {
        Assertions.assertTrue(mPagedViewLayout != null);
        if (mActivity != null) {
            // The listener gets a 1-based page number: index 0 of a 250-page layout is reported as
            // page 1 of 250.
            mEventListener.onNavigatedToPage(mActivity, mBook, pageIndex + 1,
                    mPagedViewLayout.getPageCount());
        } else {
            Log.debug("Activity is being destroyed, ignoring.");
        }
    }

    private void postLayoutChanged(int pageIndex) {
        Assertions.assertTrue(mPagedViewLayout != null);
        mEventListener.onLayoutChanged(mBook, orientation(), pageIndex + 1,
                mPagedViewLayout.getPageCount());
    }

    private void postThemeChanged() {
        Assertions.assertTrue(mTheme != null);
        mEventListener.onThemeChanged(mBook, mTheme.getIdentifier());
    }

    private void postPageNumberChanged() {
        mViewDelegate.onPageNumberChanged();
    }

    private void postPositionChanged() {
        Assertions.assertTrue(mCurrentPositionMarker != null);
        mViewDelegate.onPositionChanged(mCurrentPositionMarker);
    }

    private void postTocChanged() {
        mViewDelegate.onTocChanged();
    }

    private static ReaderUiEventListener.Orientation orientation(BookLayoutSpec layoutSpec) {
        // Only a width strictly greater than the height counts as landscape, so a square 800 by
        // 800 layout is reported as portrait.
        boolean isLandscape = layoutSpec.getLayoutSize().width >
                layoutSpec.getLayoutSize().height;
        return isLandscape ? ReaderUiEventListener.Orientation.LANDSCAPE :
                ReaderUiEventListener.Orientation.PORTRAIT;
    }

    private ReaderUiEventListener.Orientation orientation() {
        Assertions.assertTrue(mLayoutSpec != null);
        return orientation(mLayoutSpec);
    }

    @Override
    public void onDidChangePositionedAds(List<PositionedAd> positionedAds) {
        Log.info("Positioned ads changed to: " + positionedAds);
        mAdViewPolicy.setPositionedAds(positionedAds);
        // With no layout or no swiper yet, the new ads are only stored in the policy; the next
        // onLayoutFinished applies them.
        if (mPagedViewLayout != null && mPageSwiper != null) {
            mAdViewPolicy.onLayout(mPagedViewLayout);
            mPageSwiper.reloadData();
            // The current index is passed through swiperIndex of the updated policy, since adding
            // or removing ad pages changes which swiper index a book page occupies.
            mPageSwiper.setCurrentPageIndex(
                    mAdViewPolicy.swiperIndex(mPageSwiper.getCurrentPageIndex()),
                    false);
        }
    }
}
