/*
 * Loads one issue by downloading its metadata and archive, extracting the archive while it
 * downloads, and processing the extracted files and ads into an Issue that can be opened. Four
 * helper objects do the work: a metadata download, an issue download, an archive extractor and an
 * issue processor. Their callbacks update shared completion flags on the main thread, and the
 * check methods re-read those flags after each event to fire listener notifications once their
 * prerequisites hold. A caller builds the context, sets a listener, then calls startDownload,
 * continueDownload or continueProcessing while the state is INITIALIZED. Cancelling, failure and
 * success all run clearState, which cancels the helpers and returns the state to INITIALIZED.
 */
package fi.selbenix.maggio.reader.loading;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.AtomicFile;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.utils.RichieErrorReporting;
import fi.selbenix.maggio.reader.model.Issue;
import fi.selbenix.maggio.reader.rendering.RuleEngine;
import fi.selbenix.maggio.reader.util.IOUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class IssueLoadContext {

    /**
     * Lifecycle of a load. INITIALIZED is set by the constructor and by clearState. DOWNLOADING is
     * set when the archive download starts. PROCESSING is set when the archive download succeeds
     * or by continueProcessing. PROCESSED is set when the issue processor succeeds. INVALID is not
     * assigned anywhere in this class.
     */
    public enum State {
        INVALID,
        INITIALIZED,
        DOWNLOADING,
        PROCESSING,
        PROCESSED
    }

    /**
     * Callbacks to the owner of the load. Most are invoked directly from main-thread helper
     * callbacks; issue-ready is posted through the main handler. issueLoadContextDataProcessor is
     * a query rather than an event: isPartial is true when the metadata download asks and false
     * when the archive extraction asks.
     */
    public interface Listener {
        void issueLoadContextReceivedRequiredArchiveDownloadSize(IssueLoadContext context, long downloadSize);

        void issueLoadContextStartedDownload(IssueLoadContext context);

        void issueLoadContextResumedDownload(IssueLoadContext context);

        void issueLoadContextReceivedResponse(IssueLoadContext context, boolean isResuming, long totalBytesDownloadedInPreviousDownload);

        void issueLoadContextProgressedDownload(IssueLoadContext context, long bytesDownloaded, long bytesExpected);

        void issueLoadContextProgressedProcessing(IssueLoadContext context, float progress);

        void issueLoadContextIssueReadyToBeOpened(IssueLoadContext context, Issue issue);

        DataProcessor issueLoadContextDataProcessor(IssueLoadContext context, boolean isPartial);

        void issueLoadContextFinishedExtracting(IssueLoadContext context);

        void issueLoadContextFinishedProcessing(IssueLoadContext context, Issue issue, byte[] indexData, boolean localOnly);

        void issueLoadContextDownloadComplete(IssueLoadContext context);

        void issueLoadContextMetadataDownloaded(IssueLoadContext context);

        void issueLoadContextLoadCancelled(IssueLoadContext context);

        void issueLoadContextLoadFailed(IssueLoadContext context, Exception error);

        void issueLoadContextLoadSucceeded(IssueLoadContext context);
    }

    /**
     * Read by cancel to decide whether there is anything to cancel, and by the start methods,
     * which assert it is INITIALIZED.
     */
    private State mState;
    private Executor mInternalExecutor;
    @Nullable
    String mIssueID;
    @Nullable
    private URL mArchiveURL;
    private long mArchiveDownloadSize;
    int mArchiveVersion;
    /**
     * When true, startExtraction demands a non-null DataProcessor from the listener and throws
     * otherwise.
     */
    private boolean mArchiveDataNeedsProcessing;
    @Nullable
    private URL mMetadataURL;
    private long mMetadataDownloadSize;
    int mMetadataVersion;
    /**
     * When true, the metadata download asks the listener for a processor; when false it gets null.
     */
    boolean mMetadataNeedsProcessing;
    @Nullable
    File mMetadataXMLPath;
    @Nullable
    File mPartialIssueJSONPath;
    @Nullable
    private File mDownloadDestinationFile;
    private File mDownloadDestinationDirectory;
    @Nullable
    private File mExtractionDirectory;
    @Nullable
    private IUrlDownloadQueue mUrlDownloadQueue;

    /**
     * Issue parsed from the metadata, set on the main thread with its base path and ads path
     * filled in.
     */
    @Nullable
    Issue mMetadataIssue;
    /**
     * Issue handed over by the processor, either when it is ready to open or when it finishes;
     * checkStartingIssueProcessor and checkNotifyingIssueReadyToBeOpened test it for null.
     */
    @Nullable
    private Issue mProcessedIssue;

    private final RuleEngine mRuleEngine;
    private final AdManager mAdManager;
    Listener mListener;
    boolean mCancelled;

    /**
     * Completion flags. Each check method tests a subset of them, so every event that sets one is
     * followed by the relevant checks.
     */
    boolean mMetadataDownloaded;
    private boolean mAdsDownloaded;
    private boolean mArchiveDownloaded;
    private boolean mPackageExtracted;
    private boolean mIssueProcessed;

    private long mArchiveBytesDownloaded;
    /**
     * Byte count the server reports as already present from an earlier download, taken from the
     * response callback.
     */
    private long mBytesDownloadedBeforeResume;
    /**
     * Progress baseline; -1 means not yet latched. Once set in notifyDownloadProgressed it is
     * subtracted from both counts, so the listener sees progress measured from the point reporting
     * started.
     */
    private long mByteCountAtStartOfTellingRealProgress = -1;
    private long mTotalBytesDownloaded;
    private long mTotalBytesExpected;
    private long mAdBytesDownloaded;
    private long mAdBytesExpected;
    /**
     * Elapsed-realtime timestamp of the first archive response, kept across resumes; zero until
     * then.
     */
    private long mFirstDownloadResponseTime;

    private float mProcessingProgress;
    /**
     * Once-only guard for the issue-ready notification, reset by each of the three start methods.
     */
    private boolean mHasNotifiedOfIssueReadyToBeOpened;

    @Nullable
    MetadataDownload mMetadataDownload;
    @Nullable
    private IssueDownload mIssueDownload;
    @Nullable
    private ArchiveExtractor mArchiveExtractor;
    @Nullable
    private IssueProcessor mIssueProcessor;

    @Nullable
    private DataProcessor mPackageDataProcessor;
    /**
     * Posts work back to the main thread, where all flag updates and helper callbacks are handled.
     */
    Handler mMainThreadHandler;
    Executor mFileSystemExecutor;
    Executor mBackgroundExecutor;
    File mAdsContainerDir;
    private CommonBitmapManagerInfoLoadListener mCommonBitmapManagerInfoLoadListener;

    /**
     * Stores the configuration and leaves the context INITIALIZED. It creates single-thread
     * executors and a main-looper handler, and makes the ads and download directories. It throws
     * IllegalStateException if either directory is missing and cannot be created.
     */
    @SuppressWarnings("WeakerAccess")
    public IssueLoadContext(@NonNull RuleEngine ruleEngine, @NonNull AdManager adManager, @NonNull String issueID, @NonNull URL archiveURL, long archiveDownloadSize, int archiveVersion, boolean archiveDataNeedsProcessing, @NonNull URL metadataURL, long metadataDownloadSize, int metadataVersion, boolean metadataNeedsProcessing, @NonNull File metadataXMLPath, @NonNull File partialIssueJSONPath, @NonNull File downloadDestinationDirectory, @NonNull File extractionDirectory, @NonNull File adsContainerDir, @NonNull IUrlDownloadQueue urlDownloadQueue, @NonNull Executor fileSystemExecutor, CommonBitmapManagerInfoLoadListener commonBitmapManagerInfoLoadListener) {
        mRuleEngine = ruleEngine;
        mAdManager = adManager;
        mIssueID = issueID;
        mArchiveURL = archiveURL;
        mArchiveDownloadSize = archiveDownloadSize;
        mArchiveVersion = archiveVersion;
        mArchiveDataNeedsProcessing = archiveDataNeedsProcessing;
        mMetadataURL = metadataURL;
        mMetadataDownloadSize = metadataDownloadSize;
        mMetadataVersion = metadataVersion;
        mMetadataNeedsProcessing = metadataNeedsProcessing;
        mMetadataXMLPath = metadataXMLPath;
        mPartialIssueJSONPath = partialIssueJSONPath;
        mDownloadDestinationDirectory = downloadDestinationDirectory;
        mExtractionDirectory = extractionDirectory;
        mAdsContainerDir = adsContainerDir;
        mUrlDownloadQueue = urlDownloadQueue;
        mFileSystemExecutor = fileSystemExecutor;

        mState = State.INITIALIZED;

        mInternalExecutor = Executors.newSingleThreadExecutor();
        mBackgroundExecutor = Executors.newSingleThreadExecutor();
        mMainThreadHandler = new Handler(Looper.getMainLooper());

        // The exists check comes first because mkdirs returns false for a directory that already
        // exists.
        if (!mAdsContainerDir.exists() && !mAdsContainerDir.mkdirs()) {
            throw new IllegalStateException("unable to create ads container directory: " + mAdsContainerDir);
        }

        if (!mDownloadDestinationDirectory.exists() && !mDownloadDestinationDirectory.mkdirs()) {
            throw new IllegalStateException("unable to create download directory: " + mDownloadDestinationDirectory);
        }
        mCommonBitmapManagerInfoLoadListener = commonBitmapManagerInfoLoadListener;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public boolean isDownloading() {
        return mState == State.DOWNLOADING;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public String getIssueID() {
        return mIssueID;
    }

    public File getExtractionDirectory() {
        return mExtractionDirectory;
    }

    public long getExpectedArchiveDownloadSize() {
        return mArchiveDownloadSize;
    }

    public long getAdBytesDownloaded() {
        return mAdBytesDownloaded;
    }

    /**
     * Only a running load can be cancelled; INITIALIZED or PROCESSED return quietly. mCancelled is
     * set before clearState so runnables already posted or queued on executors see it and return
     * early. The listener is then told synchronously.
     */
    public void cancel() {
        boolean couldBeCancelled = mState != State.PROCESSED && mState != State.INITIALIZED;
        if (!couldBeCancelled)
            return;
        mCancelled = true;
        clearState();
        mListener.issueLoadContextLoadCancelled(this);
    }

    /**
     * Fresh load: every completion flag is cleared, and the archive download starts from scratch
     * instead of reusing a file on disk.
     */
    public void startDownload(@NonNull String userName, @NonNull String password) {
        Assertions.assertTrue(mState == State.INITIALIZED);

        mMetadataDownloaded = false;
        mAdsDownloaded = false;
        mArchiveDownloaded = false;
        mCancelled = false;
        mPackageExtracted = false;
        mHasNotifiedOfIssueReadyToBeOpened = false;

        startOrContinueDownload(false, userName, password);
    }

    /**
     * Resumed load: the flags are cleared as in startDownload, but passing true makes the issue
     * download try the archive file already on disk before continuing over the network.
     */
    public void continueDownload(@NonNull String userName, @NonNull String password) {
        Assertions.assertTrue(mState == State.INITIALIZED);

        mCancelled = false;
        mMetadataDownloaded = false;
        mArchiveDownloaded = false;
        mPackageExtracted = false;
        mHasNotifiedOfIssueReadyToBeOpened = false;

        startOrContinueDownload(true, userName, password);
    }

    /**
     * For an archive that is already downloaded and extracted. It marks archive, package and
     * metadata as done, so no download runs. It then builds a processor, signals that all files
     * are added, and lets checkStartingIssueProcessor begin it, because mMetadataDownloaded and
     * mPackageExtracted are both true. downloadBegan here pairs with downloadDidEnd in the
     * processor's success callback.
     */
    public void continueProcessing() {
        Assertions.assertTrue(mState == State.INITIALIZED);

        mCancelled = false;
        mArchiveDownloaded = true;
        mPackageExtracted = true;
        mMetadataDownloaded = true;
        mHasNotifiedOfIssueReadyToBeOpened = false;

        mRuleEngine.downloadBegan(mIssueID);

        mState = State.PROCESSING;
        startProcessing();
        mIssueProcessor.allFilesAdded();
        checkStartingIssueProcessor();
    }

    /**
     * Creates the metadata download on the background executor. Its success path hops background,
     * then file system, then main thread before marking the metadata as downloaded.
     */
    private void startMetadataDownload(@NonNull String userName, @NonNull String password) {
        mMetadataDownload = new MetadataDownload(mUrlDownloadQueue, mBackgroundExecutor);
        mMetadataDownload.setListener(new MetadataDownload.Listener() {

            @Override
            public void metadataDownloadDidStart(final MetadataDownload download) {
            }

            @Override
            public DataProcessor metadataDownloadDataProcessor(final MetadataDownload download) {
                DataProcessor processor = null;
                if (mMetadataNeedsProcessing) {
                    processor = mListener.issueLoadContextDataProcessor(IssueLoadContext.this, true);
                }
                return processor;
            }

            @Override
            public void metadataDownloadDidSucceed(MetadataDownload metadataDownload, byte[] rawXML, final Issue issue) {
                // Both versions must match what the context was built with. For example, a given
                // 3/7 against an issue reporting 3/8 fails the load before anything is written.
                if (issue.getMetadataVersion() != mMetadataVersion || issue.getPackageVersion() != mArchiveVersion) {
                    Log.error("Metadata and/or archive versions don't match: given " + mMetadataVersion + "/" + mArchiveVersion +
                            ", got from issue " + issue.getMetadataVersion() + "/" + issue.getPackageVersion());
                    IssueLoadContext.this.failedWithError(new Exception("Metadata and/or archive versions don't match"));
                    return;
                }

                // metadata downloaded and parsed ok, so write it to disk.
                mBackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mCancelled) {
                            return;
                        }
                        final String issueJSONString;
                        issue.setID(mIssueID);
                        JSONObject issueJSON = null;
                        try {
                            issueJSON = issue.jsonRepresentation();
                        } catch (JSONException e) {
                            Log.error("Serializing issue JSON", e);
                            failedWithError(new Exception(e));
                            return;
                        }
                        issueJSONString = issueJSON.toString();

                        mFileSystemExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (mCancelled) {
                                    return;
                                }
                                // AtomicFile writes into a separate file and only replaces the
                                // target on finishWrite, so a failed write leaves the previous
                                // file in place.
                                AtomicFile atomicFile = new AtomicFile(mMetadataXMLPath);
                                FileOutputStream outputStream = null;
                                try {
                                    outputStream = atomicFile.startWrite();
                                    outputStream.write(rawXML);
                                    atomicFile.finishWrite(outputStream);
                                } catch (IOException e) {
                                    IOUtils.failSilently(atomicFile, outputStream);
                                    Log.error("Error writing metadata XML to path '" + String.valueOf(mMetadataXMLPath) + "'", e);
                                    // Failing to write the metadata XML is not fatal.
                                }

                                // The partial JSON failure path reports an error, unlike the XML
                                // one above, since the issue processor is configured to read this
                                // file.
                                atomicFile = new AtomicFile(mPartialIssueJSONPath);
                                try {
                                    outputStream = atomicFile.startWrite();
                                    outputStream.write(issueJSONString.getBytes());
                                    atomicFile.finishWrite(outputStream);
                                } catch (IOException e) {
                                    Log.error("Error writing partial issue JSON to path '" + String.valueOf(mPartialIssueJSONPath) + "'", e);
                                    IOUtils.failSilently(atomicFile, outputStream);

                                    failedWithError(new Exception(e));
                                    return;
                                }

                                // The state updates are posted back to the main thread so they
                                // don't race with the download and extractor callbacks, which
                                // assert they run there.
                                mMainThreadHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mCancelled) {
                                            return;
                                        }
                                        // The flags are set before the check calls below, which
                                        // read them, so metadata arriving last can still start
                                        // processing and complete the load.
                                        mMetadataDownload = null;
                                        mMetadataDownloaded = true;
                                        mMetadataIssue = issue;
                                        //noinspection ConstantConditions
                                        mMetadataIssue.setIssueBasePath(getExtractionDirectory());
                                        mMetadataIssue.setAdsContainerPath(mAdsContainerDir);
                                        mListener.issueLoadContextMetadataDownloaded(IssueLoadContext.this);
                                        checkStartingIssueProcessor();
                                        checkNotifyingIssueReadyToBeOpened();
                                        checkNotifyingDownloadComplete();
                                    }
                                });
                            }
                        });
                    }
                });
            }

            @Override
            public void metadataDownloadProgressed(MetadataDownload download, long downloaded, long expected) {
            }

            @Override
            public void metadataDownloadDidFailWithError(MetadataDownload metadataDownload, Exception e) {
                Log.error("Metadata download failed.", e);
                mMetadataDownload = null;
                IssueLoadContext.this.failedWithError(e);
            }
        });
        mMetadataDownload.startDownload(mMetadataURL, mMetadataDownloadSize, userName, password);
    }

    /**
     * Throws if any helper from an earlier load still exists, so a previous load must have been
     * ended through clearState first.
     */
    private void startOrContinueDownload(final boolean isContinuingExistingDownload, @NonNull String userName, @NonNull String password) {
        if (mArchiveExtractor != null || mIssueDownload != null || mIssueProcessor != null || mMetadataDownload != null)
            throw new IllegalStateException("Internal object exists");

        mRuleEngine.downloadBegan(mIssueID);

        mArchiveDownloaded = false;

        // Both public callers clear mMetadataDownloaded just before calling this, so the metadata
        // is fetched alongside the archive.
        if (!mMetadataDownloaded) {
            startMetadataDownload(userName, password);
        }

        mIssueDownload = new IssueDownload(mUrlDownloadQueue, mFileSystemExecutor);

        // The archive path is fixed inside the download directory, so a resumed download finds the
        // same partial file.
        mDownloadDestinationFile = new File(mDownloadDestinationDirectory, "Archive.tar");
        mCancelled = false;
        mIssueDownload.configure(mArchiveURL, mDownloadDestinationFile, mArchiveDownloadSize, userName, password);

        mIssueDownload.setListener(new IssueDownload.Listener() {

            @Override
            public void issueDownloadReceivedRequiredContentLength(IssueDownload issueDownload, long downloadSize) {
                Log.debug("required content length received: %d", downloadSize);
                Assertions.assertMainThread();
                if (mCancelled) {
                    return;
                }

                // -1 marks the size as unknown when the context is built; the server's content
                // length then fills it in.
                if (mArchiveDownloadSize == -1) {
                    mArchiveDownloadSize = downloadSize;
                }

                // An extractor created earlier, for example from an existing file, learns the size
                // once it is known.
                if (mArchiveDownloadSize > 0 && mArchiveExtractor != null) {
                    mArchiveExtractor.setSourceFileSize(mArchiveDownloadSize);
                }

                mListener.issueLoadContextReceivedRequiredArchiveDownloadSize(IssueLoadContext.this, mArchiveDownloadSize);
            }

            @Override
            public void issueDownloadDidStart(IssueDownload download) {
                Assertions.assertMainThread();
                if (mCancelled) {
                    return;
                }
                if (isContinuingExistingDownload) {
                    mListener.issueLoadContextResumedDownload(IssueLoadContext.this);
                } else {
                    mListener.issueLoadContextStartedDownload(IssueLoadContext.this);
                }
            }

            @Override
            public void issueDownloadReceivedResponse(IssueDownload download, boolean resuming, long totalInPreviousDownload) {
                Log.verbose("issue download received response, resumed: %s", resuming, totalInPreviousDownload);
                Assertions.assertMainThread();
                if (mCancelled) {
                    return;
                }
                // Only the first response is timed. notifyDownloadProgressed compares against it
                // to withhold progress during the first 1500 ms.
                if (mFirstDownloadResponseTime <= 0) {
                    mFirstDownloadResponseTime = SystemClock.elapsedRealtime();
                }
                // Stored as the resume baseline used when latching the progress start point.
                mBytesDownloadedBeforeResume = totalInPreviousDownload;
                mListener.issueLoadContextReceivedResponse(IssueLoadContext.this, resuming, totalInPreviousDownload);
            }

            @Override
            public void issueDownloadBytesReceived(IssueDownload download, long totalReceived, long expectedContentLength) {
                Log.debug("issueDownloadBytesReceived, totalReceived %d, expectedContentLength %d", totalReceived, expectedContentLength);
                Assertions.assertMainThread();
                if (mCancelled) {
                    return;
                }
                // Falls back to the response's content length when no size was known in advance.
                if (expectedContentLength > 0 && getExpectedArchiveDownloadSize() <= 0) {
                    mArchiveDownloadSize = expectedContentLength;
                }
                mArchiveBytesDownloaded = totalReceived;
                notifyDownloadProgressed(true);
                // The first batch of bytes starts extraction. Later batches tell the existing
                // extractor more of the file is readable, so extraction streams alongside the
                // download.
                if (mArchiveExtractor == null) {
                    startExtraction();
                } else {
                    mArchiveExtractor.noteBytesAreReadableFromSourceFile();
                }
            }

            @Override
            public void issueDownloadDidSucceed(IssueDownload download) {
                Log.info("Download succeed for URL %s", download.getURL());
                Assertions.assertMainThread();
                if (mCancelled) {
                    return;
                }
                // mIssueDownload is cleared here so checkDidSucceed can pass once the other parts
                // finish.
                mArchiveDownloaded = true;
                mIssueDownload = null;
                mState = State.PROCESSING;

                long totalDownloadedLength = download.getTotalDownloadedLength();
                // Compares the final length with the expected size. For example, 1,000 downloaded
                // against 1,200 expected fails the load. If the expected size is still unknown,
                // only a non-positive length is rejected.
                if (totalDownloadedLength > 0 && mArchiveDownloadSize > 0 && totalDownloadedLength != mArchiveDownloadSize) {
                    String errorMessage = "Downloaded archive size doesn't match expected size: " + totalDownloadedLength + " != " + mArchiveDownloadSize + ".";
                    Log.error(errorMessage);
                    this.issueDownloadDidFailWithError(download, new Exception(errorMessage));
                } else if (totalDownloadedLength <= 0) {
                    String errorMessage = "Download archive size <= 0: " + totalDownloadedLength;
                    Log.error(errorMessage);
                    this.issueDownloadDidFailWithError(download, new Exception(errorMessage));
                    RichieErrorReporting.INSTANCE.sendErrorReport(errorMessage);
                } else {
                    // Giving the extractor the final size and a last readable notice lets it read
                    // to the end of the file.
                    mArchiveExtractor.setSourceFileSize(totalDownloadedLength);
                    mArchiveExtractor.noteBytesAreReadableFromSourceFile();
                    checkNotifyingIssueReadyToBeOpened();
                    notifyDownloadProgressed(false);
                    checkNotifyingDownloadComplete();

                    checkDidSucceed();
                }
            }

            @Override
            public void issueDownloadDidFailWithError(IssueDownload download, Exception error) {
                Log.warn("issueDownloadDidFail", error);
                Assertions.assertMainThread();
                if (mCancelled) {
                    return;
                }
                mIssueDownload = null;
                IssueLoadContext.this.failedWithError(error);
            }

            @Override
            public void issueDownloadDidProcessExistingFile(IssueDownload download) {
                Assertions.assertMainThread();

                if (mCancelled) {
                    return;
                }

                // Extract the data that is already on disk, then continue the download.
                if (mState != State.PROCESSED) {
                    // The state check skips extraction and resuming for a load that has already
                    // been processed.
                    startExtraction();
                    mIssueDownload.continueDownload();
                }
            }
        });

        // DOWNLOADING is set before the download starts, so cancel() accepts a cancellation from
        // this point on.
        mState = State.DOWNLOADING;
        if (!isContinuingExistingDownload) {
            mIssueDownload.startDownload();
        } else {
            // Try the existing file first; otherwise continue the download directly.
            if (!mIssueDownload.startProcessingExistingFile()) {
                mIssueDownload.continueDownload();
            }
        }
    }

    /**
     * Builds a new processor and replaces any previous reference. It is called from
     * startExtraction and continueProcessing before files are fed to the processor.
     */
    private void startProcessing() {
        mIssueProcessor = new IssueProcessor(mAdManager, mPartialIssueJSONPath, getExtractionDirectory(), mAdsContainerDir, mRuleEngine, mCommonBitmapManagerInfoLoadListener);
        mIssueProcessor.setListener(new IssueProcessor.Listener() {
            @Override
            public void onIssueProcessorSuccess(IssueProcessor issueProcessor, @NonNull final Issue issue, final byte[] commonIndex, final boolean isLocalOnly) {
                Log.info("onIssueProcessorSuccess");

                // Marks the issue processed; the context becomes PROCESSED and cancel() no longer
                // applies to it.
                mState = State.PROCESSED;
                mIssueProcessed = true;
                mProcessedIssue = issue;

                checkNotifyingIssueReadyToBeOpened();

                mListener.issueLoadContextFinishedProcessing(IssueLoadContext.this, issue, commonIndex, isLocalOnly);
                mRuleEngine.downloadDidEnd(mIssueID);
                // The processor reference is dropped before checkDidSucceed, which requires it to
                // be null.
                mIssueProcessor = null;
                checkDidSucceed();
            }

            @Override
            public void onIssueProcessorFailure(IssueProcessor issueProcessor, Exception error) {
                Log.error("IssueProcessor.Listener onIssueProcessorFailure", error);

                // Stopping the extractor is guarded so that a null extractor or a throwing cancel
                // still lets the failure reach the listener.
                try {
                    mArchiveExtractor.cancel();
                } catch (Throwable t) {
                    Log.warn("error while cancelling ArchiveExtractor", t);
                }

                IssueLoadContext.this.failedWithError(error);
            }

            @Override
            public void onIssueProcessorProcessingProgress(IssueProcessor issueProcessor, float progress) {
                Log.debug("IssueProcessor.Listener onIssueProcessorProcessingProgress " + (int) (100.f * progress) + "%");
                mProcessingProgress = progress;
                notifyProcessingProgressed();
            }

            @Override
            public void onIssueReadyToBeOpened(IssueProcessor issueProcessor, @NonNull final Issue issue) {
                Log.info("IssueProcessor.Listener onIssueReadyToBeOpened");
                // This can arrive before processing ends; the ready notification still waits for
                // the archive, metadata, ads and extraction flags.
                mProcessedIssue = issue;
                checkNotifyingIssueReadyToBeOpened();
            }

            @Override
            public void onIssueProcessorAdDownloadProgress(IssueProcessor issueProcessor, long downloaded, long expected) {
                // Ad bytes are folded into the same progress total as the archive bytes by
                // updateDownloadBytes.
                mAdBytesDownloaded = downloaded;
                mAdBytesExpected = expected;
                notifyDownloadProgressed(true);
            }

            @Override
            public void onIssueProcessorAdDownloadFinish(IssueProcessor processor) {
                Log.info("IssueProcessor.Listener AdDownloadFinish");
                // Downloaded bytes are snapped to the expected count so the final progress report
                // shows the ads as complete.
                mAdBytesDownloaded = mAdBytesExpected;
                mAdsDownloaded = true;
                notifyDownloadProgressed(false);
                checkNotifyingDownloadComplete();
                checkNotifyingIssueReadyToBeOpened();
                checkDidSucceed();
            }
        });
    }

    /**
     * Called on the first received archive bytes or on an existing file. It fetches the package
     * data processor once and reuses it, throwing if the listener gives none when one is required.
     * It builds the processor, then an extractor that writes into the extraction directory.
     */
    private void startExtraction() {
        Log.debug("startExtraction, mArchiveExtractor: " + mArchiveExtractor);
        Assertions.assertMainThread();

        if (mArchiveDataNeedsProcessing && mPackageDataProcessor == null) {
            mPackageDataProcessor = mListener.issueLoadContextDataProcessor(this, false);
            if (mPackageDataProcessor == null)
                throw new IllegalStateException("issueLoadContextDataProcessor returned null");
        }

        startProcessing();
        mArchiveExtractor = new ArchiveExtractor();
        if (mArchiveDownloadSize > 0) {
            mArchiveExtractor.setSourceFileSize(mArchiveDownloadSize);
        }
        mArchiveExtractor.setListener(new ArchiveExtractor.Listener() {
            @Override
            public void onExtractionSucceeded(ArchiveExtractor extractor) {
                Log.debug("onExtractionSucceeded");
                // Each callback compares identity with the current extractor, so a cancelled or
                // replaced extractor's late callbacks change nothing.
                if (mArchiveExtractor != extractor) {
                    return;
                }

                Assertions.assertMainThread();
                mPackageExtracted = true;
                checkStartingIssueProcessor();
                // Extraction finishing means every file has been handed to the processor, which is
                // then told no more will come.
                if (mIssueProcessor != null) {
                    mIssueProcessor.allFilesAdded();
                }

                checkNotifyingIssueReadyToBeOpened();

                mListener.issueLoadContextFinishedExtracting(IssueLoadContext.this);
            }

            @Override
            public void onExtractedFile(ArchiveExtractor extractor, String relativeFilePath) {
                Log.debug("onExtractedFile, relativeFilePath: " + relativeFilePath);
                if (mArchiveExtractor != extractor) {
                    Log.error("not our extractor, not adding file: " + relativeFilePath);
                    return;
                }

                Assertions.assertMainThread();
                checkStartingIssueProcessor();
                if (mIssueProcessor != null) {
                    // Extracted files are handed over one by one while the archive is still being
                    // unpacked.
                    mIssueProcessor.addedFileWithRelativePath(relativeFilePath);
                }
            }

            @Override
            public void onExtractionFailed(ArchiveExtractor extractor, Exception error) {
                Log.warn("Extraction failed");

                if (mArchiveExtractor != extractor) {
                    return;
                }

                Assertions.assertMainThread();
                IssueLoadContext.this.failedWithError(error);
            }
        });
        mArchiveExtractor.startExtracting(mDownloadDestinationFile, mExtractionDirectory, mPackageDataProcessor);
    }

    private void checkStartingIssueProcessor() {
        // The processor reads the partial issue JSON that the metadata download writes, so it
        // waits for the metadata even when the package is extracted first.
        if (!mMetadataDownloaded) {
            return;
        }
        // Processing begins once the metadata is downloaded and the processor hasn't begun yet,
        // or once the package has been fully extracted.
        if (!(mMetadataDownloaded && mProcessedIssue == null && mIssueProcessor != null && !mIssueProcessor.hasBegunProcessing()) && (!mPackageExtracted)) {
            Log.verbose("mIssueProcessor already processing, not starting, processing: %s ", mIssueProcessor != null ? mIssueProcessor.hasBegunProcessing() : false);
            return;
        }

        //noinspection ConstantConditions
        if (mIssueProcessor != null)
            mIssueProcessor.beginProcessing();
    }

    /**
     * Needs all five parts: archive downloaded, metadata downloaded, an issue from the processor,
     * ads downloaded and the package extracted. The guard flag is set before posting, so repeated
     * checks cannot queue a second notification. The posted runnable checks mCancelled again in
     * case a cancel comes between the post and the run.
     */
    final void checkNotifyingIssueReadyToBeOpened() {
        if (!mArchiveDownloaded || !mMetadataDownloaded || mProcessedIssue == null || !mAdsDownloaded || !mPackageExtracted) {
            return;
        }
        if (mHasNotifiedOfIssueReadyToBeOpened) {
            return;
        }
        mHasNotifiedOfIssueReadyToBeOpened = true;

        final Issue issue = mProcessedIssue;
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCancelled) {
                    return;
                }
                mListener.issueLoadContextIssueReadyToBeOpened(IssueLoadContext.this, issue);
            }
        });
    }

    /**
     * Called from the metadata, archive and ad completion paths, so whichever of the three
     * finishes last triggers the notification.
     */
    final void checkNotifyingDownloadComplete() {
        if (!mAdsDownloaded || !mArchiveDownloaded || !mMetadataDownloaded) {
            return;
        }

        mListener.issueLoadContextDownloadComplete(this);
    }

    /**
     * Must run on the main thread. A failure after cancel is dropped, so the listener never hears
     * of both. A null error logs an empty message.
     */
    private void failedWithErrorInternal(final Exception error) {
        Assertions.assertMainThread();

        if (mCancelled) {
            return;
        }

        Log.error(String.format("Download for issue failed with error '%s'", error != null ? error.getMessage() : ""));

        if (mIssueDownload != null) {
            mIssueDownload.cancel();
        }
        clearState();

        mListener.issueLoadContextLoadFailed(this, error);
    }

    /**
     * Needs every completion flag, and every helper except the extractor must already be released.
     * clearState then cancels and drops the extractor and returns the state to INITIALIZED before
     * the listener is told.
     */
    private void checkDidSucceed() {
        if (!mArchiveDownloaded || !mMetadataDownloaded || !mAdsDownloaded || !mPackageExtracted || !mIssueProcessed || mIssueDownload != null
                || mMetadataDownload != null || mIssueProcessor != null) {
            return;
        }

        clearState();

        Log.info("Load succeeded.");
        mListener.issueLoadContextLoadSucceeded(this);
    }

    final void failedWithError(final Exception error) {

        // Failures can come from the background or file-system executors, so they are moved onto
        // the main thread before any state is touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    failedWithErrorInternal(error);
                }
            });
        } else {
            failedWithErrorInternal(error);
        }
    }

    /**
     * Resets the state to INITIALIZED and cancels and drops all four helpers, so cancel, failure
     * and success all leave the context ready for another start call. The completion flags are
     * left as they are; the start methods reset them.
     */
    private void clearState() {

        mState = State.INITIALIZED;
        mProcessedIssue = null;
        mPackageDataProcessor = null;

        if (mMetadataDownload != null) {
            mMetadataDownload.cancel();
            mMetadataDownload = null;
        }

        if (mIssueDownload != null) {
            mIssueDownload.cancel();
            mIssueDownload = null;
        }

        if (mArchiveExtractor != null) {
            mArchiveExtractor.cancel();
            mArchiveExtractor = null;
        }

        if (mIssueProcessor != null) {
            mIssueProcessor.cancel();
            mIssueProcessor = null;
        }
    }

    /**
     * Missing or non-positive parts are left out of the sums. For example, an archive of
     * 10,000,000 bytes plus ads of 500,000 gives 10,500,000 expected. When neither is known, the
     * expected total becomes -1.
     */
    private void updateDownloadBytes() {
        long totalBytesExpected = 0;
        if (mArchiveDownloadSize > 0) {
            totalBytesExpected += mArchiveDownloadSize;
        }
        if (mAdBytesExpected > 0) {
            totalBytesExpected += mAdBytesExpected;
        }
        mTotalBytesExpected = totalBytesExpected <= 0 ? -1 : totalBytesExpected;

        long totalBytesDownloaded = 0;
        if (mArchiveBytesDownloaded > 0) {
            totalBytesDownloaded += mArchiveBytesDownloaded;
        }
        if (mAdBytesDownloaded > 0) {
            totalBytesDownloaded += mAdBytesDownloaded;
        }
        mTotalBytesDownloaded = totalBytesDownloaded;
    }

    /**
     * Reports -1 for both values while early bytes are probably metadata. This happens when the
     * call comes from received data, less than 1 MiB of archive has arrived, and one of these
     * holds: the archive size is unknown, less than 1500 ms have passed since the first response,
     * or no ad data has arrived and progress is under 1%. After that it latches a baseline once
     * and reports bytes and total relative to it.
     */
    private void notifyDownloadProgressed(boolean fromDataBytesReceived) {
        if (mCancelled) {
            return;
        }

        updateDownloadBytes();

        boolean unknownExpectedArchiveSize = getExpectedArchiveDownloadSize() <= 0;
        boolean hasDownloadedAdData = getAdBytesDownloaded() > 0;
        final long minArchiveProgressedBytesThresholdToNotify = 1048576; // One MiB.
        boolean smallMetadataSize = mArchiveBytesDownloaded < minArchiveProgressedBytesThresholdToNotify;
        // Integer percent. For example, 50,000 of 10,000,000 bytes gives 50,000*100/10,000,000 =
        // 0, which counts as small.
        boolean smallProgressFromStart = mTotalBytesExpected <= 0 || (mArchiveDownloadSize > 0 && ((mArchiveBytesDownloaded * 100 / mArchiveDownloadSize) < 1));

        final long minResponseTimeToAssumeInitialBytesAreMetadata = 1500;
        boolean tooLittleTimeLeftFastPathLikely = SystemClock.elapsedRealtime() - mFirstDownloadResponseTime < minResponseTimeToAssumeInitialBytesAreMetadata;

        long bytesDownloadedSinceStartingOrResuming = -1;
        long totalAmountToDownload = -1;
        if (fromDataBytesReceived && smallMetadataSize && (unknownExpectedArchiveSize || tooLittleTimeLeftFastPathLikely || (!hasDownloadedAdData && smallProgressFromStart))) {
        } else {
            // The baseline is taken only once per context, at the first report that is not
            // withheld.
            if (mByteCountAtStartOfTellingRealProgress < 0) {
                if (fromDataBytesReceived) {
                    // Worked example: 2,500,000 archive bytes plus 500,000 ad bytes make 3,000,000
                    // downloaded. With 2,000,000 already present before the resume, the baseline
                    // is 1,000,000. A negative result is logged and clamped to zero.
                    mByteCountAtStartOfTellingRealProgress = mTotalBytesDownloaded - mBytesDownloadedBeforeResume;
                    if (mByteCountAtStartOfTellingRealProgress < 0) {
                        Log.error(String.format("Invalid byteCountAtStartOfTellingRealProgress %d. totalBytesDownloaded %d, bytesDownloadedBeforeResume %d.",
                                mByteCountAtStartOfTellingRealProgress, mTotalBytesDownloaded, mBytesDownloadedBeforeResume));
                        mByteCountAtStartOfTellingRealProgress = 0;
                    }
                } else {
                    // Reports not driven by received data, such as completion or ad finish, use
                    // the resume count directly as the baseline.
                    mByteCountAtStartOfTellingRealProgress = mBytesDownloadedBeforeResume;
                }
                // A baseline equal to the expected total would make the reported total zero.
                // Subtracting one leaves it at 1: for example, a baseline of 10,500,000 against
                // 10,500,000 expected becomes 10,499,999, and the reported total is 1.
                if (mByteCountAtStartOfTellingRealProgress == mTotalBytesExpected && mTotalBytesExpected > 0) {
                    mByteCountAtStartOfTellingRealProgress -= 1;
                }
            }
            // With no known total, only the bytes count is made relative and the total stays -1.
            if (mTotalBytesExpected <= 0) {
                bytesDownloadedSinceStartingOrResuming = mTotalBytesDownloaded - mByteCountAtStartOfTellingRealProgress;
            } else {
                bytesDownloadedSinceStartingOrResuming = mTotalBytesDownloaded - mByteCountAtStartOfTellingRealProgress;
                totalAmountToDownload = mTotalBytesExpected - mByteCountAtStartOfTellingRealProgress;
            }
        }

        mListener.issueLoadContextProgressedDownload(this, bytesDownloadedSinceStartingOrResuming, totalAmountToDownload);
    }

    /**
     * Forwards the fraction last stored from the processor's progress callback.
     */
    private void notifyProcessingProgressed() {
        mListener.issueLoadContextProgressedProcessing(this, mProcessingProgress);
    }
}
