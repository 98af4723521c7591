package fi.selbenix.richiefetch.download;

public interface IFileDownloadFactory {
    /** A download of fileUri to filePath, or null for a URI that can't be fetched. */
    IFileDownload getFileDownload(String fileUri, String filePath, boolean allowRedirects);
}
