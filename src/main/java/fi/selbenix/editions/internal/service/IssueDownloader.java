/*
 * Runs one download-and-prepare pipeline per issue UUID and reports each step through local
 * broadcasts, a weakly held DownloadCallbacks and the configured EventListener. The public
 * download() creates a DownloadTask from catalog values. submitDownload then reuses a cached
 * LibraryIssue, loads one from disk or creates a new one. onLibraryIssue installs a load delegate
 * and branches on the issue's state, and download(task, ...) fetches download info before starting
 * or continuing the transfer. mTasks, mIssues, mIssuesWaitingForDownloadInformation and
 * mLastNotificationPostDates are shared by all of these paths. configure must run before any
 * download, because it supplies the broadcast manager, catalog, handlers and Maggio configurator.
 */
package fi.selbenix.editions.internal.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.ExecutorPool;
import fi.selbenix.common.IOUtils;
import fi.selbenix.common.Log;
import fi.selbenix.common.StorageOption;
import fi.selbenix.editions.R;
import fi.selbenix.editions.internal.catalog.IssueCatalog;
import fi.selbenix.editions.internal.catalog.MaggioIssue;
import fi.selbenix.editions.internal.entitlements.DistDownloadInfo;
import fi.selbenix.editions.internal.entitlements.DistDownloadInfoNetworkGateway;
import fi.selbenix.editions.internal.entitlements.DistDownloadInfoProvider;
import fi.selbenix.editions.internal.entitlements.DistDownloadInfoProviderHolder;
import fi.selbenix.editions.internal.event.AnalyticsEventWriter;
import fi.selbenix.editions.internal.util.DataStorage;
import fi.selbenix.editions.internal.util.LoadDelegateSupport;
import fi.selbenix.editions.internal.util.LocaleContext;
import fi.selbenix.editions.internal.util.LocaleContextHolder;
import fi.selbenix.editions.internal.util.NoOpDataProcessor;
import fi.selbenix.maggio.reader.LibraryIssue;
import fi.selbenix.maggio.reader.Maggio;
import fi.selbenix.maggio.reader.loading.CryptorDataProcessor;
import fi.selbenix.maggio.reader.loading.DataProcessor;
import fi.selbenix.maggio.reader.loading.DownloadErrorException;
import fi.selbenix.maggio.reader.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * {@link IssueDownloader} downloads and prepares Maggio issues and reports
 * the progress through local broadcasts and {@link DownloadCallbacks}.
 */
public enum IssueDownloader {

    /**
     * The single enum constant makes one process-wide downloader, so every caller shares the same
     * task map and cached LibraryIssue objects.
     */
    INSTANCE;

    // Broadcast actions
    public static final String ACTION_DOWNLOAD_STARTING = "fi.selbenix.maggio.library.intent.action.DOWNLOAD_STARTING";
    public static final String ACTION_DOWNLOAD_COMPLETED = "fi.selbenix.maggio.library.intent.action.DOWNLOAD_COMPLETED";
    public static final String ACTION_DOWNLOAD_PROGRESS_CHANGE = "fi.selbenix.maggio.library.intent.action.DOWNLOAD_PROGRESS_CHANGE";
    public static final String ACTION_ISSUE_READY = "fi.selbenix.maggio.library.intent.action.ISSUE_READY";
    /**
     * notifyError sends this with EXTRA_MESSAGE and EXTRA_UUID. notifyDownloadError sends it with
     * EXTRA_UUID only, so receivers must allow for a missing message.
     */
    public static final String ACTION_ERROR = "fi.selbenix.maggio.library.intent.action.ISSUE_OPEN_FAILED";
    /**
     * Sent by cancelDownloadTaskAndNotify. That covers user cancels, deletions, opening errors and
     * every error path that cancels a task.
     */
    public static final String ACTION_PAUSE = "fi.selbenix.maggio.library.intent.action.PAUSE";

    // Bundle extras for broadcasts
    public static final String EXTRA_UUID = "fi.selbenix.maggio.library.intent.extra.UUID";
    public static final String EXTRA_MESSAGE = "fi.selbenix.maggio.library.intent.extra.MESSAGE";
    /**
     * An int percentage from 0 to 100, or NO_PROGRESS when the expected size is not known.
     */
    public static final String EXTRA_PROGRESS = "fi.selbenix.maggio.library.intent.extra.PROGRESS";
    /**
     * This and the expected-bytes extra are stored as float values, because
     * postDownloadProgressBroadcast receives the byte counts as floats.
     */
    public static final String EXTRA_PROGRESS_DOWNLOADED_BYTES = "fi.selbenix.maggio.library.intent.extra.PROGRESS_DOWNLOADED_BYTES";
    public static final String EXTRA_PROGRESS_EXPECTED_BYTES = "fi.selbenix.maggio.library.intent.extra.PROGRESS_EXPECTED_BYTES";
    /**
     * The formatted speed, such as "500 kB/s", or an empty string when the speed is zero or
     * negative.
     */
    public static final String EXTRA_DOWNLOAD_SPEED_STRING = "fi.selbenix.maggio.library.intent.extra.DOWNLOAD_SPEED_STRING";

    /**
     * Copied from LibraryIssue.isPreparedForPresentation at each progress callback.
     */
    public static final String EXTRA_PREPARED_FOR_PRESENTATION = "fi.selbenix.maggio.library.intent.extra.PREPARED_FOR_PRESENTATION";

    // other
    private static final int NO_PROGRESS = -1;

    /**
     * This field and the ones down to mMaggioConfigurator stay null until configure runs.
     * download() calls mMaggioConfigurator and every notify method uses mBroadcastManager.
     */
    private Context mContext;
    private StorageOption mStorageLocation;
    private LocalBroadcastManager mBroadcastManager;

