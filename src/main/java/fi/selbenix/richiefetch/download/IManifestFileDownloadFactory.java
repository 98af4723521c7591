package fi.selbenix.richiefetch.download;

/**
 * Downloads of the files of a manifest, with their size and hash from the manifest.
 */
public interface IManifestFileDownloadFactory {
    IFileDownload getFileDownload(String fileUri, String filePath, long fileSize, String hashId, boolean allowRedirects);
}
