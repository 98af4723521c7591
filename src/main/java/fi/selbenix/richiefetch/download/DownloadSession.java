/*
 * Turns a manifest into a FilesDownload whose per-file downloads come from the factory given at
 * construction. Each one is wrapped: the inner download is asked for the file's relative path, and
 * on success its output is moved under the destination folder before the listener hears of it. The
 * wrapper passes itself, not the inner download, to every listener call.
 */
package fi.selbenix.richiefetch.download;

import fi.selbenix.richiefetch.manifest.Manifest;
import fi.selbenix.richiefetch.manifest.ManifestFile;

import java.io.File;
import java.io.IOException;

/**
 * Downloads the files of a manifest into one destination folder, each to its relative path. A
 * finished file is reported by its relative path.
 */
public class DownloadSession implements IFilesDownloadFactory {
    private final IManifestFileDownloadFactory mDownloadFactory;
    private final String mDestinationFolderPath;
    private final boolean mAllowRedirects;

    public DownloadSession(IManifestFileDownloadFactory downloadFactory, String destinationFolderPath, boolean allowRedirects) {
        mDownloadFactory = downloadFactory;
        mDestinationFolderPath = destinationFolderPath;
        mAllowRedirects = allowRedirects;
    }

    @Override
    public FilesDownload startedDownloadForManifest(Manifest manifest, FilesDownload.FilesDownloadListener listener) {
        // downloadForFile is handed to FilesDownload as the function that builds a download for
        // each manifest file.
        FilesDownload filesDownload = new FilesDownload(manifest.getFiles(), this::downloadForFile);
        filesDownload.start(listener);
        return filesDownload;
    }

    private IFileDownload downloadForFile(ManifestFile file) {
        IFileDownload download = mDownloadFactory.getFileDownload(file.getUri(), file.getRelativePath(),
                file.getSize(), file.getHashId(), mAllowRedirects);
        // A null from the factory, as for a URI that cannot be fetched, is passed on as null.
        if (download == null) {
            return null;
        }
        return new IFileDownload() {
            @Override
            public void start(FileDownloadListener listener) {
                IFileDownload fileDownload = this;
                download.start(new FileDownloadListener() {
                    @Override
                    public void onSucceedDownloadToPath(IFileDownload d, String filePath, int responsecode) {
                        File destination = new File(mDestinationFolderPath, file.getRelativePath());
                        // moveFile returns true without moving when the inner download already
                        // wrote to the destination. Example: folder /data/item and relative path
                        // pages/1.jpg give /data/item/pages/1.jpg, and the listener is told
                        // pages/1.jpg.
                        if (ManifestFileDownload.moveFile(new File(filePath), destination)) {
                            listener.onSucceedDownloadToPath(fileDownload, file.getRelativePath(), responsecode);
                        } else {
                            // A failed move becomes a download failure carrying the inner response
                            // code.
                            listener.onFailedDownload(fileDownload, responsecode, new IOException("Could not place " + destination));
                        }
                    }

                    @Override
                    public void onFailedDownload(IFileDownload d, int responsecode, Exception exception) {
                        listener.onFailedDownload(fileDownload, responsecode, exception);
                    }

                    @Override
                    public void onDownloadProgress(IFileDownload d, long totalBytesReceived, long totalBytesExpected) {
                        listener.onDownloadProgress(fileDownload, totalBytesReceived, totalBytesExpected);
                    }

                    @Override
                    public void onStart(IFileDownload d) {
                        listener.onStart(fileDownload);
                    }
                });
            }

            @Override
            public void cancel() {
                download.cancel();
            }
        };
    }
}
