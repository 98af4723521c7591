/*
 * Shows the pages of one issue in a swipeable pager. onCreate looks up the issue by the
 * presentation identifier in the arguments and turns the last-read page index from preferences
 * into a pending page. That page is held until the pager adapter exists, then handed to it. The
 * root view is inflated once and kept: onDestroyView detaches it and records the current page, and
 * later onCreateView calls return the same view. The adapter receives the orientation, lifecycle
 * calls and page requests, and onPause writes the current page index back under a key per issue
 * GUID, so reopening the issue returns to that page.
 */
package fi.selbenix.maggio.reader.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.common.utils.AndroidVersionUtils;
import fi.selbenix.maggio.R;
import fi.selbenix.maggio.reader.IssueReadingActivity;
import fi.selbenix.maggio.reader.Maggio;
import fi.selbenix.maggio.reader.model.view.IssueViewModel;
import fi.selbenix.maggio.reader.model.view.PageViewModel;
import fi.selbenix.maggio.reader.rendering.RuleEngine;
import fi.selbenix.maggio.reader.view.SpreadPager;

public class PagesFragment extends Fragment {

    /**
     * Argument key for the crosswords flag; onCreateView reads it and passes it to the adapter.
     */
    public static final String ENABLE_CROSSWORDS = "enable_crosswords";

    public static final int NAVIGATION_BAR_THICKNESS = 60;

    /**
     * Invoked when the thumbnail grid button is clicked, with the clicked view as sender.
     */
    public interface GridButtonListener {
        void onShowGridToc(View sender);
    }

    private PagesPagerAdapter mPagesPagerAdapter;
    private SpreadPager mSpreadPager;
    private GridButtonListener mGridButtonListener;
    private IssueViewModel mIssue;
    /**
     * Page to show once the adapter exists; set from preferences in onCreate, by setCurrentPage
     * before the view is built, and from the adapter in onDestroyView; applied and cleared on
     * first inflation.
     */
    private PageViewModel mPendingCurrentPage;
    private SharedPreferences mPrefs;
    private RuleEngine mRuleEngine;
    /**
     * Kept for the fragment's lifetime and returned again by later onCreateView calls instead of
     * inflating anew.
     */
    private View mRootView;

    /**
     * Arguments hold both values so they survive the framework recreating the fragment, unlike the
     * listener, which must be set again.
     */
    public static PagesFragment newInstance(String presentationIdentifier, boolean enableCrosswords) {
        PagesFragment fragment = new PagesFragment();

        Bundle args = new Bundle();
        args.putString("MaggioReaderIssuePresentationIdentifier", presentationIdentifier);
        args.putBoolean(ENABLE_CROSSWORDS, enableCrosswords);
        fragment.setArguments(args);

        return fragment;
    }

    public void setGridButtonListener(GridButtonListener listener) {
        mGridButtonListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A finishing activity leaves mIssue and mPrefs null; onCreateView returns null in the
        // same case, so no adapter is ever built.
        if (getActivity().isFinishing()) {
            return;
        }
        String presentationIdentifier = getArguments().getString("MaggioReaderIssuePresentationIdentifier");
        Maggio.IssuePresentationInfo presentationInfo = Maggio.getInstance().getPresentationInfo(presentationIdentifier);
        // Without presentation info the activity is closed and the fields stay null.
        if (presentationInfo == null) {
            Log.error("No presentation info.");
            getActivity().finish();
            return;
        }
        mIssue = presentationInfo.getIssue();
        mRuleEngine = Maggio.getInstance().getRuleEngine();

        mPrefs = AndroidVersionUtils.legacyPreferences(getActivity());
        
        // Clamps the saved index to the last page: with 10 pages and a saved 12, min(9, 12) gives
        // 9; with no saved value the default 0 opens the first page.
        int currentPageIndex = Math.min(mIssue.pageCount() - 1, mPrefs.getInt("lastPageIndex." + mIssue.getGuid(), 0));
        mPendingCurrentPage = mIssue.getPage(currentPageIndex);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.info("onConfigurationChanged currentOrientation " + getResources().getConfiguration().orientation);
        updateOrientation();
        updateLayout();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity().isFinishing()) {
            return null;
        }

