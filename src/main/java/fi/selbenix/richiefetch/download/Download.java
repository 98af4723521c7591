/*
 * Drives one manifest download in two stages: the ManifestProvider delivers the manifest, then the
 * files factory starts a FilesDownload whose events are forwarded to the DownloadDelegate. On each
 * end path (success, failure, missing manifest or cancel) the CompletionInterface fires before the
 * delegate is told, so the owner releases its bookkeeping first.
 */
package fi.selbenix.richiefetch.download;

import fi.selbenix.richiefetch.manifest.ManifestFile;

import java.util.List;

public class Download implements FilesDownload.FilesDownloadListener {
    private final ManifestProvider mManifestProvider;
    private final IFilesDownloadFactory mFilesDownloadFactory;
    private final CompletionInterface mCompletion;
    private FilesDownload mFilesDownload;
    private DownloadDelegate mDownloadDelegate;

    public Download(ManifestProvider provider, IFilesDownloadFactory downloadFactory, CompletionInterface completion) {
        mManifestProvider = provider;
        mFilesDownloadFactory = downloadFactory;
        mCompletion = completion;
    }

    public void start(DownloadDelegate downloadDelegate) {
        mDownloadDelegate = downloadDelegate;
        
        mManifestProvider.start((manifest, cached) -> {
            // A null manifest ends the download as a failure with no exception.
            if (manifest == null) {
                mCompletion.onComplete();
                mDownloadDelegate.onDownloadFail(Download.this, null);
                return;
            }
            // Before any file starts, the delegate gets a progress of 0 out of the summed expected
            // size.
            notifyExpectedTotalDownloadSizeOfFiles(manifest.getFiles());
            mFilesDownload = mFilesDownloadFactory.startedDownloadForManifest(manifest, Download.this);
        });
    }

    /**
     * mFilesDownload is still null if the manifest has not arrived yet, so only the provider is
     * cancelled then.
     */
    public void cancel() {
        mCompletion.onComplete();
        mManifestProvider.cancel();
        if (mFilesDownload != null) {
            mFilesDownload.cancel();
        }
    }

    @Override
    public void onFilesDownloadSuccess(FilesDownload downloadFile) {
        mCompletion.onComplete();
        if (mDownloadDelegate != null) {
            mDownloadDelegate.onDownloadSuccess(this);
        }
    }

    @Override
    public void onFilesDownloadFailed(FilesDownload downloadFile, Exception exception) {
        mCompletion.onComplete();
        if (mDownloadDelegate != null) {
            mDownloadDelegate.onDownloadFail(this, exception);
        }
    }

    /**
     * Only the path is forwarded; the ManifestFile itself is not passed to the delegate.
     */
    @Override
    public void onFileCompleteDownload(FilesDownload downloadFile, ManifestFile file, String filePath) {
        if (mDownloadDelegate != null) {
            mDownloadDelegate.onFileDownloadedToRelativePath(this, filePath);
        }
    }

    @Override
    public void onDownloadProgress(FilesDownload downloadFile, long totalBytesReceived, long totalBytesExpected) {
        if (mDownloadDelegate != null) {
            mDownloadDelegate.onDownloadProgress(this, totalBytesReceived, totalBytesExpected);
        }
    }

    /**
     * Only positive sizes count toward the total: sizes 100, -1 and 50 give
     * onDownloadProgress(this, 0, 150).
     */
    private void notifyExpectedTotalDownloadSizeOfFiles(List<ManifestFile> files) {
        if (mDownloadDelegate == null) {
            return;
        }

        long totalSize = 0;
        for (ManifestFile file : files) {
            if (file.getSize() > 0) {
                totalSize += file.getSize();
            }
        }
        mDownloadDelegate.onDownloadProgress(this, 0, totalSize);
    }

    public interface CompletionInterface {
        void onComplete();
    }

    public interface DownloadDelegate {
        void onDownloadSuccess(Download download);
        void onDownloadFail(Download download, Exception exception);
        void onFileDownloadedToRelativePath(Download download, String relativePath);
        void onDownloadProgress(Download download, long totalBytesReceived, long totalBytesExpected);
    }
}
