/*
 * Runs the reading screen for one issue. It takes a presentation identifier from the launching
 * intent, looks up the issue, rule engine and analytics listener registered under it, and locks
 * the screen orientation to what the issue supports. It then inflates a layout with a
 * table-of-contents drawer. A pages fragment is added once the device shows an orientation the
 * issue can display; the thumbnail grid is pushed on the back stack above it and popped when a
 * thumbnail or TOC entry is tapped. Image caches are cleared on pause, memory trim and rotation,
 * and a one-shot cleanup on finish or destroy unregisters the presentation info.
 */
package fi.selbenix.maggio.reader;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.common.utils.AndroidVersionUtils;
import fi.selbenix.maggio.R;
import fi.selbenix.maggio.reader.fragments.PagesFragment;
import fi.selbenix.maggio.reader.fragments.PagesPagerAdapter;
import fi.selbenix.maggio.reader.fragments.ThumbnailGridFragment;
import fi.selbenix.maggio.reader.model.view.IssueViewModel;
import fi.selbenix.maggio.reader.model.view.PageViewModel;
import fi.selbenix.maggio.reader.rendering.RuleEngine;
import fi.selbenix.maggio.reader.view.toc.TocViewManager;

import java.util.Date;

/**
 * Acts as the listener for both the pages fragment's grid and TOC buttons and the thumbnail grid's
 * taps, so navigation between the two fragments is driven from here.
 */