        // Only the first call builds the pager and adapter; later calls reuse the kept view.
        if (mRootView == null) {
            // Inflated without a parent so the same view can be attached to whichever container
            // the framework supplies.
            mRootView = inflater.inflate(R.layout.fragment_pages, null);
            
            if (mSpreadPager == null) {
                mSpreadPager = mRootView.findViewById(R.id.maggioReaderSpreadsPager);
                mSpreadPager.setPageMargin(50);
                mSpreadPager.setOffscreenPageLimit(1);
            }
            if (IssueReadingActivity.DEBUG_COLOR_VIEWS) {
                mSpreadPager.setBackgroundColor(Color.BLUE);
            }
            
            if (mPagesPagerAdapter == null) {
                // The lambda hides the soft keyboard for the focused view whenever the adapter
                // invokes it.
                mPagesPagerAdapter = new PagesPagerAdapter(getActivity(),
                        getChildFragmentManager(),
                        mRuleEngine,
                        getArguments().getString("MaggioReaderIssuePresentationIdentifier"),
                        mIssue,
                        mSpreadPager,
                        () -> {
                            // The callback can run after the fragment has left its activity, so
                            // the activity may be null here.
                            if (getActivity() == null) {
                                return;
                            }

                            View currentFocus = getActivity().getCurrentFocus();

                            if (currentFocus == null) {
                                return;
                            }

                            InputMethodManager imm = (InputMethodManager)
                                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                            if (imm != null) {
                                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            }
                        },
                        getArguments().getBoolean(ENABLE_CROSSWORDS));
            }
            
            // Must run after the adapter is created, because updateOrientation does nothing while
            // the adapter is null.
            updateOrientation();
            
            // Applied without a fragment identifier, then cleared; from here on the adapter holds
            // the current page.
            if (mPendingCurrentPage != null) {
                mPagesPagerAdapter.setCurrentPage(mPendingCurrentPage, null);
                
                mPendingCurrentPage = null;
            }

            View showThumbnailGridButton = mRootView.findViewById(R.id.show_thumbnail_grid_button);
            (showThumbnailGridButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGridButtonListener != null) {
                        mGridButtonListener.onShowGridToc(v);
                    }
                }
            });
        } else {
            // A reused view gets only a fresh orientation, since its adapter and pending page were
            // set up on first inflation.
            updateOrientation();
            updateLayout();
        }

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        if (mPagesPagerAdapter != null) {
            // The current page is recorded before the adapter is told its view left the window.
            mPendingCurrentPage = mPagesPagerAdapter.getCurrentPage();
            mPagesPagerAdapter.viewRemovedFromWindow();
        }
        if (mRootView != null) {
            // The kept view must be removed from its old parent; returning a view that still has a
            // parent from onCreateView would make Android throw IllegalStateException when
            // attaching it.
            ViewParent parent = mRootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(mRootView);
            }
        }

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        updateOrientation();
        updateLayout();
        super.onStart();
        if (mRuleEngine != null) {
            // Sets the PAGES mode on every start; the thumbnail grid switches the engine to
            // TOC_GRID in its own onStart.
            mRuleEngine.setViewMode(RuleEngine.ViewMode.PAGES);
        }
        if (mPagesPagerAdapter != null) {
            mPagesPagerAdapter.onAppear();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPagesPagerAdapter != null) {
            mPagesPagerAdapter.onStop();
            
            // When the activity is finishing, the adapter is destroyed already at stop.
            if (getActivity().isFinishing()) {
                mPagesPagerAdapter.onDestroy();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPagesPagerAdapter != null) {
            mPagesPagerAdapter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The adapter is null if onCreate returned early or no view was built; then nothing is
        // saved.
        if (mPagesPagerAdapter == null) {
            return;
        }
        int currentPageIndex = mPagesPagerAdapter.getCurrentPage().getIndexInIssue();
        // Same key that onCreate reads; apply writes the preference asynchronously.
        mPrefs.edit().putInt("lastPageIndex." + mIssue.getGuid(), currentPageIndex).apply();
    }

    public PageViewModel getCurrentPage() {
        // Before the adapter exists this returns the pending page, which may be null.
        return (mPagesPagerAdapter != null) ? mPagesPagerAdapter.getCurrentPage() : mPendingCurrentPage;
    }
    
    /**
     * Throws if onCreate returned before setting the issue; the orientation comes from the
     * display, the configuration and the issue.
     */
    private Orientation orientationForIssue() {
        if (mIssue == null) {
            throw new IllegalStateException("Must have issue");
        }
        
        return PagesPagerAdapter.orientationForIssue(AndroidVersionUtils.display(getActivity()),
                getActivity().getResources().getConfiguration(), mIssue);
    }

    private void updateOrientation() {
        if (mPagesPagerAdapter != null) {
            mPagesPagerAdapter.onOrientationChange(orientationForIssue());
        }
    }
    
    /**
     * Before the adapter exists only the page is kept; the fragment identifier is dropped.
     */
    public void setCurrentPage(PageViewModel page, String fragmentIdentifier) {
        if (mPagesPagerAdapter != null) {
            mPagesPagerAdapter.setCurrentPage(page, fragmentIdentifier);
        } else {
            mPendingCurrentPage = page;
        }
    }

    private void updateLayout() {

    }
}