    private IssueCatalog mIssueCatalog;
    private ConfigProvider mConfigProvider;
    private EventListener mEventListener;
    private ErrorHandler mErrorHandler;

    private MaggioConfigurator mMaggioConfigurator;

    /**
     * Captured once in the constructor and used only to build the localized error message in
     * notifyError.
     */
    private final LocaleContext mLocaleContext;

    /**
     * Holds one entry per issue being downloaded or processed. An entry's presence is what
     * isIssueDownloading reports and what makes download() refuse a second start. The entry is
     * removed when the issue is ready, cancelled or fails to open.
     */
    private final ConcurrentHashMap<UUID, DownloadTask> mTasks;
    /**
     * Stores the wall-clock milliseconds of the last progress broadcast per issue, for throttling.
     * Cancelling and becoming ready remove the entry, so the next run's first progress call always
     * posts.
     */
    private final Map<UUID, Long> mLastNotificationPostDates;
    /**
     * Caches LibraryIssue objects beyond the life of a task, so a later download of the same issue
     * reuses the object instead of reloading it from disk. Only the first object stored for an id
     * is kept.
     */
    private final Map<UUID, LibraryIssue> mIssues;

    /**
     * Holds ids whose download-info request is still pending. Cancelling or deleting removes the
     * id, which makes the later response be ignored.
     */
    private final Set<UUID> mIssuesWaitingForDownloadInformation;

    private final AnalyticsEventWriter mAnalyticsListener;
    /**
     * Fetched lazily from its holder on the first download() call and kept afterwards.
     */
    private DistDownloadInfoProvider mDownloadInfoProvider;

    /**
     * Runs Maggio library-issue deletion and ad-container deletion on the UI executor instead of
     * the calling thread.
     */
    public Executor mMainThreadExecutor;

    // Lifecycle
    private IssueDownloader() {
        mLocaleContext = LocaleContextHolder.INSTANCE.getLocaleContext();
        mTasks = new ConcurrentHashMap<UUID, DownloadTask>();
        mLastNotificationPostDates = new HashMap<UUID, Long>();
        mIssues = new HashMap<>();
        mIssuesWaitingForDownloadInformation = new HashSet<>();
        mAnalyticsListener = AnalyticsEventWriter.INSTANCE;
        mMainThreadExecutor = ExecutorPool.INSTANCE.getUiExecutor();
    }

    /**
     * Must be called before download(). Every argument is stored as given, and the broadcast
     * manager is obtained from the passed context.
     */
    public void configure(Context context, StorageOption storageLocation, IssueCatalog issueCatalog, ConfigProvider configProvider, EventListener eventListener, ErrorHandler errorHandler, MaggioConfigurator maggioConfigurator) {
        mContext = context;
        // All broadcasts go through LocalBroadcastManager, so only receivers registered in this
        // app process see them.
        mBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mStorageLocation = storageLocation;
        mIssueCatalog = issueCatalog;
        mConfigProvider = configProvider;
        mEventListener = eventListener;
        mErrorHandler = errorHandler;
        mMaggioConfigurator = maggioConfigurator;
    }

    /**
     * Deletes all issues known to this downloader. Use
     * with caution.
     */
    public void deleteAllIssues() {
        // Deletes each cached LibraryIssue synchronously on the caller's thread, unlike
        // deleteLibraryIssue, which posts to the executor. Tasks in mTasks are not cancelled, and
        // the catalog's on-disk state is not changed here.
        for (UUID uuid : mIssues.keySet()) {
            mIssuesWaitingForDownloadInformation.remove(uuid);
            final LibraryIssue libraryIssue = mIssues.get(uuid);
            Maggio.getInstance().deleteLibraryIssue(libraryIssue);
        }
        mIssues.clear();
    }

    //
    // public API
    //
    public boolean isIssueDownloading(UUID uuid) {
        Assertions.assertMainThread();
        // True from the moment a task is registered in startDownload until notifyIssueReady, a
        // cancel or an opening error removes it.
        return (mTasks.get(uuid) != null);
    }

    public void download(final UUID uuid, DownloadCallbacks listener) {
        Assertions.assertMainThread();
        // Maggio is configured before any Maggio call on the later paths.
        mMaggioConfigurator.ensureMaggio();
        if (mDownloadInfoProvider == null) {
            mDownloadInfoProvider = DistDownloadInfoProviderHolder.INSTANCE.getDownloadInfoProvider();
        }

        Log.debug("uri: " + uuid + ", listener: " + listener);
        DownloadTask task = mTasks.get(uuid);
        // A second download request for a running issue does not start anything. The existing
        // task's listener, not the newly passed one, receives onDownloadProcessFinished with
        // isCancelRequest false and an error, and the new listener gets no callback.
        if (task == null) {
            startDownload(uuid, listener);
        } else {
            Log.warn("Issue is already downloading: " + uuid);
            onDownloadProcessFinished(task, false, new Exception("Issue already being downloaded/processed"));
        }
    }

    //
    // Public API
    //
    public void cancelDownload(final UUID uuid, final boolean deleteData) {
        Assertions.assertMainThread();
        cancelDownload(uuid, deleteData, false);
    }

