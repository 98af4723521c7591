/*
 * Shows the spreads of an issue as thumbnails in a grid, leaving out slot ad spreads. onCreate
 * resolves the issue from the presentation identifier, filters the spreads, and chooses the
 * initial spread from a page index in the arguments by stepping back to a spread with no ad ID on
 * its first or last page. onCreateView builds the grid; its adapter makes a new SpreadView for
 * each cell, sized by the orientation that updateOrientation computes, and page taps and the TOC
 * button go to the Listener. After scrolling stops, and once after the first layout, the visible
 * pages are reported to the rule engine and the first visible spread's first page index is written
 * back into the arguments.
 */
package fi.selbenix.maggio.reader.fragments;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.common.utils.AndroidVersionUtils;
import fi.selbenix.maggio.R;
import fi.selbenix.maggio.reader.IssueReadingActivity;
import fi.selbenix.maggio.reader.Maggio;
import fi.selbenix.maggio.reader.bookmarks.BookmarksGateway;
import fi.selbenix.maggio.reader.model.Issue;
import fi.selbenix.maggio.reader.model.Size;
import fi.selbenix.maggio.reader.model.view.IssueViewModel;
import fi.selbenix.maggio.reader.model.view.PageViewModel;
import fi.selbenix.maggio.reader.model.view.SpreadViewModel;
import fi.selbenix.maggio.reader.rendering.RuleEngine;
import fi.selbenix.maggio.reader.view.PageView;
import fi.selbenix.maggio.reader.view.SpreadView;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailGridFragment extends Fragment {
    /**
     * Receives thumbnail taps and requests to toggle the table of contents.
     */
    public interface Listener {
        void thumbnailGridFragmentOnTap(ThumbnailGridFragment fragment, PageViewModel page);
        void onToggleToc(View sender);
    }
    
    /**
     * Read in onCreate to choose the initial spread and overwritten as the grid scrolls, so a
     * recreated fragment opens near the last visible spread.
     */
    public static final String KEY_PAGE_INDEX = "currentPageIndex";

    private Listener mListener;
    private IssueViewModel mIssue;
    private List<SpreadViewModel> mViewableSpreads;   // Unchanged once fragment's view is created!
    private GridView mGridView;
    /**
     * Cell size for the current orientation, set by updateOrientation, which must run before any
     * cell is built.
     */
    private Size mItemSize;
    private Orientation mOrientation;
    /**
     * Highlighted as selected in every cell check; it does not follow scrolling.
     */
    private SpreadViewModel mInitialSpread;
    /**
     * Follows the first visible spread after each scroll and is used to position the grid when the
     * view is built.
     */
    private SpreadViewModel mCurrentSpread;
    private RuleEngine mRuleEngine;
    private int mGetViewCount;
    /**
     * Stays 0 unless the arguments carry a selection color.
     */
    private int mSelectionColor;
    private BookmarksGateway mBookmarksGateway;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (isActivityFinishing()) {
            return;
        }
        String presentationIdentifier = getArguments().getString("MaggioReaderIssuePresentationIdentifier");
        if (getArguments().containsKey("MaggioSpreadSelectionColor")) {
            mSelectionColor = getArguments().getInt("MaggioSpreadSelectionColor");    
        }
        Maggio.IssuePresentationInfo presentationInfo = Maggio.getInstance().getPresentationInfo(presentationIdentifier);
        if (presentationInfo == null) {
            Log.error("No presentation info.");
            getActivity().finish();
            return;
        }
        mIssue = presentationInfo.getIssue();

        mViewableSpreads = new ArrayList<>();
        // Slot ad spreads are skipped, so grid positions differ from spread indices in the issue:
        // if spread 2 is a slot ad spread, spread 3 sits at grid position 2.
        for (SpreadViewModel spread: mIssue.getSpreads()) {
            if (!spread.isSlotAdSpread()) {
                mViewableSpreads.add(spread);
            }
        }
        
        // Find the right initial spread to show
        int currentPageIndex = getArguments().getInt(ThumbnailGridFragment.KEY_PAGE_INDEX);
        // Steps back one page at a time until a spread has no ad ID on its first and last pages.
        // For example, if pages 9 and 8 lie in a spread whose last page has an ad, page 7 in the
        // previous ad-free spread is chosen. If every page fails, the loop ends on page 0's
        // spread.
        for (int page = currentPageIndex; page >= 0; --page) {
            mInitialSpread = mCurrentSpread = mIssue.getPage(page).getSpread();
            
            PageViewModel firstPage = mCurrentSpread.getFirstPage();
            PageViewModel lastPage = mCurrentSpread.getLastPage();
            if (firstPage.getAdID() == null && lastPage.getAdID() == null) {
                break;
            }
        }
        mRuleEngine = Maggio.getInstance().getRuleEngine();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (mRuleEngine != null) {
            // Sets TOC_GRID on every start; PagesFragment sets PAGES again in its own onStart.
            mRuleEngine.setViewMode(RuleEngine.ViewMode.TOC_GRID);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Views the grid builds afterwards use the new orientation and cell size.
        updateOrientation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isActivityFinishing()) {
            return null;
        }
        // Runs before the adapter is set so that mOrientation and mItemSize are ready when getView
        // is called.
        updateOrientation();

        View view = inflater.inflate(R.layout.thumbnail_grid_fragment, container, false);
        
        TextView title = view.findViewById(R.id.thumbnail_grid_toolbar_title);
        title.setText(mIssue.getTitle());
        
        View tocButton = view.findViewById(R.id.thumbnail_grid_toc_button);
        tocButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onToggleToc(v);
                }
            }
        });
        // The TOC button is hidden when the issue has no articles for the table of contents.
        if (mIssue.getArticlesForToc().isEmpty()) {
            tocButton.setVisibility(View.GONE);
        }

        mGridView = view.findViewById(R.id.thumbnail_grid_view);

        // Setup the grid view
        mGridView.setNumColumns(Issue.GRID_PORTRAIT_COLUMNS);
        mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        mGridView.setVerticalSpacing(Issue.GRID_CELL_SPACING);

        if (IssueReadingActivity.DEBUG_COLOR_VIEWS) {
            mGridView.setBackgroundColor(0x88FF0088);    
        } else {
            mGridView.setBackgroundColor(Color.BLACK);    
        }
        
        mGridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mViewableSpreads.size();
            }

            @Override
            public Object getItem(int position) {
                return mViewableSpreads.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The id is simply the position among the viewable spreads.
                return position;
            }

            @Override
            public View getView(int position, View convertView, final ViewGroup parent) {
                // Setup the spread view

                final SpreadViewModel spread = mViewableSpreads.get(position);
                SpreadView spreadView;

                // convertView is not reused; each call builds a new SpreadView carrying the
                // selection color and the bookmarks gateway set at that moment.
                spreadView = new SpreadView(getActivity(), 1, mSelectionColor, mBookmarksGateway, null, false);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams((int) mItemSize.width, (int)mItemSize.height);
                spreadView.setLayoutParams(params);

                Orientation orientation = getOrientation();
                
                // Spreads flagged for landscape thumbnails are drawn in landscape whatever the
                // device orientation.
                if (spread.getShouldUseLandscapeLayoutForThumbnails()) {
                    orientation = Orientation.LANDSCAPE;
                }
                
                spreadView.setForceOnePageLayout(false);
                spreadView.set(spread, orientation, false);

                for (PageView pageView : spreadView.getPageViews()) {
                    pageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View sender) {
                            Log.info("Tapped on pageView " + sender);
                            // The tapped page, not its spread, is reported to the listener.
                            if (sender instanceof PageView && mListener != null) {
                                mListener.thumbnailGridFragmentOnTap(ThumbnailGridFragment.this, ((PageView)sender).getPage());
                            }
                        }
                    });
                }
                
                // Compares indices in the issue against the initial spread, so the highlight stays
                // on the spread the grid opened with.
                spreadView.setSelected(spread.getIndexInIssue() == mInitialSpread.getIndexInIssue());
                
                return spreadView;
            }
        });
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Reports only once scrolling comes to rest, not on every onScroll callback.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    visibleSpreadsChanged();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // One-shot listener: reports the visible spreads after the first layout, when positions
        // are known, then removes itself.
        mGridView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                visibleSpreadsChanged();
                mGridView.removeOnLayoutChangeListener(this);
            }
        });
        
        if (mCurrentSpread != null) {
            // indexOf returns -1 when the current spread is not among the viewable spreads, for
            // example a slot ad spread, and then the grid is not positioned.
            int spreadIndex = mViewableSpreads.indexOf(mCurrentSpread);
            if (spreadIndex != -1) {
                // In touch mode the grid jumps straight to the spread; otherwise it scrolls with a
                // top offset of GRID_CELL_SPACING and duration 0.
                if (mGridView.isInTouchMode()) {
                    mGridView.setSelection(spreadIndex);
                } else {
                    mGridView.smoothScrollToPositionFromTop(spreadIndex, Issue.GRID_CELL_SPACING, 0);
                }
            }
        }
        
        return view;
    }
    
    private boolean isActivityFinishing() {
        // A detached fragment, whose activity is null, counts as not finishing.
        return getActivity() != null && getActivity().isFinishing();
    }
    
    private void visibleSpreadsChanged() {
        int firstVisibleItem = mGridView.getFirstVisiblePosition();
        int lastVisibleItem = mGridView.getLastVisiblePosition();

        // Returns when the grid reports positions outside the list, such as -1 before any items
        // are laid out, or a last position before the first.
        if (firstVisibleItem < 0 || firstVisibleItem >= mViewableSpreads.size() ||
            lastVisibleItem >= mViewableSpreads.size() ||
            lastVisibleItem < 0 || lastVisibleItem - firstVisibleItem < 0) {
            return;
        }

        ArrayList<Integer> visiblePages = new ArrayList<>();
        // Collects the index in the issue of each page in the visible spreads: positions 0 to 1
        // holding pages [0] and [1, 2] give [0, 1, 2].
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            SpreadViewModel spread = mViewableSpreads.get(i);
                
            for (PageViewModel page: spread.getPages()) {
                visiblePages.add(page.getIndexInIssue());
            }
        }
        int[] visiblePagesAsPrimitiveArray = new int[visiblePages.size()];  // Java, inexplicably, cannot convert from ArrayList<Integer> to int[] without using a loop ...
        for (int i = 0; i < visiblePagesAsPrimitiveArray.length; i++) {
            visiblePagesAsPrimitiveArray[i] = visiblePages.get(i);
        }
        mRuleEngine.setVisiblePages(visiblePagesAsPrimitiveArray);

        SpreadViewModel currentSpread = mViewableSpreads.get(firstVisibleItem);

        mCurrentSpread = currentSpread;
        PageViewModel firstPage = mCurrentSpread.getFirstPage();
        // Stores the first visible spread's first page index under KEY_PAGE_INDEX, so onCreate on
        // a recreated fragment starts from there.
        getArguments().putInt(KEY_PAGE_INDEX, firstPage.getIndexInIssue());
    }
    
    public void updateOrientation() {
        // Logs and returns when onCreate did not set the issue, leaving the previous orientation
        // and size in place.
        if (mIssue == null) {
            Log.error("Issue is not set.");
            return;
        }
        // Uses the same orientation rule as the pager, so the thumbnails follow the reading view's
        // orientation.
        mOrientation = PagesPagerAdapter.orientationForIssue(AndroidVersionUtils.display(getActivity()),
                getActivity().getResources().getConfiguration(), mIssue);
        mItemSize = mIssue.sizeOfGridThumbnailInOrientation(mOrientation);
    }

    private Orientation getOrientation() {
        return mOrientation;
    }
    
    /**
     * getView passes the gateway when each cell is built, so cells built before this call keep the
     * earlier value.
     */
    public void setBookmarksGateway(BookmarksGateway gateway) {
        mBookmarksGateway = gateway;
    }
}
