/*
 * An IFileDownload whose start and cancel behaviour is supplied by whoever creates it; it keeps
 * the destination path and the listener so that other code can report results to it directly.
 */
package fi.selbenix.richiefetch.download;

public class DeduplicatedFileDownload implements IFileDownload {

    private StartFunction mStartFunction;
    private CancelFunction mCancelFunction;
    private final String mDestinationPath;
    public FileDownloadListener mListener;

    private boolean mIsCancelled;

    public DeduplicatedFileDownload(String destinationPath) {
        mDestinationPath = destinationPath;
    }

    public void setStartFunction(StartFunction func) {
        mStartFunction = func;
    }

    public void setCancelFunction(CancelFunction func) {
        mCancelFunction = func;
    }

    public boolean isCancelled() {
        return mIsCancelled;
    }

    public String destinationPath() {
        return mDestinationPath;
    }

    @Override
    public void start(FileDownloadListener listener) {
        if (mIsCancelled) {
            return;
        }

        mListener = listener;
        if (mStartFunction != null) {
            // The start function is dropped after one run, so a later start only swaps the stored
            // listener.
            mStartFunction.invoke(listener);
            mStartFunction = null;
        }
    }

    @Override
    public void cancel() {
        // The flag is set before the cancel function runs, so that function already sees
        // isCancelled as true; the function runs at most once.
        mIsCancelled = true;
        if (mCancelFunction != null) {
            mCancelFunction.invoke(this);
            mCancelFunction = null;
        }
    }

    @FunctionalInterface
    public interface StartFunction {
        void invoke(FileDownloadListener listener);
    }

    @FunctionalInterface
    public interface CancelFunction {
        void invoke(DeduplicatedFileDownload download);
    }

}
