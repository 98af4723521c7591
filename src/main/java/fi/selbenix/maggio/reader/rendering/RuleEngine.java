/*
 * Queues rendering operations per issue and runs them on a background thread, at most one at a
 * time. Most public methods only post work to a private internal handler thread, which owns the
 * queues and issue state. Each operation runs on a second operations thread, then posts back to
 * the internal thread to free its slot and start the next one. While an issue is being read, only
 * its operations start, sorted by visible pages, view mode and orientation; otherwise issues are
 * served in priority-list order. Changes to the issue priority list are diffed and reported on the
 * main thread to weakly held listeners.
 */
package fi.selbenix.maggio.reader.rendering;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.common.utils.AndroidVersionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class RuleEngine {

    /**
     * Touched only on the main thread; the add, remove and notify methods assert this.
     */
    private final List<WeakReference<IssueRenderingLifecycleListener>> mRenderingLifecycleListeners =
            new ArrayList<>();

    /**
     * Pending operations per issue ID, kept sorted so index 0 is started next; an entry goes away
     * once its list is drained by a start or the issue is removed.
     */
    private final HashMap<String, ArrayList<Operation>> mOperationPriorityQueues =
            new HashMap<>();
    /**
     * Result of the last reprioritizeIssues call, replaced as a whole each time; walked in order
     * by startNextOperation when no issue is being read.
     */
    private LinkedHashSet<String /*issueID*/> mIssueIDPriorityList = new LinkedHashSet<>();

    /**
     * downloadBegan removes before adding, so each ID appears once and the most recent download
     * sits last.
     */
    private final ArrayList<String /*issueID*/> mDownloadingIssues = new ArrayList<>();
    /**
     * Only membership is read here; entries are appended without a duplicate check.
     */
    private final ArrayList<String /*issueID*/> mIssuesWithMandatoryPagesProcessed = new ArrayList<>();

    /**
     * Operations handed to the operations thread whose completion has not yet been handled; its
     * size is checked against mMaxConcurrentOperations.
     */
    private final ArrayList<Operation> mExecutingOperations = new ArrayList<>();

    private final Handler mInternalQueue;
    /**
     * A separate thread for running operations keeps a long operation from delaying scheduling
     * calls on the internal queue.
     */
    private final Handler mOperationsBackgroundQueue;
    private final Handler mMainThreadHandler;

    /**
     * Fixed at 1, so startNextOperation keeps a single operation in flight.
     */
    private final int mMaxConcurrentOperations;
    private String mCurrentlyReadingIssueID;
    /**
     * Null until setVisiblePages is first called; until then the current issue's queue is left
     * unsorted.
     */
    private int[] mVisiblePages;
    private ViewMode mViewMode;
    private Orientation mCurrentOrientation;

    public RuleEngine() {
        // Thread names come from the default toString, so each instance gets distinctly named
        // threads.
        final HandlerThread internalHandlerThread = new HandlerThread(toString() + ".internal");
        internalHandlerThread.start();
        mInternalQueue = new Handler(internalHandlerThread.getLooper());

        final HandlerThread workHandlerThread = new HandlerThread(toString() + ".operations");
        workHandlerThread.start();
        mOperationsBackgroundQueue = new Handler(workHandlerThread.getLooper());

        // Used to deliver listener callbacks on the main thread.
        mMainThreadHandler = AndroidVersionUtils.mainLooperHandler();

        mMaxConcurrentOperations = 1;

        mViewMode = ViewMode.UNKNOWN;

        // The priority is set from a posted task so that it applies to the queue's own thread
        // rather than the caller's.
        mInternalQueue.post(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        });
        mOperationsBackgroundQueue.post(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        });
    }

    /**
     * Only re-sorts the current issue's queue; no operation is started here.
     */
    public void setViewMode(ViewMode viewMode) {
        mInternalQueue.post(() -> {
            mViewMode = viewMode;
            reprioritizeOperationsForCurrentlyReadingIssue();
        });
    }

    public void addOperation(Operation operation) {
        mInternalQueue.post(() -> {
            addOperationInternal(operation);
        });
    }

    /**
     * Moves the issue to the end of the downloading list, then rebuilds the issue priority list.
     */
    public void downloadBegan(String issueID) {
        mInternalQueue.post(() -> {
            Log.info("issueID '" + issueID + "'.");
            mDownloadingIssues.remove(issueID);
            mDownloadingIssues.add(issueID);
            reprioritizeIssues();
        });
    }

    /**
     * Once processed, a downloading issue drops from the early group in reprioritizeIssues to the
     * background group.
     */
    public void mandatoryPagesProcessed(String issueID) {
        mInternalQueue.post(() -> {
            Log.info("issueID '" + issueID + "'.");
            mIssuesWithMandatoryPagesProcessed.add(issueID);
            reprioritizeIssues();
        });
    }

    /**
     * Unless the issue is being read, its pending operations are cancelled and its queue dropped;
     * the next operation is then started from the rebuilt priority list.
     */
    public void downloadDidEnd(String issueID) {
        mInternalQueue.post(() -> {
            Log.info("issueID '" + issueID + "'.");
            mDownloadingIssues.remove(issueID);

            if (mCurrentlyReadingIssueID == null || !mCurrentlyReadingIssueID.equals(issueID)) {
                removeIssue(issueID);
            }

            reprioritizeIssues();
            startNextOperation();
        });
    }

    public void setCurrentlyReadingIssue(String newIssueID) {
        mInternalQueue.post(() -> {
            Log.info("issueID '" + newIssueID + "'.");

            if (newIssueID != null) {
                // The read issue is counted as processed so it is not also placed in the early
                // downloading group.
                mIssuesWithMandatoryPagesProcessed.add(newIssueID);
                // Bring the issue into the map so that it takes priority.
                if (mOperationPriorityQueues.get(newIssueID) == null) {
                    ArrayList<Operation> newList = new ArrayList<>();
                    mOperationPriorityQueues.put(newIssueID, newList);
                }
            } else {
                // On closing the reader, the previous issue is dropped unless it is still
                // downloading; in that case downloadDidEnd drops it later.
                if (mCurrentlyReadingIssueID != null && !mDownloadingIssues.contains(mCurrentlyReadingIssueID)) {
                    removeIssue(mCurrentlyReadingIssueID);
                }
            }

            // Assigned after removeIssue so that the call above still sees the previous ID.
            mCurrentlyReadingIssueID = newIssueID;

            reprioritizeIssues();
            reprioritizeOperationsForCurrentlyReadingIssue();
            startNextOperation();
        });
    }

    public void setVisiblePages(int[] pages) {
        // Cloned on the caller's thread so later changes to the caller's array do not affect the
        // posted task.
        final int[] pagesClone = pages.clone();
        mInternalQueue.post(() -> {
            // The posted task requires an issue to be set as being read first.
            Assertions.assertTrue(mCurrentlyReadingIssueID != null);
            final StringBuilder sb = new StringBuilder();
            sb.append("[ ");
            for (int i = 0; i < pagesClone.length; ++i) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(pagesClone[i]);
            }
            sb.append(" ]");

            Log.info("setVisiblePages '" + sb + "'.");

            mVisiblePages = pagesClone;

            reprioritizeOperationsForCurrentlyReadingIssue();
        });
    }

    public void setCurrentOrientation(Orientation orientation) {
        mInternalQueue.post(() -> {
            Log.info("orientation '" + orientation + "'.");

            // Skipping an unchanged orientation avoids a needless re-sort.
            if (mCurrentOrientation == orientation) {
                return;
            }

            mCurrentOrientation = orientation;

            reprioritizeOperationsForCurrentlyReadingIssue();
        });
    }

    /**
     * Cancels every queued operation of the issue and forgets it; operations already started are
     * no longer in the map and are not touched here.
     */
    private void removeIssue(String issueID) {
        final ArrayList<Operation> operations = mOperationPriorityQueues.get(issueID);
        if (operations != null) {
            for (Operation op : operations) {
                op.cancel();
            }
        }

        mOperationPriorityQueues.remove(issueID);
        mIssuesWithMandatoryPagesProcessed.remove(issueID);
    }

    /**
     * Rebuilds the issue priority list and diffs it against the previous one. For example, with A
     * being read, old list {A, B}, and downloading [B, C] where only C is unprocessed: new list
     * {A, C, B}, started {C}, ended {}.
     */
    private void reprioritizeIssues() {
        // Runs on the internal queue thread, which owns these structures:
        // - mOperationPriorityQueues
        // - mDownloadingIssues
        // - mIssueIDPriorityList
        // - mIssuesWithMandatoryPagesProcessed
        // - mExecutingOperations
        // - mCurrentlyReadingIssueID
        Assertions.assertTrue(mInternalQueue.getLooper().getThread() == Thread.currentThread());

        final LinkedHashSet<String> newItems = new LinkedHashSet<>();

        // Incoming order:
        // - Current read issue ID (high priority).
        if (mCurrentlyReadingIssueID != null) {
            newItems.add(mCurrentlyReadingIssueID);
        }

        // - Downloading issues whose mandatory pages are not processed yet.
        for (String issueID : mDownloadingIssues) {
            if (!mIssuesWithMandatoryPagesProcessed.contains(issueID)) {
                newItems.add(issueID);
            }
        }

        // - Other scheduled issues IDs (background).
        newItems.addAll(mDownloadingIssues);

        // Fresh sets are built for the diff because they are handed to a main-thread task while
        // the internal thread continues.
        final LinkedHashSet<String> started = new LinkedHashSet<>(newItems); // new - old = started
        started.removeAll(mIssueIDPriorityList);

        final LinkedHashSet<String> ended = new LinkedHashSet<>(mIssueIDPriorityList); // old - new = ended
        ended.removeAll(newItems);

        // Listeners are only notified when the set of issues actually changes.
        if (started.size() > 0 || ended.size() > 0) {
            mMainThreadHandler.post(() -> {
                notifyLifecycleListeners(started, ended);
            });
        }

        // Save
        mIssueIDPriorityList = newItems;
    }

    /**
     * Listeners are held weakly, so they are not kept alive here; a collected entry stays in the
     * list and is skipped during notification.
     */
    public void addRenderingLifecycleListener(IssueRenderingLifecycleListener listener) {
        Assertions.assertMainThread();
        mRenderingLifecycleListeners.add(new WeakReference<IssueRenderingLifecycleListener>(listener));
    }

    /**
     * Matches by identity and removes only the first matching entry.
     */
    public void removeRenderingLifecycleListener(IssueRenderingLifecycleListener listener) {
        Assertions.assertMainThread();
        WeakReference<IssueRenderingLifecycleListener> toRemove = null;
        for (WeakReference<IssueRenderingLifecycleListener> weakListener : mRenderingLifecycleListeners) {
            if (listener == weakListener.get()) {
                toRemove = weakListener;
                break;
            }
        }

        if (toRemove != null) {
            toRemove.clear();
            mRenderingLifecycleListeners.remove(toRemove);
        }
    }

    /**
     * End notices go first, so when one issue replaces another, listeners see the old one end
     * before the new one begins.
     */
    private void notifyLifecycleListeners(LinkedHashSet<String> started, LinkedHashSet<String> ended) {
        for (String issueID : ended) {
            notifyLifecycleListenersRenderingContextDidEndForIssue(issueID);
        }
        for (String issueID : started) {
            notifyLifecycleListenersRenderingContextDidBeginForIssue(issueID);
        }
    }

    private void notifyLifecycleListenersRenderingContextDidBeginForIssue(String issueID) {
        Assertions.assertMainThread();
        for (WeakReference<IssueRenderingLifecycleListener> weakListener : mRenderingLifecycleListeners) {
            IssueRenderingLifecycleListener listener = weakListener.get();
            if (listener != null) {
                listener.issueRenderingContextDidBeginForIssue(issueID);
            }
        }
    }

    private void notifyLifecycleListenersRenderingContextDidEndForIssue(String issueID) {
        Assertions.assertMainThread();
        for (WeakReference<IssueRenderingLifecycleListener> weakListener : mRenderingLifecycleListeners) {
            IssueRenderingLifecycleListener listener = weakListener.get();
            if (listener != null) {
                listener.issueRenderingContextDidEndForIssue(issueID);
            }
        }
    }

    /**
     * Sends a begin notice directly, independent of the priority-list diff in reprioritizeIssues.
     */
    public void processingBegan(String issueID) {
        mMainThreadHandler.post(() -> {
            notifyLifecycleListenersRenderingContextDidBeginForIssue(issueID);
        });
    }

    /**
     * The private constructor limits subclasses to code inside RuleEngine, such as the anonymous
     * page-key functions below.
     */
    public static abstract class Function<T> {
        private Function() {}

        public abstract T function(T t);
    }

    /**
     * Sorts the read issue's queue in place; it is left as it is when there is no queue or no
     * visible pages.
     */
    private void reprioritizeOperationsForCurrentlyReadingIssue() {
        // Runs on the internal queue thread, which owns these structures:
        // - mOperationPriorityQueues
        // - mCurrentlyReadingIssueID
        Assertions.assertTrue(mInternalQueue.getLooper().getThread() == Thread.currentThread());

        ArrayList<Operation> operations = mOperationPriorityQueues.get(mCurrentlyReadingIssueID);
        if (operations == null || operations.size() == 0) {
            return;
        }

        if (mVisiblePages == null || mVisiblePages.length == 0) {
            return;
        }

        final Function<Integer> prioritize;

        // Visible pages are keyed by their position in mVisiblePages; other pages come after, by
        // page index. For example, with visible [4, 5, 6], page 5 gets 1, page 0 gets 3 and page 9
        // gets 12.
        if (mViewMode == ViewMode.TOC_GRID) {
            prioritize = new Function<Integer>() {
                @Override
                public Integer function(final Integer pageIndex) {
                    int alive = -1;
                    for (int i = 0; i < mVisiblePages.length; ++i) {
                        if (pageIndex.intValue() == mVisiblePages[i]) {
                            alive = i;
                            break;
                        }
                    }
                    // First the visible pages in order they appear. Then pages that are not visible.
                    return alive != -1 ? alive : mVisiblePages.length + pageIndex.intValue();
                }
            };
        } else {
            // For example, with visible [4, 5], page 5 gets 0 and page 7 gets 2.
            prioritize = new Function<Integer>() {
                @Override
                public Integer function(final Integer pageIndex) {
                    // Distance to the nearest visible page.
                    int lowestDistance = Integer.MAX_VALUE;
                    for (int visiblePage : mVisiblePages) {
                        if (pageIndex.intValue() == visiblePage) {
                            lowestDistance = 0;
                            break;
                        }

                        final int distance = Math.abs(visiblePage - pageIndex.intValue());
                        if (distance < lowestDistance) {
                            lowestDistance = distance;
                        }
                    }
                    return lowestDistance;
                }
            };
        }

        Collections.sort(operations, (lhs, rhs) -> {
            // Special condition for spreads: if either of the two pages has an ad,
            // the orientation decides the order of operations on the same page.
            final boolean usesSpread = lhs.getIssue().usesSpreadLayout();
            // Only lhs's issue is checked; both operations come from the same issue's queue.
            final boolean takeOrientationIntoAccount = usesSpread && (lhs.getPage().getAdID() != null || rhs.getPage().getAdID() != null);

            // [PRIO] Prefer current orientation.
            // Give some value to the differently oriented pages so that the pages in the
            // current orientation are first, if they exist.
            if (lhs.getOrientation() != rhs.getOrientation() && !takeOrientationIntoAccount) {

                // Should we prefer landscape or portrait.
                if (lhs.getOrientation() == mCurrentOrientation) {
                    return -1;
                } else if (rhs.getOrientation() == mCurrentOrientation) {
                    return 1;
                }
            }

            // Keep spreads near each other, landscape first.
            if (takeOrientationIntoAccount && lhs.getPageIndex() == rhs.getPageIndex()) {

                if (lhs.getOrientation() == rhs.getOrientation()) {
                    return 0;
                } else if (lhs.getOrientation() == Orientation.LANDSCAPE) {
                    return -1;
                } else {
                    return 1;
                }
            }

            // [PRIO] Prefer visible pages.
            int lhsVisibleIndex = prioritize.function(lhs.getPageIndex());
            int rhsVisibleIndex = prioritize.function(rhs.getPageIndex());

            final int result = compare(lhsVisibleIndex, rhsVisibleIndex);
            // [PRIO] Inter-page priority.
            boolean nearbyDifferentPage = (mViewMode == ViewMode.PAGES) && (lhs.getPageIndex() != rhs.getPageIndex())
                    && Math.abs(lhsVisibleIndex - rhsVisibleIndex) == 1 && (lhsVisibleIndex == 0 || rhsVisibleIndex == 0);
            if (result != 0 && (mViewMode != ViewMode.PAGES || !nearbyDifferentPage)) {
                return result;
            }

            // [PRIO] Intra-page priority.
            return compare(lhs.getIntraPagePriority(), rhs.getIntraPagePriority());
        });
    }


    /**
     * Issues not being read are ordered by page index alone, ignoring visibility and orientation.
     */
    private void reprioritizeOperationsForProcessingOrPreparingIssue(String issueID) {
        // Runs on the internal queue thread, which owns these structures:
        // - mOperationPriorityQueues
        // - mCurrentlyReadingIssueID
        Assertions.assertTrue(mInternalQueue.getLooper().getThread() == Thread.currentThread());

        final ArrayList<Operation> operations = mOperationPriorityQueues.get(issueID);
        if (operations == null || operations.size() == 0) {
            return;
        }

        // For non-negative indices the key equals the index, so pages 2, 0, 1 sort as 0, 1, 2.
        Function<Integer> prioritize = new Function<Integer>() {
            @Override
            public Integer function(Integer pageIndex) {
                // The first page goes first, the rest keep their page order.
                return pageIndex == 0 ? 0 : Math.abs(0 - pageIndex);
            }
        };

        Collections.sort(operations, (lhs, rhs) -> {
            // [PRIO] Lower page indexes first.
            int lhsVisibleIndex = prioritize.function(lhs.getPageIndex());
            int rhsVisibleIndex = prioritize.function(rhs.getPageIndex());
            return compare(lhsVisibleIndex, rhsVisibleIndex);
        });
    }

    /**
     * Queues the operation under its issue and re-sorts that whole queue on each add.
     */
    private void addOperationInternal(Operation operation) {
        // Runs on the internal queue thread, which owns these structures:
        // - mOperationPriorityQueues
        // - mCurrentlyReadingIssueID
        Assertions.assertTrue(mInternalQueue.getLooper().getThread() == Thread.currentThread());

        final String issueID = operation.getIssueID();

        ArrayList<Operation> priorityQueue = mOperationPriorityQueues.get(issueID);
        if (priorityQueue == null) {
            priorityQueue = new ArrayList<Operation>();
            mOperationPriorityQueues.put(issueID, priorityQueue);
        }
        priorityQueue.add(operation);

        // Calling equals on the operation's issue ID lets a null current issue fall through to the
        // else branch.
        if (issueID.equals(mCurrentlyReadingIssueID)) {
            reprioritizeOperationsForCurrentlyReadingIssue();
        } else {
            reprioritizeOperationsForProcessingOrPreparingIssue(issueID);
        }

        startNextOperation();
    }

    /**
     * Runs the operation on the operations thread; a cancellation after dequeue still skips run.
     * Exceptions are logged so that the completion task is still posted.
     */
    private void startOperation(final Operation operation) {
        mOperationsBackgroundQueue.post(() -> {
            // On secondary thread

            try {
                if (!operation.isCancelled()) {
                    operation.run();
                }
            } catch (Exception e) {
                Log.error("Operation failed", e);
            }

            // Slot release and the next start happen on the internal thread, which owns
            // mExecutingOperations.
            mInternalQueue.post(() -> {
                mExecutingOperations.remove(operation);
                startNextOperation();
            });
        });
    }

    /**
     * Returns false only when a cancelled operation was dropped, telling the caller to try again;
     * returns true when an operation started or the queue is empty.
     */
    private boolean tryStartingNextOperation(String issueID) {
        // Runs on the internal queue thread, which owns these structures:
        // - mOperationPriorityQueues
        Assertions.assertTrue(mInternalQueue.getLooper().getThread() == Thread.currentThread());

        final ArrayList<Operation> operations = mOperationPriorityQueues.get(issueID);
        if (operations == null || operations.size() == 0) {
            return true;
        }

        final Operation op = operations.get(0);
        operations.remove(0);

        // Cancelled operations are dropped; the caller moves on to the next one.
        if (op.isCancelled()) {
            return false;
        }

        // Recorded before posting; the completion removal is posted to this same internal queue,
        // so it cannot run first.
        mExecutingOperations.add(op);

        // Drop the issue's queue once it is empty.
        if (operations.size() == 0) {
            mOperationPriorityQueues.remove(issueID);
        }

        startOperation(op);

        return true;
    }

    private boolean startNextOperationForIssue(String issueID) {
        // Runs on the internal queue thread, which owns these structures:
        // - mOperationPriorityQueues
        Assertions.assertTrue(mInternalQueue.getLooper().getThread() == Thread.currentThread());

        final ArrayList<Operation> opList = mOperationPriorityQueues.get(issueID);
        if (opList == null || opList.size() == 0) {
            return false;
        }

        final int executingBefore = mExecutingOperations.size();

        // Drops cancelled heads until one operation starts or the queue is empty. For example,
        // [cancelled, cancelled, live] returns false twice, then true.
        do {
        } while (!tryStartingNextOperation(issueID));

        // Returns true only when an operation was started.
        return mExecutingOperations.size() > executingBefore;
    }

    /**
     * Called after each add, completion, download end and change of read issue, so work resumes
     * whenever a slot or a new operation appears.
     */
    private void startNextOperation() {
        // Runs on the internal queue thread, which owns these structures:
        // - mOperationPriorityQueues
        // - mIssueIDPriorityList
        // - mCurrentlyReadingIssueID
        Assertions.assertTrue(mInternalQueue.getLooper().getThread() == Thread.currentThread());

        if (mExecutingOperations.size() >= mMaxConcurrentOperations) {
            return;
        }

        // While an issue is being read, only its operations are started.
        if (mCurrentlyReadingIssueID != null) {
            startNextOperationForIssue(mCurrentlyReadingIssueID);
            return;
        }

        // Otherwise go through the issue priority list.
        for (String issueID : mIssueIDPriorityList) {
            // The first issue that actually starts an operation ends the scan; issues with nothing
            // startable are skipped.
            if (startNextOperationForIssue(issueID)) {
                return;
            }
        }
    }

    /**
     * The sign of the difference gives the order: negative when lhs comes first.
     */
    private static int compare(int lhs, int rhs) {
        return lhs - rhs;
    }

    /**
     * TOC_GRID orders by position among visible pages; every other mode orders by distance, and
     * only PAGES applies the neighbour-page rule.
     */
    public static enum ViewMode {
        UNKNOWN,
        PAGES,
        PAGES_ZOOMED,
        TOC_GRID
    }
}
