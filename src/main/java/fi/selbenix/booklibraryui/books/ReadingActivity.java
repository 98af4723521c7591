/*
 * Runs the reading screen for one book: it finds the book by the "guid" launch extra, builds a
 * drawer with the page area, a table of contents list and a toolbar, then loads the book model in
 * the background. Once loading succeeds and the stored position has been read, it creates the
 * ReadingInteractor, the page swiper and the page number label. Layout passes and configuration
 * changes rebuild a BookLayoutSpec from the swiper size and font size and pass it to the
 * interactor. The first layout event and each foreground position update can open a
 * synced-position choice, gated by mMayShowPositionAlert. Subscriptions are collected in
 * mDisposeBag and cleared in onDestroy.
 */
package fi.selbenix.booklibraryui.books;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import fi.selbenix.ads.Ad;
import fi.selbenix.ads.AdManager;
import fi.selbenix.booklibraryui.R;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Guid;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.IntSize;
import fi.selbenix.common.Log;
import fi.selbenix.rxjava.disposables.CompositeDisposable;
import fi.selbenix.rxjava.subjects.PublishSubject;
import fi.selbenix.swiper.SwiperView;

import java.io.File;

/**
 * As the RichieAdsAdProvider, the activity passes itself to ReadingInteractor and serves ads
 * through getAd.
 */
public class ReadingActivity extends AppCompatActivity implements RichieAdsAdProvider {
    /**
     * Created only after the book has loaded, so code reached before that checks it for null.
     */
    @Nullable
    private TextView mPageNumberLabel;
    /**
     * Keeps font size and theme in this activity's private preferences and is the source for every
     * theme and layout update.
     */
    @Nullable
    private StyleManager mStyleManager;
    /**
     * Set to null when loading fails, which stops askUserForPositionChoice from doing anything.
     */
    @Nullable
    private Book mBook;
    @Nullable
    private Library mLibrary;
    /**
     * Created together with the interactor; currentBookLayoutSpec and showBottomBar assert it, and
     * both are reached only after the interactor or the page number label exists.
     */
    @Nullable
    private SwiperView mPageSwiper;
    /**
     * Holds the page content layout and, added after it, the toolbar, so the toolbar draws on top
     * of the pages.
     */
    @Nullable
    private FrameLayout mContentLayout;
    /**
     * Watches taps for the action bar and hosts the spinner, the swiper (at index 0) and the page
     * number label.
     */
    @Nullable
    private FrameLayout mPageContentLayout;
    @Nullable
    private ActionBarViewHolder mActionBarViewHolder;
    @Nullable
    private SettingsDialogViewHolder mSettingsDialogViewHolder;
    @Nullable
    private ReadingInteractor mReadingInteractor;
    @Nullable
    private TocViewManager mTocViewManager;
    @Nullable
    private ProgressBar mSpinner;
    @Nullable
    private BookEventReceiver mBookEventReceiver;
    /**
     * Emits TRUE on each onLayoutChanged seen by the forwarding listener; createInteractor listens
     * only for its first element.
     */
    @Nullable
    private PublishSubject<Boolean> mLayoutChangedObservable;
    @Nullable
    private CompositeDisposable mDisposeBag;
    @Nullable
    private AdManager mAdManager;
    @Nullable
    private File mAdContainerDirectory;
    /**
     * Exists only when the library supplies a synced reading position provider; without it no
     * position choice is ever offered.
     */
    @Nullable
    private SyncedPositionController mSyncedPositionController;
    /**
     * Gate for the position choice. It is set true on create and on every resume, false when the
     * interactor reports a new position, and to the inverse of didAskUser after a choice
     * completes.
     */
    private boolean mMayShowPositionAlert;
    @Nullable
    private AdPlacementProvider mAdPlacementsStore;
    /**
     * Finishes the activity when the BookEventReceiver for this guid fires.
     */
    private final BookEventReceiver.Listener mBookEventListener = this::finish;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Disable screen off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // May call finish when the book is missing; the return below keeps views from being built
        // for a book that does not exist.
        initLibraryAndBook();
        if (isFinishing()) {
            return;
        }

        SharedPreferences sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
        mStyleManager = new StyleManager(sharedPreferences, this);

