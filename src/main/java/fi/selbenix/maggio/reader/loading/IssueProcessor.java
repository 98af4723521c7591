/*
 * Processes one downloaded issue in the background until it can be opened and then until it is
 * complete. beginProcessing loads the partial issue JSON and sorts its page orientations into
 * three queues: orientations that still need processing, orientations that are already processed
 * but whose thumbnail files must be present, and orientations whose link content data is still
 * missing. It also starts loading ads. Relative file paths are reported through
 * addedFileWithRelativePath or found by a disk scan, and each report starts whatever operations
 * can now run. Operation results and ad results are processed on one single-thread executor, which
 * drains the queues and saves progress to the partial JSON. Listener callbacks are posted to the
 * constructing thread's handler, and cancel or any failure stops them.
 */
package fi.selbenix.maggio.reader.loading;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.AtomicFile;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.model.AdInfo;
import fi.selbenix.maggio.reader.model.ContentData;
import fi.selbenix.maggio.reader.model.Issue;
import fi.selbenix.maggio.reader.model.Page;
import fi.selbenix.maggio.reader.model.PageFileReference;
import fi.selbenix.maggio.reader.model.PageOrientation;
import fi.selbenix.maggio.reader.model.Size;
import fi.selbenix.maggio.reader.model.Spread;
import fi.selbenix.maggio.reader.model.Thumbnail;
import fi.selbenix.maggio.reader.rendering.Operation;
import fi.selbenix.maggio.reader.rendering.PageOrientationProcessOperation;
import fi.selbenix.maggio.reader.rendering.RuleEngine;
import fi.selbenix.maggio.reader.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Operation.Listener so that every PageOrientationProcessOperation it creates reports
 * back here. Each report is then moved onto the internal executor before any state is touched.
 */
@SuppressWarnings("WeakerAccess")
class IssueProcessor implements Operation.Listener
{
    /**
     * Callbacks run on the thread whose looper built the processor. They are delivered only while
     * the processor is not cancelled and a listener is set, and that is checked when the posted
     * runnable runs.
     */
    public interface Listener
    {
        /**
         * Fires at most once, as soon as every required non-ad orientation of the first spread is
         * processed, or when finishing if that happens first.
         */
        void onIssueReadyToBeOpened(IssueProcessor processor, Issue issue);
        /**
         * Progress is the share of the first spread's required orientations that are done, in the
         * range 0 to 1. It starts at 0 and is set to 1 by didFinish.
         */
        void onIssueProcessorProcessingProgress(IssueProcessor processor, float progress);
        /**
         * Byte counts come straight from the AdLoader, and bytesExpected may be 0.
         */
        void onIssueProcessorAdDownloadProgress(IssueProcessor processor, long bytesDownloaded, long bytesExpected);
        void onIssueProcessorAdDownloadFinish(IssueProcessor processor);
        /**
         * Data is the final issue JSON encoded with String.getBytes. hasAdLoadFailure is true when
         * any ad page orientation was still in the failed set when processing finished.
         */
        void onIssueProcessorSuccess(IssueProcessor processor, Issue issue, byte[] data, boolean hasAdLoadFailure);
        /**
         * Carries either an operation's own exception or a wrapped exception from loading,
         * serialising or the integrity check.
         */
        void onIssueProcessorFailure(IssueProcessor processor, Exception exception);
    }

    private final AdManager mAdManager;
    /**
     * The partial JSON is read once by beginProcessing and rewritten after each finished
     * operation. All relative file paths are resolved against the issue base path.
     */
    private final File mPartialIssueJSONPath, mIssueBasePath, mAdsContainerDir;
    private final RuleEngine mRuleEngine;
    /**
     * May be null, but an assertion requires it to be non-null once an MDF page orientation is
     * considered for processing.
     */
    private CommonBitmapManagerInfoLoadListener mCommonBitmapManagerInfoLoadListener;
    private Listener mListener;
    /**
     * Set by beginProcessing and cleared by cancel. checkIsIssueReadyToBeOpened throws if it is
     * false while the processor is not cancelled.
     */
    private boolean mHasBegun;
    /**
     * These two flags are volatile because public methods read them on the caller's thread while
     * the executor writes them.
     */
    private volatile boolean mCancelled;
    private volatile boolean mDone;
    /**
     * Makes didFinish run its body only once, even though isDone can become true on several later
     * checks.
     */
    private boolean mDidFinish = false;
    private Issue mIssue;
    /**
     * Bound to Looper.myLooper(), so the constructor must run on a thread that has a looper. Every
     * listener call, and every start and cancel of the ad loader, goes through this handler.
     */
    private Handler mCallbackHandler;
    /**
     * One worker thread runs every task in submission order, so the queues and counters below
     * change on a single thread.
     */
    private Executor mInternalExecutor;
    /**
     * Orientations still missing a processed large image or processed thumbnails that have no
     * operation yet. Ad orientations whose ad later loads are put back here.
     */
    private ArrayList<PageOrientation> mWaitingPageOrientations;
    /**
     * Orientations that are already fully processed. Each stays here until every one of its
     * thumbnail paths is present in mFilesReadyForProcessing.
     */
    private ArrayList<PageOrientation> mWaitingPrerenderedThumbnails;
    /**
     * Orientations that have a content data path but no links. Each is removed when its content
     * data file is reported, whether or not that file loads.
     */
    private ArrayList<PageOrientation> mWaitingLinkPageOrientations;
    private boolean mAdsHaveBeenLoaded;
    private boolean mAllFilesHaveBeenAdded;
    private boolean mHasNotifiedDelegateOfIssueReadyToBeOpened;
    /**
     * Non-null only while ads are loading. Each loader callback compares its own loader with this
     * field so that results from a cancelled loader are dropped.
     */
    private AdLoader mAdLoader;
    /**
     * Relative paths of files known to exist under the issue base path. Paths from the disk scan
     * and from addedFileWithRelativePath are both added, so the list can hold duplicates. It is
     * only ever searched with contains.
     */
    private ArrayList<String> mFilesReadyForProcessing;
    /**
     * Operations that have been handed to the rule engine and have not reported back yet. These
     * are the ones cancelled on cancel or failure.
     */
    private ArrayList<Operation> mOperations;
    /**
     * Counts finished and failed operations plus ad orientations whose ad failed. It is lowered
     * again when a failed ad later loads, and it is used only for the debug percentage.
     */
    private int mTotalProcessedPageOrientations;
    /**
     * The last done count among the required orientations, kept so that progress is only posted
     * when the count changes.
     */
    private int mProcessedRequiredPageOrientationsCount;
    /**
     * The size of the first waiting queue when gathered, used as the denominator of the debug
     * percentage.
     */
    private int mTotalUnprocessedPageOrientations;
    /**
     * The first spread's orientations that needed work at start. It stays null when nothing was
     * waiting, which lets the ready check pass at once.
     */
    private ArrayList<PageOrientation> mRequiredProcessedPageOrientations;
    /**
     * Ad orientations taken out of the waiting queue because their ad failed. didEndLoadingAd puts
     * them back if the same ad later loads.
     */
    private HashSet<PageOrientation> mFailedAdPageOrientations;