    /**
     * Steps run in this order: the throttle entry is cleared, the task is cancelled and removed,
     * data is optionally deleted, and the EventListener hears either a cancel (data deleted) or a
     * stop (data kept). With isError, ACTION_ERROR is broadcast, and the listener gets a failure
     * callback followed by the cancel callback with isCancelRequest true. When no task exists,
     * onDownloadProcessFinished returns at once on the null task, but ACTION_ERROR is still sent.
     */
    private void cancelDownload(final UUID uuid, final boolean deleteData, boolean isError) {
        Assertions.assertMainThread();
        mLastNotificationPostDates.remove(uuid);

        final IssueDownloader.DownloadTask task = mTasks.get(uuid);
        if (task != null) {
            cancelDownloadTaskAndNotify(uuid, task);

            if (deleteData) {
                // cancelDownloadTaskAndNotify has already removed the task, so deleteIssue here
                // only updates the catalog and drops the cached LibraryIssue.
                deleteIssue(uuid);
            }

            if (deleteData) {
                mEventListener.onDownloadCancelled(task.issueValues);
            } else {
                mEventListener.onProcessingStopped(task.issueValues);
            }
        } else {
            Log.warn("could not find task to be cancelled, uri: " + uuid);
        }

        if (isError) {
            notifyDownloadError(uuid);
            onDownloadProcessFinished(task, false, new Exception("Download cancelled because an error."));
        }
        onDownloadProcessFinished(task, true, null);
    }

    public void deleteIssue(UUID uuid) {
        // The catalog is marked as not on disk first. Then any running task is cancelled with a
        // pause broadcast, and the cached LibraryIssue is dropped.
        mIssueCatalog.updateOnDiskStateForIssue(uuid, false, false, null);

        final IssueDownloader.DownloadTask task = mTasks.get(uuid);
        if (task != null) {
            cancelDownloadTaskAndNotify(uuid, task);
        }
        deleteLibraryIssue(uuid);
    }

    private void deleteLibraryIssue(UUID uuid) {
        mIssuesWaitingForDownloadInformation.remove(uuid);
        final LibraryIssue libraryIssue = mIssues.get(uuid);
        if (libraryIssue != null) {
            // The id leaves mIssues at once while the Maggio deletion runs later on the executor,
            // so a download started right after this loads or creates a fresh LibraryIssue instead
            // of reusing the one being deleted.
            mMainThreadExecutor.execute(() -> Maggio.getInstance().deleteLibraryIssue(libraryIssue));
            mIssues.remove(uuid);
        }
    }

    public void cleanIssueDownloadDir(final Context context, String uuid, final AdManager adManager, final IOUtils.DeleteCompletion deleteCompletion) {
        File dir = DataStorage.issueDownloadDir(context, mStorageLocation, uuid);
        // When there is no directory to delete, the completion is called directly so the caller
        // still gets its callback. When the directory exists, completion is left to IOUtils.
        if (dir != null && dir.exists()) {
            IOUtils.deleteDirQuietlyInBackground(dir, deleteCompletion);
        } else if(deleteCompletion != null) {
            deleteCompletion.onDeletionCompleted();
        }
        // The "ads" container under the issue directory is handed to AdManager on the main
        // executor whether or not the directory existed.
        final File adDir = new File(dir, "ads");
        mMainThreadExecutor.execute(() -> adManager.deleteContainer(adDir));
    }

    private void cancelDownloadTaskAndNotify(UUID uuid, DownloadTask task) {
        // The id is removed from the waiting set first, so a download-info response that arrives
        // later is dropped instead of starting the transfer of a cancelled task.
        mIssuesWaitingForDownloadInformation.remove(uuid);
        cancelDownload(task);
        notifyDownloadPaused(uuid);
        mTasks.remove(uuid);
    }

    private static void cancelDownload(DownloadTask task) {
        if (task.mLibraryIssue != null) {
            // A failure while cancelling is only logged, so the caller still broadcasts the pause
            // and removes the task.
            try {
                task.mLibraryIssue.cancel();
            } catch (Exception exception) {
                Log.error("unexpected error while cancelling LibraryIssue", exception);
            }
        }
    }

    //
    // Internals
    //
    private void startDownload(final UUID issueId, DownloadCallbacks listener) {
        // The ContentValues built here travel with the task. Every EventListener call receives
        // them, and submitDownload and download read back the "guid" and "is_available_free" keys.
        final ContentValues values = new ContentValues();
        final MaggioIssue issue = mIssueCatalog.issue(issueId);
        final boolean issueFound = issue != null;

        // Sent before the catalog lookup, so an unknown issue also produces a starting broadcast,
        // followed only by the direct listener failure below.
        notifyDownloadStarting(issueId);  // broadcast that downloading starts
        if (issueFound) {
            // store issue related values and task scope data
            values.put("package_version", issue.getPackageVersion());
            values.put("metadata_version", issue.getMetadataVersion());
            values.put("name", issue.getName());
            values.put("product_name", issue.getProductName());
            values.put("guid", issueId.toString());
            values.put("is_available_free", issue.isAvailableFree());
            values.put("product_tag", issue.getProductTag());
            values.put("product", issue.getProduct());
            values.put("organization_tag", issue.getOrganizationTag());

            final DownloadTask task = new DownloadTask(issueId, values, listener);
            // The task must be registered before submitDownload, because onLibraryIssue looks it
            // up in mTasks and ignores the LibraryIssue when it is absent.
            mTasks.put(issueId, task);
            submitDownload(task);
        } else {
            Log.error("no such issue to download, uri: " + issueId);
            // No task is stored on this path, so the listener is called directly and
            // isIssueDownloading stays false.
            listener.onDownloadProcessFinished(issueId, false, new Exception("Issue not found"));
        }
    }

    private void notifyDownloadStarting(UUID uuid) {
        Log.debug("");
        final Intent downloadStartedIntent = new Intent(ACTION_DOWNLOAD_STARTING)
                .putExtra(EXTRA_UUID, uuid.toString())
                .putExtra(EXTRA_PROGRESS, NO_PROGRESS);
        mBroadcastManager.sendBroadcast(downloadStartedIntent);
    }

    private void notifyDownloadPaused(UUID uuid) {
        Log.debug("");
        final Intent downloadStartedIntent = new Intent(ACTION_PAUSE)
                .putExtra(EXTRA_UUID, uuid.toString());
        mBroadcastManager.sendBroadcast(downloadStartedIntent);
    }