public class IssueReadingActivity
        extends AppCompatActivity
        implements PagesFragment.GridButtonListener, ThumbnailGridFragment.Listener {

    public static boolean DEBUG_COLOR_VIEWS;

    /**
     * Optional intent extra with a message shown as a long toast when setup fails; without it the
     * activity just finishes.
     */
    public static final String ERROR_MESSAGE_KEY = "errorMessage";

    /**
     * Boolean intent extra passed on to the pages fragment, false when absent.
     */
    public static final String ENABLE_CROSSWORDS = "enable_crosswords";

    /**
     * Lets checkForCreatingFragment find an existing pages fragment so it is added at most once.
     */
    private static final String TAG_PAGES_FRAGMENT = "fragment_pages";

    /**
     * Key into Maggio's presentation-info registry; cleanup deletes the entry under this key.
     */
    private String mIssuePresentationIdentifier;

    private IssueViewModel mIssue;
    private RuleEngine mRuleEngine;
    private AnalyticsListener mAnalyticsListener;
    private PagesFragment mPagesFragment;
    private ThumbnailGridFragment mThumbnailGridFragment;
    private TocViewManager mTocViewManager;
    /**
     * Guards cleanUpOnFinish, which can be reached from both onPause (when finishing) and
     * onDestroy.
     */
    private boolean mDidCleanUpOnFinish = false;
    /**
     * Null until the first updateOrientation call, which lets that call skip the rotation
     * analytics event.
     */
    private Orientation mOrientation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored state is not handled, so the activity finishes; finish() runs before
        // super.onCreate, which must still be called, and the isFinishing check below then stops
        // setup.
        if ((savedInstanceState != null) || (!Maggio.isInstanceConfigured())) {
            Log.debug("restored from previous instance (not yet supported) or Maggio not configured, finishing");
            finish();
        }
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }

        mIssuePresentationIdentifier = getIntent().getStringExtra("MaggioReaderIssuePresentationIdentifier");
        if (mIssuePresentationIdentifier == null) {
            Log.error("Presentation info identifier is null.");
            displayCustomErrorToastAndFinish();
            return;
        }

        Maggio.IssuePresentationInfo presentationInfo = Maggio.getInstance().getPresentationInfo(mIssuePresentationIdentifier);
        if (presentationInfo == null) {
            Log.error("Cannot find presentation info for identifier '" + mIssuePresentationIdentifier + "'.");
            displayCustomErrorToastAndFinish();
            return;
        }

        mIssue = presentationInfo.getIssue();
        mRuleEngine = Maggio.getInstance().getRuleEngine();
        mAnalyticsListener = presentationInfo.getAnalyticsListener();

        // grab productTag from intent and set it in the presentation info
        final String productTag = getIntent().getStringExtra("ProductTag");
        // Copied as-is, so the product tag becomes null when the extra is missing.
        presentationInfo.setProductTag(productTag);

        IssueViewModel issue = mIssue;
        if (issue == null) {
            Log.error("Issue is null");
            displayCustomErrorToastAndFinish();
            return;
        }

        final boolean issueSupportsPortrait = issue.supportsPortrait();
        final boolean issueSupportsLandscape = issue.supportsLandscape();
        final boolean issueUsesSpreadLayout = issue.usesSpreadLayout();

        // Both orientations, or portrait with spread layout, leave rotation free; portrait only
        // gives SENSOR_PORTRAIT, which allows either upright or upside-down portrait; landscape
        // only gives SENSOR_LANDSCAPE. Supporting neither fails setup.
        final int requestedOrientation;
        if (issueSupportsPortrait && issueSupportsLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } else if (issueSupportsPortrait && issueUsesSpreadLayout) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } else if (issueSupportsPortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else if (issueSupportsLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else {
            Log.error("Issue doesn't seem to support any orientation '" + issue + "'.");
            displayCustomErrorToastAndFinish();
            return;
        }

        setRequestedOrientation(requestedOrientation);

        // configureView throws if the layout lacks the drawer or TOC list, so this must follow the
        // orientation checks that may already have finished the activity.
        configureView(issue);
        // First call only records mOrientation; later calls from onConfigurationChanged report
        // rotations.
        updateOrientation();


    }

    @SuppressLint("RtlHardcoded")
    private void configureView(IssueViewModel issue) {
        setContentView(R.layout.activity_issue_reading);

        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.maggioReaderIssueReadingActivityDrawerLayout);
        final ListView tocListView = (ListView) findViewById(R.id.maggioReaderIssueTocListView);
        if ((drawerLayout == null) || (tocListView == null)) {
            throw new IllegalStateException("Views could not be fetched from XML");
        }

        // TOC drawer is full width if configured so, otherwise 320dp wide
        final int width;
        // With the flag false the drawer is 320dp, e.g. 640 pixels on a density of 2.
        if (this.getResources().getBoolean(R.bool.fullWidthTocView)) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            width = (int) Helpers.convertDpToPixels(this, 320.0f);
        }
        final int height = ViewGroup.LayoutParams.MATCH_PARENT;
        DrawerLayout.LayoutParams newViewParams = new DrawerLayout.LayoutParams(width, height);
        // Gravity.LEFT, rather than START, keeps the drawer on the left edge whatever the layout
        // direction, hence the RtlHardcoded suppression.
        newViewParams.gravity = Gravity.LEFT;
        tocListView.setLayoutParams(newViewParams);

        // A TOC tap jumps the pages fragment to that page, then pops the back stack so a thumbnail
        // grid shown above it is removed too.
        mTocViewManager = new TocViewManager(tocListView, drawerLayout, pageIndex -> {
            mPagesFragment.setCurrentPage(issue.getPage(pageIndex), "tap");

            getSupportFragmentManager().popBackStackImmediate();
        });
        mTocViewManager.setTocList(issue.getArticlesForToc());

        // May do nothing when the current orientation is invalid; onStart and
        // onConfigurationChanged retry.
        checkForCreatingFragment();
    }

    private void displayCustomErrorToastAndFinish() {
        final String errorMessage = getIntent().getStringExtra(ERROR_MESSAGE_KEY);
        if (errorMessage != null) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both fields stay null when onCreate finished early, so the rule engine is only told
        // about the issue after a successful setup.
        if (mRuleEngine != null && mIssue != null) {
            mRuleEngine.setCurrentlyReadingIssue(mIssue.getID());
        }
        checkForCreatingFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Caches are dropped on every pause, not only when finishing, so returning to the screen
        // reloads images.
        Maggio.getInstance().getImageCacheManager().clearAllCaches();
        if (isFinishing()) {
            cleanUpOnFinish();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        Log.warn("onTrimMemory, level: " + level);
        super.onTrimMemory(level);
        Maggio.getInstance().getImageCacheManager().clearAllCaches();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.warn("onLowMemory");
    }

    @Override
    public void onDestroy() {
        // Fragment references are dropped before cleanup so nothing later calls into destroyed
        // fragments through them.
        mPagesFragment = null;
        mThumbnailGridFragment = null;
        cleanUpOnFinish();
        super.onDestroy();
    }

    /**
     * Order matters: ad flights are invalidated and the analytics destroy event sent while mIssue
     * is still readable, then the registry entry is deleted and the rule engine told no issue is
     * being read.
     */
    private void cleanUpOnFinish() {
        if (mDidCleanUpOnFinish) {
            return;
        }
        mDidCleanUpOnFinish = true;

        Log.debug("Performing cleanup.");

        if (mIssue != null) {
            mIssue.invalidateSlotAdFlights();
        }
        if (mAnalyticsListener != null) {
            mAnalyticsListener.onIssueReadingActivityDestroy(getAnalyticsInfo());
        }
        // Maggio may be unconfigured when onCreate finished early, so getInstance is avoided in
        // that case.
        if (Maggio.isInstanceConfigured()) {
            Maggio.getInstance().deletePresentationInfo(mIssuePresentationIdentifier);
            Maggio.getInstance().getImageCacheManager().clearAllCaches();
        }
        if (mRuleEngine != null) {
            mRuleEngine.setCurrentlyReadingIssue(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.info("onConfigurationChanged to orientation " + newConfig.orientation);
        super.onConfigurationChanged(newConfig);
        // Rotating into a supported orientation is where a deferred pages fragment gets created.
        checkForCreatingFragment();
        Maggio.getInstance().getImageCacheManager().clearAllCaches();
        updateOrientation();
    }

    private void checkForCreatingFragment()
    {
        if (!isInSupportedOrientation()) {
            return;
        }

        FragmentManager manager = this.getSupportFragmentManager();

        // When found, mPagesFragment keeps its previous value and the grid listener is not set
        // again.
        PagesFragment fragment = (PagesFragment) manager.findFragmentByTag(TAG_PAGES_FRAGMENT);
        if (fragment == null) {
            fragment = PagesFragment.newInstance(getIntent()
                    .getStringExtra("MaggioReaderIssuePresentationIdentifier"),
                    getIntent().getBooleanExtra(ENABLE_CROSSWORDS, false));
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(R.id.maggioReaderIssueContentLayout, fragment, TAG_PAGES_FRAGMENT);
            fragmentTransaction.commit();
            // Runs the add synchronously so the fragment exists before its listener is set and
            // before callers use mPagesFragment.
            manager.executePendingTransactions();
            mPagesFragment = fragment;
            mPagesFragment.setGridButtonListener(this);
        }
    }

    @Override
    public void onShowGridToc(View sender) {
        Log.info("Tapped '" + sender + "'.");

        FragmentManager manager = getSupportFragmentManager();
        // Looks at whatever currently fills the content container; opening the grid twice is
        // treated as a state error.
        Fragment thumbnailGridFragment = manager.findFragmentById(R.id.maggioReaderIssueContentLayout);
        if (thumbnailGridFragment instanceof ThumbnailGridFragment) {
            throw new IllegalStateException("Thumbnail grid fragment already exists");
        }

        // One grid instance is reused across openings; its arguments and listener are reset each
        // time.
        if (mThumbnailGridFragment == null) {
            mThumbnailGridFragment = new ThumbnailGridFragment();
        }

        PageViewModel currentPage = mPagesFragment.getCurrentPage();
        if ((currentPage == null) && (mIssue != null)) {
            // With no current page the grid is centred on the first page.
            currentPage = mIssue.getPage(0);
        }

        Bundle initParams = new Bundle();
        initParams.putString("MaggioReaderIssuePresentationIdentifier",
                getIntent().getStringExtra("MaggioReaderIssuePresentationIdentifier"));
        // Selection colour comes from the intent, or the default colour resource when the extra is
        // missing.
        initParams.putInt("MaggioSpreadSelectionColor",
                getIntent().getIntExtra("MaggioSpreadSelectionColor",
                        ContextCompat.getColor(this, R.color.maggio_default_spread_selection_color)));

        if (currentPage != null) {
            // Omitted when there is still no page, leaving the grid to its own default.
            initParams.putInt("currentPageIndex", currentPage.getIndexInIssue());
        }

        mThumbnailGridFragment.setArguments(initParams);
        mThumbnailGridFragment.setListener(this);
        mThumbnailGridFragment.setBookmarksGateway(Maggio.getInstance().getBookmarksGateway());
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.maggioReaderIssueContentLayout, mThumbnailGridFragment, "thumbnails");
        // Back-stack entry lets Back or popBackStackImmediate restore the pages fragment.
        transaction.addToBackStack("Thumbnails");
        transaction.commit();
        manager.executePendingTransactions();
        if (getAnalyticsListener() != null) {
            getAnalyticsListener().onNavigatedToThumbnailGrid(getAnalyticsInfo(), "tap",
                    getAnalyticsOrientation());
        }
    }

    @Override
    public void onToggleToc(View sender) {
        if (mTocViewManager == null) {
            return;
        }

        // The TOC manager decides whether the drawer may open at all, e.g. when there is nothing
        // to list.
        if (!mTocViewManager.canDrawerOpen()) {
            return;
        }

        if (!mTocViewManager.isDrawerOpen()) {
            PageViewModel currentPage = mPagesFragment.getCurrentPage();
            // Opens the drawer scrolled to the current page, or page 0 when none is known.
            mTocViewManager.openDrawer(currentPage != null ? currentPage.getIndexInIssue() : 0);
            if (getAnalyticsListener() != null) {
                getAnalyticsListener().onOpenedTOC(getAnalyticsInfo(), getAnalyticsOrientation());
            }
        } else {
            mTocViewManager.closeDrawer();
            if (getAnalyticsListener() != null) {
                getAnalyticsListener().onClosedTOC(getAnalyticsInfo(), getAnalyticsOrientation());
            }
        }
    }

    /**
     * Maps the recorded orientation to the strings passed with analytics events; INVALID and null
     * both give "unknown".
     */
    private String getAnalyticsOrientation() {
        if (mOrientation == Orientation.PORTRAIT) {
            return "portrait";
        }
        if (mOrientation == Orientation.LANDSCAPE) {
            return "landscape";
        }
        return "unknown";
    }

    private @Nullable AnalyticsListener getAnalyticsListener() {
        // Fetched from the registry on every call instead of using mAnalyticsListener, so it
        // yields null once the registry has no entry for the identifier.
        Maggio.IssuePresentationInfo presentationInfo = Maggio.getInstance().getPresentationInfo(getIntent().getStringExtra("MaggioReaderIssuePresentationIdentifier"));
        return presentationInfo != null ? presentationInfo.getAnalyticsListener() : null;
    }

    private void updateOrientation() {
        final Orientation newDisplayedOrientation = orientationForIssue();
        if (mOrientation != newDisplayedOrientation) {
            boolean firstTime = mOrientation == null;
            mOrientation = newDisplayedOrientation;
            // Only changes after the first are reported, so launching the screen is not counted as
            // a rotation.
            if (!firstTime && getAnalyticsListener() != null) {
                getAnalyticsListener().onRotated(getAnalyticsInfo(), getAnalyticsOrientation());
            }
        }
    }

    private Orientation orientationForIssue() {
        if (mIssue != null) {
            // Orientation depends on the display, current configuration and issue layout together,
            // all decided by the pager adapter.
            return PagesPagerAdapter.orientationForIssue(
                    AndroidVersionUtils.display(this),
                    getResources().getConfiguration(),
                    mIssue
            );
        }
        return null;
    }

    @Override
    public void thumbnailGridFragmentOnTap(ThumbnailGridFragment fragment, PageViewModel page) {
        mPagesFragment.setCurrentPage(page, "tap");

        getSupportFragmentManager().popBackStackImmediate();
    }

    private boolean isInSupportedOrientation() {
        // A null orientation, as when mIssue is null, is not INVALID, so this returns true in that
        // case.
        return orientationForIssue() != Orientation.INVALID;
    }

    private AnalyticsListener.AnalyticsInfo getAnalyticsInfo() {
        // Each getter reads mIssue when called, not when the object is made; a null issue gives
        // empty strings, and the publish date is always null.
        return new AnalyticsListener.AnalyticsInfo() {

            @Override
            public @Nullable Date getPublishDate() {
                return null;
            }

            @Override
            public String getIssueID() {
                return mIssue == null ? "" : mIssue.getID();
            }

            @Override
            public String getIssueTitle() {
                return mIssue == null ? "" : mIssue.getTitle();
            }

            @Override
            public String getProductName() {
                return mIssue == null ? "" : mIssue.getProductName();
            }

            @Override
            public String getProductTag() {
                return mIssue == null ? "" : mIssue.getProductTag();
            }

            @Override
            public String getProduct() {
                return mIssue == null ? "" : mIssue.getProduct();
            }
        };
    }
}
