/*
 * Builds and holds one process-wide reader instance that owns the shared ad manager, the
 * file-system executor, the image caches, the rule engine, the render queue and the issue-loading
 * factory, and hands these to every issue it creates. configureInstance must run once, on the main
 * thread, before getInstance is used. getInstance throws until then, and a second configure throws
 * unless invalidateInstance cleared the reference. Library issues are either built at once or
 * loaded on the single file-system thread, with the outcome posted back to the main looper for the
 * listener. Presentation infos are registered under random UUID keys and forward analytics events
 * to client listeners.
 */
package fi.selbenix.maggio.reader;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import androidx.annotation.Nullable;

import fi.selbenix.ads.AdManager;
import fi.selbenix.ads.KeyValueStore;
import fi.selbenix.ads.NormalClock;
import fi.selbenix.ads.interfaces.IAppdataNetworking;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.UrlDownloadFactory;
import fi.selbenix.common.urldownload.URLDownloadQueue;
import fi.selbenix.maggio.reader.bookmarks.BookmarksGateway;
import fi.selbenix.maggio.reader.cache.ImageCache;
import fi.selbenix.maggio.reader.cache.ImageCacheManager;
import fi.selbenix.maggio.reader.loading.Factory;
import fi.selbenix.maggio.reader.model.Issue;
import fi.selbenix.maggio.reader.model.view.DisplayEnvironment;
import fi.selbenix.maggio.reader.model.view.IssueViewModel;
import fi.selbenix.maggio.reader.rendering.ImageRenderQueue;
import fi.selbenix.maggio.reader.rendering.IssueRenderingLifecycle;
import fi.selbenix.maggio.reader.rendering.RuleEngine;
import fi.selbenix.maggio.reader.util.DisplayResolution;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Maggio {

    public static final String ANALYTICS_PRODUCT_TAG = "ProductTag";
    public static final String KEY_LAST_PAGE_INDEX = "lastPageIndex.";
    public static final String KEY_SPREAD_SELECTION_COLOR = "MaggioSpreadSelectionColor";
    public static final String MAGGIO_READER_ISSUE_PRESENTATION_IDENTIFIER_KEY =
            "MaggioReaderIssuePresentationIdentifier";
    /**
     * Both flags are read when each LibraryIssue is constructed, so changing them affects only
     * issues created afterwards.
     */
    private boolean mDisablePreplacedAds = false;
    private boolean mEnableCrosswords = false;

    private AdManager mAdManager;
    /**
     * Single-thread executor from configureInstance; it is also passed to the factory and to every
     * issue.
     */
    private Executor mFileSystemExecutor;
    private RuleEngine mRuleEngine;
    private Factory mFactory;
    private ImageCacheManager mImageCacheManager;
    /**
     * Static and independent of INSTANCE: created lazily in getGlobalKeyValueStore and kept across
     * invalidateInstance.
     */
    private static KeyValueStore mKeyValueStore;
    private ImageRenderQueue mImageRenderQueue;
    /**
     * Keyed by the UUID strings assigned in insertNewPresentationInfo.
     */
    private HashMap<String, IssuePresentationInfo> mIssuePresentationInfoMap;

    private BookmarksGateway mBookmarksGateway;

    private static Maggio INSTANCE = null;

    /**
     * Throws before returning if not on the main thread or if either network permission is
     * missing, so configureInstance never stores a half-built instance.
     */
    private Maggio(AdManager adManager,
                   Executor fileSystemExecutor,
                   Display display,
                   Context context,
                   UrlDownloadFactory urlDownloadFactory) {

        System.out.println("Maggio version 202208029");

        // Checked first, so a call off the main thread fails before the global state set below is
        // touched.
        Assertions.assertMainThread();


        if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            throw new IllegalStateException("Maggio requires permission '" + Manifest.permission.INTERNET + "'.");
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            throw new IllegalStateException("Maggio requires permission '" + Manifest.permission.ACCESS_NETWORK_STATE + "'.");
        }

        // Heap limit in bytes for this process, used both for the low-memory test and by
        // DisplayEnvironment.
        long maxMemory = Runtime.getRuntime().maxMemory();

        DisplayResolution displayResolution = new DisplayResolution(display, context);

        int shorterScreenWidth = displayResolution.portraitScreenWidth;
        int shorterScreenHeight = displayResolution.portraitScreenHeight;
        int longerScreenWidth = displayResolution.landscapeScreenWidth;
        int longerScreenHeight = displayResolution.landscapeScreenHeight;
        int deviceDpi = Helpers.getDeviceDpi(context);

        // Integer division in MiB: a 256 MiB heap gives 268435456/1024/1024 = 256, not low; a 192
        // MiB heap gives 192, low.
        boolean isLowMemoryDevice = (maxMemory / 1024 / 1024 < 256);

        // Stored in static MaggioGlobals.CANVAS, where isWithinMaxDimensions uses it to limit
        // bitmap sizes on low-memory devices.
        MaggioGlobals.CANVAS.setDeviceInfo(isLowMemoryDevice, displayResolution);

        DisplayEnvironment displayEnvironment = new DisplayEnvironment(shorterScreenWidth, shorterScreenHeight, longerScreenWidth, longerScreenHeight, maxMemory, deviceDpi);

        // Static configuration, so it applies to every Issue in the process, not only to those
        // created through this instance.
        Issue.configure(displayEnvironment);

        mAdManager = adManager;
        mAdManager.setUsesSlotAds();

        mFileSystemExecutor = fileSystemExecutor;
        // getImageCache forwards its cacheType to this same manager, so 1 and 2 are the slots set
        // up below.
        mImageCacheManager = new ImageCacheManager(2);
        // Cache slots 1 and 2 get 50% and 30% of the cache budget
        mImageCacheManager.setUpCache(1, 0.5f);
        mImageCacheManager.setUpCache(2, 0.3f);

        mRuleEngine = new RuleEngine();

        // Downloads go through the networking object that configureInstance passes in as
        // urlDownloadFactory.
        URLDownloadQueue downloadQueue = new URLDownloadQueue("fi.selbenix.Maggio.downloadQueue", context, urlDownloadFactory);
        mFactory = new Factory(mRuleEngine, mAdManager, downloadQueue, fileSystemExecutor);
        // The factory and the render queue share one rule engine, which also receives the
        // per-issue rendering lifecycle listeners.
        mImageRenderQueue = new ImageRenderQueue(mRuleEngine);
        mIssuePresentationInfoMap = new HashMap<>();
    }

    public static Maggio getInstance() {
        if (INSTANCE == null) {
            throw new IllegalStateException("Instance not configured");
        }
        return INSTANCE;
    }

    /**
     * Lets callers check first instead of catching the IllegalStateException from getInstance.
     */
    public static boolean isInstanceConfigured() {
        return (INSTANCE != null);
    }


    /**
     * INSTANCE is assigned only after the constructor returns, so a failed thread or permission
     * check leaves it unset and the call can be retried.
     */
    public static void configureInstance(AdManager adManager,
                                         Display display,
                                         Context context) {
        if (INSTANCE != null) {
            throw new IllegalStateException("Instance already configured");
        }
        // One worker thread means metadata loads from loadLibraryIssue and loadIssueMeta run one
        // at a time, in submission order.
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        IAppdataNetworking appdataNetworking = AdsPrivateApi.getAppdataNetworking(adManager);

        INSTANCE = new Maggio(adManager,
                executorService,
                display,
                context,
                appdataNetworking);
    }

    /**
     * Lives in the app cache directory, which the system may clear.
     */
    private static File getGlobalParametersStoreFile(Context context)
    {
        return new File(context.getCacheDir(), "maggio-globalparameters.json");
    }

    /**
     * Synchronized so concurrent first calls create only one store; the context is used only on
     * the first call and ignored afterwards. Works before configureInstance.
     */
    public static synchronized KeyValueStore getGlobalKeyValueStore(Context context)
    {
        if (mKeyValueStore == null)
        {
            mKeyValueStore = new KeyValueStore(getGlobalParametersStoreFile(context), Executors.newSingleThreadExecutor(), new NormalClock());
        }
        return mKeyValueStore;
    }


    /**
     * Clears only the reference; mKeyValueStore and MaggioGlobals.CANVAS keep their static state,
     * and the next configureInstance rebuilds everything else.
     */
    @SuppressWarnings("unused")
    public static void invalidateInstance() {
        INSTANCE = null;
    }

    /**
     * Builds the issue on the caller's thread without loading metadata. An empty ID is rejected
     * before any listener is registered, and the listener registered here stays with the rule
     * engine until deleteLibraryIssue removes it.
     */
    public LibraryIssue createLibraryIssue(String issueID,
                                           File basePath) {
        if (issueID.length() == 0) {
            throw new IllegalArgumentException("IssueID must not be null or empty");
        }
        // create may return null, in which case nothing is registered and the issue receives null.
        IssueRenderingLifecycle bitmapManagerInfoLoadListener = IssueRenderingLifecycle.create(issueID);
        if (bitmapManagerInfoLoadListener != null) {
            mRuleEngine.addRenderingLifecycleListener(bitmapManagerInfoLoadListener);
        }
        return new LibraryIssue(issueID,
                basePath,
                mAdManager,
                mFactory,
                mFileSystemExecutor,
                bitmapManagerInfoLoadListener,
                mDisablePreplacedAds,
                mEnableCrosswords);
    }

    /**
     * Unlike createLibraryIssue, registers no lifecycle listener and passes neither flag.
     */
    @Deprecated
    public IssueMeta createIssueMeta(String issueID,
                                     File basePath) {
        return new IssueMeta(issueID,
                basePath,
                mAdManager,
                mFactory,
                mFileSystemExecutor);
    }

    /**
     * Construction and metadata loading run on the file-system thread; the outcome is posted to
     * the main thread and exactly one listener method is called. The flags are read when the task
     * runs, not when this is called. The lifecycle listener is registered only after a successful
     * load.
     */
    public void loadLibraryIssue(final String issueID,
                                 final File basePath,
                                 final LibraryIssueAdditionListener listener) {
        mFileSystemExecutor.execute(() -> {
            IssueRenderingLifecycle bitmapManagerInfoLoadListener = IssueRenderingLifecycle.create(issueID);
            final LibraryIssue libraryIssue = new LibraryIssue(
                    issueID,
                    basePath,
                    mAdManager,
                    mFactory,
                    mFileSystemExecutor,
                    bitmapManagerInfoLoadListener,
                    mDisablePreplacedAds,
                    mEnableCrosswords);
            // Returns the failure rather than throwing; null means success.
            Exception exception = libraryIssue.loadMetadata();

            new Handler(Looper.getMainLooper()).post(
                    () -> {
                        Assertions.assertMainThread();
                        if (exception == null && bitmapManagerInfoLoadListener != null) {
                            mRuleEngine.addRenderingLifecycleListener(bitmapManagerInfoLoadListener);
                        }
                        if (exception == null) {
                            listener.onLoadedLibraryIssue(Maggio.this, libraryIssue, basePath);
                        } else {
                            // Same teardown as deleteLibraryIssue plus cancel, but the files under
                            // basePath are left in place and the issue never reaches the listener.
                            libraryIssue.cancel();
                            libraryIssue.willBeDeleted();
                            libraryIssue.invalidate();
                            listener.onFailedLoadingLibraryIssue(Maggio.this, issueID, basePath, exception);
                        }
                    });
        });
    }

    /**
     * Same flow as loadLibraryIssue, with no lifecycle listener to register.
     */
    @Deprecated
    public void loadIssueMeta(final String issueID,
                              final File basePath,
                              final IssueMetaAdditionListener listener) {
        mFileSystemExecutor.execute(() -> {
            final IssueMeta issueMeta = new IssueMeta(
                    issueID,
                    basePath,
                    mAdManager,
                    mFactory,
                    mFileSystemExecutor);
            Exception exception = issueMeta.loadMetadata();

            new Handler(Looper.getMainLooper()).post(() -> {
                Assertions.assertMainThread();
                if (exception == null) {
                    listener.onLoadedIssueMeta(Maggio.this, issueMeta, basePath);
                } else {
                    issueMeta.cancel();
                    issueMeta.willBeDeleted();
                    issueMeta.invalidate();
                    listener.onFailedLoadingIssueMeta(Maggio.this, issueID, basePath, exception);
                }
            });
        });
    }

    /**
     * basePath is captured before invalidate is called and used after it, and the directory is
     * removed last, once the issue has been invalidated and unregistered. The cast throws
     * ClassCastException if the stored listener is another type.
     */
    public void deleteLibraryIssue(LibraryIssue libraryIssue) {
        libraryIssue.willBeDeleted();
        File basePath = libraryIssue.getBasePath();
        libraryIssue.invalidate();
        IssueRenderingLifecycle bitmapManagerInfoLoadListener = (IssueRenderingLifecycle) libraryIssue.getCommonBitmapManagerInfoLoadListener();
        if (bitmapManagerInfoLoadListener != null) {
            mRuleEngine.removeRenderingLifecycleListener(bitmapManagerInfoLoadListener);
        }

        if (basePath != null) {
            Helpers.deleteDirectory(basePath);
        }
    }

    public RuleEngine getRuleEngine() {
        return mRuleEngine;
    }

    public ImageRenderQueue getImageRenderQueue() {
        return mImageRenderQueue;
    }

    public ImageCache getImageCache(int cacheType) {
        return mImageCacheManager.getCache(cacheType);
    }

    public ImageCacheManager getImageCacheManager() {
        return mImageCacheManager;
    }



    public AdManager getAdManager() {
        return mAdManager;
    }

    /**
     * Each info can be registered once, since a set identifier is rejected. Every registration
     * adds an ad-inventory logger to its client listeners before it is stored. The returned UUID
     * is the key for getPresentationInfo and deletePresentationInfo.
     */
    public String insertNewPresentationInfo(IssuePresentationInfo presentationInfo) {
        if (presentationInfo.getIdentifier() != null)
            throw new IllegalArgumentException("Presentation info already has identifier");
        String identifier = UUID.randomUUID().toString();
        presentationInfo.setIdentifier(identifier);
        presentationInfo.addAnalyticsListener(new AdInventoryEventLogger(presentationInfo.getIssue(), this.getAdManager()));
        mIssuePresentationInfoMap.put(identifier, presentationInfo);
        return identifier;

    }

    /**
     * An unknown identifier is a no-op. Clearing removes every client listener, the ad logger
     * included, but the identifier stays set, so inserting the same info again throws
     * IllegalArgumentException.
     */
    public void deletePresentationInfo(String presentationInfoIdentifier) {
        IssuePresentationInfo info = mIssuePresentationInfoMap.remove(presentationInfoIdentifier);
        if (info != null) {
            info.removeAnalyticsListeners();
        }
    }


    /**
     * On a miss this logs an error and returns null rather than throwing.
     */
    @Nullable
    public IssuePresentationInfo getPresentationInfo(String presentationInfoIdentifier) {
        IssuePresentationInfo presentationInfo =  mIssuePresentationInfoMap.get(presentationInfoIdentifier);
        if (presentationInfo == null) {
            Log.error("No IssuePresentationInfo for identifier '" + presentationInfoIdentifier + "'.");
        }
        return presentationInfo;
    }

    @SuppressWarnings("unused")
    public void setBookmarksGateway(BookmarksGateway gateway) {
        mBookmarksGateway = gateway;
    }

    public void setDisablePreplacedAds(boolean preplacedAdsDisabled) {
        mDisablePreplacedAds = preplacedAdsDisabled;
    }

    public void setEnableCrosswords(boolean enableCrosswords) {
        mEnableCrosswords = enableCrosswords;
    }

    public BookmarksGateway getBookmarksGateway() {
        return mBookmarksGateway;
    }
    
    /**
     * Ties an issue view model to its registry identifier, an optional product tag and a list of
     * client analytics listeners; getAnalyticsListener returns one facade that forwards events to
     * that list.
     */
    public static class IssuePresentationInfo {
        private String mIdentifier;
        @Nullable
        private String mProductTag;
        private AnalyticsListener mAnalyticsListenerFacade;
        private final List<AnalyticsListener> mClientAnalyticsListeners = new ArrayList<>();
        private final IssueViewModel mIssue;
        private final AnalyticsListener.AnalyticsInfo mAnalyticsInfo;

        public IssuePresentationInfo(IssueViewModel issue) {
            mIssue = issue;
            // Each getter reads mIssue or mProductTag at call time, so a later setProductTag shows
            // up in events sent after it.
            mAnalyticsInfo = new AnalyticsListener.AnalyticsInfo() {
                @Override
                public String getIssueID() {
                    return mIssue.getID();
                }
                @Override
                public String getIssueTitle() {
                    return mIssue.getTitle();
                }
                @Override
                public String getProductName() {
                    return mIssue.getProductName();
                }
                @Override
                public String getProductTag() {
                    return mProductTag;
                }
                @Override
                public String getProduct() {
                    return mIssue.getProduct();
                }
                @Override
                public Date getPublishDate() {
                    return mIssue.getPublishDate();
                }
            };
        }

        public String getIdentifier() {
            return mIdentifier;
        }
        public void setIdentifier(String identifier) {
            mIdentifier = identifier;
        }
        @Nullable
        public String getProductTag() {
            return mProductTag;
        }
        public void setProductTag(String productTag) {
            mProductTag = productTag;
        }

        public IssueViewModel getIssue() {
            return mIssue;
        }

        public void addAnalyticsListener(AnalyticsListener analyticsListener) {
            mClientAnalyticsListeners.add(analyticsListener);
        }

        public void removeAnalyticsListeners() {
            mClientAnalyticsListeners.clear();
        }

        /**
         * Created once and reused. The facade walks the live list on every event, so listeners
         * added or cleared later are seen by the same facade.
         */
        public AnalyticsListener getAnalyticsListener() {
            if (mAnalyticsListenerFacade == null) {
                mAnalyticsListenerFacade = new AnalyticsListener() {
                    @Override
                    public void onNavigatedToPage(Activity activity, AnalyticsInfo analyticsInfo,
                                                  int pageFrom, int pageTo, int pageFromAbsolute,
                                                  @Nullable String pageRectId, @Nullable String spreadId,
                                                  @Nullable String orientation,
                                                  @Nullable String baseLink,
                                                  @Nullable String contentHref,
                                                  @Nullable String navigationOrigin) {
                        // Clients receive this info's own AnalyticsInfo in place of the one passed
                        // in.
                        for (AnalyticsListener listener : mClientAnalyticsListeners) {
                            listener.onNavigatedToPage(activity, mAnalyticsInfo, pageFrom, pageTo, pageFromAbsolute, pageRectId, spreadId, orientation, baseLink, contentHref, navigationOrigin);
                        }
                    }

                    @Override
                    public void onDidStartFillingCrossword(AnalyticsInfo analyticsInfo, int pageNumber, int pageFromAbsolute, String pageRectId, String spreadId, String orientation, String baseLink) {
                        for (AnalyticsListener listener : mClientAnalyticsListeners) {
                            listener.onDidStartFillingCrossword(mAnalyticsInfo, pageNumber, pageFromAbsolute, pageRectId, spreadId, orientation, baseLink);
                        }
                    }

                    @Override
                    public void onNavigatedToThumbnailGrid(AnalyticsInfo analyticsInfo, @Nullable String baseLink, @Nullable String navigationOrigin) {
                        for (AnalyticsListener listener : mClientAnalyticsListeners) {
                            listener.onNavigatedToThumbnailGrid(mAnalyticsInfo, baseLink, navigationOrigin);
                        }
                    }

                    @Override
                    public void onOpenedTOC(AnalyticsInfo analyticsInfo, @Nullable String openedFrom) {
                        for (AnalyticsListener listener : mClientAnalyticsListeners) {
                            listener.onOpenedTOC(analyticsInfo, openedFrom);
                        }
                    }

                    @Override
                    public void onClosedTOC(AnalyticsInfo analyticsInfo, @Nullable String closedFrom) {
                        for (AnalyticsListener listener : mClientAnalyticsListeners) {
                            listener.onClosedTOC(analyticsInfo, closedFrom);
                        }
                    }

                    @Override
                    public void onRotated(AnalyticsInfo analyticsInfo, @Nullable String baseLink) {
                        for (AnalyticsListener listener : mClientAnalyticsListeners) {
                            listener.onRotated(mAnalyticsInfo,baseLink);
                        }
                    }

                    @Override
                    public void onIssueReadingActivityDestroy(AnalyticsInfo analyticsInfo) {
                        for (AnalyticsListener listener : mClientAnalyticsListeners) {
                            listener.onIssueReadingActivityDestroy(mAnalyticsInfo);
                        }
                    }

                    @Override
                    public void onLinkClicked(AnalyticsInfo analyticsInfo, String subtype, String value) {
                        for (AnalyticsListener listener : mClientAnalyticsListeners) {
                            listener.onLinkClicked(mAnalyticsInfo, subtype, value);
                        }
                    }
                };
            }
            return mAnalyticsListenerFacade;
        }
    }

    /**
     * loadLibraryIssue calls exactly one of these per load, always on the main thread.
     */
    public interface LibraryIssueAdditionListener {
        void onLoadedLibraryIssue(Maggio maggio,
                                  LibraryIssue libraryIssue,
                                  File basePath);

        void onFailedLoadingLibraryIssue(Maggio maggio,
                                         String issueID,
                                         File basePath,
                                         Exception exception);
    }

    @Deprecated
    public interface IssueMetaAdditionListener {
        void onLoadedIssueMeta(Maggio maggio,
                               IssueMeta issueMeta,
                               File basePath);

        void onFailedLoadingIssueMeta(Maggio maggio,
                                      String issueID,
                                      File basePath,
                                      Exception exception);

    }
}