    private void notifyDownloadError(final UUID uuid) {
        Log.debug("");
        final Intent downloadError = new Intent(ACTION_ERROR)
                .putExtra(EXTRA_UUID, uuid.toString());
        mBroadcastManager.sendBroadcast(downloadError);
    }

    /**
     * Chooses among four cases. If the directory exists and an issue is cached, the cached issue
     * is reused. If the directory exists and nothing is cached, the issue is loaded from disk, and
     * a failed load falls back to a new download. If there is no directory but an issue is cached,
     * the directory is recreated and the cached issue reused. Otherwise a new issue is downloaded.
     */
    private void submitDownload(final DownloadTask task) {
        final UUID issueId = task.issueId;
        final ContentValues issueValues = task.issueValues;
        final String issueUUID = issueValues.getAsString("guid");

        final File issueDownloadDir = DataStorage.issueDownloadDir(mContext, mStorageLocation, issueId.toString());

        final LibraryIssue exitantLibraryIssue = mIssues.get(issueId);
        if ((issueDownloadDir != null) && (issueDownloadDir.exists())) {
            Log.debug("loading libraryIssue from existing data");
            if (exitantLibraryIssue != null) {
                onLibraryIssue(issueId, exitantLibraryIssue, issueValues);
            } else {
                Maggio.getInstance().loadLibraryIssue(issueUUID, issueDownloadDir, new Maggio.LibraryIssueAdditionListener() {
                    @Override
                    public void onLoadedLibraryIssue(final Maggio maggio, final LibraryIssue libraryIssue, final File downloadPath) {
                        onLibraryIssue(issueId, libraryIssue, issueValues);
                    }

                    @Override
                    public void onFailedLoadingLibraryIssue(final Maggio maggio, final String guid, final File downloadPath, final Exception error) {
                        Log.error("issueID: " + guid + ", filePath: " + downloadPath, error);
                        // The replacement download starts under the same task before the failure
                        // is reported. The listener therefore receives onDownloadProcessFinished
                        // with the load error while the new LibraryIssue continues through
                        // onLibraryIssue.
                        deleteIssueDirAndDownload(issueDownloadDir, issueId, issueUUID, issueValues);
                        mEventListener.onDownloadFailed(task.issueValues);
                        onDownloadProcessFinished(task, false, error);
                    }
                });
            }
        } else {
            Log.debug("no previous issue directory, create");

            if ((exitantLibraryIssue != null) && (issueDownloadDir != null)) {
                // A failed mkdirs is only logged, and the cached LibraryIssue is still used.
                if (!issueDownloadDir.mkdirs()) {
                    Log.warn("Could not create directory: " + issueDownloadDir);
                }
                onLibraryIssue(issueId, exitantLibraryIssue, issueValues);
            } else {
                downloadNewIssue(issueDownloadDir, issueId, issueUUID, issueValues);
            }
        }
    }

    /**
     * Drops the cached LibraryIssue, with its Maggio deletion queued on the main executor, and
     * then creates a new LibraryIssue for the same directory path.
     */
    private void deleteIssueDirAndDownload(File issueDownloadDir, UUID issueId, String issueUUID, ContentValues issueValues) {
        // in case of file error, delete the library issue and download again
        deleteLibraryIssue(issueId);
        downloadNewIssue(issueDownloadDir, issueId, issueUUID, issueValues);
    }

    private void downloadNewIssue(File issueDownloadDir, UUID issueId, String issueUUID, ContentValues issueValues) {
        // A null directory cancels with isError but keeps data. That yields ACTION_PAUSE,
        // ACTION_ERROR and the listener's failure-then-cancel callbacks.
        if (issueDownloadDir == null) {
            Log.error("no download directory for issue: " + issueId);
            cancelDownload(issueId, false, true);
            return;
        }
        // mkdirs also returns false when the directory already exists, as on the reload path, so
        // this is only a warning.
        if (!issueDownloadDir.mkdirs()) {
            Log.warn("Could not create directory: " + issueDownloadDir);
        }
        final LibraryIssue newLibraryIssue = Maggio.getInstance().createLibraryIssue(issueUUID, issueDownloadDir);
        onLibraryIssue(issueId, newLibraryIssue, issueValues);
    }

    /**
     * notify about LibraryIssue to be opened!
     *
     * @param uuid         issue identifier
     * @param libraryIssue libraryIssue data corresponding the uri
     */
    private void notifyIssueReady(final UUID uuid, final LibraryIssue libraryIssue) {
        // Steps run in this order: the ready event is written, the zoom factor is applied, the
        // catalog is marked on disk with the current time, ACTION_ISSUE_READY is broadcast, the
        // listener gets the reading intent and then a finished call, and the task is removed last.
        // If the task was cancelled meanwhile, none of this happens.
        Log.debug("notifyIssueReady for " + uuid);
        mLastNotificationPostDates.remove(uuid);
        final DownloadTask task = mTasks.get(uuid);
        if (task != null) {
            writeEventIssueReady(task.issueValues);
            libraryIssue.setCustomMaximumZoomFactor(mConfigProvider.issueMaxZoomFactor());
            mIssueCatalog.updateOnDiskStateForIssue(uuid, true, true, new Date());

            Log.debug("sending issue ready broadcast");
            final Intent readyIntent = new Intent(ACTION_ISSUE_READY)
                    .putExtra(EXTRA_UUID, task.issueId.toString());
            mBroadcastManager.sendBroadcast(readyIntent);

            final DownloadCallbacks listener = task.listener.get();
            if (listener != null) {
                Log.debug("notifying onIssueReady ");
                listener.onIssueReady(uuid, libraryIssue.intentForReadingActivity(mContext, mAnalyticsListener));
                Log.debug("notifying onDownloadProcessFinished");
                // Success is reported as isCancelRequest false with a null error. Failure reports
                // always pass a non-null error.
                listener.onDownloadProcessFinished(uuid, false, null);
            } else {
                Log.warn("not notifying about issue ready, listener already released");
            }
            // After removal, isIssueDownloading returns false, but the LibraryIssue stays in
            // mIssues for reuse.
            mTasks.remove(uuid);
        } else {
            Log.warn("there was no task for uri: " + uuid);
        }
    }

