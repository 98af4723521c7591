/*
 * Downloads, extracts and processes one issue into a per-issue base directory, saves its progress
 * to disk, and turns the result into an Issue and IssueViewModel that can be opened in the reading
 * activity. The loading work is done by an IssueLoadContext that the Factory creates, and its
 * listener callbacks drive a two-copy state machine. mInternalState is changed and saved on the
 * file-system executor, and mExternalState is changed on the callback handler's thread and handed
 * to callers. Most events go from the callback thread to the executor (update internal, save) to
 * the handler (update external, notify the LoadDelegate). A caller restores or starts a load,
 * waits until the issue is ready, prepares it for presentation and then asks for the reading
 * Intent; invalidate() ends the object's use.
 */
package fi.selbenix.maggio.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.core.util.AtomicFile;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.urldownload.SpeedTracker;
import fi.selbenix.common.utils.AndroidVersionUtils;
import fi.selbenix.maggio.reader.loading.CommonBitmapManagerInfoLoadListener;
import fi.selbenix.maggio.reader.loading.DataProcessor;
import fi.selbenix.maggio.reader.loading.Factory;
import fi.selbenix.maggio.reader.loading.IssueLoadContext;
import fi.selbenix.maggio.reader.model.Issue;
import fi.selbenix.maggio.reader.model.view.IssueViewModel;
import fi.selbenix.maggio.reader.model.view.SlotAdProcessor;
import fi.selbenix.maggio.reader.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class LibraryIssue {
    /**
     * Name of an empty marker file in the base directory, created once the download completes. It
     * is only created here and never read within this class.
     */
    public static final String IS_READY_FOR_PREPARATION_FILE_NAME = "readyToBePreparedForPresentation";

    /**
     * Replaced by the value stored in state.json when loadMetadata runs. It is cleared on the
     * executor thread during invalidate, because queued work there may still read it.
     */
    private String mIssueID;
    /**
     * Root of every file this class touches: state.json, the download and extraction directories,
     * the issue JSON and the ads container. invalidate() sets it to null.
     */
    File mBasePath;
    /**
     * Every disk write and every change to mInternalState runs on this executor, apart from its
     * assignment in the start and continue methods. Clean-up tasks are queued here behind the work
     * that is already waiting.
     */
    Executor mFileSystemExecutor;

    /**
     * Handler for the looper of whoever last started a download, continued one or started
     * preparation. Changes to mExternalState and calls to the delegate and preparation listeners
     * are posted through it.
     */
    Handler mCallbackHandler;

    private AdManager mAdManager;

    private Factory mFactory;

    /**
     * Volatile because it is read both on the executor and on the handler thread. Once set to true
     * it is never reset, and each queued step checks it again before touching state.
     */
    volatile boolean mInvalidated;
    /**
     * Gets the load events. It is read into a local before each call, so clearing it concurrently
     * cannot cause a null dereference.
     */
    LoadDelegate mLoadDelegate;

    /**
     * Copy of the state that callers see. It is only changed on the handler thread, and
     * getLoadState hands out this live object.
     */
    LoadState mExternalState;
    /**
     * Executor-side copy of the state, cloned from mExternalState each time a load starts.
     * stateJSONRepresentation reads its flags and sizes when saving.
     */
    LoadState mInternalState;
    /**
     * Set either by issueLoadContextIssueReadyToBeOpened or by the first successful preparation.
     * Once set, later preparations keep this instance.
     */
    Issue mIssue;
    private IssueViewModel mIssueViewModel;

    /**
     * Non-null only while a load runs. Every listener callback compares the context it receives
     * with this field, so events from a cancelled or replaced context are dropped.
     */
    IssueLoadContext mLoadContext;

    /**
     * The archive URL, the metadata URL and the variant name are set by startDownload or restored
     * by loadState. isDownloadStartable requires both URLs to be null.
     */
    private URL mArchiveURL;
    private URL mMetadataURL;
    private String mVariantName;
    private boolean mDataNeedsProcessing;

    /**
     * Set by onPreparationEnded even when no issue came out; isPreparedForPresentation also
     * requires mIssue and mIssueViewModel to be set.
     */
    private boolean mIsPreparedForPresentation;
    /**
     * Non-null means a preparation is under way. It is set to null when the result is delivered or
     * cancel() runs, and onPreparationEnded ignores results that arrive after that.
     */
    Set<PreparationListener> mPendingPreparationListeners;
    CommonBitmapManagerInfoLoadListener mCommonBitmapManagerInfoLoadListener;

    /**
     * -1 means no custom value; setCustomMaximumZoomFactor keeps it between 1 and 10 once set.
     */
    private float mCustomMaximumZoomFactor;

    private boolean mDisablePreplacedAds;
    private boolean mEnableCrosswords;

    /**
     * Only the ID, base path, factory and executor are checked for null. The load state starts as
     * INITIALIZED, with download speed -1 and no URLs or versions, so isDownloadStartable is true
     * until loadMetadata or startDownload runs.
     */
    public LibraryIssue(String libraryIssueID, File basePath, AdManager adManager, Factory factory, Executor fileSystemQueue, CommonBitmapManagerInfoLoadListener commonBitmapManagerInfoLoadListener, boolean disablePreplacedAds, boolean enableCrosswords) {
        if (libraryIssueID == null) {
            throw new IllegalArgumentException("issueID must not be null");
        }
        if (basePath == null) {
            throw new IllegalArgumentException("basePath must not be null");
        }
        if (factory == null) {
            throw new IllegalArgumentException("factory must not be null");
        }
        if (fileSystemQueue == null) {
            throw new IllegalArgumentException("fileSystemExecutor must not be null");
        }

        mIssueID = libraryIssueID;
        mAdManager = adManager;
        mFactory = factory;
        mBasePath = basePath;
        mFileSystemExecutor = fileSystemQueue;
        mExternalState = new LoadState();
        mExternalState.setState(LoadState.State.INITIALIZED);
        mExternalState.setCurrentDownloadSpeed(-1);
        mCustomMaximumZoomFactor = -1;

        mCommonBitmapManagerInfoLoadListener = commonBitmapManagerInfoLoadListener;
        mDisablePreplacedAds = disablePreplacedAds;
        mEnableCrosswords = enableCrosswords;
    }

    public CommonBitmapManagerInfoLoadListener getCommonBitmapManagerInfoLoadListener() {
        return mCommonBitmapManagerInfoLoadListener;
    }

    public File getBasePath() {
        return mBasePath;
    }

    public void setLoadDelegate(LoadDelegate loadDelegate) {
        mLoadDelegate = loadDelegate;
    }

    /**
     * Returns the live external state, not a copy, so a caller sees later changes to it. Returns
     * null after invalidate.
     */
    public LoadState getLoadState() {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return null;
        }
        return mExternalState;
    }

    /**
     * Clamps into [1, 10]: 0.5 becomes 1.0 and 12 becomes 10.0. The value reaches the Issue only
     * when setCustomMaximumZoomFactorForIssue runs, during preparation or when the reading Intent
     * is built.
     */
    public void setCustomMaximumZoomFactor(float customMaximumZoomFactor) {
        if (customMaximumZoomFactor < 1.0f) {
            customMaximumZoomFactor = 1.0f;
        }
        if (customMaximumZoomFactor > 10.0f) {
            customMaximumZoomFactor = 10.0f;
        }
        mCustomMaximumZoomFactor = customMaximumZoomFactor;
    }

    /**
     * Anything other than INITIALIZED or INVALID counts as loading, including PROCESSED. So a
     * fully processed issue reports true here, and each "continuable" check below is then false.
     */
    public boolean isLoading() {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return false;
        }

        return (mExternalState.getState() != LoadState.State.INITIALIZED &&
                mExternalState.getState() != LoadState.State.INVALID);
    }

    /**
     * True only for an issue that has never been restored or started: idle, no done flags, no
     * download begun, metadata version 0 and no URLs.
     */
    public boolean isDownloadStartable() {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return false;
        }

        boolean loading = isLoading();
        boolean doneDownloading = mExternalState.isDoneDownloading();
        boolean doneExtracting = mExternalState.isDoneExtracting();
        // Metadata version 0 together with null URLs means neither loadMetadata nor startDownload
        // has filled these in.
        boolean neitherMetadataNorArchive = mExternalState.getMetadataVersion() == 0 && mArchiveURL == null && mMetadataURL == null;
        boolean downloadBegun = mExternalState.hasDownloadBegun();

        return !loading && !doneDownloading &&
                !doneExtracting && neitherMetadataNorArchive && !downloadBegun;
    }

    /**
     * Needs restored or earlier URLs and a positive metadata version, and the download and
     * extraction must not both be done. Example: a restored state with isDoneDownloading true and
     * isDoneExtracting false gives true.
     */
    public boolean isDownloadContinuable() {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return false;
        }

        boolean loading = isLoading();
        boolean doneDownloadingAndExtracting = mExternalState.isDoneDownloading() && mExternalState.isDoneExtracting();
        boolean hasVersionsAndURLs = mExternalState.getMetadataVersion() > 0 && mArchiveURL != null && mMetadataURL != null;

        return !loading && !doneDownloadingAndExtracting && hasVersionsAndURLs;
    }

    /**
     * For an issue whose archive is downloaded and extracted but whose processing is unfinished.
     * Example: isDoneProcessing true with hasUnprocessedAdPages true still gives true, because the
     * pending ad pages make processing continuable.
     */
    public boolean isProcessingContinuable() {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return false;
        }

        boolean loading = isLoading();
        boolean doneDownloading = mExternalState.isDoneDownloading();
        boolean doneExtracting = mExternalState.isDoneExtracting();
        boolean doneProcessingAndNotWaitingForAds = mExternalState.isDoneProcessing() && !mExternalState.hasUnprocessedAdPages();
        boolean hasVersionsAndURLs = mExternalState.getMetadataVersion() > 0 && mArchiveURL != null && mMetadataURL != null;

        return !loading && doneDownloading && doneExtracting && !doneProcessingAndNotWaitingForAds && hasVersionsAndURLs;
    }

    /**
     * Needs an extraction directory, which requires a base path and an archive version above 0.
     * The state must also be PROCESSED, or PROCESSING once the mandatory pages are done, so an
     * issue can open before processing ends.
     */
    public boolean isReadyToBePreparedForPresentation() {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return false;
        }

        boolean hasExtractionDirectory = getExtractionDirectory() != null;

        boolean processing = mExternalState.getState() == LoadState.State.PROCESSING;
        boolean processingAndReadyForPreparation = processing && mExternalState.areMandatoryPagesProcessed();
        boolean processed = mExternalState.getState() == LoadState.State.PROCESSED;

        return hasExtractionDirectory && (processingAndReadyForPreparation || processed);
    }

    public Intent intentForReadingActivity(Context context, AnalyticsListener analyticsListener) {
        return intentForReadingActivity(context, analyticsListener, null);
    }

    /**
     * Throws if preparation has not completed, and returns null if invalidated or no view model
     * exists. Only the ID of a presentation info stored in the Maggio singleton goes into the
     * Intent, and the reading activity must look the info up by that ID. Each call inserts a new
     * entry.
     */
    public Intent intentForReadingActivity(Context context, AnalyticsListener analyticsListener, String errorMessage) {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return null;
        }

        if (!isPreparedForPresentation()) {
            throw new IllegalStateException("LibraryIssue isn't prepared for presentation");
        }
        if (mIssueViewModel == null) {
            Log.error("No IssueViewModel!");
            return null;
        }

        // Applied again here so that a zoom factor set after preparation still reaches the Issue.
        setCustomMaximumZoomFactorForIssue();
        Maggio.IssuePresentationInfo presentationInfo = new Maggio.IssuePresentationInfo(mIssueViewModel);
        if (analyticsListener != null) {
            presentationInfo.addAnalyticsListener(analyticsListener);
        }
        String presentationInfoID = Maggio.getInstance().insertNewPresentationInfo(presentationInfo);
        Intent readingIntent = new Intent(context, IssueReadingActivity.class);
        readingIntent.putExtra("MaggioReaderIssuePresentationIdentifier", presentationInfoID);
        readingIntent.putExtra("errorMessage", errorMessage);
        readingIntent.putExtra("enable_crosswords", mEnableCrosswords);
        return readingIntent;
    }

    /**
     * The flag alone is not enough; the issue and view model must also exist, so a preparation
     * that failed leaves this false.
     */
    public boolean isPreparedForPresentation() {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return false;
        }
        return mIsPreparedForPresentation && mIssue != null && mIssueViewModel != null;
    }

    /**
     * The listener is added to a HashSet, so registering the same listener twice gives a single
     * notification. Throws if called before isReadyToBePreparedForPresentation is true. Each
     * listener gets exactly one callback through postLibraryIssuePrepared when the current round
     * ends.
     */
    public void startPreparingForPresentation(PreparationListener listener) {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return;
        }

        if (listener == null) {
            throw new IllegalArgumentException("PreparationListener must not be null");
        }
        if (!isReadyToBePreparedForPresentation()) {
            throw new IllegalStateException("While issue is being loaded, this method must be called after libraryIssueReadyForPresentationPreparation() has been called");
        }

        // Keeps the handler of an earlier load if there was one. Otherwise the caller's looper is
        // used for the callbacks.
        if (mCallbackHandler == null) {
            mCallbackHandler = AndroidVersionUtils.currentLooperHandler();
        }

        // Read before the set is created, so the first caller starts the work and later callers
        // only add themselves.
        boolean preparationIsOngoing = (mPendingPreparationListeners != null);
        if (mPendingPreparationListeners == null) {
            mPendingPreparationListeners = new HashSet<PreparationListener>();
        }

        mPendingPreparationListeners.add(listener);

        if (preparationIsOngoing) {
            // Already preparing from a previous listener.
            // This listener will also get notified without needing to do anything more.
            return;
        }

        // Even when already prepared, the result is posted rather than delivered inline. The
        // listener is then always called after this method returns, as on the loading path.
        if (isPreparedForPresentation()) {
            final Issue issue = mIssue;
            if (issue == null) {
                throw new IllegalStateException("Is prepared, but still doesn't have issue");
            }
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The posted task may run after invalidate, so it checks again and does
                    // nothing in that case.
                    if (mInvalidated) return;

                    onPreparationEnded(issue, null, true);
                }
            });
        } else {
            startPreparingIssue();
        }
    }

    /**
     * Loads the issue JSON on the executor when no Issue is held yet, then goes back to the
     * handler thread through continuePreparation. existingIssue is captured now so the handler
     * step can tell whether an Issue was already there.
     */
    private void startPreparingIssue() {
        final Issue existingIssue = mIssue;

        setCustomMaximumZoomFactorForIssue();

        mFileSystemExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Issue issue = existingIssue;
                Exception error = null;

                if (issue == null) {
                    try {
                        // The path uses the current metadata version; for version 4 it is
                        // issue-4.json in the base path.
                        File metadataFile = getIssueJSONFile();
                        issue = Issue.loadIssue(metadataFile);
                        issue.setIssueBasePath(getExtractionDirectory());
                        issue.setAdsContainerPath(getAdsContainerPath());
                        // Here the bitmap listener is called from the executor thread;
                        // onPreparationEnded calls it again on the handler thread.
                        if (issue.isNativeRenderVariant() && mCommonBitmapManagerInfoLoadListener != null) {
                            mCommonBitmapManagerInfoLoadListener.loadedCommonBitmapManagerInfoForIssue(issue);
                        }
                    } catch (Exception e) {
                        // Any read or parse failure leaves issue null. The listeners then get
                        // onLibraryIssuePreparationFailed with this wrapped exception.
                        error = new Exception(e);
                        Log.error("Reading existing issue failed", e);
                    }
                }

                final Exception finalError = error;
                final Issue finalIssue = issue;
                mCallbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        continuePreparation(finalIssue, existingIssue, finalError);
                    }
                });
            }
        });
    }

    /**
     * A PROCESSED issue whose ads are not all on disk goes back to INITIALIZED and runs processing
     * again. The pending listeners stay registered and are answered when that load reports the
     * issue ready to open, or when it fails.
     */
    private void continuePreparation(Issue issue, Issue existingIssue, Exception error) {
        if (mInvalidated) return;

        boolean isAnyAdMissing = isAnyAdMissing(issue);
        boolean isStateProcessed = mExternalState.getState() == LoadState.State.PROCESSED;

        if (isAnyAdMissing && isStateProcessed) {
            mExternalState.setState(LoadState.State.INITIALIZED);
            continueProcessing();
        } else {
            onPreparationEnded(issue, error, existingIssue != null);
        }
    }

    /**
     * Returns true at the first ad identifier whose ad is not loaded in the ads container. A null
     * issue or one without identifiers gives false.
     */
    private boolean isAnyAdMissing(Issue issue) {
        if (issue != null) {
            for (String adIdentifier : issue.getAdIdentifiers()) {
                File adsContainerDir = getAdsContainerPath();
                boolean isAdLoaded = mAdManager.hasLoadedAd(adIdentifier, adsContainerDir);

                if (!isAdLoaded) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Must run on the main thread. Returns quietly if no listeners are pending, because cancel()
     * or an earlier delivery already cleared them. An Issue that is already held wins over the one
     * passed in, and the difference is only logged.
     */
    final void onPreparationEnded(Issue issue, Exception error, boolean warnIfNoIssue) {
        Assertions.assertMainThread();
        if (mPendingPreparationListeners == null) {
            // Canceled.
            return;
        }

        // Set before the issue check. A failed round still leaves isPreparedForPresentation false,
        // because that method also requires mIssue.
        mIsPreparedForPresentation = true;
        if (mIssue == null) {
            // warnIfNoIssue is true when the caller expected mIssue to be set already, for example
            // when the issue was prepared before.
            if (warnIfNoIssue) {
                Log.warn("Issue was cleared behind our back.");
            }
            mIssue = issue;
        } else if (mIssue != issue) {
            Log.warn("Issue changed behind our back.");
        }

        // No issue from the arguments or from the field: every pending listener is told it failed,
        // with the given error, which may be null.
        if (mIssue == null) {
            postLibraryIssuePrepared(error);
            return;
        }

        if (mIssue.isNativeRenderVariant() && mCommonBitmapManagerInfoLoadListener != null) {
            mCommonBitmapManagerInfoLoadListener.loadedCommonBitmapManagerInfoForIssue(mIssue);
        }
        // A new view model is built each round from whichever Issue is held.
        mIssueViewModel = new IssueViewModel(mIssue);
        if (mIssue.getAdSlotName() != null && !mDisablePreplacedAds) {
            // When the issue names an ad slot and pre-placed ads are enabled, the listeners hear
            // the result only after SlotAdProcessor calls back.
            SlotAdProcessor.processAdSlot(mAdManager, mIssueViewModel, () -> postLibraryIssuePrepared(error));
        } else {
            postLibraryIssuePrepared(error);
        }
    }

    /**
     * Does nothing without an Issue or while the factor is still the default of -1.
     */
    private void setCustomMaximumZoomFactorForIssue() {
        if (mIssue == null) {
            return;
        }

        if (mCustomMaximumZoomFactor > 0.0f) {
            mIssue.setCustomMaximumZoomFactor(mCustomMaximumZoomFactor);
        }
    }

    /**
     * The set is detached before any listener runs. A listener that calls
     * startPreparingForPresentation from its callback therefore starts a fresh round instead of
     * joining this one. Success or failure is decided by whether mIssue is set.
     */
    private void postLibraryIssuePrepared(Exception error) {
        Set<PreparationListener> pendingPreparationListeners = mPendingPreparationListeners;
        mPendingPreparationListeners = null;

        if (pendingPreparationListeners != null) {
            for (PreparationListener listener : pendingPreparationListeners) {
                if (mIssue != null) {
                    listener.onLibraryIssuePrepared(LibraryIssue.this);
                } else {
                    listener.onLibraryIssuePreparationFailed(LibraryIssue.this, error);
                }
            }
        }
    }

    /**
     * Restores this object from state.json and checks the issue JSON. Problems are returned as an
     * Exception instead of thrown, and null means success. mInternalState is not touched; it is
     * cloned from the restored external state when a load starts.
     */
    public Exception loadMetadata() {
        try {
            FileInputStream is = new FileInputStream(getStateFile());
            byte[] data = new byte[is.available()];
            is.read(data);
            is.close();

            String str = new String(data);
            JSONObject obj = new JSONObject(str);
            // Fills the URLs, the versions, the sizes and the done flags from the JSON object. Any
            // missing key or bad value ends up in the catch below.
            loadState(obj);
        } catch (Exception e) {
            Log.error("loadMetadata failed", e);
            return new Exception(e);
        }

        File issueJSONFile = getIssueJSONFile();

        boolean foundIssueJSONFile = issueJSONFile.exists();
        if (!foundIssueJSONFile && mExternalState.getState() == LoadState.State.PROCESSED) {
            return new Exception("Issue json missing");
        }

        if (foundIssueJSONFile) {
            try {
                // Parsed only to make sure it is readable. The result is discarded, and
                // preparation reads the file again later.
                Issue.loadIssue(issueJSONFile);
            } catch (Exception e) {
                Log.error("loadMetadata failed", e);
                return new Exception(e);
            }
        }

        boolean doneDownloading = mExternalState.isDoneDownloading();
        boolean doneExtracting = mExternalState.isDoneExtracting();
        boolean doneProcessing = mExternalState.isDoneProcessing();

        // Example: downloaded, extracted and processed all true gives PROCESSED. Downloaded and
        // extracted without processed gives INITIALIZED, so isProcessingContinuable can report
        // true.
        if (doneDownloading && doneExtracting && doneProcessing) {
            mExternalState.setState(LoadState.State.PROCESSED);
        } else {
            mExternalState.setState(LoadState.State.INITIALIZED);
        }

        doneProcessing = mExternalState.isDoneProcessing();
        doneDownloading = mExternalState.isDoneDownloading();
        // A processed issue that was never downloaded is contradictory. This returns an error, but
        // the fields read above stay restored.
        if (doneProcessing && !doneDownloading) {
            return new Exception("Invalid state");
        }

        // A restored state that is both downloaded and extracted has its download directory
        // deleted here.
        checkForDeletingDownloadedArchiveFromState(mExternalState);

        return null;
    }

    /**
     * Does nothing while idle or once processed. Otherwise it cancels and drops the context, so
     * any callback still queued from it fails the identity check. Pending preparation listeners
     * are dropped without a callback. The done flags remain, so a continue method can resume
     * later.
     */
    public void cancel() {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return;
        }

        if (mExternalState.getState() == LoadState.State.INITIALIZED ||
                mExternalState.getState() == LoadState.State.PROCESSED) {
            return;
        }

        if (mLoadContext != null) {
            mLoadContext.cancel();
            mLoadContext = null;
        }

        mIsPreparedForPresentation = false;
        mPendingPreparationListeners = null;

        clearInternalStateAfterQueuedWork();

        mExternalState.setState(LoadState.State.INITIALIZED);
    }

    /**
     * Captures the current internal state and queues a task that clears it only if it is still the
     * same object. Example: cancel() and then startDownload() before the task runs; the new clone
     * differs, so it survives.
     */
    private void clearInternalStateAfterQueuedWork() {
        final LoadState internalState = mInternalState;
        mFileSystemExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Delete if nobody created a new one in the meantime.
                if (mInternalState == internalState) {
                    mInternalState = null;
                }
            }
        });
    }

    /**
     * Removes only the ads container through the ad manager; the other files under the base path
     * are left for the caller.
     */
    public void willBeDeleted() {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return;
        }

        if (mAdManager != null) {
            mAdManager.deleteContainer(getAdsContainerPath());
        }
    }

    /**
     * Safe to call more than once. The executor is kept so the queued clean-up can still run, and
     * after this the public methods log and return null, false or nothing.
     */
    public void invalidate() {
        if (mInvalidated) {
            return;
        }

        mInvalidated = true;
        mBasePath = null;
        mAdManager = null;
        mFactory = null;
        mLoadDelegate = null;

        if (mLoadContext != null) {
            mLoadContext.cancel();
            mLoadContext = null;
        }
        mExternalState = null;

        // mIssueID and mInternalState can be touched by work still queued on the background thread,
        // so they are cleared on that thread once the queued work is done.
        mFileSystemExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mIssueID = null;
                mInternalState = null;
            }
        });
    }

    /**
     * Throws unless the state is INITIALIZED with no context and all arguments valid. The sizes
     * are reset to -1, meaning unknown, before the state is cloned, so the executor side starts
     * from the same values. Callbacks are bound to the caller's looper.
     */
    public void startDownload(URL archiveURL, URL metadataURL, int archiveVersion, int metadataVersion, String variantName, String archiveTag, String metadataTag, boolean dataNeedsProcessing) {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return;
        }
        if (mExternalState == null) {
            Log.error("External state is null.");
            return;
        }

        validateValuesNeededForDownload(archiveURL, metadataURL, archiveVersion, metadataVersion, variantName);

        mCallbackHandler = AndroidVersionUtils.currentLooperHandler();
        mArchiveURL = archiveURL;
        mMetadataURL = metadataURL;
        mVariantName = variantName;
        mDataNeedsProcessing = dataNeedsProcessing;

        mExternalState.setState(LoadState.State.DOWNLOADING);
        mExternalState.setArchiveVersion(archiveVersion);
        mExternalState.setMetadataVersion(metadataVersion);
        mExternalState.setArchiveDownloadSize(-1);
        mExternalState.setMetadataDownloadSize(-1);

        // From here the two copies change separately, each on its own thread.
        mInternalState = (LoadState) mExternalState.clone();

        if (createLoadContext()) {
            mLoadContext.startDownload(archiveTag, metadataTag);
        } else {
            // A null context from the factory is reported to the delegate as a load failure.
            postLoadFailed(new Exception("could not create issue load context"));
        }
    }

    /**
     * A version equal to its minimum passes; only versions below it are rejected.
     */
    private void validateValuesNeededForDownload(URL archiveURL, URL metadataURL, int archiveVersion, int metadataVersion, String variantName) {
        if (mExternalState == null || mExternalState.getState() != LoadState.State.INITIALIZED) {
            throw new IllegalStateException("State != INITIALIZED");
        }
        if (mLoadContext != null) {
            throw new IllegalStateException("LoadContext isn't null");
        }
        if (archiveURL == null) {
            throw new IllegalArgumentException("archiveURL is null");
        }
        if (metadataURL == null) {
            throw new IllegalArgumentException("metadataURL is null");
        }
        if (archiveVersion < Issue.ARCHIVE_VERSION_MINIMUM) {
            throw new IllegalArgumentException("Archive version must be more than minimum archive version");
        }
        if (metadataVersion < Issue.METADATA_VERSION_MINIMUM) {
            throw new IllegalArgumentException("Metadata version must be more than minimum metadata version");
        }
        if (variantName == null) {
            throw new IllegalArgumentException("Variant name is null");
        }
    }

    /**
     * Uses the URLs, versions and variant already stored, from loadMetadata or an earlier
     * startDownload, and keeps the known sizes so the context can resume. Throws through
     * validation if none are stored.
     */
    public void continueDownload(String archiveTag, String metadataTag) {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            return;
        }
        if (mExternalState == null) {
            Log.error("External state is null.");
            return;
        }

        validateValuesNeededForDownload(mArchiveURL, mMetadataURL, mExternalState.getArchiveVersion(), mExternalState.getMetadataVersion(), mVariantName);

        mCallbackHandler = AndroidVersionUtils.currentLooperHandler();
        mExternalState.setState(LoadState.State.DOWNLOADING);

        mInternalState = (LoadState) mExternalState.clone();

        if (createLoadContext()) {
            mLoadContext.continueDownload(archiveTag, metadataTag);
        } else {
            postLoadFailed(new Exception("could not create issue load context"));
        }
    }

    /**
     * Unlike the other entry points, this throws when invalidated. It needs a finished download
     * and moves straight to PROCESSING, without downloading again.
     */
    public void continueProcessing() {
        if (mInvalidated) {
            Log.error("Invalidated '" + this + "'.");
            throw new IllegalStateException("Invalidated");
        }
        if (mExternalState.getState() != LoadState.State.INITIALIZED) {
            throw new IllegalStateException("State != INITIALIZED");
        }
        if (mLoadContext != null) {
            throw new IllegalStateException("LoadContext isn't null");
        }
        if (mArchiveURL == null) {
            throw new IllegalStateException("archiveURL is null");
        }
        if (mMetadataURL == null) {
            throw new IllegalStateException("metadataURL is null");
        }
        if (mVariantName == null) {
            throw new IllegalStateException("Variant name is null");
        }
        if (!mExternalState.isDoneDownloading()) {
            throw new IllegalStateException("Download isn't done yet.");
        }

        mCallbackHandler = AndroidVersionUtils.currentLooperHandler();
        mExternalState.setState(LoadState.State.PROCESSING);

        mInternalState = (LoadState) mExternalState.clone();

        if (createLoadContext()) {
            mLoadContext.continueProcessing();
        } else {
            postLoadFailed(new Exception("could not create issue load context"));
        }
    }

    /**
     * Paths come from the base path and the versions. Metadata version 3 gives metadata-3.xml and
     * partial_issue-3.json, and archive version 5 gives contents-5. Returns false only when the
     * factory returns null; the listener is attached only to a context that exists.
     */
    private boolean createLoadContext() {
        if (mIssueID == null) {
            throw new IllegalStateException("IssueID must be set");
        }
        if (mBasePath == null) {
            throw new IllegalStateException("BasePath must be set");
        }

        mLoadContext = mFactory.createIssueLoadContext(
                mIssueID,
                mArchiveURL,
                mExternalState.getArchiveDownloadSize(),
                getLoadState().getArchiveVersion(),
                mDataNeedsProcessing,
                mMetadataURL,
                mExternalState.getMetadataDownloadSize(),
                getLoadState().getMetadataVersion(),
                mDataNeedsProcessing,
                new File(mBasePath, "metadata-" + mExternalState.getMetadataVersion() + ".xml"),
                new File(mBasePath, "partial_issue-" + mExternalState.getMetadataVersion() + ".json"),
                getDownloadPath(),
                getExtractionDirectory(),
                getAdsContainerPath(),
                mCommonBitmapManagerInfoLoadListener);

        if (mLoadContext == null) {
            return false;
        }

        // Each event is checked for the current context and for invalidation on arrival, and again
        // at each thread change. A cancel or invalidate between those steps stops the rest of the
        // chain.
        mLoadContext.setListener(new IssueLoadContext.Listener() {
            // Belongs to this listener and so to one context. It is created on the first response
            // or progress event and reset to null at clean-up.
            public SpeedTracker mSpeedTracker;

            // Clears mLoadContext first, so later events from the same context are ignored.
            // Transient counters go back to their initial values, and the done flags that say how
            // far the load got are kept.
            final void cleanupDownload() {
                Assertions.assertMainThread();

                mLoadContext = null;
                mExternalState.setHasDownloadBegun(false);
                mExternalState.setBytesDownloadedBeforeResume(0);
                mExternalState.setTotalBytesDownloaded(0);
                mExternalState.setExpectedTotalBytes(-1);
                mExternalState.setProcessingProgress(0.0f);
                clearInternalStateAfterQueuedWork();
                mSpeedTracker = null;
            }

            @Override
            public void issueLoadContextLoadSucceeded(final IssueLoadContext context) {
                if (mLoadContext != context || mInvalidated) return;

                mFileSystemExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadContext != context || mInvalidated) return;

                        mInternalState.setMandatoryPagesProcessed(true);
                        saveState();

                        mCallbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadContext != context || mInvalidated) return;

                                mExternalState.setMandatoryPagesProcessed(true);
                                // Set directly, without checking the done flags as
                                // updateStateAfterEvent does.
                                mExternalState.setState(LoadState.State.PROCESSED);
                                mSpeedTracker = null;

                                cleanupDownload();

                                postLoadSucceeded();
                            }
                        });
                    }
                });
            }

            @Override
            public void issueLoadContextLoadFailed(IssueLoadContext context, Exception error) {
                if (mLoadContext != context || mInvalidated) return;

                cleanupDownload();
                mExternalState.setState(LoadState.State.INITIALIZED);

                // The issue argument is null, so listeners succeed only if mIssue was set earlier;
                // otherwise they fail with this error.
                onPreparationEnded(null, error, false);
                postLoadFailed(error);
            }

            @Override
            public void issueLoadContextLoadCancelled(IssueLoadContext context) {
                if (mLoadContext != context || mInvalidated) return;

                postLoadCancelled();
            }

            @Override
            public void issueLoadContextFinishedExtracting(final IssueLoadContext context) {
                if (mLoadContext != context || mInvalidated) return;

                mFileSystemExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadContext != context || mInvalidated) return;

                        mInternalState.setDoneExtracting(true);
                        saveState();
                        checkForDeletingDownloadedArchiveFromState(mInternalState);

                        mCallbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadContext != context || mInvalidated) return;

                                mExternalState.setDoneExtracting(true);
                                updateStateAfterEvent(mExternalState);
                            }
                        });
                    }
                });
            }

            @Override
            public void issueLoadContextFinishedProcessing(final IssueLoadContext context, final Issue issue, final byte[] rawData, final boolean hasUnprocessedAdPages) {
                if (mLoadContext != context || mInvalidated) return;

                mFileSystemExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadContext != context || mInvalidated) return;

                        AtomicFile atomicTargetFile = new AtomicFile(getIssueJSONFile());
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = atomicTargetFile.startWrite();
                            fileOutputStream.write(rawData);
                            atomicTargetFile.finishWrite(fileOutputStream);
                            mInternalState.setMandatoryPagesProcessed(true);
                            mInternalState.setHasUnprocessedAdPages(hasUnprocessedAdPages);
                            mInternalState.setDoneProcessing(true);
                            saveState();

                            mCallbackHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mLoadContext != context || mInvalidated) return;

                                    mExternalState.setMandatoryPagesProcessed(true);
                                    mExternalState.setHasUnprocessedAdPages(hasUnprocessedAdPages);
                                    mExternalState.setDoneProcessing(true);

                                    // A processed Issue that differs from one already handed out
                                    // to preparation is treated as a programming error.
                                    if (mIssue != null && mIssue != issue) {
                                        throw new IllegalStateException("Issue instances don't match");
                                    }
                                    // Done processing after a finished download gives PROCESSED if
                                    // extraction is also done. updateStateAfterEvent covers the
                                    // other combinations.
                                    updateStateAfterEvent(mExternalState);

                                    postProcessingCompleted();
                                }
                            });
                        } catch (IOException e) {
                            Log.error("Failed saving issue.json to disk", e);
                            IOUtils.failSilently(atomicTargetFile, fileOutputStream);
                            atomicTargetFile.failWrite(fileOutputStream);
                            // Failure is reported on the handler thread, because
                            // issueLoadContextLoadFailed asserts the main thread through
                            // cleanupDownload.
                            mCallbackHandler.post(() -> issueLoadContextLoadFailed(context, new Exception(e)));
                        }
                    }
                });
            }

            @Override
            public void issueLoadContextStartedDownload(IssueLoadContext context) {
                issueLoadContextStartedOrResumedDownload(context, false);
            }

            @Override
            public void issueLoadContextResumedDownload(IssueLoadContext context) {
                issueLoadContextStartedOrResumedDownload(context, true);
            }

            // Both callbacks share this path and differ only in which delegate method is called at
            // the end. hasDownloadBegun is not in the saved JSON, so it is not written to disk
            // here.
            private void issueLoadContextStartedOrResumedDownload(final IssueLoadContext context, final boolean resumed) {
                if (mLoadContext != context || mInvalidated) return;

                mFileSystemExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadContext != context || mInvalidated) return;

                        mInternalState.setHasDownloadBegun(true);

                        mCallbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadContext != context || mInvalidated) return;

                                mExternalState.setHasDownloadBegun(true);
                                if (resumed) {
                                    postResumedDownload();
                                } else {
                                    postStartedDownload();
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void issueLoadContextDownloadComplete(final IssueLoadContext context) {
                if (mLoadContext != context || mInvalidated) return;

                mFileSystemExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadContext != context || mInvalidated) return;
                        mInternalState.setDoneDownloading(true);
                        saveState();
                        checkForDeletingDownloadedArchiveFromState(mInternalState);
                        // create readyToBePreparedForPresentation file if not already there
                        File readyForPreparationFile = new File(mBasePath, IS_READY_FOR_PREPARATION_FILE_NAME);
                        try {
                            if (!readyForPreparationFile.exists() && !readyForPreparationFile.createNewFile()) {
                                Log.error("Unable to create " + IS_READY_FOR_PREPARATION_FILE_NAME + " file");
                            }
                        } catch (IOException e) {
                            Log.error("Error creating " + IS_READY_FOR_PREPARATION_FILE_NAME + " file:" + e);
                        }

                        mCallbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadContext != context || mInvalidated) return;

                                mExternalState.setDoneDownloading(true);
                                updateStateAfterEvent(mExternalState);

                                postDownloadCompleted();
                            }
                        });
                    }
                });
            }

            @Override
            public DataProcessor issueLoadContextDataProcessor(IssueLoadContext context, boolean probablyIsAd) {
                if (mLoadContext != context || mInvalidated) return null;

                LoadDelegate delegate = mLoadDelegate;
                if (delegate != null) {
                    return delegate.dataProcessorForLibraryIssue(LibraryIssue.this, probablyIsAd);
                } else {
                    return null;
                }
            }

            @Override
            public void issueLoadContextReceivedResponse(IssueLoadContext context, boolean probablyIsAd, long responseContentLength) {
                if (mLoadContext != context || mInvalidated) return;

                if (mSpeedTracker == null) {
                    mSpeedTracker = new SpeedTracker();
                }
                mExternalState.setBytesDownloadedBeforeResume(responseContentLength);

                postDownloadReceivedResponse(probablyIsAd, responseContentLength);
            }

            @Override
            public void issueLoadContextReceivedRequiredArchiveDownloadSize(final IssueLoadContext context, final long requiredArchiveDownloadSize) {
                if (mLoadContext != context || mInvalidated) return;

                mFileSystemExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadContext != context || mInvalidated) return;

                        if (mInternalState.getArchiveDownloadSize() <= 0) {
                            mInternalState.setArchiveDownloadSize(requiredArchiveDownloadSize);
                        }
                        if (mInternalState.getExpectedTotalBytes() <= 0) {
                            mInternalState.setExpectedTotalBytes(mInternalState.getArchiveDownloadSize());
                        }
                        saveState();

                        mCallbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadContext != context || mInvalidated) return;

                                if (mExternalState.getArchiveDownloadSize() <= 0) {
                                    mExternalState.setArchiveDownloadSize(requiredArchiveDownloadSize);
                                }
                                if (mExternalState.getExpectedTotalBytes() <= 0) {
                                    mExternalState.setExpectedTotalBytes(mExternalState.getArchiveDownloadSize());
                                }
                                postDownloadReceivedRequiredArchieDownloadSize(requiredArchiveDownloadSize);
                            }
                        });
                    }
                });
            }

            @Override
            public void issueLoadContextProgressedDownload(final IssueLoadContext context, final long downloadedBytes, final long expectedTotalBytes) {
                if (mLoadContext != context || mInvalidated) return;

                mFileSystemExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadContext != context || mInvalidated) return;

                        if (expectedTotalBytes > 0) {
                            if (expectedTotalBytes != mInternalState.getExpectedTotalBytes()) {
                                mInternalState.setExpectedTotalBytes(expectedTotalBytes);
                                saveState();
                            }
                        }

                        mCallbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadContext != context || mInvalidated) return;

                                // The tracker is fed only for positive byte counts. Before the
                                // first such event, with no response seen yet, the speed reported
                                // is -1.
                                if (downloadedBytes > 0) {
                                    if (mSpeedTracker == null) {
                                        mSpeedTracker = new SpeedTracker();
                                    }
                                    mSpeedTracker.addCurrentByteCount(downloadedBytes);
                                }
                                float currentSpeed = mSpeedTracker != null ? (float) mSpeedTracker.getCurrentSpeed() : -1.0f;
                                mExternalState.setCurrentDownloadSpeed(currentSpeed);
                                mExternalState.setTotalBytesDownloaded(downloadedBytes);
                                // A progress event with no known total (zero or less) keeps the
                                // total learned earlier.
                                if (expectedTotalBytes > 0) {
                                    mExternalState.setExpectedTotalBytes(expectedTotalBytes);
                                }
                                postDownloadProgressed(downloadedBytes, expectedTotalBytes);
                            }
                        });
                    }
                });
            }

            @Override
            public void issueLoadContextMetadataDownloaded(IssueLoadContext context) {
                if (mLoadContext != context || mInvalidated) return;
            }

            @Override
            public void issueLoadContextProgressedProcessing(final IssueLoadContext context, final float processingProgress) {
                if (mLoadContext != context || mInvalidated) return;

                mFileSystemExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadContext != context || mInvalidated) return;

                        mInternalState.setProcessingProgress(processingProgress);

                        mCallbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadContext != context || mInvalidated) return;

                                mExternalState.setProcessingProgress(processingProgress);
                            }
                        });
                    }
                });
            }

            @Override
            public void issueLoadContextIssueReadyToBeOpened(final IssueLoadContext context, final Issue issue) {
                if (mLoadContext != context || mInvalidated) return;

                mFileSystemExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadContext != context || mInvalidated) return;

                        mInternalState.setMandatoryPagesProcessed(true);
                        saveState();

                        mCallbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadContext != context || mInvalidated) return;

                                mExternalState.setMandatoryPagesProcessed(true);

                                // Setting mIssue here means a later onPreparationEnded keeps this
                                // instance.
                                mIssue = issue;
                                if (mIssue.isNativeRenderVariant() && mCommonBitmapManagerInfoLoadListener != null) {
                                    mCommonBitmapManagerInfoLoadListener.loadedCommonBitmapManagerInfoForIssue(mIssue);
                                }
                                if (mPendingPreparationListeners != null) {
                                    onPreparationEnded(mIssue, null, true);
                                } else {
                                    postIssueReadyForPreparation();
                                }
                            }
                        });
                    }
                });
            }
        });
        return true;
    }

    private File getStateFile() {
        return new File(mBasePath, "state.json");
    }

    private File getDownloadPath() {
        return new File(mBasePath, "download");
    }

    private File getExtractionDirectory() {
        // Returns null after invalidate clears the base path, or while the archive version is not
        // above 0, as before any download or restore.
        if (mBasePath != null && mExternalState.getArchiveVersion() > 0) {
            return new File(mBasePath, "contents-" + mExternalState.getArchiveVersion());
        } else {
            return null;
        }
    }

    final File getIssueJSONFile() {
        // Reads mExternalState even on the executor thread; with metadata version 0 it names
        // issue-0.json.
        return new File(mBasePath, "issue-" + mExternalState.getMetadataVersion() + ".json");
    }

    private File getAdsContainerPath() {
        return new File(mBasePath, "ads");
    }

    /**
     * Every key must be present, since the JSONObject getters throw when a key is missing, and the
     * file format version must match exactly. The fields are assigned before the final check, so a
     * rejected file still leaves them partly overwritten.
     */
    private void loadState(JSONObject obj) throws JSONException, MalformedURLException {
        int version = obj.getInt("issueFileFormatVersion");
        if (version != Issue.CURRENT_FILE_FORMAT_VERSION) {
            throw new IllegalArgumentException("Wrong issue file format version");
        }

        mIssueID = obj.getString("issueID");
        mArchiveURL = new URL(obj.getString("archiveURL"));
        mMetadataURL = new URL(obj.getString("metadataURL"));
        mVariantName = obj.getString("variantName");
        mDataNeedsProcessing = obj.getBoolean("dataNeedsProcessing");
        mExternalState.setMetadataVersion(obj.getInt("metadataVersion"));
        mExternalState.setArchiveVersion(obj.getInt("archiveVersion"));
        mExternalState.setMetadataDownloadSize(obj.getLong("metadataDownloadSize"));
        mExternalState.setArchiveDownloadSize(obj.getLong("archiveDownloadSize"));
        mExternalState.setDoneDownloading(obj.getBoolean("isDoneDownloading"));
        mExternalState.setDoneExtracting(obj.getBoolean("isDoneExtracting"));
        mExternalState.setDoneProcessing(obj.getBoolean("isDoneProcessing"));
        mExternalState.setExpectedTotalBytes(obj.getLong("expectedTotalBytes"));
        mExternalState.setHasUnprocessedAdPages(obj.getBoolean("hasUnprocessedAdPages"));

        if (mIssueID == null ||
                mVariantName == null ||
                mExternalState.getMetadataVersion() < Issue.METADATA_VERSION_MINIMUM ||
                mExternalState.getArchiveVersion() < Issue.ARCHIVE_VERSION_MINIMUM) {
            Log.error("Invalid state JSON '" + obj + "'.");
            throw new IllegalArgumentException("Invalid state JSON is missing/has invalid params");
        }
    }

    /**
     * Deletes the download directory only when both done flags are set. It is called with the
     * internal copy on the executor and with the external copy from loadMetadata.
     */
    final void checkForDeletingDownloadedArchiveFromState(LoadState state) {
        if (state.isDoneDownloading() && state.isDoneExtracting()) {
            File downloadPath = getDownloadPath();
            Log.info("Deleting download path '" + downloadPath + "'.");
            Helpers.deleteDirectory(downloadPath);
        }
    }

    /**
     * Combines this object's fields with the values of mInternalState, so it needs a non-null
     * internal state. The enum state, progress, speed, byte counters, download-begun flag and
     * mandatory-pages flag are not saved.
     */
    private JSONObject stateJSONRepresentation() throws JSONException {
        JSONObject obj = new JSONObject();

        obj.put("issueID", mIssueID);
        obj.put("archiveURL", mArchiveURL.toString());
        obj.put("metadataURL", mMetadataURL.toString());
        obj.put("variantName", mVariantName);
        obj.put("issueFileFormatVersion", Issue.CURRENT_FILE_FORMAT_VERSION);
        obj.put("dataNeedsProcessing", mDataNeedsProcessing);
        obj.put("metadataVersion", mInternalState.getMetadataVersion());
        obj.put("archiveVersion", mInternalState.getArchiveVersion());
        obj.put("metadataDownloadSize", mInternalState.getMetadataDownloadSize());
        obj.put("archiveDownloadSize", mInternalState.getArchiveDownloadSize());
        obj.put("isDoneDownloading", mInternalState.isDoneDownloading());
        obj.put("isDoneExtracting", mInternalState.isDoneExtracting());
        obj.put("isDoneProcessing", mInternalState.isDoneProcessing());
        obj.put("expectedTotalBytes", mInternalState.getExpectedTotalBytes());
        obj.put("hasUnprocessedAdPages", mInternalState.hasUnprocessedAdPages());

        return obj;
    }

    /**
     * Writes through AtomicFile, so a failed write leaves the previous state.json in place. Every
     * error is logged and swallowed, and callers go on as if the save worked.
     */
    final void saveState() {
        try {
            JSONObject obj = stateJSONRepresentation();
            String s = obj.toString();

            AtomicFile atomicTargetFile = new AtomicFile(getStateFile());
            FileOutputStream fileOutputStream = atomicTargetFile.startWrite();
            try {
                fileOutputStream.write(s.getBytes());
                atomicTargetFile.finishWrite(fileOutputStream);
            } catch (IOException e) {
                atomicTargetFile.failWrite(fileOutputStream);
                throw e;
            }
        } catch (Exception e) {
            Log.error("Saving state failed", e);
        }
    }

    /**
     * The delegate methods below are all called synchronously on the current thread, and each one
     * does nothing after invalidate.
     */
    final void postLoadSucceeded() {
        if (mInvalidated) return;

        Log.info("Issue load succeeded.");
        LoadDelegate delegate = mLoadDelegate;
        if (delegate != null) {
            delegate.libraryIssueLoadSucceeded(LibraryIssue.this);
        }
    }

    final void postLoadFailed(Exception error) {
        if (mInvalidated) return;

        Log.error("Issue load failed with error '" + error + "'.");
        LoadDelegate delegate = mLoadDelegate;
        if (delegate != null) {
            delegate.libraryIssueLoadFailed(LibraryIssue.this, error);
        }
    }

    final void postStartedDownload() {
        if (mInvalidated) return;

        Log.info("Issue download began.");
        LoadDelegate delegate = mLoadDelegate;
        if (delegate != null) {
            delegate.libraryIssueStartedDownload(LibraryIssue.this);
        }
    }

    final void postResumedDownload() {
        if (mInvalidated) return;

        Log.info("Issue download resumed.");
        LoadDelegate delegate = mLoadDelegate;
        if (delegate != null) {
            delegate.libraryIssueResumedDownload(LibraryIssue.this);
        }
    }

    final void postDownloadCompleted() {
        if (mInvalidated) return;

        Log.info("Download complete.");
        LoadDelegate delegate = mLoadDelegate;
        if (delegate != null) {
            delegate.libraryIssueDownloadCompleted(LibraryIssue.this);
        }
    }

    final void postLoadCancelled() {
        if (mInvalidated) return;

        LoadDelegate delegate = mLoadDelegate;
        if (delegate != null) {
            delegate.libraryIssueLoadCancelled(LibraryIssue.this);
        }
    }

    final void postDownloadReceivedResponse(boolean probablyIsAd, long responseContentLength) {
        if (mInvalidated) return;

        LoadDelegate delegate = mLoadDelegate;
        if (delegate != null) {
            delegate.libraryIssueReceivedResponse(LibraryIssue.this, probablyIsAd, responseContentLength);
        }
    }

    final void postDownloadReceivedRequiredArchieDownloadSize(long requiredArchiveDownloadSize) {
        if (mInvalidated) return;

        LoadDelegate delegate = mLoadDelegate;
        if (delegate != null) {
            delegate.libraryIssueReceivedRequiredArchiveDownloadSize(LibraryIssue.this, requiredArchiveDownloadSize);
        }
    }

    final void postDownloadProgressed(long downloadBytes, long expectedBytes) {
        if (mInvalidated) return;

        LoadDelegate delegate = mLoadDelegate;
        if (delegate != null) {
            delegate.libraryIssueDownloadProgressed(LibraryIssue.this, downloadBytes, expectedBytes);
        }
    }

    /**
     * Logs an error when the readiness check fails but still notifies the delegate.
     */
    final void postIssueReadyForPreparation() {
        if (mInvalidated) return;
        if (!isReadyToBePreparedForPresentation()) {
            Log.error("Posting libraryIssueReadyForPresentationPreparation when not actually ready.");
        }

        Log.info("Issue ready for presentation.");
        LoadDelegate delegate = mLoadDelegate;
        if (delegate != null) {
            delegate.libraryIssueReadyForPresentationPreparation(LibraryIssue.this);
        }
    }

    final void postProcessingCompleted() {
        if (mInvalidated) return;

        LoadDelegate delegate = mLoadDelegate;
        if (delegate != null) {
            delegate.libraryIssueFinishedProcessing(LibraryIssue.this);
        }
    }

    /**
     * Decision table. Downloaded, extracted and processed gives PROCESSED. Downloaded but not
     * processed gives PROCESSING, whether or not extraction is done. Not yet downloaded gives
     * DOWNLOADING.
     */
    static void updateStateAfterEvent(LoadState state) {
        boolean doneDownloading = state.isDoneDownloading();
        boolean doneExtracting = state.isDoneExtracting();
        boolean doneProcessing = state.isDoneProcessing();

        if (doneDownloading && doneExtracting && doneProcessing) {
            state.setState(LoadState.State.PROCESSED);
        } else if (!doneProcessing && doneDownloading) {
            state.setState(LoadState.State.PROCESSING);
        } else if (doneExtracting && doneDownloading) {
            state.setState(LoadState.State.INITIALIZED);
        } else {
            state.setState(LoadState.State.DOWNLOADING);
        }
    }

    @Override
    public String toString() {
        return "LibraryIssue{" +
                "mIssueID='" + mIssueID + '\'' +
                ", mBasePath=" + mBasePath +
                ", mAdManager=" + mAdManager +
                ", mFactory=" + mFactory +
                ", mFileSystemExecutor=" + mFileSystemExecutor +
                ", mInvalidated=" + mInvalidated +
                ", mLoadDelegate=" + mLoadDelegate +
                ", mExternalState=" + mExternalState +
                ", mInternalState=" + mInternalState +
                ", mIssue=" + mIssue +
                ", mCallbackHandler=" + mCallbackHandler +
                ", mLoadContext=" + mLoadContext +
                ", mArchiveURL=" + mArchiveURL +
                ", mMetadataURL=" + mMetadataURL +
                ", mVariantName='" + mVariantName + '\'' +
                ", mDataNeedsProcessing=" + mDataNeedsProcessing +
                ", mIsPreparedForPresentation=" + mIsPreparedForPresentation +
                ", mPendingPreparationListeners=" + mPendingPreparationListeners +
                '}';
    }


    /**
     * A mutable holder of load progress. clone() copies each field, which are all primitives or an
     * enum, so the two copies share nothing.
     */
    public static class LoadState {
        /**
         * isLoading treats INVALID like INITIALIZED, as an idle state.
         */
        public enum State {
            INVALID,
            INITIALIZED,
            DOWNLOADING,
            PROCESSING,
            PROCESSED,
        }

        private LoadState.State mState;
        private int mMetadataVersion;
        private int mArchiveVersion;
        private boolean mIsDoneDownloading;
        private boolean mIsDoneExtracting;
        private boolean mIsDoneProcessing;
        private float mProcessingProgress;
        private boolean mHasDownloadBegun;
        /**
         * Set from the response content length; cleanupDownload resets it to 0.
         */
        private long mBytesDownloadedBeforeResume;
        private long mTotalBytesDownloaded;
        /**
         * -1 means unknown; both cleanupDownload and startDownload's size reset use that value.
         */
        private long mExpectedTotalBytes;
        private long mArchiveDownloadSize;
        private long mMetadataDownloadSize;
        private boolean mAreMandatoryPagesProcessed;
        private boolean mHasUnprocessedAdPages;
        /**
         * -1 until the speed tracker produces a reading.
         */
        private float mCurrentDownloadSpeed;

        @Override
        public Object clone() {
            LoadState clone = new LoadState();
            clone.mState = mState;
            clone.mMetadataVersion = mMetadataVersion;
            clone.mArchiveVersion = mArchiveVersion;
            clone.mIsDoneDownloading = mIsDoneDownloading;
            clone.mIsDoneExtracting = mIsDoneExtracting;
            clone.mIsDoneProcessing = mIsDoneProcessing;
            clone.mProcessingProgress = mProcessingProgress;
            clone.mHasDownloadBegun = mHasDownloadBegun;
            clone.mBytesDownloadedBeforeResume = mBytesDownloadedBeforeResume;
            clone.mTotalBytesDownloaded = mTotalBytesDownloaded;
            clone.mExpectedTotalBytes = mExpectedTotalBytes;
            clone.mArchiveDownloadSize = mArchiveDownloadSize;
            clone.mMetadataDownloadSize = mMetadataDownloadSize;
            clone.mAreMandatoryPagesProcessed = mAreMandatoryPagesProcessed;
            clone.mHasUnprocessedAdPages = mHasUnprocessedAdPages;
            clone.mCurrentDownloadSpeed = mCurrentDownloadSpeed;
            return clone;
        }

        public State getState() {
            return mState;
        }

        public void setState(State state) {
            mState = state;
        }

        public int getMetadataVersion() {
            return mMetadataVersion;
        }

        public void setMetadataVersion(int metadataVersion) {
            mMetadataVersion = metadataVersion;
        }

        public int getArchiveVersion() {
            return mArchiveVersion;
        }

        public void setArchiveVersion(int archiveVersion) {
            mArchiveVersion = archiveVersion;
        }

        public boolean isDoneDownloading() {
            return mIsDoneDownloading;
        }

        public void setDoneDownloading(boolean doneDownloading) {
            mIsDoneDownloading = doneDownloading;
        }

        public boolean isDoneExtracting() {
            return mIsDoneExtracting;
        }

        public void setDoneExtracting(boolean doneExtracting) {
            mIsDoneExtracting = doneExtracting;
        }

        public boolean isDoneProcessing() {
            return mIsDoneProcessing;
        }

        public void setDoneProcessing(boolean doneProcessing) {
            mIsDoneProcessing = doneProcessing;
        }

        public float getProcessingProgress() {
            return mProcessingProgress;
        }

        public void setProcessingProgress(float processingProgress) {
            mProcessingProgress = processingProgress;
        }

        public boolean hasDownloadBegun() {
            return mHasDownloadBegun;
        }

        public void setHasDownloadBegun(boolean hasDownloadBegun) {
            mHasDownloadBegun = hasDownloadBegun;
        }

        public long getBytesDownloadedBeforeResume() {
            return mBytesDownloadedBeforeResume;
        }

        public void setBytesDownloadedBeforeResume(long bytesDownloadedBeforeResume) {
            mBytesDownloadedBeforeResume = bytesDownloadedBeforeResume;
        }

        public long getTotalBytesDownloaded() {
            return mTotalBytesDownloaded;
        }

        public void setTotalBytesDownloaded(long totalBytesDownloaded) {
            mTotalBytesDownloaded = totalBytesDownloaded;
        }

        public long getExpectedTotalBytes() {
            return mExpectedTotalBytes;
        }

        public void setExpectedTotalBytes(long expectedTotalBytes) {
            mExpectedTotalBytes = expectedTotalBytes;
        }

        public long getArchiveDownloadSize() {
            return mArchiveDownloadSize;
        }

        public void setArchiveDownloadSize(long archiveDownloadSize) {
            mArchiveDownloadSize = archiveDownloadSize;
        }

        public long getMetadataDownloadSize() {
            return mMetadataDownloadSize;
        }

        public void setMetadataDownloadSize(long metadataDownloadSize) {
            mMetadataDownloadSize = metadataDownloadSize;
        }

        public boolean areMandatoryPagesProcessed() {
            return mAreMandatoryPagesProcessed;
        }

        public void setMandatoryPagesProcessed(boolean areMandatoryPagesProcessed) {
            mAreMandatoryPagesProcessed = areMandatoryPagesProcessed;
        }

        public boolean hasUnprocessedAdPages() {
            return mHasUnprocessedAdPages;
        }

        public void setHasUnprocessedAdPages(boolean hasUnprocessedAdPages) {
            mHasUnprocessedAdPages = hasUnprocessedAdPages;
        }

        public float getCurrentDownloadSpeed() {
            return mCurrentDownloadSpeed;
        }

        public void setCurrentDownloadSpeed(float currentDownloadSpeed) {
            mCurrentDownloadSpeed = currentDownloadSpeed;
        }

        @Override
        public String toString() {
            return "LoadState{" +
                    "mState=" + mState +
                    ", mMetadataVersion=" + mMetadataVersion +
                    ", mArchiveVersion=" + mArchiveVersion +
                    ", mIsDoneDownloading=" + mIsDoneDownloading +
                    ", mIsDoneExtracting=" + mIsDoneExtracting +
                    ", mIsDoneProcessing=" + mIsDoneProcessing +
                    ", mProcessingProgress=" + mProcessingProgress +
                    ", mHasDownloadBegun=" + mHasDownloadBegun +
                    ", mBytesDownloadedBeforeResume=" + mBytesDownloadedBeforeResume +
                    ", mTotalBytesDownloaded=" + mTotalBytesDownloaded +
                    ", mExpectedTotalBytes=" + mExpectedTotalBytes +
                    ", mArchiveDownloadSize=" + mArchiveDownloadSize +
                    ", mMetadataDownloadSize=" + mMetadataDownloadSize +
                    ", mAreMandatoryPagesProcessed=" + mAreMandatoryPagesProcessed +
                    ", mHasUnprocessedAdPages=" + mHasUnprocessedAdPages +
                    ", mCurrentDownloadSpeed=" + mCurrentDownloadSpeed +
                    '}';
        }
    }


    /**
     * Receives load events for one LibraryIssue. Most calls arrive on the callback handler's
     * thread. dataProcessorForLibraryIssue and libraryIssueReceivedResponse come on whichever
     * thread the load context uses, and libraryIssueLoadFailed can also come straight from a start
     * or continue method.
     */
    public static interface LoadDelegate {
        public DataProcessor dataProcessorForLibraryIssue(LibraryIssue libraryIssue, boolean probablyIsAd);

        public void libraryIssueStartedDownload(LibraryIssue libraryIssue);

        public void libraryIssueResumedDownload(LibraryIssue libraryIssue);

        public void libraryIssueDownloadCompleted(LibraryIssue libraryIssue);

        public void libraryIssueLoadSucceeded(LibraryIssue libraryIssue);

        public void libraryIssueLoadFailed(LibraryIssue libraryIssue, Exception error);

        public void libraryIssueLoadCancelled(LibraryIssue libraryIssue);

        public void libraryIssueReceivedResponse(LibraryIssue libraryIssue, boolean probablyIsAd, long responseContentLength);

        public void libraryIssueReceivedRequiredArchiveDownloadSize(LibraryIssue libraryIssue, long requiredArchiveDownloadSize);

        public void libraryIssueDownloadProgressed(LibraryIssue libraryIssue, long downloadedBytes, long expectedTotalBytes);

        public void libraryIssueReadyForPresentationPreparation(LibraryIssue libraryIssue);

        public void libraryIssueFinishedProcessing(LibraryIssue libraryIssue);
    }

    /**
     * For each registration, one of these two methods is called once per preparation round, on the
     * callback handler's thread. Listeners dropped by cancel() get neither.
     */
    public static interface PreparationListener {
        public void onLibraryIssuePrepared(LibraryIssue libraryIssue);

        public void onLibraryIssuePreparationFailed(LibraryIssue libraryIssue, Exception error);
    }
}
