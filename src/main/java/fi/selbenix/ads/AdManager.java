/*
 * Sets up and runs the ad subsystem for an Android app. The constructor checks permissions and
 * picks a per-application data directory. It then starts loading stored ad states in the
 * background and wires up MRAID files, analytics upload, a persisted key-value store and a native
 * request queue. Public ad operations block in waitForInit until the AdStates completion callback
 * has created AdOperations, then delegate to it. Slot ads are opt-in through setUsesSlotAds or
 * created on demand by the page-view and flight calls. Loader and slot events are re-posted to the
 * main thread for copies of the listener lists, and app foreground and background transitions
 * drive refresh, analytics pause/resume and inventory sessions.
 */
package fi.selbenix.ads;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import fi.selbenix.ads.interfaces.AdLoading;
import fi.selbenix.ads.interfaces.AdManagerListening;
import fi.selbenix.ads.interfaces.EventStorePlugin;
import fi.selbenix.ads.interfaces.IAnalyticsUserTokenDownloader;
import fi.selbenix.ads.interfaces.IAppdataNetworking;
import fi.selbenix.ads.interfaces.SlotAds;
import fi.selbenix.common.ApplicationLifecycle;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.ExecutorPool;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.StorageOption;
import fi.selbenix.common.UiThreadExecutor;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.urldownload.URLDownload;
import fi.selbenix.common.urldownload.URLDownloadQueue;
import fi.selbenix.common.utils.AndroidVersionUtils;
import fi.selbenix.common.utils.RichieErrorReporting;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as loader, listener host, lifecycle callback and slot-ad facade at once, which is why
 * startSlotAdManager hands this same instance to SlotAdManager in several argument positions.
 */