    private void notifyDownloadProgressed(UUID uuid, long downloadedBytes, long expectedBytes, double speedInBytes, boolean isPreparedForPresentation) {
        final DownloadTask task = mTasks.get(uuid);
        // Progress for a cancelled or finished issue arrives after its task is gone and is dropped
        // here.
        if (task == null)
            return;

        final boolean expectedBytesKnown = expectedBytes > 0;
        // A missing entry counts as time 0, so the first progress call for an issue always posts.
        final long lastNotificationPostDate = mLastNotificationPostDates.containsKey(uuid)
                ? mLastNotificationPostDates.get(uuid)
                : 0;

        // only notify after 0.25 secs has passed
        final long current = System.currentTimeMillis();
        // Broadcasts at most one progress intent per 250 ms per issue. Example: after a post at
        // t=1000, a call at t=1200 is dropped and a call at t=1260 posts and becomes the new
        // reference.
        if (current - lastNotificationPostDate >= 250) {
            postDownloadProgressBroadcast(uuid, downloadedBytes, expectedBytes, speedInBytes, isPreparedForPresentation, expectedBytesKnown);
            mLastNotificationPostDates.put(uuid, current);
        }
    }

    private void postDownloadProgressBroadcast(UUID uuid, final float downloadedBytes, final float expectedBytes, double speedInBytes, boolean isPreparedForPresentation, boolean expectedBytesKnown) {
        Log.verbose("");
        final Intent intent = new Intent(ACTION_DOWNLOAD_PROGRESS_CHANGE);
        // The percentage is truncated toward zero. Example: 750 of 1000 bytes gives (int) 75.0 =
        // 75, and 999 of 1000 gives 99.
        intent.putExtra(EXTRA_PROGRESS, expectedBytesKnown ? (int) (100.0f * (downloadedBytes / expectedBytes)) : NO_PROGRESS);
        intent.putExtra(EXTRA_PROGRESS_DOWNLOADED_BYTES, downloadedBytes);
        intent.putExtra(EXTRA_PROGRESS_EXPECTED_BYTES, expectedBytes);
        intent.putExtra(EXTRA_UUID, uuid.toString());
        intent.putExtra(EXTRA_DOWNLOAD_SPEED_STRING, getDownloadSpeedString(speedInBytes));
        intent.putExtra(EXTRA_PREPARED_FOR_PRESENTATION, isPreparedForPresentation);
        mBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Thresholds are in binary units, and Locale.US keeps a dot as decimal separator. Example:
     * 512000 B/s is 500 kB, shown as "500 kB/s". 3145728 B/s is 3072 kB, which is above 1024, so
     * it is shown as "3.0 MB/s". Exactly 1024 kB stays "1024 kB/s".
     */
    private static String getDownloadSpeedString(double speedInBytes) {
        String downloadSpeedString = "";
        if (speedInBytes > 0) {
            double speedInKilobytes = speedInBytes / 1024;
            if (speedInKilobytes > 1024) {
                double speedInMegabytes = speedInKilobytes / 1024;
                downloadSpeedString = String.format(Locale.US, "%.1f", speedInMegabytes) + " MB/s";
            } else {
                downloadSpeedString = String.format(Locale.US, "%.0f", speedInKilobytes) + " kB/s";
            }
        }

        return downloadSpeedString;
    }

    private void notifyDownloadCompleted(final UUID uuid) {
        Log.debug("download completed for: " + uuid);
        final DownloadTask task = mTasks.get(uuid);
        // The elapsed time runs from DownloadTask creation. It therefore includes download-info
        // fetching and any disk reload, not only the transfer.
        writeEventDownloadCompleted(task);

        final Intent downloadCompletedIntent = new Intent(ACTION_DOWNLOAD_COMPLETED)
                .putExtra(EXTRA_UUID, task.issueId.toString());
        mBroadcastManager.sendBroadcast(downloadCompletedIntent);
    }

    private void notifyError(final DownloadTask task, Exception e) {
        // In debug configurations the exception text is appended in parentheses. Otherwise an
        // empty string fills the format argument, and a null exception also gives an empty string.
        final String debugStr = mConfigProvider.isDebug() && (e != null) ? " (" + e.toString() + ")" : "";
        final String message = mLocaleContext.getString(R.string.ui_error_generic_issue_open_error, debugStr);
        notifyError(task, message);
    }

    private void notifyError(final DownloadTask task, String message) {
        Log.debug("");
        final Intent readyIntent = new Intent(ACTION_ERROR)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_UUID, task.issueId.toString());
        mBroadcastManager.sendBroadcast(readyIntent);
    }

    private void startPreparingForPresentation(final DownloadTask task, final UUID issueId, final LibraryIssue libraryIssue) {
        Log.verbose("startPreparingForPresentation, uri: " + issueId);

        // The zoom factor is set before preparation and set again in notifyIssueReady.
        libraryIssue.setCustomMaximumZoomFactor(mConfigProvider.issueMaxZoomFactor());
        libraryIssue.startPreparingForPresentation(new LibraryIssue.PreparationListener() {
            @Override
            public void onLibraryIssuePrepared(final LibraryIssue libraryIssue) {
                notifyIssueReady(issueId, libraryIssue);
            }

            @Override
            public void onLibraryIssuePreparationFailed(final LibraryIssue libraryIssue, final Exception error) {
                // On failure the ErrorHandler is told, ACTION_ERROR is broadcast with a message,
                // and the task is cancelled with its data deleted. The isError cancel then sends a
                // second ACTION_ERROR without a message.
                mErrorHandler.onIssuePreparationFailed("libraryIssue: " + libraryIssue, error);
                notifyError(task, error);
                cancelDownload(issueId, true, true); // Delete downloaded data
            }
        });
    }

