package fi.selbenix.maggio.reader.rendering;

import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.model.Issue;
import fi.selbenix.maggio.reader.model.Page;

/**
 * A unit of page work that the RuleEngine schedules by issue, page and orientation and runs on
 * its operations thread. The listener hears the outcome on that thread, unless the operation was
 * cancelled.
 */
public abstract class Operation implements Runnable {

    public interface Listener {
        void operationDidFinish(Operation operation, Object result);

        void operationDidFailWithError(Operation operation, Exception exception);
    }

    private final boolean mRequired;
    private volatile boolean mCancelled;
    private volatile Listener mListener;
    private Object mUserInfo;

    /**
     * A required operation failing fails the work it belongs to.
     */
    protected Operation(boolean required) {
        mRequired = required;
    }

    public abstract OperationResults doOperation();

    public abstract String getIssueID();

    public abstract Issue getIssue();

    public abstract Page getPage();

    public abstract int getPageIndex();

    public abstract Orientation getOrientation();

    /**
     * Orders operations of the same page; lower runs first.
     */
    public abstract int getIntraPagePriority();

    @Override
    public final void run() {
        OperationResults results = doOperation();
        Listener listener = mListener;
        if (mCancelled || listener == null) {
            return;
        }
        if (results.error != null) {
            listener.operationDidFailWithError(this, results.error);
        } else {
            listener.operationDidFinish(this, results.result);
        }
    }

    public boolean isRequired() {
        return mRequired;
    }

    public void cancel() {
        mCancelled = true;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public Object getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(Object userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{ issueID=" + getIssueID() + ", pageIndex=" + getPageIndex()
                + ", orientation=" + getOrientation() + " }";
    }
}