public class AdManager extends AdManagerInternal implements AdLoading, AdManagerListening, ApplicationLifecycle.Callbacks, SlotAds,
                                                            SlotAdManager.Listener{

    /**
     * Slot-ad callbacks; postAdAvailable and postAllAdsDownloaded always deliver them on the main
     * thread.
     */
    public interface SlotListener {
        void onAdAvailable(SlotAdFlight adFlightAd, String slotAdLocId);
        void onAllAdsDownloaded();
    }

    /**
     * Every callback has an empty default body, so a subclass overrides only the events it needs;
     * the postOn methods invoke them on the main thread.
     */
    public static abstract class PersistentListener {
        public void onLoaded(String identifier, File containerDir) {}
        public void onLoadStarted(String identifier, File containerDir) {}
        public void onLocalCopyStarted(String identifier, File containerDir) {}
        public void onDownloadStarted(String identifier, File containerDir) {}
        public void onDownloadProgress(String identifier, File containerDir, long downloadedBytes, long totalBytes) {}
        public void onLoadFailed(String identifier, File containerDir) {}
    }

    /**
     * Built into the three local ad selector file names, so changing it makes the manager read and
     * write a new set of files and ignore those stored under the old number.
     */
    private static final int AD_SELECTOR_VERSION = 2;

    private static final String BASE_URL_STRING = "https://appdata.adsvendor.example/";
    /**
     * One worker thread shared with MraidManager, AnalyticsUploader, KeyValueStore and SlotAdFiles
     * and returned by getExecutor, so tasks from all of them run one at a time in submission
     * order.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Stays null until the AdStates load callback assigns it; the delegating methods copy it into
     * a local and null-check it.
     */
    private AdOperations mAdOperations;

    private final AdStates mAdStates = new AdStates();
    /**
     * Plain ArrayLists are used because add and remove assert the main thread; the same listener
     * may be added more than once.
     */
    private final List<PersistentListener> mPersistentListeners = new ArrayList<PersistentListener>();
    private final List<SlotListener> mSlotListeners = new ArrayList<SlotListener>();
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private final IAppdataNetworking mAppdataNetworking;

    private final Application mApplication;
    private final String mApplicationIdentifier;
    private final File mBaseDir;
    private final ApplicationLifecycle mApplicationLifecycle;
    private final IUrlDownloadQueue mAdPackagesDownloadQueue;

    /**
     * Volatile so the write from the AdStates completion callback is seen by threads polling in
     * waitForInit; it only ever goes from false to true.
     */
    private volatile boolean mInitializationDone;

    private final MraidFiles mMraidFiles;
    private final MraidManager mMraidManager;
    private final AdInventoryAnalytics mAdInventoryAnalytics;
    private final AnalyticsUploader mAnalyticsUploader;
    private final KeyValueStore mGlobalParametersStore;
    private final IUrlDownloadQueue mNativeRequestQueue;
    private SlotAdManager mSlotAdManager;
    private final ConnectivityManager mConnectivityManager;
    private final RichieMraidEventProcessor mEventProcessor;
    /**
     * When true, isDownloadingSlotAds returns true no matter what state the slot ad manager is in.
     */
    private boolean mTesting_isDownloadingSlotAds;

    /**
     * Test constructor: every final collaborator is left null and ad states are never loaded, so
     * only the slot-download flag is set up.
     */
    public AdManager(boolean testing_isDownloadingSlotAds) {
        mAppdataNetworking = null;
        mAdPackagesDownloadQueue = null;
        mBaseDir = null;
        mApplication = null;
        mApplicationIdentifier = null;
        mAnalyticsUploader = null;
        mEventProcessor = null;
        mConnectivityManager = null;
        mMraidManager = null;
        mMraidFiles = null;
        mGlobalParametersStore = null;
        mApplicationLifecycle = null;
        mAdInventoryAnalytics = null;
        mNativeRequestQueue = null;

        mTesting_isDownloadingSlotAds = testing_isDownloadingSlotAds;
    }

    /**
     * Must be called on the main thread; it throws on an empty identifier or a missing INTERNET or
     * ACCESS_NETWORK_STATE permission before any state is created.
     */
    public AdManager(Application application, String applicationIdentifier, File baseDir, IAppdataNetworking appdataNetworking, boolean inventoryAnalyticsEnabled) {
        System.out.println("Richie Ads version 202208029");
        mAppdataNetworking = appdataNetworking;
        Assertions.assertMainThread();

        if (TextUtils.isEmpty(applicationIdentifier)) {
            throw new IllegalArgumentException("Invalid application identifier.");
        }

        if (application.checkCallingOrSelfPermission(
                Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            throw new IllegalStateException("Richie requires permission '" +
                    Manifest.permission.INTERNET + "'.");
        }

        if (application.checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            throw new IllegalStateException("Richie requires permission '" +
                    Manifest.permission.ACCESS_NETWORK_STATE + "'.");
        }

        Log.debug("Starting Richie with application id '" + applicationIdentifier + "'.");

        // Runs before configureDirectories because migration returns early when the destination
        // directory already exists, and configureDirectories would create it.
        migrateLegacyDataDir(application, baseDir);

        mApplication = application;
        mApplicationIdentifier = applicationIdentifier;
        mBaseDir = baseDir;
        // Registers this object so onAppToForeground and onAppToBackground are called as the app
        // changes state.
        mApplicationLifecycle = new ApplicationLifecycle(application, this);
        mAdPackagesDownloadQueue = new URLDownloadQueue("fi.selbenix.ads.AdManager.packages", application, mAppdataNetworking);

        // The base directory has to exist before AdStates starts reading from it on the next line.
        configureDirectories();
        // Returns at once; loading finishes later in the completion callback, and until then
        // waitForInit blocks callers.
        initializeAdOperations();

        mMraidFiles = new MraidFiles(baseDir, "202208029", ".mraid.js");
        mMraidManager = new MraidManager(BASE_URL_STRING, "202208029", baseDir,
                                         mExecutor, mAppdataNetworking, mMraidFiles);
        // Both analytics endpoints hang off one base: the token request uses ".../v1/new-token"
        // and uploads use ".../v2/events".
        String baseUrl = BASE_URL_STRING + "analytics-upload";
        String tokenUrl = baseUrl + "/v1/new-token";
        AnalyticsUserTokenDownloader analyticsUserTokenDownloader = new AnalyticsUserTokenDownloader(tokenUrl, mAppdataNetworking);
        File analyticsCacheFile = new File(mBaseDir, "analyticscache.json");

        NormalClock clock = new NormalClock();

        String analyticsLatestVersionUrl = baseUrl + "/v2/events";

        EventStorePlugin[] plugins;
        // The inventory plugin is added as a second event-store plugin only when enabled;
        // otherwise the field stays null and every use of it is guarded by a null check.
        if (inventoryAnalyticsEnabled) {
            mAdInventoryAnalytics = new AdInventoryAnalytics(() -> UUID.randomUUID().toString(), clock);
            plugins = new EventStorePlugin[]{
                    mAppdataNetworking.getEventStorePlugin(),
                    mAdInventoryAnalytics};
        } else {
            mAdInventoryAnalytics = null;
            plugins = new EventStorePlugin[]{mAppdataNetworking.getEventStorePlugin()};
        }

        mAnalyticsUploader = new AnalyticsUploader(mApplicationIdentifier, analyticsUserTokenDownloader,
                UiThreadExecutor.INSTANCE, mExecutor, analyticsLatestVersionUrl, mAppdataNetworking,
                                                   plugins);
        mAnalyticsUploader.start(application);
        File globalParametersStoreFile = new File(baseDir, "persisted_ad_parameters.json");
        // Parameters persist to a JSON file in the data directory, with writes done on the shared
        // executor.
        mGlobalParametersStore = new KeyValueStore(globalParametersStoreFile, mExecutor, clock);
        mNativeRequestQueue = new URLDownloadQueue("MRAID native request queue", application);
        MraidNativeRequest mraidNativeRequest = new MraidNativeRequest(mNativeRequestQueue);
        mEventProcessor = new RichieMraidEventProcessor(mAnalyticsUploader, mGlobalParametersStore, mraidNativeRequest);
        mConnectivityManager = (ConnectivityManager)application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Shortest entry point: internal storage, inventory analytics enabled and a new
     * AppdataNetworking built from the application.
     */
    public static AdManager create(Application application,
                                   String applicationIdentifier) {
        return create(application, applicationIdentifier, StorageOption.INTERNAL);
    }

    public static AdManager create(Application application,
                                   String applicationIdentifier,
                                   boolean inventoryAnalyticsEnabled) {
        return create(application, applicationIdentifier, StorageOption.INTERNAL, inventoryAnalyticsEnabled);
    }

    /**
     * Keeps inventory analytics enabled while letting the caller choose the storage location.
     */
    public static AdManager create(Application application,
                                   String applicationIdentifier,
                                   StorageOption storageOption) {
        return create(application, applicationIdentifier, storageOption, true);
    }

    public static AdManager create(Application application,
                                   String applicationIdentifier,
                                   StorageOption storageOption,
                                   boolean inventoryAnalyticsEnabled) {
        return create(application, applicationIdentifier, storageOption, new AppdataNetworking(application), inventoryAnalyticsEnabled);
    }

    /**
     * Cleanup of the unused storage location is only scheduled here and may still be running when
     * the constructor starts; resolving the base dir throws IllegalArgumentException for EXTERNAL
     * when there is no SD card.
     */
    private static AdManager create(Application application,
                                   String applicationIdentifier,
                                   StorageOption storageOption,
                                   IAppdataNetworking appdataNetworking,
                                   boolean inventoryAnalyticsEnabled) {
        checkForExistingDataAndDeleteIfNeeded(application, applicationIdentifier, storageOption);
        File baseDir = baseDirForStorageOption(application, applicationIdentifier, storageOption);
        return new AdManager(application, applicationIdentifier, baseDir, appdataNetworking,
                             inventoryAnalyticsEnabled);
    }

    /**
     * Calling this again after slot ads are enabled only logs a warning and keeps the existing
     * SlotAdManager.
     */
    public void setUsesSlotAds(){
        Assertions.assertMainThread();
        waitForInit();

        if (mSlotAdManager != null) {
            Log.warn("Slot ads have already been enabled.");
            return;
        }

        startSlotAdManager();
    }

    @Override
    public void addSlotListener(SlotListener listener) {
        Assertions.assertMainThread();
        mSlotListeners.add(listener);
    }

    /**
     * List.remove drops only the first equal entry, so a listener added twice needs two calls; an
     * unregistered listener is ignored without logging.
     */
    @Override
    public void removeSlotListener(SlotListener listener) {
        Assertions.assertMainThread();
        if (mSlotListeners.contains(listener)) {
            if (mSlotListeners.remove(listener)) {
                Log.debug("Slot listener removed.");
            } else {
                Log.warn("Could not remove slot listener.");
            }
        }
    }

    @Override
    public void addPersistentListener(PersistentListener listener) {
        Assertions.assertMainThread();
        mPersistentListeners.add(listener);
    }

    @Override
    public void removePersistentListener(PersistentListener listener) {
        Assertions.assertMainThread();
        if (mPersistentListeners.contains(listener)) {
            if (mPersistentListeners.remove(listener)) {
                Log.debug("Persistent listener removed.");
            } else {
                Log.warn("Could not remove persistent listener.");
            }
        }
    }

    @Deprecated
    @Override
    public void pageViewDidOccur(){
        pageViewDidOccur("page");
    }

    @Deprecated
    @Override
    public void pageViewDidOccur(String contentName){
        Assertions.assertMainThread();
        // Enables slot ads on demand when setUsesSlotAds was not called during start-up.
        if (mSlotAdManager == null) {
            Log.info("Call setUsesSlotAds() during initialization to initialize slot ads.");
            setUsesSlotAds();
        }

        // Passes a null category with false; the two-argument overload below passes its category
        // with true.
        mSlotAdManager.pageViewDidOccur(contentName, null, false);
    }

    @Deprecated
    @Override
    public void pageViewDidOccur(String contentName, String pageCategory){
        Assertions.assertMainThread();
        if (mSlotAdManager == null) {
            Log.info("Call setUsesSlotAds() during initialization to initialize slot ads.");
            setUsesSlotAds();
        }

        mSlotAdManager.pageViewDidOccur(contentName, pageCategory, true);
    }

    @Override
    public SlotAdFlight nextFlightForSlot(String slotAdLocId){
        Assertions.assertMainThread();
        if (mSlotAdManager == null) {
            Log.info("Call setUsesSlotAds() during initialization to initialize slot ads.");
            setUsesSlotAds();
        }

        return mSlotAdManager.nextFlightForSlot(slotAdLocId);
    }

    @Override
    public Ad getAd(String identifier, File containerDir) {
        waitForInit();
        AdOperations operations = mAdOperations;
        if (operations == null) {
            Log.error("There has been an internal error in initializing AdManager.");
            return null;
        }
        return operations.getAd(identifier, containerDir);
    }

    @Override
    public void loadAd(String identifier, URL url, long advertisementVersion, File containerDir) {
        waitForInit();
        AdOperations operations = mAdOperations;
        if (operations == null) {
            Log.error("There has been an internal error in initializing AdManager.");
            return;
        }
        operations.loadAd(identifier, url, advertisementVersion, containerDir);
    }

    @Override
    public void deleteAd(String identifier, File containerDir) {
        waitForInit();
        AdOperations operations = mAdOperations;
        if (operations == null) {
            Log.error("There has been an internal error in initializing AdManager.");
            return;
        }
        operations.deleteAd(identifier, containerDir);
    }

    @Override
    public void deleteContainer(File containerDir) {
        waitForInit();
        AdOperations operations = mAdOperations;
        if (operations == null) {
            Log.error("There has been an internal error in initializing AdManager.");
            return;
        }
        operations.deleteContainer(containerDir);
    }

    @Override
    public boolean hasLoadedAd(String identifier, File containerDir) {
        waitForInit();
        Ad ad = mAdStates.getAd(identifier, containerDir);
        return ad != null && ad.getState() == Ad.State.EXISTS
                && ad.getLocalIndex().exists();
    }

    @Override
    public boolean isLoadingAd(String identifier, File containerDir) {
        waitForInit();
        AdOperations operations = mAdOperations;
        if (operations == null) {
            Log.error("There has been an internal error in initializing AdManager.");
            return false;
        }
        return operations.isLoadingAd(identifier, containerDir);
    }

    /**
     * Stored through KeyValueStore, which persists to its JSON file on the shared executor.
     */
    public void setGlobalPersistedParameter(String key, String value) {
        waitForInit();
        mGlobalParametersStore.set(key, value);
    }

    public String getGlobalPersistedParameter(String key) {
        waitForInit();
        return mGlobalParametersStore.get(key);
    }

    /**
     * Unlike set and get, this does not wait for initialization before clearing the store.
     */
    public void clearGlobalPersistedParameters() {
        mGlobalParametersStore.clear();
    }

    public IAppdataNetworking getAppdataNetworking() {
        return mAppdataNetworking;
    }

    public IUrlDownloadQueue getNativeRequestQueue() {
        return mNativeRequestQueue;
    }

    public void addUsageAnalyticsEvent(JSONArray namePath, JSONObject parameters) {
        addAnalyticsEvent("usage", namePath, parameters);
    }

    @Override
    public void addErrorAnalyticsEvent(JSONArray namePath, JSONObject parameters) {
        addAnalyticsEvent("error", namePath, parameters);
    }

    /**
     * Must run on the main thread; builds {"name": [type, ...namePath], "parameters": parameters},
     * so type "usage" with namePath ["ad","click"] gives name ["usage","ad","click"].
     */
    public void addAnalyticsEvent(String type, JSONArray namePath, JSONObject parameters) {
        Assertions.assertMainThread();

        waitForInit();

        // An empty name path is rejected with an exception instead of being uploaded with only the
        // type.
        if (namePath.length() == 0) {
            throw new IllegalArgumentException("Name path cannot be null or empty");
        }

        JSONObject event = new JSONObject();
        // The event type always becomes the first element of the combined name path.
        JSONArray combinedNamePath = new JSONArray().put(type);
        try {
            for (int i = 0; i < namePath.length(); i++) {
                combinedNamePath.put(namePath.get(i));
            }
            event.put("name", combinedNamePath);
            event.put("parameters", parameters);
        } catch (JSONException e) {
            Log.error("Cannot create event", e);
            RichieErrorReporting.INSTANCE.sendErrorReport(e);
            return;
        }

        Event cleanEvent;
        try {
            // Event.createEventWithCurrentTimestamp adds the timestamp, and a JSON error here also
            // drops the event.
            cleanEvent = Event.createEventWithCurrentTimestamp(event);
        } catch (JSONException e) {
            Log.error("Cannot create event", e);
            RichieErrorReporting.INSTANCE.sendErrorReport(e);
            return;
        }

        mAnalyticsUploader.addAnalyticsEvent(cleanEvent);
    }

    /**
     * Static, so placeholders can be read without an AdManager instance or waiting for
     * initialization.
     */
    public static Bitmap getPlaceholderImage(String identifier, File containerDir,
                                             boolean fitToBounds) {
        return PlaceholderImages.getPlaceholderImage(identifier, containerDir, fitToBounds);
    }

    /**
     * Resolves the placeholder from the flight's ad identifier and container directory.
     */
    public static Bitmap getPlaceholderImage(SlotAdFlight slotAdFlightAd, boolean fitToBounds) {
        Ad ad = slotAdFlightAd.getAd();
        return getPlaceholderImage(ad.getIdentifier(), ad.getContainerDir(), fitToBounds);
    }

    public static Rect getRectForDrawingPlaceholderImage(Bitmap bitmap, Rect rect) {
        return PlaceholderImages.getRectForDrawingPlaceholderImage(bitmap, rect);
    }

    /**
     * Deletes the data dir for the given storage option, the legacy cache data dir and the
     * analytics database; a failed directory delete is only logged, and any exception is logged
     * instead of thrown.
     */
    public static void reset(Application application, StorageOption storageOption, String applicationIdentifier) {
        Log.info("Deleting all Richie Ads content.");
        try {
            File dir = baseDirForStorageOption(application, applicationIdentifier, storageOption);
            if (Helpers.deleteDirectory(dir)) {
                Log.debug("Data dir deleted.");
            } else {
                Log.warn("Could not delete data dir.");
            }
            if (Helpers.deleteDirectory(getLegacyRichieDataDir(application))) {
                Log.debug("Legacy data dir deleted.");
            } else {
                Log.warn("Could not delete legacy data dir.");
            }
            AnalyticsEventDatabaseHelper.deleteDatabase(application, applicationIdentifier);
        }catch(Exception e){
            Log.error(e);
        }
    }

    /**
     * Does nothing when inventory analytics was disabled at construction.
     */
    public void logAdDisplayOpportunityEvent(String adName) {
        Assertions.assertMainThread();
        waitForInit();
        if (mAdInventoryAnalytics != null) {
            mAdInventoryAnalytics.logAdDisplayOpportunityEvent(adName);
        }
    }

    /**
     * Runs asynchronously on the file-system executor: INTERNAL with an SD card deletes the
     * EXTERNAL dir, INTERNAL without an SD card deletes nothing, and EXTERNAL deletes the INTERNAL
     * dir.
     */
    private static void checkForExistingDataAndDeleteIfNeeded(
            Application application, String applicationIdentifier,
            StorageOption storageOption) {

        ExecutorPool.INSTANCE.getFsExecutor().execute(() -> {
            // Old data is looked for in the storage location that is not in use.
            StorageOption otherStorageOption = StorageOption.INTERNAL;
            if (storageOption == StorageOption.INTERNAL) {
                if (StorageOption.sdCardFilesDir(application) == null){
                    Log.debug("No SD card in device.");
                    return;
                }
                otherStorageOption = StorageOption.EXTERNAL;
            } else if (storageOption != StorageOption.EXTERNAL) {
                // Thrown inside the executor task, so it never reaches the caller of create.
                throw new IllegalArgumentException("Invalid data dir location");
            }

            File dir = baseDirForStorageOption(application, applicationIdentifier, otherStorageOption);
            if (dir.exists()) {
                Log.debug("Old data dir found at '" + dir + "', deleting...");
                if (Helpers.deleteDirectory(dir)) {
                    Log.debug("Old data deleted successfully.");
                } else {
                    Log.debug("Deleting old data failed.");
                }
            }
        });
    }

    /**
     * Maps INTERNAL to the app files dir and EXTERNAL to the SD card files dir, each with a
     * subdirectory named after the application identifier.
     */
    private static File baseDirForStorageOption(Application application,
                                                String applicationIdentifier,
                                                StorageOption storageOption) {
        File ret;
        switch (storageOption) {
            case INTERNAL:
                File filesDir = application.getFilesDir();
                ret = getRichieAdsDataDir(filesDir, applicationIdentifier);
                break;
            case EXTERNAL:
                File sdCardDir = StorageOption.sdCardFilesDir(application);
                if (sdCardDir == null) {
                    throw new IllegalArgumentException("SD card not found");
                } else {
                    ret = getRichieAdsDataDir(sdCardDir, applicationIdentifier);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown storage option");
        }
        return ret;
    }

    /**
     * Moves the legacy data dir by rename only when the new dir does not exist yet, is not on the
     * SD card and the legacy dir exists; a failed rename is logged and leaves the legacy data in
     * place.
     */
    private static void migrateLegacyDataDir(Context context, File baseDirInNewLocation) {
        if (baseDirInNewLocation.exists()) {
            Log.debug("Destination dir already exists, no need to migrate.");
            return;
        }
        String absoluteDestPath = baseDirInNewLocation.getAbsolutePath();
        File filesDirOnSdCard = StorageOption.sdCardFilesDir(context);
        if (filesDirOnSdCard != null &&
                absoluteDestPath.startsWith(filesDirOnSdCard.getAbsolutePath())) {
            Log.warn("Destination dir is on SD card, not migrating.");
            return;
        }
        File legacyDataDir = getLegacyRichieDataDir(context);
        if (!legacyDataDir.exists()) {
            Log.debug("Legacy data dir doesn't exist, no need to migrate.");
            return;
        }

        // Slot ad container dirs are migrated only after the rename succeeds.
        if (legacyDataDir.renameTo(baseDirInNewLocation)) {
            AdDiskMapper.migrateSlotAdContainerDirs(legacyDataDir, baseDirInNewLocation);
            Log.debug("Migration successful.");
        } else {
            Log.error("Could not move old data directory.");
        }
    }

    private static File getRichieAdsDataDir(File base, String applicationIdentifier) {
        return new File(base, "RichieAds-" + applicationIdentifier);
    }

    /**
     * The legacy location sits in the app cache directory, not under the chosen storage option.
     */
    private static File getLegacyRichieDataDir(Context context) {
        return new File(context.getCacheDir(), "RichieData");
    }

    public String getApplicationIdentifier() {
        return mApplicationIdentifier;
    }

    @Override
    public RichieMraidEventProcessor getEventProcessor() {
        return mEventProcessor;
    }

    @Override
    public boolean copyMraid(String identifer, File containerDir){
        Log.debug("Copying MRAID...");

        File srcFile = getMraidFile();
        File destFile = new File(containerDir, identifer + File.separator + "mraid.js");
        if(!srcFile.exists()){
            Log.warn("Could not find MRAID from " + srcFile.getPath());
            return false;
        }
        if(!Helpers.copyFile(srcFile, destFile)){
            Log.warn("Could not copy MRAID to " + destFile.getPath());
            return false;
        }

        return true;
    }

    @Override
    public Executor getExecutor() {
        return mExecutor;
    }

    @Override
    public List<String> getAdIdentifiers(File containerDir) {
        waitForInit();
        return mAdStates.getAdIdentifiers(containerDir);
    }

    @Override
    public boolean isDownloadingSlotAds() {
        // With the test flag off, this is true only while slot ads are enabled and SlotAdManager
        // reports downloads in progress.
        if(!mTesting_isDownloadingSlotAds) {
            return mSlotAdManager != null && mSlotAdManager.isDownloadingAds();
        }
        return true;
    }

    /**
     * Waits for init, then lets AnalyticsUploader deliver the token to the listener.
     */
    public void getUserToken(IAnalyticsUserTokenDownloader.TokenListener listener) {
        waitForInit();
        mAnalyticsUploader.getUserToken(listener);
    }

    /**
     * Callable from any thread; the listener list is copied when the posted task runs on the main
     * thread, so listeners added or removed before then are respected.
     */
    public void postOnLoaded(String identifier, File containerDir) {
        mMainThreadHandler.post(() -> {
            for (PersistentListener listener : getPersistentListenersCopy()) {
                listener.onLoaded(identifier, containerDir);
            }
        });
    }

    public void postOnLoadStarted(String identifier, File containerDir) {
        mMainThreadHandler.post(() -> {
            for (PersistentListener listener : getPersistentListenersCopy()) {
                listener.onLoadStarted(identifier, containerDir);
            }
        });
    }

    public void postOnLocalCopyStarted(String identifier, File containerDir) {
        mMainThreadHandler.post(() -> {
            for (PersistentListener listener : getPersistentListenersCopy()) {
                listener.onLocalCopyStarted(identifier, containerDir);
            }
        });
    }

    public void postOnDownloadStarted(String identifier, File containerDir) {
        mMainThreadHandler.post(() -> {
            for (PersistentListener listener : getPersistentListenersCopy()) {
                listener.onDownloadStarted(identifier, containerDir);
            }
        });
    }

    public void postOnDownloadProgress(String identifier, File containerDir, long downloadedBytes,
                                       long totalBytes) {
        mMainThreadHandler.post(() -> {
            for (PersistentListener listener : getPersistentListenersCopy()) {
                listener.onDownloadProgress(identifier, containerDir, downloadedBytes, totalBytes);
            }
        });
    }

    public void postOnLoadFailed(String identifier, File containerDir) {
        mMainThreadHandler.post(() -> {
            for (PersistentListener listener : getPersistentListenersCopy()) {
                listener.onLoadFailed(identifier, containerDir);
            }
        });
    }

    /**
     * Uses mkdir, not mkdirs, so the parent directory must already exist; a failure is only logged
     * and start-up continues.
     */
    private void configureDirectories() {
        if (!mBaseDir.exists()) {
            Log.debug("Creating Richie directories...");
            if (!mBaseDir.mkdir()) {
                Log.warn("Could not create base directory!");
            }
        }
    }

    private void initializeAdOperations() {
        Log.debug("Initializing ad states...");
        // AdOperations is assigned before the volatile flag is set, so any thread that sees the
        // flag in waitForInit also sees the assigned field.
        mAdStates.startManager(mBaseDir, this, () -> {
            Log.debug("AdStates loading completed.");
            mAdOperations = new AdOperations(this, mAdStates, mAdPackagesDownloadQueue);
            mInitializationDone = true;
            Log.debug("Init completed");
        });
    }

    /**
     * Blocks the calling thread, main thread included, polling every 100 ms; an interrupt is
     * logged and the loop keeps waiting.
     */
    private void waitForInit() {
        while (!mInitializationDone) {
            try {
                Thread.sleep(100);
                Log.debug("Waiting for init to complete");
            } catch (InterruptedException ex) {
                Log.error(ex.toString());
            }
        }
    }

    private File getFormCacheFile() {
        return new File(mBaseDir, "formcache.json");
    }

    private void startSlotAdManager() {
        // Builds base URL + "slots/v2/android/<application id>/adselector.js"; if that URL cannot
        // be parsed, slot ads stay disabled.
        URL adSelectorUrl = URLDownload.getUrlFromString(BASE_URL_STRING + "slots/v2/android/" + mApplicationIdentifier + "/adselector.js");
        if (adSelectorUrl == null) {
            Log.error("Invalid URL.");
            return;
        }

        // Script, etag and state files all carry AD_SELECTOR_VERSION in their names and live in
        // the data directory.
        SlotAdFiles slotAdFiles = new SlotAdFiles(UiThreadExecutor.INSTANCE, mExecutor,
                new File(mBaseDir, "adselectorv" + AD_SELECTOR_VERSION + ".js"),
                new File(mBaseDir, "adselectoretag " + AD_SELECTOR_VERSION + ".txt"),
                new File(mBaseDir, "adselectorstatev" + AD_SELECTOR_VERSION + ".json"));
        // The selector script is downloaded into memory, not straight to the script file.
        URLDownload adSelector = mAppdataNetworking.getUrlDownloadFactory().downloadToMemory(adSelectorUrl);

        SlotAdSelectorDownloader slotAdSelectorDownloader = new SlotAdSelectorDownloader(mAppdataNetworking, adSelector);

        // Slot ad packages are stored in an "ads" subdirectory of the data directory.
        mSlotAdManager = new SlotAdManager(slotAdFiles, slotAdSelectorDownloader,
                new File(mBaseDir, "ads"), this, this, this, mGlobalParametersStore, this);
    }

    @Override
    public void onAdAvailable(SlotAdFlight adFlightAd, String slotAdLocId){
        postAdAvailable(adFlightAd, slotAdLocId);
    }

    @Override
    public void onAllAdsComplete(){
        postAllAdsDownloaded();
    }

    @Override
    public void onAdSelectorInjected() {

    }

    private boolean isInternetConnectionAvailable() {
        return AndroidVersionUtils.isInternetConnectionAvailable(mConnectivityManager);
    }

    /**
     * Skips everything when offline; when online, MRAID is always refreshed and slot ads only if
     * they were enabled.
     */
    private void refresh() {
        if(!isInternetConnectionAvailable()) {
            Log.debug("No Internet connection.");
            return;
        }
        mMraidManager.refresh();
        if (mSlotAdManager != null) {
            mSlotAdManager.refresh();
        }
    }

    /**
     * Stops analytics and deletes the whole data directory, while in-memory ad state stays as it
     * is.
     */
    public void invalidate() {
        mAnalyticsUploader.invalidate();
        Helpers.deleteDirectory(mBaseDir);
    }

    private void postAdAvailable(SlotAdFlight flightAd, String adLoc) {
        mMainThreadHandler.post(() -> {
            for (SlotListener listener: getSlotListenersCopy()) {
                listener.onAdAvailable(flightAd, adLoc);
            }
        });
    }

    private void postAllAdsDownloaded() {
        mMainThreadHandler.post(() -> {
            for (SlotListener listener: getSlotListenersCopy()) {
                listener.onAllAdsDownloaded();
            }
        });
    }

    private File getMraidFile() {
        return mMraidFiles.getMraidFile();
    }

    /**
     * Listeners receive a copy, so one may add or remove listeners from inside its callback.
     */
    private List<SlotListener> getSlotListenersCopy() {
        return new ArrayList<SlotListener>(mSlotListeners);
    }

    private List<PersistentListener> getPersistentListenersCopy() {
        // Return a copy of the listeners so that modifying the
        // collection of regular listeners while in callbacks becomes
        // a non-issue.
        return new ArrayList<PersistentListener>(mPersistentListeners);
    }

    @Override
    public void onAppToForeground() {
        Log.debug("");
        refresh();
        mAnalyticsUploader.resume();
        if (mAdInventoryAnalytics != null) {
            mAdInventoryAnalytics.startSession();
        }
    }

    @Override
    public void onAppToBackground() {
        Log.debug("");
        if (mAdInventoryAnalytics != null) {
            mAdInventoryAnalytics.endSession();
        }
        mAnalyticsUploader.pause();
    }

    @Override
    public void registerAdViewWithSlotAd(AdView adView, SlotAdFlight slotAdFlight) {
        slotAdFlight.setUsedInAdView();
        adView.addViewDidAppearCallback(() -> {
            Assertions.assertTrue(mSlotAdManager != null);
            mSlotAdManager.onAdDidDisplay(slotAdFlight.getAd(), slotAdFlight.getSlotName());
        });
        adView.addViewDidNotAppearCallback(() -> {
            Assertions.assertTrue(mSlotAdManager != null);
            mSlotAdManager.onAdDidNotDisplay(slotAdFlight.getAd(), slotAdFlight.getSlotName());
        });
    }

    @Override
    public void registerAdView(AdView adView, String adName) {
        if ((adName != null) && (mAdInventoryAnalytics != null)) {
            adView.addViewDidAppearCallback(() -> mAdInventoryAnalytics.logAdAppearanceEvent(adName));
            adView.addViewDidDisappearCallback(() -> mAdInventoryAnalytics.logAdDisappearanceEvent(adName));
        }
    }

}
