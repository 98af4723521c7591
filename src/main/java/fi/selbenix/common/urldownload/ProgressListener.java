package fi.selbenix.common.urldownload;

public interface ProgressListener {
    /** totalByteCount is 0 when the length is unknown. */
    void onProgressUpdate(long completedByteCount, long totalByteCount);
}