        // Created before createView and loading, because forwardingEventListener and
        // createInteractor assert these are non-null.
        mLayoutChangedObservable = PublishSubject.create();
        mDisposeBag = new CompositeDisposable();
        mMayShowPositionAlert = true;

        // Must come before updateUIWithTheme, which asserts that mPageContentLayout exists.
        createView();

        updateUIWithTheme();

        startLoadingBook();

        if (mSyncedPositionController != null) {
            // Each foreground position update asks again, subject to the same
            // mMayShowPositionAlert gate.
            mDisposeBag.add(mSyncedPositionController.afterForegroundPositionUpdate().subscribe(ignored -> askUserForPositionChoice()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mSyncedPositionController != null) {
            // Re-armed on each resume so that a position update after returning to the screen can
            // show the choice again.
            mMayShowPositionAlert = true;

            mSyncedPositionController.onResume();
        }
    }

    private void initLibraryAndBook() {
        // Set up book from the guid passed in the launch intent
        String guidStringFromActivityLaunch = getIntent().getStringExtra("guid");
        Log.info("Opening book " + guidStringFromActivityLaunch);
        mLibrary = LibraryProvider.getInstance();
        // An unparsable guid throws, whereas a guid with no book finishes the activity quietly
        // further down.
        Guid guid = Guid.newGuid(guidStringFromActivityLaunch);
        if (guid == null) {
            throw new IllegalStateException("Guid is null.");
        }
        // The ad manager and ad directory are taken from the library before the book lookup, so
        // they are set even if the lookup then fails.
        mAdManager = mLibrary.adManager();
        mAdContainerDirectory = mLibrary.pathForGuid(guid);

        mBook = mLibrary.getBook(guid);
        if (mBook == null) {
            Log.error("No book available for guid: " + guidStringFromActivityLaunch);
            finish();
            return;
        }
        mBookEventReceiver = new BookEventReceiver(this, guid);
        mBookEventReceiver.setListener(mBookEventListener);

        mAdPlacementsStore = AdPlacementProviderHolder.get(mBook.getGuid());

        final SyncedReadingPositionProvider syncedReadingPositionProvider = mLibrary.syncedReadingPositionProvider();
        if (syncedReadingPositionProvider != null) {
            mSyncedPositionController = new SyncedPositionController(syncedReadingPositionProvider);
        }

        if (mAdPlacementsStore != null) {
            // Starts a placements request for this guid as soon as the book is known; its callback
            // only logs.
            mAdPlacementsStore.adPlacements(mBook.getGuid(), (adPlacements, error) ->
                    Log.debug(""));
        }
    }

    private void startLoadingBook() {
        Assertions.assertTrue(mBook != null);
        // The model is loaded for the display density scale.
        float scale = getDisplayDpiScale();
        mBook.modelReader().startLoadingModel(scale, result -> {
            // Continue setup based on model.
            if (result != null) {
                // A null result means loading failed.
                onBookLoadingSuccess(result);
            } else {
                onBookLoadingFailed();
            }
        });
    }

    private float getDisplayDpiScale() {
        return Helpers.getDisplayDpiScale(this);
    }

    public void onDestroy() {
        if (mBookEventReceiver != null) {
            mBookEventReceiver.onDestroy();
        }
        if (mReadingInteractor != null) {
            // The interactor is notified of dismissal before it is destroyed.
            mReadingInteractor.onDismissed();
            mReadingInteractor.destroy();
        }
        if (this.mBook != null) {
            // Drops the placements provider registered for this guid in the shared holder.
            AdPlacementProviderHolder.remove(this.mBook.getGuid());
        }
        if (mDisposeBag != null) {
            // Disposes every collected subscription, so position callbacks no longer touch views
            // after destroy.
            mDisposeBag.clear();
        }

        super.onDestroy();
    }

    @SuppressLint("RtlHardcoded")
    private void createView() {
        // The drawer's first child is the content, and the left-gravity list added later becomes
        // the sliding TOC drawer.
        DrawerLayout mainContentDrawer = new DrawerLayout(this);

        mContentLayout = new FrameLayout(this);

        // A single tap anywhere on the pages toggles the action bar.
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mActionBarViewHolder != null) {
                    mActionBarViewHolder.toggleActionBarVisibility();
                }
                return super.onSingleTapUp(e);
            }
        });

        // Feeds every touch to the detector while still returning the default intercept result, so
        // the detector only observes and swipes still reach the swiper.
        mPageContentLayout = new FrameLayout(this) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                detector.onTouchEvent(ev);
                return super.onInterceptTouchEvent(ev);
            }
        };
        mPageContentLayout.setLayoutParams(matchParentLayoutParams());
        mContentLayout.addView(mPageContentLayout);
        mainContentDrawer.addView(mContentLayout);

        ListView tocListView = new ListView(this);
        tocListView.setDividerHeight(0);
        // Full width when the resource flag is set, otherwise 384 dp converted to pixels.
        int tocListViewWidth = getResources().getBoolean(R.bool.fullWidthTocView) ? ViewGroup.LayoutParams.MATCH_PARENT : (int) Helpers.convertDpToPixels(this, 384);
        DrawerLayout.LayoutParams tocListViewLayoutParams = new DrawerLayout.LayoutParams(tocListViewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        tocListViewLayoutParams.gravity = Gravity.LEFT;
        tocListView.setLayoutParams(tocListViewLayoutParams);
        mainContentDrawer.addView(tocListView);

        // Choosing a TOC entry moves the interactor to that marker; before the interactor exists
        // the choice is ignored.
        mTocViewManager = new TocViewManager(tocListView, mainContentDrawer, (positionMarker) -> {
            if (mReadingInteractor != null) {
                mReadingInteractor.setCurrentPositionMarker(positionMarker);
            }
        });
        mainContentDrawer.addDrawerListener(mTocViewManager);

        setContentView(mainContentDrawer, matchParentLayoutParams());

        // Runs after setContentView, and the toolbar is added to mContentLayout after the page
        // layout, so it sits above the pages.
        configureActionBar();

        if (mBook != null) {
            // The spinner stays until loading fails or the interactor reports the end of loading.
            createLoadingSpinner();

            // Listen to layout changes so we get callbacks when the page layout is initialized.
            startListeningToLayout();
        }
    }

    private void configureActionBar() {
        Toolbar toolbar = new Toolbar(this);
        // Toolbar height comes from a dimension resource.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.books_action_bar_height));
        toolbar.setLayoutParams(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, so layout params are set explicitly afterwards.
        View view = inflater.inflate(R.layout.reading_activity_action_bar_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.books_action_bar_elevation));

        toolbar.addView(view);

        ImageButton tocButton = view.findViewById(R.id.tocButton);
        tocButton.setOnClickListener(this::onClickedTocButton);

        TextView bookTitleLabel = view.findViewById(R.id.bookTitleLabel);

        if (getResources().getBoolean(R.bool.showTitleInActionBar)) {
            bookTitleLabel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the toolbar layout.
            bookTitleLabel.setVisibility(View.INVISIBLE);
        }

        TextView themeButton = view.findViewById(R.id.themeButton);
        themeButton.setOnClickListener(this::onClickedThemeButton);

        mActionBarViewHolder = new ActionBarViewHolder(toolbar, tocButton, bookTitleLabel, themeButton);

        if (mContentLayout != null) {
            mContentLayout.addView(toolbar);
        }
    }

    private void startListeningToLayout() {
        Assertions.assertTrue(mPageContentLayout != null);
        // Fires on every layout pass of the view tree, not once, and the listener is never removed
        // here.
        mPageContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Log.debug("Global on layout change");
            onViewLayoutChanged();
        });
    }

    private static FrameLayout.LayoutParams matchParentLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    private void createLoadingSpinner() {
        Assertions.assertTrue(mPageContentLayout != null);
        // Repeated calls while a spinner is shown do nothing, which matters because onStartLoading
        // may call this again.
        if (mSpinner != null) {
            return;
        }
        mSpinner = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        mSpinner.setIndeterminate(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mSpinner.setLayoutParams(layoutParams);
        mPageContentLayout.addView(mSpinner);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation or size change can alter the swiper size, so the layout spec is rechecked.
        checkLayoutSpecChange();
    }

    private void onViewLayoutChanged() {
        // Label visibility is settled before the spec is rebuilt from the current sizes.
        updatePageNumberVisibility();
        checkLayoutSpecChange();
    }

    private void updatePageNumberVisibility() {
        if (mPageNumberLabel != null) {
            // The page number stays hidden on ad pages even when the bottom bar would be shown.
            boolean isOnAdPage = mReadingInteractor != null && mReadingInteractor.isOnAdPage();
            boolean pageNumberWillBeVisible = showBottomBar() && !isOnAdPage;
            if (pageNumberWillBeVisible) {
                mPageNumberLabel.setVisibility(View.VISIBLE);
            } else {
                mPageNumberLabel.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void checkLayoutSpecChange() {
        if (mReadingInteractor == null) {
            return;
        }
        BookLayoutSpec newLayoutSpec = currentBookLayoutSpec();
        // Null until the swiper has a positive size, for example before its first layout.
        if (newLayoutSpec == null) { // Size not known yet
            return;
        }
        mReadingInteractor.setLayoutSpec(newLayoutSpec);
    }

    /**
     * Example: a 1080x1920 swiper with the bottom bar shown and an 80 px tall label gives a
     * 1080x1840 spec with the stored font size.
     */
    private BookLayoutSpec currentBookLayoutSpec() {
        Assertions.assertTrue(mPageSwiper != null);
        Assertions.assertTrue(mPageNumberLabel != null);
        Assertions.assertTrue(mStyleManager != null);
        Rect swiperRect = new Rect();
        mPageSwiper.getDrawingRect(swiperRect);
        IntSize intSize = new IntSize(swiperRect.width(), swiperRect.height());
        if (showBottomBar()) {
            Rect bottomLabelRect = new Rect();
            mPageNumberLabel.getDrawingRect(bottomLabelRect);
            intSize.height = intSize.height - bottomLabelRect.height();
        }

        if (intSize.width <= 0 || intSize.height <= 0) {
            return null;
        }

        return new BookLayoutSpec(intSize, mStyleManager.getFontSize());
    }

    /**
     * The bottom bar is shown only when the swiper is at least 450 dp tall. Example: 1200 px at
     * scale 3.0 is 400 dp, so it is hidden; at scale 2.0 it is 600 dp, so it is shown.
     */
    private boolean showBottomBar() {
        Assertions.assertTrue(mPageSwiper != null);
        Rect pageNumberRect = new Rect();
        mPageSwiper.getDrawingRect(pageNumberRect);

        // A swiper that has not been laid out counts as having no bottom bar.
        if (pageNumberRect.width() <= 0 || pageNumberRect.height() <= 0) {
            return false;
        }

        double dpiHeightLimit = 450;
        float dpiHeight = convertPxToDpiPoints(pageNumberRect.height());
        boolean screenTooSmall = dpiHeight < dpiHeightLimit;
        return !screenTooSmall;
    }

    private float convertPxToDpiPoints(int px) {
        float scale = getDisplayDpiScale();
        // Pixels divided by the density scale, e.g. 900 px at scale 2.0 is 450.
        return px / scale;
    }

    private void onBookLoadingFailed() {
        // Clearing mBook disables position choices; the dialog's only button does nothing and the
        // activity stays open.
        mBook = null;
        removeLoadingSpinner();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.book_loading_failed_dialog_title);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.book_loading_failed_dialog_ok_button, (DialogInterface.OnClickListener) (dialogInterface, i) -> { });
        builder.show();
    }

    private void onBookLoadingSuccess(ModelReader.LoadingResult result) {
        Assertions.assertTrue(mLibrary != null);
        Assertions.assertTrue(mBook != null);
        ReadingPositionPersister readingPositionPersister = mLibrary.getReadingPositionPersister();
        // The ad provider fetches placements on demand through this function; without a store it
        // completes at once with nulls.
        PositionedAdProvider positionedAdProvider = new PositionedAdProvider((adPlacementProviderCompletionHandler -> {
            if (mAdPlacementsStore != null) {
                mAdPlacementsStore.adPlacements(mBook.getGuid(), adPlacementProviderCompletionHandler);
            } else {
                adPlacementProviderCompletionHandler.onCompletion(null, null);
            }
        }), result.getToc());
        // Order matters: the title is set first so updateUIWithTheme can show it, and the
        // interactor is created before the swiper and label, which both assert it; theming runs
        // last so the new views get colours.
        readingPositionPersister.readStoredPosition(mBook.getGuid(), result.getPositionConverter(), initialPosition -> {
            // This is the initial position that is used to show ads, synced position will be fetched once
            // the page layout is initialized.
            updateTitleFromBook(result.getBookInfo());
            createInteractor(result.getLayouter(), result.getToc(), readingPositionPersister, initialPosition, positionedAdProvider);
            createPageSwiper();
            createPageNumberLabel();
            updateUIWithTheme();
        });
    }

    private void removeLoadingSpinner() {
        if (mSpinner == null) {
            return;
        }
        // Removes the spinner from whichever parent holds it, then forgets it so
        // createLoadingSpinner can add a new one.
        ViewGroup parent = (ViewGroup) mSpinner.getParent();
        parent.removeView(mSpinner);
        mSpinner = null;
    }

    private void updateTitleFromBook(BookInfo bookInfo) {
        this.setTitle(bookInfo.getTitle());
    }

    private void createPageNumberLabel() {
        Assertions.assertTrue(mPageContentLayout != null);
        mPageNumberLabel = new TextView(this);
        // Sets the text at once, which requires the interactor to exist already.
        updatePageNumber();
        int textSize = 18;
        mPageNumberLabel.setTextSize(textSize);
        // Bottom padding of 15 px keeps the number off the screen edge.
        mPageNumberLabel.setPadding(0, 0, 0, 15);
        mPageNumberLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mPageNumberLabel.setLayoutParams(layoutParams);
        mPageContentLayout.addView(mPageNumberLabel);
    }

    private void updatePageNumber() {
        Assertions.assertTrue(mReadingInteractor != null);
        Assertions.assertTrue(mPageNumberLabel != null);
        mPageNumberLabel.setText(mReadingInteractor.getPageNumberText());
    }

    private void createInteractor(Layouter layouter, Toc toc, ReadingPositionPersister readingPositionPersister, PositionMarker initialPosition, PositionedAdProvider positionedAdProvider) {
        Assertions.assertTrue(mBook != null);
        Assertions.assertTrue(mStyleManager != null);
        Assertions.assertTrue(mAdContainerDirectory != null);
        Assertions.assertTrue(mAdManager != null);
        Assertions.assertTrue(mLayoutChangedObservable != null);
        Assertions.assertTrue(mDisposeBag != null);

        AdManagerAdLoader adManagerAdLoader = new AdManagerAdLoader(mAdContainerDirectory, mAdManager);
        // The activity acts as ad provider, library events go through forwardingEventListener, and
        // view changes come back through the ViewDelegate below.
        mReadingInteractor = new ReadingInteractor(this, layouter, toc, mBook, forwardingEventListener(), initialPosition,
                positionedAdProvider, this, adManagerAdLoader, new ReadingInteractor.ViewDelegate() {
            @Override
            public void onStartLoading() {
                // Applies theme colours each time, because a new spinner starts untinted.
                createLoadingSpinner();
                updateSpinnerTheming();
            }

            @Override
            public void onEndLoading() {
                removeLoadingSpinner();
            }

            @Override
            public void onPageNumberChanged() {
                updatePageNumber();
            }

            @Override
            public void onPositionChanged(@NonNull PositionMarker newPositionMarker) {
                // Every new position is stored for this book's guid.
                readingPositionPersister.storePosition(mBook.getGuid(), newPositionMarker);

                // This could have been a user scroll, no need for further alerts about position.
                mMayShowPositionAlert = false;
            }

            @Override
            public void onTocChanged() {
                Assertions.assertTrue(mReadingInteractor != null);
                if (mTocViewManager != null) {
                    // Refreshes the drawer list from the interactor whenever its TOC changes.
                    mTocViewManager.setTocList(mReadingInteractor.getTocList());
                }
            }
        });
        // firstElement makes only the first layout change trigger the position choice; later
        // relayouts do not.
        mDisposeBag.add(mLayoutChangedObservable.firstElement().subscribe(ignored -> askUserForPositionChoice()));
        // Gives the new interactor the stored theme right away.
        mReadingInteractor.setTheme(mStyleManager.getTheme());
    }

    private void askUserForPositionChoice() {
        Assertions.assertTrue(mDisposeBag != null);
        // Returns silently when the book, interactor or controller is missing or the alert is not
        // allowed.
        if (mBook == null || mReadingInteractor == null || mSyncedPositionController == null || !mMayShowPositionAlert) {
            return;
        }

        // Added to mDisposeBag so a pending result is dropped on destroy.
        mDisposeBag.add(mSyncedPositionController.position(mReadingInteractor, mBook.getGuid(), this)
            .subscribe(positionResult -> {
                mReadingInteractor.setCurrentPositionMarker(positionResult.getPositionMarker());

                // If we didn't ask the user, e.g. local and synced position were the same, we should automatically
                // ask when scrolling. If we asked and scrolled away, we shouldn't re-enable position choice dialog
                // as the scroll was then user initiated so the mayShowPositionAlert was already disabled in
                // ReadingInteractors delegate.
                mMayShowPositionAlert = !positionResult.getDidAskUser();
            }, error -> {
                // A failed lookup is only logged; the current position stays as it is.
                Log.warn("Failed to get position: " + error);
            }));
    }

    private void createPageSwiper() {
        Assertions.assertTrue(mReadingInteractor != null);
        Assertions.assertTrue(mPageContentLayout != null);
        mPageSwiper = new SwiperView(this, mReadingInteractor.getDataSource(), mReadingInteractor.getDelegate());
        mReadingInteractor.setPageSwiper(mPageSwiper);
        // Index 0 places the swiper beneath the spinner and the page number label.
        mPageContentLayout.addView(mPageSwiper, 0, matchParentLayoutParams());
    }

    private void updateUIWithTheme() {
        Assertions.assertTrue(mStyleManager != null);
        Theme theme = mStyleManager.getTheme();
        Assertions.assertTrue(mPageContentLayout != null);

        if (mReadingInteractor != null) {
            mReadingInteractor.setTheme(theme);
        }

        mPageContentLayout.setBackgroundColor(theme.getPageColor());

        if (mSpinner != null) {
            updateSpinnerTheming();
        }

        if (mPageNumberLabel != null) {
            mPageNumberLabel.setTextColor(theme.getInactiveColor());
        }

        if (mPageSwiper != null) {
            mPageSwiper.setBackgroundColor(theme.getPageColor());
        }

        // The status bar is black for every theme.
        this.getWindow().setStatusBarColor(Color.BLACK);

        if (mActionBarViewHolder != null) {
            // Uses the activity title set by updateTitleFromBook, or the default title before the
            // book has loaded.
            mActionBarViewHolder.updateViews(theme, this.getTitle().toString());
        }

        if (mTocViewManager != null) {
            mTocViewManager.updateViews(theme);
        }
    }

    private void updateSpinnerTheming() {
        Assertions.assertTrue(mStyleManager != null);
        Theme theme = mStyleManager.getTheme();
        Assertions.assertTrue(mSpinner != null);
        // MULTIPLY tints the indeterminate drawable with the theme's inactive colour.
        mSpinner.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(theme.getInactiveColor(), PorterDuff.Mode.MULTIPLY));
    }

    private void onClickedTocButton(View view) {
        if (mTocViewManager != null) {
            // Does nothing while the TOC manager says the drawer cannot open.
            if (!mTocViewManager.canDrawerOpen()) {
                return;
            }
            if (!mTocViewManager.isDrawerOpen()) {
                // Falls back to page 0 when there is no interactor yet.
                int pageIndex = 0;
                if (mReadingInteractor != null) {
                    pageIndex = mReadingInteractor.getCurrentPageIndex();
                }
                mTocViewManager.openDrawer(pageIndex);
            } else {
                mTocViewManager.closeDrawer();
            }
        }
    }

    private void onClickedThemeButton(@SuppressWarnings("unused") View sender) {
        Assertions.assertTrue(mActionBarViewHolder != null);
        // The listener stores a chosen font size and pushes a new layout spec, or stores a chosen
        // theme and repaints the screen and the dialog.
        SettingsDialogCreator.Result result = SettingsDialogCreator.createSettingsDialog(this, Theme.getThemes(this.getResources()), mActionBarViewHolder.getActionBarHeight(), 11, this.getResources().getBoolean(R.bool.centerThemeDialog), new SettingsDialogCreator.Listener() {
            @Override
            public void onSelectedFontSize(int fontSizeIndex) {
                Assertions.assertTrue(mSettingsDialogViewHolder != null);
                Assertions.assertTrue(mStyleManager != null);
                mSettingsDialogViewHolder.updateViews(fontSizeIndex, mStyleManager.getTheme(), true);
                // The index is turned into a font size, and checkLayoutSpecChange then gives the
                // interactor a spec with that size.
                mStyleManager.setFontSize(BookLayoutSpec.fontSizeFromSizeIndex(fontSizeIndex));
                checkLayoutSpecChange();
            }

            @Override
            public void onSelectedTheme(Theme theme) {
                Assertions.assertTrue(mSettingsDialogViewHolder != null);
                Assertions.assertTrue(mStyleManager != null);
                mStyleManager.setTheme(theme);
                updateSettingsDialog();
                updateUIWithTheme();
            }
        });
        // Stored before updateSettingsDialog, which asserts it, so the dialog opens showing the
        // current font size and theme.
        mSettingsDialogViewHolder = result.viewHolder;
        updateSettingsDialog();
        result.dialog.show();
    }

    private void updateSettingsDialog() {
        Assertions.assertTrue(mSettingsDialogViewHolder != null);
        Assertions.assertTrue(mStyleManager != null);
        // Converts the stored font size back to the index the dialog uses.
        mSettingsDialogViewHolder.updateViews(BookLayoutSpec.indexFromFontSize(mStyleManager.getFontSize()), mStyleManager.getTheme(), false);
    }

    @Override
    public Ad getAd(RichieAd ad) {
        // Throws when the ad manager or ad directory was never set.
        if (mAdManager != null && mAdContainerDirectory != null) {
            return mAdManager.getAd(ad.identifier, mAdContainerDirectory);
        } else {
            throw new IllegalStateException("Ad loading not set up correctly.");
        }
    }

    /**
     * Wraps the library's listener and passes every event through, adding two local effects:
     * hiding the action bar on page navigation and emitting into mLayoutChangedObservable on
     * layout changes.
     */
    private ReaderUiEventListener forwardingEventListener() {
        Assertions.assertTrue(mLibrary != null);
        Assertions.assertTrue(mLayoutChangedObservable != null);
        final ReaderUiEventListener libraryEventListener = mLibrary.getReaderUiEventListener();
        final PublishSubject layoutChangedObservable = mLayoutChangedObservable;
        return new ReaderUiEventListener() {
            public void onPresented(Book book, String bookTitle, Orientation initialOrientation) {
                libraryEventListener.onPresented(book, bookTitle, initialOrientation);
            }

            public void onDismissed(Book book) {
                libraryEventListener.onDismissed(book);
            }

            public void onNavigatedToPage(Activity activity, Book book, int pageNumber, int totalPages) {
                libraryEventListener.onNavigatedToPage(activity, book, pageNumber, totalPages);

                if (mActionBarViewHolder != null) {
                    // Turning a page hides the action bar.
                    mActionBarViewHolder.toggleActionBarVisibility(false);
                }
            }

            public void onLayoutChanged(Book book, Orientation orientation, int totalBookPages, int totalProcessedPages) {
                libraryEventListener.onLayoutChanged(book, orientation, totalBookPages, totalProcessedPages);
                // The first emission here releases the pending position choice subscribed in
                // createInteractor.
                layoutChangedObservable.onNext(Boolean.TRUE);
            }

            public void onFontSizeChanged(Book book, int newSizeIndex) {
                libraryEventListener.onFontSizeChanged(book, newSizeIndex);
            }

            public void onThemeChanged(Book book, String newThemeName) {
                libraryEventListener.onThemeChanged(book, newThemeName);
            }

            public void onTocOpened(Book book) {
                libraryEventListener.onTocOpened(book);
            }

            public void onTocClosed(Book book) {
                libraryEventListener.onTocClosed(book);
            }
        };
    }
}
