/*
 * Shows the pages of one spread, placing each at the frame the spread model computes for the
 * current size, orientation and one-page setting. set builds one PageView per model page inside an
 * inner content group, and that group is what is handed to setZoomedView. When the view is
 * interactive and crosswords are enabled, pages that have crosswords also get a puzzle manager,
 * and onLayout passes it its page's bounds. Appearance, disappearance and zoom callbacks drive
 * when page images and zoomed images are loaded or released. recycle and dispose drop the pages so
 * the view can be reused or let go.
 */
package fi.selbenix.maggio.reader.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.ViewGroup;

import fi.selbenix.common.Orientation;
import fi.selbenix.common.analytics.AnalyticsUtils;
import fi.selbenix.maggio.reader.AnalyticsListener;
import fi.selbenix.maggio.reader.Maggio;
import fi.selbenix.maggio.reader.bookmarks.BookmarksGateway;
import fi.selbenix.maggio.reader.crosswords.PageViewPuzzlesManager;
import fi.selbenix.maggio.reader.model.Page;
import fi.selbenix.maggio.reader.model.PageOrientation;
import fi.selbenix.maggio.reader.model.Size;
import fi.selbenix.maggio.reader.model.view.PageViewModel;
import fi.selbenix.maggio.reader.model.view.SpreadViewModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the pages of one spread side by side. In the pager it can be zoomed and panned and shows
 * the crossword puzzles of its pages; in the thumbnail grid it shows thumbnails and a selection
 * frame.
 */
@SuppressLint("ViewConstructor")
public class SpreadView extends ZoomView {
    /**
     * Passed unchanged to every PageView this view creates.
     */
    private final int mCacheId;
    /**
     * Zero turns the selection frame off; the shorter constructor passes zero.
     */
    private final int mSelectionColor;
    private final BookmarksGateway mBookmarksGateway;
    /**
     * Key for looking up the presentation info whose analytics listener hears when a crossword is
     * first filled in.
     */
    private final String mPresentationIdentifier;
    private final boolean mEnableCrosswords;

    /**
     * Holds the page views. Its own onLayout is empty because SpreadView's onLayout positions
     * every page.
     */
    private final ViewGroup mContentView;
    private final ArrayList<PageView> mPageViews = new ArrayList<>();
    /**
     * Parallel to mPuzzlePageViews: manager i belongs to page view i. Both lists are filled
     * together in addPuzzles and cleared together in removePages. Pages without crosswords are
     * skipped, so these indexes need not match mPageViews.
     */
    private final ArrayList<PageViewPuzzlesManager> mPuzzlesManagers = new ArrayList<>();
    private final ArrayList<PageView> mPuzzlePageViews = new ArrayList<>();
    private final Paint mSelectionPaint = new Paint();

    private SpreadViewModel mSpread;
    /**
     * Stays INVALID until set is first called.
     */
    private Orientation mOrientation = Orientation.INVALID;
    private boolean mInteractive;
    private boolean mForceOnePageLayout;

    public SpreadView(Context context, int cacheId, String presentationIdentifier, boolean enableCrosswords) {
        // Uses selection colour 0 and no bookmarks gateway, so a view built this way never draws a
        // selection frame.
        this(context, cacheId, 0, null, presentationIdentifier, enableCrosswords);
    }

