package fi.selbenix.maggio.reader.rendering;

import fi.selbenix.common.Log;
import fi.selbenix.maggio.reader.loading.CommonBitmapManagerInfoLoadListener;
import fi.selbenix.maggio.reader.model.Issue;

/**
 * Rendering state of one native render (MDF) issue: its shared bitmap store and whether rendering
 * work for it is running.
 */
public class IssueRenderingLifecycle implements IssueRenderingLifecycleListener, CommonBitmapManagerInfoLoadListener {

    private final String mIssueID;
    private volatile boolean mCommonBitmapManagerLoaded;

    private IssueRenderingLifecycle(String issueID) {
        mIssueID = issueID;
    }

    /**
     * Native render issues need the native renderer. Without it there is nothing to track and this
     * returns null.
     */
    public static IssueRenderingLifecycle create(String issueID) {
        return loadNativeLibraries() ? new IssueRenderingLifecycle(issueID) : null;
    }

    /**
     * This build ships no native MDF renderer, so the native render variants (m2017, m2021) are
     * never offered for download and their pages are never rendered.
     */
    public static boolean loadNativeLibraries() {
        return false;
    }

    @Override
    public void loadedCommonBitmapManagerInfoForIssue(Issue issue) {
        if (mIssueID.equals(issue.getID())) {
            mCommonBitmapManagerLoaded = true;
        }
    }

    @Override
    public boolean isCommonBitmapManagerLoaded() {
        return mCommonBitmapManagerLoaded;
    }

    @Override
    public void issueRenderingContextDidBeginForIssue(String issueID) {
        if (mIssueID.equals(issueID)) {
            Log.debug("Rendering began for issue '" + issueID + "'.");
        }
    }

    @Override
    public void issueRenderingContextDidEndForIssue(String issueID) {
        if (mIssueID.equals(issueID)) {
            Log.debug("Rendering ended for issue '" + issueID + "'.");
        }
    }
}