    /**
     * The central dispatcher every LibraryIssue path reaches. It binds the issue to the task,
     * installs the delegate that receives all later load callbacks, and then picks the next step
     * from the issue's current state.
     */
    private void onLibraryIssue(final UUID issueId, final LibraryIssue libraryIssue, final ContentValues values) {
        Log.debug("onLibraryIssue: " + libraryIssue + ", values: " + values);

        final DownloadTask task = mTasks.get(issueId);
        if (task == null) {
            Log.warn("libraryIssue received but task already removed, issueUri: " + issueId);
            return;
        }
        // Only the first LibraryIssue stored for an id is cached. The task still uses the object
        // passed in.
        if (!mIssues.containsKey(issueId)) {
            mIssues.put(issueId, libraryIssue);
        }
        task.mLibraryIssue = libraryIssue;

        final String issueGUID = issueId.toString();
        final File issueDownloadDir = DataStorage.issueDownloadDir(mContext, mStorageLocation, issueGUID);

        // The delegate captures task, issueId and values. Its callbacks reach back into this
        // downloader after the task may already have been removed from mTasks.
        libraryIssue.setLoadDelegate(new LoadDelegateSupport() {
            @Override
            public DataProcessor dataProcessorForLibraryIssue(LibraryIssue libraryIssue, boolean isResourceURL) {
                // Selects the data processor. With no download info yet, a no-op processor is
                // used. With a usable download-info IV, the issue key is first decrypted with the
                // device key. Without that IV, the key is used directly with the device IV.
                // Missing required keys throw IllegalStateException.
                if (task.downloadInfo == null) {
                    // download info not fetched yet, data is passed through unchanged
                    return NoOpDataProcessor.INSTANCE;
                }

                // with an IV in the download info, the key itself is decrypted with the device key first
                final String dataEncryptionKey = task.downloadInfo.getDecryptKey();
                final String dataEncryptionIv = task.downloadInfo.getIv();
                // An IV that is empty or the literal text "null" counts as missing and leads to
                // the direct-key branch.
                if (!TextUtils.isEmpty(dataEncryptionIv) && !dataEncryptionIv.equals("null")) {
                    if (!TextUtils.isEmpty(dataEncryptionKey) && !TextUtils.isEmpty(dataEncryptionIv)) {
                        final String deviceDataEncryptionKey = getDataEncryptionKey();
                        final String deviceDataEncryptionIv = getDataEncryptionIv(task.downloadInfo);
                        if (!TextUtils.isEmpty(deviceDataEncryptionIv) && !TextUtils.isEmpty(deviceDataEncryptionKey)) {
                            // The hex issue key becomes bytes and is decrypted with the device key
                            // and the download-info IV. Its hex form then goes to the AES
                            // decryptor, which uses the device IV rather than the download-info
                            // IV.
                            final byte[] dataEncryptionKeyBytes = StringUtils.hexStringToByteArray(dataEncryptionKey);
                            byte[] decryptKeyBytes = StringUtils.decryptBytes(dataEncryptionKeyBytes, deviceDataEncryptionKey, dataEncryptionIv);
                            String decryptKey = StringUtils.byteArrayToHexString(decryptKeyBytes);
                            return CryptorDataProcessor.newAESNoPaddingDecryptor(deviceDataEncryptionIv, decryptKey);
                        } else {
                            throw new IllegalStateException("no encryption keys in who-am-i data");
                        }
                    } else if (!mConfigProvider.isPreview()) {
                        throw new IllegalStateException("no encryption keys in issue data for non preview app");
                    }
                } else {
                    // without an IV in the download info, the key is used directly with the device IV
                    final String deviceDataEncryptionIv = getDataEncryptionIv(task.downloadInfo);
                    // The device IV comes from the download info or from configuration, and the
                    // literal "null" also counts as missing here.
                    if (!TextUtils.isEmpty(deviceDataEncryptionIv) && !deviceDataEncryptionIv.equals("null")) {
                        return CryptorDataProcessor.newAESNoPaddingDecryptor(deviceDataEncryptionIv, dataEncryptionKey);
                    } else {
                        throw new IllegalStateException("no dataEncryptionIV in who-am-i data");
                    }
                }
                return NoOpDataProcessor.INSTANCE;
            }

            @Override
            public void libraryIssueDownloadCompleted(final LibraryIssue libraryIssue) {
                notifyDownloadCompleted(issueId);
            }

            @Override
            public void libraryIssueDownloadProgressed(final LibraryIssue libraryIssue, final long bytesDownloaded, final long bytesExpected) {
                // The speed and prepared flag are read from the LibraryIssue at each callback, not
                // cached.
                notifyDownloadProgressed(issueId,
                        bytesDownloaded, bytesExpected,
                        libraryIssue.getLoadState().getCurrentDownloadSpeed(),
                        libraryIssue.isPreparedForPresentation());
            }

            @Override
            public void libraryIssueStartedDownload(final LibraryIssue libraryIssue) {
                Log.debug("libraryIssueStartedDownload");
                mEventListener.onDownloadBegan(task.issueValues);
            }

            @Override
            public void libraryIssueResumedDownload(final LibraryIssue libraryIssue) {
                mEventListener.onDownloadResumed(task.issueValues);
            }

            @Override
            public void libraryIssueReadyForPresentationPreparation(final LibraryIssue libraryIssue) {
                // The issue is marked on disk before preparation begins. A later preparation
                // failure cancels with deleteData, and deleteIssue then sets the flag back to
                // false.
                mIssueCatalog.updateOnDiskStateForIssue(issueId, true, true, new Date());
                startPreparingForPresentation(task, issueId, libraryIssue);
            }

            @Override
            public void libraryIssueFinishedProcessing(final LibraryIssue libraryIssue) {
                mEventListener.onProcessingCompleted(task.issueValues);
            }

            @Override
            public void libraryIssueLoadFailed(final LibraryIssue libraryIssue, final Exception error) {
                // A FileNotFoundException cause restarts the issue from scratch under the same
                // task, with no error broadcast and no cancel.
                if ((error != null) && (error.getCause() instanceof FileNotFoundException)) {
                    deleteIssueDirAndDownload(issueDownloadDir, issueId, issueGUID, values);
                    return;
                }
                // While downloading is unfinished, a DownloadErrorException keeps the partial
                // data, and any other error deletes it. The cancel is not flagged as an error, so
                // the listener gets only the cancel callback.
                if (libraryIssue.getLoadState() != null && !libraryIssue.getLoadState().isDoneDownloading()) {
                    Log.error("libraryIssueLoadFailed, not downloaded, deleting data, libraryIssue: " + libraryIssue + ", " + error);
                    boolean deleteDownloadData = !(error instanceof DownloadErrorException);
                    cancelDownload(issueId, deleteDownloadData, false);
                } else {
                    Log.warn("libraryIssueLoadFailed, already downloaded, ignoring error, libraryIssue: " + libraryIssue, error);
                    // Once downloading is done, data is kept and the cancel is flagged as an
                    // error, which adds ACTION_ERROR and the listener's failure callback.
                    cancelDownload(issueId, false, true);
                }
                // notifyError uses the captured task object, so it still broadcasts after the
                // cancel has removed the task from mTasks.
                notifyError(task, error);
            }
        });

        // The checks run in priority order. An issue already prepared is ready at once, and one
        // ready for preparation is prepared. An idle issue starts a download, continues one or
        // resumes processing. An issue still loading, or idle with no option, is an opening error.
        if (libraryIssue.isPreparedForPresentation()) {
            // already prepared for presentation, notify listener right away
            Log.debug("onLibraryIssue: isPreparedForPresentation == true");
            notifyIssueReady(issueId, libraryIssue);
        } else if (libraryIssue.isReadyToBePreparedForPresentation()) {
            Log.debug("onLibraryIssue: isReadyToBePreparedForPresentation");
            startPreparingForPresentation(task, issueId, libraryIssue);
        } else if (!libraryIssue.isLoading()) {
            if (libraryIssue.isDownloadStartable()) {
                startDownload(task);
            } else if (libraryIssue.isDownloadContinuable()) {
                continueDownload(task);
            } else if (libraryIssue.isProcessingContinuable()) {
                // Download info is not fetched on this path, so task.downloadInfo stays null, and
                // any dataProcessorForLibraryIssue call for this task gets the no-op processor.
                libraryIssue.continueProcessing();
                mEventListener.onProcessingResumed(task.issueValues);
            } else {
                Log.error("no options to process libraryIssue: " + libraryIssue);
                handleIssueOpeningError(task);
            }
        } else {
            Log.error("onLibraryIssue: other state, libraryIssue: " + libraryIssue);
            handleIssueOpeningError(task);
        }
    }

