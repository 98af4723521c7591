package fi.selbenix.maggio.reader.loading.pipeline;

/**
 * Shared between a download and the pipeline reading its file while it grows. Readers wait on this
 * object and the download notifies it when bytes arrive. -1 means the total size isn't known yet.
 */
public class FileStatus {
    public volatile long totalFileSize = -1;

    @Override
    public String toString() {
        return "FileStatus{ totalFileSize=" + totalFileSize + " }";
    }
}