    /**
     * Stores the collaborators and creates the handler and executor. The queue lists are only
     * created by gatherPageOrientations inside beginProcessing, so the private steps that read
     * them rely on processing having begun.
     */
    public IssueProcessor(AdManager adManager, File partialIssueJSONPath, File issueBasePath, File adsContainerDir, RuleEngine ruleEngine, CommonBitmapManagerInfoLoadListener commonBitmapManagerInfoLoadListener)
    {
        mAdManager = adManager;
        mPartialIssueJSONPath = partialIssueJSONPath;
        mIssueBasePath = issueBasePath;
        mRuleEngine = ruleEngine;
        mAdsContainerDir = adsContainerDir;
        mCallbackHandler = new Handler(Looper.myLooper());
        mInternalExecutor = Executors.newSingleThreadExecutor();
        mFilesReadyForProcessing = new ArrayList<>();
        mOperations = new ArrayList<>();
        mCommonBitmapManagerInfoLoadListener = commonBitmapManagerInfoLoadListener;
    }

    public void setListener(Listener listener)
    {
        mListener = listener;
    }

    /**
     * Returns at once. The flag is set on the caller's thread so that executor tasks already
     * queued see it when they start and return early. Stopping the ad loader and the operations
     * happens in a task queued after them. Calling it again, or after success or failure, does
     * nothing. Clearing mHasBegun does not allow a restart, because beginProcessing also refuses
     * once cancelled.
     */
    public void cancel()
    {
        if (mCancelled || mDone) {
            return;
        }
        mCancelled = true;
        mHasBegun = false;
        mInternalExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                cancelOperationsAndAdLoading();
            }
        });
    }

    public boolean hasBegunProcessing()
    {
        return mHasBegun;
    }

    /**
     * Can start only once, and never after cancel or completion. The work runs as one executor
     * task, in this order: load the issue, gather the queues, start ads, create thumbnail sizes,
     * scan the disk, then start processing.
     */
    public void beginProcessing()
    {
        if (mCancelled || mDone) {
            Log.warn("refusing to begin processing, cancelled: %s, done: %s", mCancelled, mDone);
            return;
        }

        if (hasBegunProcessing()) {
            Log.warn("processing already began.");
            return;
        }

        mHasBegun = true;
        mInternalExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try {
                    // Any exception from loading or preparing the issue ends processing through
                    // failedWithError, before any queue exists.
                    Issue issue = Issue.loadIssue(mPartialIssueJSONPath);
                    issue.setIssueBasePath(mIssueBasePath);
                    issue.setAdsContainerPath(mAdsContainerDir);

                    // A native-render issue has its shared bitmap info loaded here. MDF pages
                    // later wait for that listener to report the manager as loaded.
                    if (issue.isNativeRenderVariant()) {
                        if (mCommonBitmapManagerInfoLoadListener != null) {
                            mCommonBitmapManagerInfoLoadListener.loadedCommonBitmapManagerInfoForIssue(issue);
                        }
                    }

                    // The issue is stored only after it is set up, because isReadyForProcessing
                    // tests this field. Paths added before this point are only collected.
                    mIssue = issue;
                    mRuleEngine.processingBegan(mIssue.getID());
                } catch (Exception exception) {
                    Log.error(exception);
                    failedWithError(new Exception(exception));
                    return;
                }
                // The queues must exist before ad callbacks or isDone read them. Ad callbacks run
                // as later executor tasks, so gathering first is enough.
                gatherPageOrientations();
                // startLoadingAds can fail through failedWithError, which sets mDone. The check
                // below then stops the rest of this task.
                startLoadingAds();
                if (mDone) {
                    return;
                }

                // If nothing needs processing, nothing waits on thumbnails and there are no ads to
                // load, the issue finishes at once. Thumbnail sizing and the disk scan are skipped
                // in that case.
                if (mWaitingPageOrientations.size() == 0 && mWaitingPrerenderedThumbnails.size() == 0 && mAdsHaveBeenLoaded) {
                    didFinish();
                    return;
                }

                // Thumbnail references are created before any processing starts, so the operations
                // and the integrity check see the expected file names.
                createThumbnailSizes();
                // Files already present under the issue base path count as reported, for example
                // ones written by an earlier run over the same directory.
                readFilesAlreadyOnDisk();
                if (!isReadyForProcessing()) {
                    return;
                }
                checkForStartingProcessing();

                // The source could add all files quite early.
                if (mAllFilesHaveBeenAdded) {
                    // If allFilesAdded was called before this task, its own task already ran while
                    // mIssue was still null and returned after only setting the flag. Calling it
                    // again here runs the checks that the earlier task skipped.
                    allFilesAdded();
                }
            }
        });
    }

    /**
     * The path must be relative to the issue base path and must match exactly the strings used in
     * page file references, because matching is done with contains. A path added before the issue
     * loads is kept and checked once beginProcessing runs.
     */
    public void addedFileWithRelativePath(final String path)
    {
        if (mCancelled || mDone) {
            Log.warn("already canceled or done, not adding file: %s", path);
            return;
        }
        mInternalExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Checked again on the executor because cancel may have run between queuing this
                // task and running it.
                if (mCancelled) {
                    Log.warn("already canceled not adding file: %s", path);
                    return;
                }

                Log.verbose("adding file to mFilesReadyForProcessing: %s", path);
                mFilesReadyForProcessing.add(path);
                if (!isReadyForProcessing()) {
                    Log.warn("not yet ready for processing, skipping processing start for path %s", path);
                    return;
                }

                checkForStartingProcessing();
            }
        });
    }

    /**
     * Declares that no more files will arrive. After starting what it can, anything still waiting
     * on a file is treated as an error. Ad pages are exempt because they wait on the ad loader
     * instead.
     */
    public void allFilesAdded()
    {
        if (mCancelled || mDone) {
            return;
        }
        mInternalExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (mCancelled) {
                    return;
                }

                mAllFilesHaveBeenAdded = true;
                if (!isReadyForProcessing()) {
                    return;
                }

                checkForStartingProcessing();
                // An orientation still waiting for its content data file can never be released
                // now, so the whole issue fails.
                if (mWaitingLinkPageOrientations.size() > 0) {
                    Log.error("All files have been added for issue '" + mIssue.getID() + "', but there are still pageOperations waiting for link processing: '" + mWaitingLinkPageOrientations + "'.");
                    failedWithError(new Exception("All files added but there are still pageOrientations waiting for link processing, total: " + mWaitingLinkPageOrientations.size() + ", first: " + (mWaitingLinkPageOrientations.size() > 0 ? mWaitingLinkPageOrientations.get(0) : null)));
                    return;
                }
                // The loop stops at the first non-ad orientation still waiting, so the failure is
                // reported only once.
                for (PageOrientation pageOperation : mWaitingPageOrientations) {
                    if (pageOperation.getPage().isAdPage()) {
                        continue;
                    }
                    Log.error("All files have been added for issue '" + mIssue.getID() + "', but there are still pageOperations waiting for processing: '" + mWaitingPageOrientations + "'.");
                    failedWithError(new Exception("Non-ad files waiting for processing to start even after all files have been added"));
                    break;
                }
            }
        });
    }

    /**
     * Deletes the partial JSON on the caller's thread. It does nothing after cancel or completion.
     */
    public void removeTempFiles()
    {
        if (mCancelled || mDone) {
            return;
        }

        if (mPartialIssueJSONPath != null) {
            mPartialIssueJSONPath.delete();
        }
    }

    /**
     * The flags are checked on the operation's thread to drop late results early, and again on the
     * executor. Each finish raises the processed count, may release the issue for opening and may
     * finish it. For example, 3 of 12 gives a logged 25%.
     */
    @Override
    public void operationDidFinish(final Operation operation, final Object result)
    {
        if (mCancelled || mDone) {
            return;
        }
        mInternalExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (mCancelled) {
                    return;
                }
                mOperations.remove(operation);
                mTotalProcessedPageOrientations++;
                checkIsIssueReadyToBeOpened();
                Log.debug("Processing progress (all page orientations): " + mTotalProcessedPageOrientations + "/" + mTotalUnprocessedPageOrientations + " (" + (int)(mTotalProcessedPageOrientations * 100f / mTotalUnprocessedPageOrientations) + "%)");
                checkForFinish();
                // While work remains, the partial JSON is saved with the updated processed flags,
                // so a later run loading that file skips finished orientations.
                if (!isDone()) {
                    writePartialJSONToDisk();
                }
            }
        });
    }

    @Override
    public void operationDidFailWithError(final Operation operation, final Exception exception)
    {
        if (mCancelled || mDone) {
            return;
        }
        mInternalExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (mCancelled) {
                    return;
                }
                // Removing the operation keeps it out of the set cancelled on failure, and an
                // empty operation list is one of the isDone conditions.
                mOperations.remove(operation);
                mTotalProcessedPageOrientations++;
                // A failed optional operation advances the progress count and may let the issue
                // finish. A failed required one fails the whole issue.
                if (operation.isRequired()) {
                    failedWithError(exception);
                } else {
                    checkForFinish();
                }
            }
        });
    }

    /**
     * Runs on the executor.
     */
    private void cancelOperationsAndAdLoading()
    {
        if (mAdLoader != null) {
            final AdLoader adLoader = mAdLoader;
            mAdLoader = null;
            mCallbackHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    adLoader.setListener(null);
                    adLoader.cancel();
                }
            });
        }

        if (mOperations != null && !mOperations.isEmpty()) {
            for (Operation operation : mOperations) {
                operation.cancel();
            }
            mOperations.clear();
        }
    }

    /**
     * True once the beginProcessing task has stored the loaded issue.
     */
    private boolean isReadyForProcessing()
    {
        return mIssue != null;
    }

    /**
     * Walks the directory recursively and records each regular file as a path relative to the base
     * directory. For example, base/pages/1.jpg becomes "pages" + File.separator + "1.jpg".
     * listFiles returns null for a non-directory or on an I/O error, and then nothing is added.
     */
    private void readFilesAlreadyOnDiskInternal(File directory, String path)
    {
        if (Log.isDebug()) {
            Log.debug("readFilesAlreadyOnDiskInternal, directory: " + directory + ", path: " + path);
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            String newPath;
            if (path.length() > 0) {
                newPath = path + File.separator + file.getName();
            } else {
                newPath = file.getName();
            }

            if (file.isDirectory()) {
                readFilesAlreadyOnDiskInternal(file, newPath);
            } else if (file.isFile()) {
                mFilesReadyForProcessing.add(newPath);
            }
        }
    }

    private void readFilesAlreadyOnDisk()
    {
        readFilesAlreadyOnDiskInternal(mIssueBasePath, "");
    }

    /**
     * Builds one JPEG thumbnail reference for each image size after the first one returned by
     * allImageSizes. It returns null if there are no sizes. Sizes must be whole numbers, as the
     * assertions check.
     */
    private static ArrayList<Thumbnail> createThumbnails(PageOrientation pageOrientation)
    {
        ArrayList<Thumbnail> result = new ArrayList<>();
        Page page = pageOrientation.getPage();

        ArrayList<Size> allSizes = page.getSpread().allImageSizes(page, pageOrientation.getOrientation());
        if (allSizes == null) {
            Log.warn("allSizes is null.");
            return null;
        }
        List<Size> relevantSizes = allSizes.subList(1, allSizes.size());

        for (Size size : relevantSizes) {
            Assertions.assertTrue((int)size.width == size.width);
            Assertions.assertTrue((int)size.height == size.height);

            PageFileReference.PageFileReferenceType imageFileType = PageFileReference.PageFileReferenceType.JPEG;

            String currentPathComponent;
            // Non-ad pages keep their thumbnails in the large image's directory. For example,
            // "pages/p1.jpg" gives the parent "pages". Ad pages, and pages with no file path, use
            // the root of the issue base path.
            if (!pageOrientation.getPage().isAdPage() && pageOrientation.getPageFileReference().getFilePath() != null) {
                String largeImagePath = pageOrientation.getPageFileReference().getFilePath();
                String parentPath = new File(largeImagePath).getParent();
                currentPathComponent = parentPath != null ? parentPath : "";
            } else { // Ad page or page without a file path
                currentPathComponent = "";
            }

            // Page index 0, orientation PORTRAIT and size 200x300 give "thumb_1_portrait_200x300."
            // followed by the JPEG extension. The page number is one-based and the orientation
            // name is lower-cased in the US locale.
            String fileName = String.format(Locale.US, "thumb_%d_%s_%dx%d.%s", (page.getIndexInIssue() + 1), pageOrientation.getOrientation().toString().toLowerCase(Locale.US), (long)size.width, (long)size.height, imageFileType.getFileExtension());

            if (currentPathComponent.length() > 0) {
                fileName = currentPathComponent + File.separator + fileName;
            }

            PageFileReference reference = new PageFileReference();
            reference.setFilePath(fileName);
            reference.setType(imageFileType);

            Thumbnail thumbnail = new Thumbnail();
            thumbnail.setFileReference(reference);
            thumbnail.setSize(size);

            result.add(thumbnail);
        }

        return result;
    }

    /**
     * Runs once per processor, as the assertions check. An orientation goes to the waiting queue
     * if either its large image or its thumbnails are unprocessed, and otherwise to the
     * prerendered queue. Independently of that, it goes to the link queue when it has a content
     * data path but no links.
     */
    private void gatherPageOrientations()
    {
        Assertions.assertTrue(mWaitingPageOrientations == null);
        Assertions.assertTrue(mTotalUnprocessedPageOrientations == 0);

        ArrayList<PageOrientation> pageOrientations = new ArrayList<>();
        ArrayList<PageOrientation> pageOrientationsWithLinkProcessingEnabled = new ArrayList<>();
        ArrayList<PageOrientation> pageOrientationsWithPrerenderedThumbnails = new ArrayList<>();
        for (Page page : mIssue.getPages()) {
            ArrayList<PageOrientation> pageOrientationsToAdd = page.getPageOrientations();
            for (PageOrientation pageOrientation : pageOrientationsToAdd) {
                if (!pageOrientation.isLargeImageProcessed() || !pageOrientation.areThumbnailsProcessed()) {
                    pageOrientations.add(pageOrientation);
                }

                PageFileReference pageFileReference = pageOrientation.getPageFileReference();
                if (pageFileReference.getContentDataPath() != null && pageOrientation.getLinks() == null) {
                    pageOrientationsWithLinkProcessingEnabled.add(pageOrientation);
                }

                if (pageOrientation.isLargeImageProcessed() && pageOrientation.areThumbnailsProcessed())
                    pageOrientationsWithPrerenderedThumbnails.add(pageOrientation);
            }
        }

        mWaitingPrerenderedThumbnails = pageOrientationsWithPrerenderedThumbnails;
        mWaitingPageOrientations = pageOrientations;
        mWaitingLinkPageOrientations = pageOrientationsWithLinkProcessingEnabled;
        mTotalUnprocessedPageOrientations = pageOrientations.size();
        mFailedAdPageOrientations = new HashSet<>();

        // With nothing waiting there are no required orientations, so
        // mRequiredProcessedPageOrientations stays null and the ready check passes.
        if (mWaitingPageOrientations.size() == 0) {
            return;
        }

        // Notify related
        ArrayList<PageOrientation> requiredProcessedPageOrientations = new ArrayList<>();
        // Only the first spread's unprocessed orientations gate opening. This requires the issue
        // to have at least one spread whenever something is waiting.
        Spread firstSpread = mIssue.getSpreads().get(0);
        for (Page page : firstSpread.getPages()) {
            ArrayList<PageOrientation> pageOrientationsToAdd = page.getPageOrientations();
            for (PageOrientation pageOrientation : pageOrientationsToAdd) {
                if (!pageOrientation.isLargeImageProcessed() || !pageOrientation.areThumbnailsProcessed()) {
                    requiredProcessedPageOrientations.add(pageOrientation);
                }
            }
        }
        mRequiredProcessedPageOrientations = requiredProcessedPageOrientations;
        mProcessedRequiredPageOrientationsCount = 0;
        notifyOfProgress(0f);
    }

    /**
     * With ad identifiers present, it creates a loader whose callbacks are all moved to the
     * executor and dropped once the processor is cancelled or done, or once the loader is
     * replaced. It then prepares the ads directory, queues every ad and posts startLoading to the
     * handler thread. With no ads, ad loading counts as finished at once, so isDone is not
     * blocked.
     */
    private void startLoadingAds()
    {
        ArrayList<String> adIdentifiers = mIssue.getAdIdentifiers();
        if (adIdentifiers != null && !adIdentifiers.isEmpty()) {
            mAdsHaveBeenLoaded = false;
            mAdLoader = new AdLoader(mAdManager);
            mAdLoader.setListener(new AdLoader.Listener()
            {
                @Override
                public void onFinished(final AdLoader adLoader, final boolean success)
                {
                    mInternalExecutor.execute(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (mCancelled || mDone || mAdLoader != adLoader) {
                                return;
                            }

                            Log.info("onFinished AdLoader");
                            // Marked loaded whether or not every ad succeeded. Failed ads have
                            // already moved their orientations to the failed set through
                            // onAdLoadFailed.
                            mAdsHaveBeenLoaded = true;
                            notifyOfAdDownloadFinished();
                            checkIsIssueReadyToBeOpened();
                            checkForFinish();
                        }
                    });
                }

                @Override
                public void onDownloadProgress(final AdLoader adLoader, final long totalDownloadedBytes, final long totalExpectedBytes)
                {
                    mInternalExecutor.execute(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (mCancelled || mDone || mAdLoader != adLoader) {
                                return;
                            }

                            // The percentage is only computed when the expected size is positive,
                            // which avoids division by zero. For example, 512 of 2048 bytes gives
                            // 25%.
                            Log.debug("onDownloadProgress " + totalDownloadedBytes + "/" + totalExpectedBytes + (
                                totalExpectedBytes > 0 ?
                                    ", " + (totalDownloadedBytes * 100 / totalExpectedBytes) + "%"
                                    : ""
                            ));
                            notifyOfAdDownloadProgress(totalDownloadedBytes, totalExpectedBytes);
                        }
                    });
                }

                @Override
                public void onAdLoaded(final AdLoader adLoader, final String identifier)
                {
                    mInternalExecutor.execute(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (mCancelled || mDone || mAdLoader != adLoader) {
                                return;
                            }

                            didEndLoadingAd(identifier, true);
                        }
                    });
                }

                @Override
                public void onAdLoadFailed(final AdLoader adLoader, final String identifier)
                {
                    mInternalExecutor.execute(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (mCancelled || mDone || mAdLoader != adLoader) {
                                return;
                            }

                            didEndLoadingAd(identifier, false);
                        }
                    });
                }
            });

            try {
                mAdLoader.prepareForLoadingAds(mAdsContainerDir);
            } catch (final Exception exception) {
                // Preparation failure sets mDone, which beginProcessing checks right after this
                // call returns.
                failedWithError(exception);
                return;
            }

            for (String adIdentifier : adIdentifiers) {
                // Each queued identifier must have AdInfo in the issue, because its package URL
                // and byte size are passed on as they are.
                AdInfo adInfo = mIssue.getAdInfo(adIdentifier);
                mAdLoader.queueAd(adInfo.getIdentifier(), adInfo.getPackageURL(), adInfo.getByteSize());
            }

            mCallbackHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mAdLoader != null) {
                        // Ad loading may have been cancelled before this runs.
                        mAdLoader.startLoading();
                    }
                }
            });
        } else {
            mAdsHaveBeenLoaded = true;
            notifyOfAdDownloadFinished();
        }
    }

    /**
     * The shared step after any new file or state change: start what is now possible, then re-run
     * the ready-to-open and finish checks.
     */
    private void checkForStartingProcessing()
    {
        Assertions.assertNotMainThread();
        if (!isReadyForProcessing()) {
            Log.warn("not ready for processing, pageOrientation not processed");
            return;
        }

        startProcessablePageOrientations();
        checkIsIssueReadyToBeOpened();
        checkForFinish();
    }

    /**
     * Creates thumbnail references only for waiting orientations that have unprocessed thumbnails
     * and no list yet. The assertion requires orientations with processed thumbnails to have a
     * non-empty list.
     */
    private void createThumbnailSizes()
    {
        Assertions.assertNotMainThread();
        for (PageOrientation pageOrientation : mWaitingPageOrientations) {
            Assertions.assertTrue(!pageOrientation.areThumbnailsProcessed() || pageOrientation.getThumbnails().size() > 0);
            if (!pageOrientation.areThumbnailsProcessed()) {
                if (pageOrientation.getThumbnails() == null) {
                    pageOrientation.setThumbnails(createThumbnails(pageOrientation));
                }
            }
        }
    }

    /**
     * Done means no operations in flight, all three queues empty and ads finished. For example, a
     * single ad still downloading keeps this false even when every page is processed.
     */
    private boolean isDone()
    {
        return (mOperations == null || mOperations.isEmpty()) && mWaitingPageOrientations.isEmpty() && mWaitingPrerenderedThumbnails.isEmpty() && mAdsHaveBeenLoaded && mWaitingLinkPageOrientations.isEmpty();
    }

    /**
     * Runs three passes over the queues and removes each entry whose files are present. In all
     * three loops, removing index i is followed by i-- so that the element shifted into that index
     * is not skipped.
     */
    private void startProcessablePageOrientations()
    {
        Assertions.assertNotMainThread();

        if (mIssue.getIssueBasePath() == null) {
            throw new IllegalStateException("Issue base path is null");
        }

        if (mWaitingLinkPageOrientations.size() > 0) {
            int i = 0;
            for (i = 0; i < mWaitingLinkPageOrientations.size(); i++) {
                PageOrientation pageOrientation = mWaitingLinkPageOrientations.get(i);

                boolean pageIsReady = false;
                // The content data is loaded when its path has been reported. The orientation
                // leaves the queue even if loading returns null, so a missing link file does not
                // block finishing.
                String contentData = pageOrientation.getPageFileReference().getContentDataPath();
                if (mFilesReadyForProcessing.contains(contentData)) {
                    pageIsReady = true;
                }

                if (pageIsReady) {
                    File contentDataFile = new File(mIssue.getIssueBasePath(), contentData);
                    ContentDataLoader contentDataLoader = new ContentDataLoader();
                    ContentData data = contentDataLoader.loadContentData(contentDataFile);
                    if (data != null) {
                        pageOrientation.setContentData(data);
                    }

                    mWaitingLinkPageOrientations.remove(i);
                    i--;
                }
            }
        }

        if (mWaitingPrerenderedThumbnails.size() > 0) {
            for (int i = 0; i < mWaitingPrerenderedThumbnails.size(); i++) {
                PageOrientation pageOrientation = mWaitingPrerenderedThumbnails.get(i);
                boolean pageIsReady = true;

                ArrayList<Thumbnail> thumbnails = pageOrientation.getThumbnails();
                // Every thumbnail path must be reported for the orientation to be released,
                // because once pageIsReady turns false it stays false. An orientation with an
                // empty thumbnail list is released at once.
                if (!thumbnails.isEmpty()) {
                    for (Thumbnail thumbnail : thumbnails) {
                        if (pageIsReady && mFilesReadyForProcessing.contains(thumbnail.getFileReference().getFilePath())) {
                            pageIsReady = true;
                        } else {
                            pageIsReady = false;
                        }
                    }

                    if (pageIsReady) {
                        mWaitingPrerenderedThumbnails.remove(i);
                    } else {
                        // A not-ready orientation skips the i-- below, since nothing was removed
                        // at i.
                        continue;
                    }
                } else {
                    mWaitingPrerenderedThumbnails.remove(i);
                }

                i--;
            }
        }

        for (int i = 0; i < mWaitingPageOrientations.size(); i++) {
            PageOrientation pageOrientation = mWaitingPageOrientations.get(i);
            boolean pageIsReady = true;

            if (pageOrientation.getPage().getAdID() == null) {
                // A page file of UNKNOWN type is never released here. If all files are then added,
                // allFilesAdded reports it as a failure.
                if (pageOrientation.getPageFileReference().getType() == PageFileReference.PageFileReferenceType.UNKNOWN) {
                    continue;
                } else if (pageOrientation.getPageFileReference().getType() == PageFileReference.PageFileReferenceType.MDF) {
                    // Native render

                    String mdfPath = pageOrientation.getPageFileReference().getMdfPath();
                    String bitmapStorePath = pageOrientation.getPageFileReference().getBitmapStorePath();
                    String htmlTextStorePath = pageOrientation.getPageFileReference().getTextStorePath();

                    Assertions.assertTrue(mCommonBitmapManagerInfoLoadListener != null);

                    // A native-render page needs its MDF, bitmap store and text store files, and
                    // also the shared bitmap manager to be loaded.
                    if (mFilesReadyForProcessing.contains(mdfPath) && mFilesReadyForProcessing.contains(bitmapStorePath) && mFilesReadyForProcessing.contains(htmlTextStorePath)) {
                        if (!mCommonBitmapManagerInfoLoadListener.isCommonBitmapManagerLoaded()) {
                            pageIsReady = false;
                        }
                    } else {
                        pageIsReady = false;
                    }

                    // The large image flag is set whether or not the files are ready, so readiness
                    // alone decides whether the orientation leaves the queue.
                    pageOrientation.setLargeImageProcessed(true);
                } else {
                    String imageName = pageOrientation.getPageFileReference().getFilePath();
                    if (mFilesReadyForProcessing.contains(imageName)) {
                        pageIsReady = true;
                    } else {
                        pageIsReady = false;
                    }

                    pageOrientation.setLargeImageProcessed(true);
                }
            } else {
                // An ad page is ready once didEndLoadingAd has marked its ad as loaded.
                if (pageOrientation.getPage().isAdLoaded()) {
                    pageIsReady = true;
                } else {
                    pageIsReady = false;
                }
            }

            if (!pageIsReady) {
                continue;
            }

            mWaitingPageOrientations.remove(i);
            i--;

            // A released orientation whose flags are both already set gets no operation. It simply
            // leaves the queue.
            if (pageOrientation.isLargeImageProcessed() && pageOrientation.areThumbnailsProcessed()) {
                continue;
            }

            Operation operation = new PageOrientationProcessOperation(pageOrientation);
            operation.setListener(this);
            // The rule engine schedules the operation. It is also tracked so that it can be
            // cancelled, and so that isDone waits for its result.
            mRuleEngine.addOperation(operation);
            mOperations.add(operation);
        }
    }

    /**
     * On success, orientations of this ad that were moved aside after an earlier failure and still
     * lack thumbnails are requeued, and their progress is undone. Waiting pages of this ad are
     * then marked as loaded. On failure, this ad's waiting orientations move to the failed set and
     * count as processed. For example, two orientations of one failed ad add 2, and a later
     * success for that ad subtracts 2 and requeues both.
     */
    private void didEndLoadingAd(String identifier, boolean succeeded)
    {
        Assertions.assertNotMainThread();

        if (succeeded) {
            // Requeue page orientations whose ad loading failed earlier
            @SuppressWarnings("unchecked") HashSet<PageOrientation> failedAdPageOrientations = (HashSet<PageOrientation>)mFailedAdPageOrientations.clone();
            for (PageOrientation pageOrientation : failedAdPageOrientations) {
                if (pageOrientation.getPage().getAdID().equals(identifier) && !pageOrientation.areThumbnailsProcessed()) {
                    Assertions.assertTrue(!mWaitingPageOrientations.contains(pageOrientation));
                    Assertions.assertTrue(mFailedAdPageOrientations.contains(pageOrientation));
                    mWaitingPageOrientations.add(pageOrientation);
                    mFailedAdPageOrientations.remove(pageOrientation);
                    mTotalProcessedPageOrientations--; // Revert loss of progress when ad failed.
                }
            }

            // Mark the waiting pages of this ad as loaded
            for (PageOrientation pageOrientation : mWaitingPageOrientations) {
                if (pageOrientation.getPage().getAdID() != null && pageOrientation.getPage().getAdID().equals(identifier)) {
                    if (!pageOrientation.getPage().isAdLoaded()) {
                        pageOrientation.getPage().setAdLoaded(true);
                    }
                }
            }
        } else {
            // A copy is iterated because matching orientations are removed from the waiting list
            // inside the loop.
            @SuppressWarnings("unchecked") ArrayList<PageOrientation> pageOperations = (ArrayList<PageOrientation>)mWaitingPageOrientations.clone();
            for (PageOrientation waitingPageOperation : pageOperations) {
                if (waitingPageOperation.getPage().getAdID() == null || !waitingPageOperation.getPage().getAdID().equals(identifier)) {
                    continue;
                }
                Assertions.assertTrue(mWaitingPageOrientations.contains(waitingPageOperation));
                Assertions.assertTrue(!mFailedAdPageOrientations.contains(waitingPageOperation));

                // Not done, advance anyways.
                mFailedAdPageOrientations.add(waitingPageOperation);
                mWaitingPageOrientations.remove(waitingPageOperation);
                mTotalProcessedPageOrientations++;
            }
        }
        // Whichever way the ad ended, the queues may have changed, so processing, opening and
        // finishing are all checked again.
        startProcessablePageOrientations();
        checkIsIssueReadyToBeOpened();
        checkForFinish();
    }

    /**
     * Counts a required orientation as done when its page is an ad page, whatever the ad's state,
     * or when both processed flags are set. Only unprocessed non-ad orientations hold the issue
     * back. For example, with two required orientations and one processed, progress 0.5 is posted
     * and opening waits.
     */
    private void checkIsIssueReadyToBeOpened()
    {
        Assertions.assertNotMainThread();
        if (mCancelled) {
            return;
        }
        if (!hasBegunProcessing()) {
            throw new IllegalStateException("Processor must have been started first");
        }
        if (mHasNotifiedDelegateOfIssueReadyToBeOpened) { // Already notified
            return;
        }

        boolean allRequiredPageOrientationsDone = true;
        int processedPageOrientationsCount = 0;
        if (mRequiredProcessedPageOrientations != null) {
            for (PageOrientation pageOrientation : mRequiredProcessedPageOrientations) {
                Page page = pageOrientation.getPage();
                boolean hasProcessedPageOrientation = pageOrientation.isLargeImageProcessed() && pageOrientation.areThumbnailsProcessed();
                boolean hasFailedAdLoading = mFailedAdPageOrientations.contains(pageOrientation);
                boolean hasLoadedPageOrientationAd = (page.getAdID() == null || page.isAdLoaded() || hasFailedAdLoading);
                // Ad pages don't hold back opening the issue
                if (page.getAdID() != null) {
                    hasProcessedPageOrientation = true;
                }
                boolean waitingForProcessing = hasLoadedPageOrientationAd && !hasProcessedPageOrientation && !hasFailedAdLoading;
                if (!waitingForProcessing) {
                    processedPageOrientationsCount++;
                } else {
                    allRequiredPageOrientationsDone = false;
                }
            }
            // Progress is posted only when the done count changes, so repeated checks do not
            // repeat the same value.
            if (mProcessedRequiredPageOrientationsCount != processedPageOrientationsCount) {
                mProcessedRequiredPageOrientationsCount = processedPageOrientationsCount;
                notifyOfProgress(mProcessedRequiredPageOrientationsCount / (float)mRequiredProcessedPageOrientations.size());
            }
        }
        if (!allRequiredPageOrientationsDone) {
            return;
        }
        issueIsReadyToBeOpened();
    }

    private void issueIsReadyToBeOpened()
    {
        // The required spread is processed
        mIssue.setMandatoryPagesProcessed(true);

        // This flag is set before posting, so later checks return early and the listener hears
        // about it only once.
        mHasNotifiedDelegateOfIssueReadyToBeOpened = true;
        mRuleEngine.mandatoryPagesProcessed(mIssue.getID());
        notifyIssueIsReadyToBeOpened(mIssue);
    }

    private void checkForFinish()
    {
        Assertions.assertNotMainThread();
        if (isDone()) {
            didFinish();
        }
    }

    /**
     * The check runs once. It first makes sure ready-to-open has been signalled and progress set
     * to 1. The final JSON is then built on the handler thread and turned into bytes back on the
     * executor. A serialisation error is also sent back to the executor, because failedWithError
     * asserts that it is not on the main thread.
     */
    private void didFinish()
    {
        if (mDidFinish) {
            return;
        }
        mDidFinish = true;

        checkIsIssueReadyToBeOpened();
        notifyOfProgress(1f);
        mCallbackHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Cancel may land between the post and this run, and then no JSON is built.
                if (mCancelled) {
                    return;
                }

                mIssue.setMandatoryPagesProcessed(true);
                final JSONObject finalJsonObject;
                try {
                    finalJsonObject = mIssue.jsonRepresentation();
                } catch (final JSONException exception) {
                    Log.error(exception);
                    mInternalExecutor.execute(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            failedWithError(new Exception(exception));
                        }
                    });
                    return;
                }
                mInternalExecutor.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Encoded with the platform default charset, and these are exactly the
                        // bytes passed to onIssueProcessorSuccess.
                        byte[] jsonData = finalJsonObject.toString().getBytes();
                        succeededWithIssueDataRepresentation(mIssue, jsonData);
                    }
                });
            }
        });
    }

    /**
     * Success is reported only after the integrity check passes, and that check reports its own
     * failure. mDone is set before posting, so later callbacks and public calls do nothing.
     */
    private void succeededWithIssueDataRepresentation(Issue issue, byte[] data)
    {
        Assertions.assertNotMainThread();
        if (!assertIntegrity()) {
            return;
        }
        if (mCancelled) {
            return;
        }
        final boolean hasAdLoadFailure = mFailedAdPageOrientations.size() > 0;
        mDone = true;
        notifyDidSucceed(issue, data, hasAdLoadFailure);
    }

    /**
     * Walks every non-ad page orientation and requires both processed flags, and a non-empty
     * thumbnail list except for portrait orientations on spreads that use landscape thumbnails.
     * Every thumbnail file must also exist under the issue base path. The first problem found, or
     * any exception thrown, fails the issue. A cancel in the middle of the walk returns false
     * without reporting anything.
     */
    private boolean assertIntegrity()
    {
        try  {
            for (Page page : mIssue.getPages()) {
                if (mCancelled) {
                    return false;
                }
                for (PageOrientation pageOrientation : page.getPageOrientations()) {
                    if (page.isAdPage()) {
                        continue;
                    } else if (page.isAdPage() && !page.isAdLoaded()) {
                        continue;
                    }
                    if (!pageOrientation.isLargeImageProcessed()) {
                        failedWithError(new Exception("Large image not processed"));
                        return false;
                    }
                    if (!pageOrientation.areThumbnailsProcessed()) {
                        failedWithError(new Exception("Thumbnails not processed"));
                        return false;
                    }
                    boolean hasCorrectlyProcessedThumbnails = (page.getSpread().getShouldUseLandscapeLayoutForThumbnails() && pageOrientation.getOrientation() == Orientation.PORTRAIT) || pageOrientation.getThumbnails().size() > 0;
                    if (!hasCorrectlyProcessedThumbnails) {
                        failedWithError(new Exception("Landscape thumbnails not processed"));
                        return false;
                    }
                    for (Thumbnail thumbnail : pageOrientation.getThumbnails()) {
                        if (thumbnail.getFileReference().getFilePath() == null) {
                            failedWithError(new Exception("Thumbnail doesn't have file path"));
                            return false;
                        }
                        File thumbnailFilePath = new File(mIssueBasePath, thumbnail.getFileReference().getFilePath());
                        if (!thumbnailFilePath.exists()) {
                            failedWithError(new Exception("Thumbnail file doesn't exist: " + thumbnailFilePath.getAbsolutePath()));
                            return false;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            Log.error("unexpected error from assertIntegrity", exception);
            failedWithError(new Exception(exception));
            return false;
        }
        return true;
    }

    /**
     * Saves the issue's current state to the partial JSON that beginProcessing loads. AtomicFile
     * writes the whole file before replacing the old one, so a crash leaves the previous copy.
     * Errors are only logged and processing continues.
     */
    private void writePartialJSONToDisk()
    {
        Assertions.assertNotMainThread();
        try {
            JSONObject jsonObject = mIssue.jsonRepresentation();
            byte[] data = jsonObject.toString().getBytes();

            AtomicFile atomicFile = new AtomicFile(mPartialIssueJSONPath);
            FileOutputStream outputStream = null;
            try {
                outputStream = atomicFile.startWrite();
                outputStream.write(data);
                atomicFile.finishWrite(outputStream);
            } catch (IOException e) {
                Log.error(e);
                // On a write error, the file and the stream are handed to IOUtils.failSilently
                // instead of finishWrite, so the old contents stay in place.
                IOUtils.failSilently(atomicFile, outputStream);
            }
        } catch (JSONException exception) {
            Log.error(exception);
        }
    }

    /**
     * Ignored after cancel. mDone is set first so that public methods and pending callbacks stop,
     * then ads and operations are stopped, and only then is the listener told.
     */
    private void failedWithError(Exception exception)
    {
        Assertions.assertNotMainThread();
        if (mCancelled) {
            return;
        }
        mDone = true;
        cancelOperationsAndAdLoading();
        notifyFailedWithError(exception);
    }

    /**
     * Like every notifier below, it posts to the handler and calls shouldNotNotify again when the
     * runnable runs, so a cancel after the post still suppresses the callback.
     */
    private void notifyDidSucceed(final Issue issue, final byte[] jsonData, final boolean hasAdLoadFailure)
    {
        mCallbackHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (shouldNotNotify()) {
                    return;
                }
                mListener.onIssueProcessorSuccess(IssueProcessor.this, issue, jsonData, hasAdLoadFailure);
            }
        });
    }

    /**
     * Posted at most once, guarded by mHasNotifiedDelegateOfIssueReadyToBeOpened.
     */
    private void notifyIssueIsReadyToBeOpened(final Issue issue)
    {
        mCallbackHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (shouldNotNotify()) {
                    return;
                }
                mListener.onIssueReadyToBeOpened(IssueProcessor.this, issue);
            }
        });
    }

    /**
     * Progress values arrive in the order they were posted, because they all go through the same
     * handler.
     */
    private void notifyOfProgress(final float progress)
    {
        mCallbackHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (shouldNotNotify()) {
                    return;
                }
                mListener.onIssueProcessorProcessingProgress(IssueProcessor.this, progress);
            }
        });
    }

    /**
     * Forwards the loader's byte counts without change. Only non-stale loader callbacks reach this
     * method.
     */
    private void notifyOfAdDownloadProgress(final long totalDownloadedBytes, final long totalExpectedBytes)
    {
        mCallbackHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (shouldNotNotify()) {
                    return;
                }
                mListener.onIssueProcessorAdDownloadProgress(IssueProcessor.this, totalDownloadedBytes, totalExpectedBytes);
            }
        });
    }

    /**
     * Also posted when the issue has no ads at all, so the listener always receives a finish
     * signal for ad downloading.
     */
    private void notifyOfAdDownloadFinished()
    {
        mCallbackHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (shouldNotNotify()) {
                    return;
                }
                mListener.onIssueProcessorAdDownloadFinish(IssueProcessor.this);
            }
        });
    }

    /**
     * Delivered even when mDone is already set, because only cancellation and a missing listener
     * suppress callbacks.
     */
    private void notifyFailedWithError(final Exception exception)
    {
        mCallbackHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (shouldNotNotify()) {
                    return;
                }
                mListener.onIssueProcessorFailure(IssueProcessor.this, exception);
            }
        });
    }

    /**
     * mDone is not part of this check, so notifications queued just before completion are still
     * delivered.
     */
    private boolean shouldNotNotify()
    {
        return (mCancelled || mListener == null);
    }
}
