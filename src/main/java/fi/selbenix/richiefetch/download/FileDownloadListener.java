/*
 * Callbacks by which an IFileDownload reports its start, progress and outcome; success carries the
 * path where the file now is and the response code.
 */
package fi.selbenix.richiefetch.download;

public interface FileDownloadListener {
    void onSucceedDownloadToPath(IFileDownload download, String filePath, int responsecode);

    void onFailedDownload(IFileDownload download, int responsecode, Exception exception);

    /** totalBytesExpected is -1 when unknown. */
    void onDownloadProgress(IFileDownload download, long totalBytesReceived, long totalBytesExpected);

    void onStart(IFileDownload download);
}