    public SpreadView(Context context, int cacheId, int selectionColor, BookmarksGateway bookmarksGateway,
                      String presentationIdentifier, boolean enableCrosswords) {
        super(context);
        mCacheId = cacheId;
        mSelectionColor = selectionColor;
        mBookmarksGateway = bookmarksGateway;
        mPresentationIdentifier = presentationIdentifier;
        mEnableCrosswords = enableCrosswords;

        mContentView = new ViewGroup(context) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                // The spread view places the pages.
            }
        };
        addView(mContentView);
        // The pages are children of the content group, not of this view, and the group is
        // registered as the zoomed view.
        setZoomedView(mContentView);

        mSelectionPaint.setStyle(Paint.Style.STROKE);
        // A 6-pixel stroke, drawn centred on a rectangle inset by 3, keeps the whole frame inside
        // the view's bounds.
        mSelectionPaint.setStrokeWidth(6);
        setWillNotDraw(false);
    }

    /**
     * Replaces whatever spread was shown before: the old pages are torn down first, then one
     * PageView is made per model page, in the model's order. The clickable state follows
     * interactive.
     */
    public void set(SpreadViewModel spread, Orientation orientation, boolean interactive) {
        removePages();
        mSpread = spread;
        mOrientation = orientation;
        mInteractive = interactive;
        setClickable(interactive);

        for (PageViewModel page : spread.getPages()) {
            PageView pageView = new PageView(getContext(), page, orientation, mCacheId);
            mPageViews.add(pageView);
            mContentView.addView(pageView);
        }
        // Puzzles are attached only when the view is interactive and crosswords are enabled.
        if (interactive && mEnableCrosswords) {
            addPuzzles();
        }
        // The new pages have no size yet; this relayout gives each one its frame.
        requestLayout();
    }

    /**
     * Adds a puzzle manager for each page whose orientation has crosswords and whose page belongs
     * to an issue. The manager gets the screen density, a storage directory and a callback that
     * reports the start of crossword filling.
     */
    private void addPuzzles() {
        for (PageView pageView : mPageViews) {
            final PageViewModel page = pageView.getPage();
            PageOrientation pageOrientation = pageView.getPageOrientation();
            // Both are required: crosswords to show, and an issue to supply the base path for
            // storage.
            if (pageOrientation.getCrosswords() == null || page.getPage().getIssue() == null) {
                continue;
            }
            // One directory per page, named by the page's guid under "crosswords" in the issue's
            // base path.
            File storage = new File(page.getPage().getIssue().getIssueBasePath(), "crosswords/" + page.getGuid());
            mPuzzlesManagers.add(new PageViewPuzzlesManager(this, pageOrientation.getCrosswords(),
                    getResources().getDisplayMetrics().density, storage.getAbsolutePath(), () -> {
                        Maggio.IssuePresentationInfo info = Maggio.getInstance().getPresentationInfo(mPresentationIdentifier);
                        // If the presentation is no longer registered, the event is not reported.
                        if (info != null) {
                            info.getAnalyticsListener().onDidStartFillingCrossword(null, page.getIndexInIssue(),
                                    page.getContentIndexInIssue(), page.getTitle(), page.getKicker(), page.getAnalyticsID(),
                                    AnalyticsUtils.getAnalyticsOrientation(mOrientation));
                        }
                        // The callback has a Kotlin function type, so it must return Unit.
                        return kotlin.Unit.INSTANCE;
                    }));
            // Added in the same step as the manager so the two lists keep the same indexes.
            mPuzzlePageViews.add(pageView);
        }
    }

    /**
     * Puzzle managers are invalidated and page images released before the lists and child views
     * are cleared. After that, resetZoom is called.
     */
    private void removePages() {
        for (PageViewPuzzlesManager puzzlesManager : mPuzzlesManagers) {
            puzzlesManager.invalidate();
        }
        mPuzzlesManagers.clear();
        mPuzzlePageViews.clear();
        for (PageView pageView : mPageViews) {
            pageView.releaseImages();
        }
        mPageViews.clear();
        mContentView.removeAllViews();
        resetZoom();
    }

    public SpreadViewModel getSpread() {
        return mSpread;
    }

    public boolean isInteractive() {
        return mInteractive;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<PageView> getPageViews() {
        return mPageViews;
    }

    public void setForceOnePageLayout(boolean forceOnePageLayout) {
        // A relayout happens only when the value actually changes.
        if (mForceOnePageLayout != forceOnePageLayout) {
            mForceOnePageLayout = forceOnePageLayout;
            requestLayout();
        }
    }

    /**
     * Unlike dispose, this keeps the zoom listener, so the view can be given a new spread with
     * set.
     */
    public void recycle() {
        removePages();
        mSpread = null;
    }

    public void dispose() {
        recycle();
        setZoomViewListener(null);
    }

    /**
     * Loads every page's image and tells each puzzle manager that its puzzles have appeared.
     */
    public void didAppearAt(Page page) {
        for (PageView pageView : mPageViews) {
            pageView.loadImage();
        }
        for (PageViewPuzzlesManager puzzlesManager : mPuzzlesManagers) {
            puzzlesManager.puzzlesDidAppear();
        }
    }

    public void didDisappear() {
        // By default only the zoomed images are dropped; the page images are kept.
        didDisappear(false);
    }

    /**
     * Zoomed tiles are dropped; with releaseImages the page images too, until didAppearAt.
     */
    public void didDisappear(boolean releaseImages) {
        for (PageView pageView : mPageViews) {
            if (releaseImages) {
                pageView.releaseImages();
            } else {
                pageView.releaseZoomedImage();
            }
        }
    }

    /**
     * The page view whose centre is nearest the centre of what is shown.
     */
    public PageView getCentermostPageView() {
        // Maps the view's centre into content coordinates, then compares only x. For example, with
        // pages spanning 0–500 and 500–1000 and a content centre x of 700, the distances are 450
        // and 50, so the second page wins. On a tie the earlier page wins; with no pages the
        // result is null.
        PointF center = getContentPoint(getWidth() / 2.0f, getHeight() / 2.0f);
        PageView result = null;
        float nearest = Float.MAX_VALUE;
        for (PageView pageView : mPageViews) {
            float distance = Math.abs((pageView.getLeft() + pageView.getRight()) / 2.0f - center.x);
            if (distance < nearest) {
                nearest = distance;
                result = pageView;
            }
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The content group fills this view. Each page is measured at exactly its frame's size,
        // which is empty before set is called or while the size is zero.
        mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (PageView pageView : mPageViews) {
            Rect frame = frameForPageView(pageView, width, height);
            pageView.measure(MeasureSpec.makeMeasureSpec(frame.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(frame.height(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Frames are recomputed from the same inputs as in onMeasure, so the layout matches the
        // sizes just measured.
        int width = right - left;
        int height = bottom - top;
        mContentView.layout(0, 0, width, height);
        Rect content = null;
        for (PageView pageView : mPageViews) {
            Rect frame = frameForPageView(pageView, width, height);
            pageView.layout(frame.left, frame.top, frame.right, frame.bottom);
            // Starts with a copy of the first frame so that union does not change a frame.
            if (content == null) {
                content = new Rect(frame);
            } else {
                content.union(frame);
            }
        }
        // With no pages, or only empty frames, the previous content rect is left in place.
        if (content != null && !content.isEmpty()) {
            setContentRect(content);
        }
        // Each manager receives its page's page size and bounds, passed as top, left, width,
        // height, after the page has been laid out.
        for (int i = 0; i < mPuzzlesManagers.size() && i < mPuzzlePageViews.size(); i++) {
            PageView pageView = mPuzzlePageViews.get(i);
            mPuzzlesManagers.get(i).updateLayout(pageView.getPageOrientation().getPageSize(),
                    pageView.getTop(), pageView.getLeft(), pageView.getWidth(), pageView.getHeight());
        }
        // super.onLayout runs last, after the content rect and page positions are set.
        super.onLayout(changed, left, top, right, bottom);
    }

    private Rect frameForPageView(PageView pageView, int width, int height) {
        // Returns an empty Rect when there is no spread or no usable size, so measuring and layout
        // before set produce zero-sized pages.
        if (mSpread == null || width <= 0 || height <= 0) {
            return new Rect();
        }
        return mSpread.frameForPage(pageView.getPage(), new Size(width, height), mOrientation, true, mForceOnePageLayout, true, false);
    }

    @Override
    public void onZoomed() {
        // While zoomed, each page loads its zoomed image; when zooming ends those images are
        // released again.
        for (PageView pageView : mPageViews) {
            pageView.loadZoomedImage();
        }
    }

    @Override
    public void onZoomingEnded() {
        for (PageView pageView : mPageViews) {
            pageView.releaseZoomedImage();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The frame is drawn after the children so that it lies on top of the pages.
        super.dispatchDraw(canvas);
        // Drawn only while the view is selected and a nonzero selection colour was given.
        if (isSelected() && mSelectionColor != 0) {
            mSelectionPaint.setColor(mSelectionColor);
            canvas.drawRect(3, 3, getWidth() - 3, getHeight() - 3, mSelectionPaint);
        }
    }

    @Override
    public String toString() {
        return "SpreadView{ spread=" + mSpread + ", orientation=" + mOrientation + ", " + super.toString() + " }";
    }
}