    /**
     * A null error produces the generic message without debug detail. The task is cancelled with a
     * pause broadcast and the listener gets a failure. No EventListener method is called and the
     * catalog is not changed.
     */
    private void handleIssueOpeningError(final DownloadTask task) {
        final Exception error = null;
        notifyError(task, error);
        cancelDownloadTaskAndNotify(task.issueId, task);
        onDownloadProcessFinished(task, false, new Exception("Issue could not be opened"));
    }

    private String getDataEncryptionKey() {
        return mConfigProvider.dataEncryptionKey();
    }

    /**
     * The IV from the download info is preferred, and the configured IV is used only when that one
     * is empty.
     */
    private String getDataEncryptionIv(DistDownloadInfo downloadInfo) {
        String dataEncryptionIv;
        String dataEncryptionIvFromDownloadInfo = downloadInfo.getDataIv();
        if (!TextUtils.isEmpty(dataEncryptionIvFromDownloadInfo)) {
            dataEncryptionIv = dataEncryptionIvFromDownloadInfo;
        } else {
            dataEncryptionIv = mConfigProvider.dataEncryptionIv();
        }
        return dataEncryptionIv;
    }


    private void startDownload(final DownloadTask task) {
        // first run, just download
        download(task, false);
    }

    private void continueDownload(final DownloadTask task) {
        // continue a previously started download
        download(task, true);
    }

