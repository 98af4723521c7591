/*
 * Mutable per-file record used by FilesDownload: current phase, one of the three constants, and
 * bytes received so far.
 */
package fi.selbenix.richiefetch.download;

public class FileDownloadState {
    public static final int CHECKING_DISK = 0;
    public static final int DOWNLOADING = 1;
    public static final int FINISHED = 2;

    public int downloadState;
    public long totalBytesReceived = 0;
}
