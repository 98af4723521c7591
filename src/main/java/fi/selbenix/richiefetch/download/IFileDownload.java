package fi.selbenix.richiefetch.download;

/**
 * One file download; the listener hears its start, progress and result.
 */
public interface IFileDownload {
    void start(FileDownloadListener listener);

    void cancel();
}
