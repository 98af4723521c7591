package fi.selbenix.richiefetch.download;

import fi.selbenix.richiefetch.manifest.Manifest;

public interface IFilesDownloadFactory {
    /** Starts downloading the manifest's files, reporting to the listener. */
    FilesDownload startedDownloadForManifest(Manifest manifest, FilesDownload.FilesDownloadListener listener);
}