    /**
     * Start or continue downloading once the download info has been fetched.
     *
     * @param task task information
     * @param isContinuingDownload if true, this will try to continue from where previously download was paused
     */
    private void download(final DownloadTask task, final boolean isContinuingDownload) {
        final ContentValues issueValues = task.issueValues;
        final LibraryIssue libraryIssue = task.mLibraryIssue;

        // Without a provider the task is cancelled with data deleted and flagged as an error.
        if (mDownloadInfoProvider == null) {
            Log.error("download info provider not set!");
            cancelDownload(task.issueId, true, true);
            return;
        }

        final String issueGUID = issueValues.getAsString("guid");
        // A missing "is_available_free" value counts as false.
        final boolean isAvailableFree = issueValues.get("is_available_free") != null ? issueValues.getAsBoolean("is_available_free") : false;

        // The id is added before the request, so the callback can tell whether a cancel or delete
        // removed it in the meantime.
        mIssuesWaitingForDownloadInformation.add(task.issueId);

        mDownloadInfoProvider.downloadInfo(issueGUID, isAvailableFree, (downloadInfo, exception, error) -> {

            if (!mIssuesWaitingForDownloadInformation.contains(task.issueId)) {
                // Task was cancelled or deleted meanwhile
                return;
            } else {
                mIssuesWaitingForDownloadInformation.remove(task.issueId);
            }

            if (downloadInfo != null) {
                // Stored before the transfer starts, so the delegate's data-processor choice can
                // use the decryption keys.
                task.downloadInfo = downloadInfo;

                if (isContinuingDownload) {
                    // Continuing passes no URLs and relies on the state the LibraryIssue already
                    // holds, yet the fresh download info is still stored above.
                    libraryIssue.continueDownload(null, null);
                } else {
                    libraryIssue.startDownload(
                            downloadInfo.getArchiveUrl(),
                            downloadInfo.getMetadataUrl(),
                            downloadInfo.getArchiveVersion(),
                            downloadInfo.getMetadataVersion(),
                            downloadInfo.getVariantName(),
                            null, null, true);
                }
            } else {
                // Failure cancels with data deleted and the error flag first, which sends
                // ACTION_ERROR and the failure-then-cancel callbacks. The no-entitlement or
                // download-info failure callback follows that.
                cancelDownload(task.issueId, true, true);

                if (error == DistDownloadInfoNetworkGateway.Error.NO_ENTITLEMENTS) {
                    final IssueDownloader.DownloadCallbacks listener = task.listener.get();
                    if (listener != null) {
                        Log.debug("notifying onIssueDownloadFailedWithNoEntitlements");
                        listener.onIssueDownloadFailedWithNoEntitlements(task.issueId);
                    } else {
                        Log.warn("not notifying about issue ready, listener already released");
                    }
                } else {
                    onDownloadProcessFinished(task, false, new Exception("Unable to get download info" + String.valueOf(error)));
                }
            }

        });
    }

    //
    // Event calls
    //
    private void writeEventDownloadCompleted(final DownloadTask task) {
        // Measured from task creation in wall-clock milliseconds.
        final long elapsedTime = System.currentTimeMillis() - task.startMillis;
        mEventListener.onDownloadCompleted(task.issueValues, elapsedTime);
    }

    private void writeEventIssueReady(final ContentValues values) {
        mEventListener.onDownloadedIssueIsReadyToRead(values);
    }

    //
    // Helper methods
    //
    private void onDownloadProcessFinished(final DownloadTask task, final Boolean isCancelRequest, final Throwable error) {
        // A null task happens when cancelDownload finds no task, so the call does nothing. Because
        // the listener is held weakly, a collected listener only produces a log line.
        if (task == null) {
            return;
        }
        final DownloadCallbacks listener = task.listener.get();
        if (listener != null) {
            Log.debug("notifying onDownloadProcessFinished");
            listener.onDownloadProcessFinished(task.issueId, isCancelRequest, error);
        } else {
            Log.warn("not notifying about issue ready, listener already released");
        }
    }

    //
    // Types
    //
    public static class DownloadTask {
        public UUID issueId;
        public ContentValues issueValues;
        public long startMillis;
        public LibraryIssue mLibraryIssue;
        /**
         * Held weakly so the downloader never keeps the caller alive. Callers must keep their own
         * strong reference, or they silently miss callbacks.
         */
        public final WeakReference<DownloadCallbacks> listener;
        public DistDownloadInfo downloadInfo;

        public DownloadTask(final UUID id, final ContentValues values, DownloadCallbacks listener) {
            // Start time for the elapsed-time figure reported on download completion.
            startMillis = System.currentTimeMillis();
            this.issueId = id;
            this.issueValues = values;
            this.listener = new WeakReference<>(listener);
        }
    }

    /**
     * On success, onIssueReady is followed by onDownloadProcessFinished with isCancelRequest false
     * and a null error. Failures pass a non-null error, and cancels pass isCancelRequest true.
     */
    public interface DownloadCallbacks {
        void onIssueReady(final UUID uuid, final Intent startReadingIntent);

        void onIssueDownloadFailedWithNoEntitlements(final UUID uuid);

        void onDownloadProcessFinished(final UUID uuid, final Boolean isCancelRequest, final Throwable error);
    }

    public interface MaggioConfigurator {

        /**
         * Ensure that Maggio library is properly configured
         */
        void ensureMaggio();
    }

    public interface ConfigProvider {
        boolean isPreview();

        boolean isDebug();

        /**
         * This device key decrypts the per-issue key when the download info carries an IV.
         * dataEncryptionIv is the fallback whenever the download info has no data IV.
         */
        String dataEncryptionKey();

        String dataEncryptionIv();

        /**
         * Applied to the LibraryIssue both before preparation and when the issue is reported
         * ready.
         */
        float issueMaxZoomFactor();
    }

    /**
     * Each method receives the task's ContentValues, with the keys filled in startDownload.
     */
    public interface EventListener {
        void onDownloadBegan(ContentValues values);

        void onDownloadResumed(ContentValues values);

        void onDownloadCompleted(ContentValues values, long elapsedTime);

        void onProcessingResumed(ContentValues values);

        void onProcessingCompleted(ContentValues values);

        void onDownloadedIssueIsReadyToRead(ContentValues values);

        void onProcessingStopped(ContentValues values);

        void onDownloadFailed(ContentValues values);

        void onDownloadCancelled(ContentValues values);
    }

    public interface ErrorHandler {
        /**
         * Called only when presentation preparation fails, with a message that names the
         * LibraryIssue.
         */
        void onIssuePreparationFailed(String message, Throwable error);
    }
}
