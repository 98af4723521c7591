/*
 * Runs one download per manifest file and merges their events into a single FilesDownloadListener.
 * Three maps are kept: pending downloads by file, which shrinks as files finish and signals
 * success when empty; files by download, which maps each callback back to its file; and per-file
 * state by relative path, summed for progress. Progress is held back while any file is still
 * checking the disk, and a failure cancels the pending downloads and reports it.
 */
package fi.selbenix.richiefetch.download;

import fi.selbenix.richiefetch.manifest.ManifestFile;

import java.util.HashMap;
import java.util.List;

public class FilesDownload implements FileDownloadListener {
    private final List<ManifestFile> mFiles;
    private final FileDownloadFactory mDownloadFactory;
    private HashMap<ManifestFile, IFileDownload> mDownloads = new HashMap<>();
    private HashMap<IFileDownload, ManifestFile> mFilesLookup = new HashMap<>();
    private HashMap<String, FileDownloadState> mDownloadState = new HashMap<>();
    private FilesDownloadListener mListener;
    private boolean mIsCancelled = false;
    private long mTotalbytesExpected = 0;

    public FilesDownload(List<ManifestFile> files, FileDownloadFactory downloadFactory) {
        mFiles = files;
        mDownloadFactory = downloadFactory;
    }

    public void start(FilesDownloadListener listener) {
        mListener = listener;

        mTotalbytesExpected = 0;
        for (ManifestFile file : mFiles) {
            IFileDownload download = mDownloadFactory.downloadForFile(file);
            // If the factory gives null for any file, the downloads already created are cancelled,
            // the failure is reported with no exception, and none is started.
            if (download == null) {
                failed(null);
                return;
            }
            mDownloads.put(file, download);
            mFilesLookup.put(download, file);
            FileDownloadState state = new FileDownloadState();
            state.downloadState = FileDownloadState.CHECKING_DISK;
            mDownloadState.put(file.getRelativePath(), state);
            // Files with non-positive size add nothing to the expected total.
            if (file.getSize() > 0) {
                mTotalbytesExpected += file.getSize();
            }
        }

        // Starting happens in a second pass so every download and state is recorded first;
        // callbacks fired during start then find their entries and progress sees every file.
        for (ManifestFile file : mFiles) {
            IFileDownload download = mDownloads.get(file);
            download.start(this);
        }
    }

    public void cancel() {
        mIsCancelled = true;
        cancelAllDownloads();
        mFilesLookup.clear();
        mDownloads.clear();
        mDownloadState.clear();
    }

    @Override
    public void onSucceedDownloadToPath(IFileDownload download, String filePath, int responsecode) {
        if (mIsCancelled) {
            return;
        }

        ManifestFile file = mFilesLookup.get(download);
        if (file == null) {
            return;
        }

        FileDownloadState state = mDownloadState.get(file.getRelativePath());
        // A file that finished without any progress report counts as its full size: a 200-byte
        // file adds 200 to the received total.
        if (state.totalBytesReceived == 0 && file.getSize() > 0) {
            state.totalBytesReceived = file.getSize();
        }
        state.downloadState = FileDownloadState.FINISHED;

        // The file leaves the pending map but stays in the lookup map, so later callbacks for it
        // still resolve.
        mDownloads.remove(file);

        notifyProgress();

        if (mListener != null) {
            mListener.onFileCompleteDownload(this, file, filePath);
        }

        checkForSuccess();
    }

    @Override
    public void onFailedDownload(IFileDownload download, int responsecode, Exception exception) {
        if (mIsCancelled) {
            return;
        }

        ManifestFile file = mFilesLookup.get(download);
        if (file == null) {
            return;
        }

        FileDownloadState state = mDownloadState.get(file.getRelativePath());
        // Marking the state finished keeps it from holding back progress reports.
        state.downloadState = FileDownloadState.FINISHED;

        failed(exception);
    }

    @Override
    public void onDownloadProgress(IFileDownload download, long totalBytesReceived, long totalBytesExpected) {
        if (mIsCancelled) {
            return;
        }

        ManifestFile file = mFilesLookup.get(download);
        if (file == null) {
            return;
        }

        FileDownloadState state = mDownloadState.get(file.getRelativePath());
        state.totalBytesReceived = totalBytesReceived;

        notifyProgress();
    }

    @Override
    public void onStart(IFileDownload download) {
        ManifestFile file = mFilesLookup.get(download);
        if (file == null) {
            return;
        }

        FileDownloadState state = mDownloadState.get(file.getRelativePath());
        state.downloadState = FileDownloadState.DOWNLOADING;

        notifyProgress();
    }

    private void notifyProgress() {
        long totalBytesReceived = 0;

        // Example: states FINISHED with 100 bytes and DOWNLOADING with 30 report 130 out of the
        // expected total; one state still in CHECKING_DISK suppresses the report.
        for (FileDownloadState state : mDownloadState.values()) {
            if (state.downloadState == FileDownloadState.CHECKING_DISK) {
                return; //Wait for all downloads to finish checking if local files exist.
            }
            totalBytesReceived += state.totalBytesReceived;
        }

        if (mListener != null) {
            mListener.onDownloadProgress(this, totalBytesReceived, mTotalbytesExpected);
        }
    }

    private void checkForSuccess() {
        if (mDownloads.size() > 0) {
            return;
        }
        if (mListener != null) {
            mListener.onFilesDownloadSuccess(this);
        }
    }

    private void failed(Exception exception) {
        cancelAllDownloads();
        if (mListener != null) {
            mListener.onFilesDownloadFailed(this, exception);
        }
    }

    private void cancelAllDownloads() {
        for (IFileDownload download : mDownloads.values()) {
            if (download == null) {
                continue;
            }
            download.cancel();
        }
    }

    public interface FileDownloadFactory {
        IFileDownload downloadForFile(ManifestFile file);
    }

    public interface FilesDownloadListener {
        void onFilesDownloadSuccess(FilesDownload downloadFile);
        void onFilesDownloadFailed(FilesDownload downloadFile, Exception exception);
        void onFileCompleteDownload(FilesDownload downloadFile, ManifestFile file, String filePath);
        void onDownloadProgress(FilesDownload downloadFile , long totalBytesReceived, long totalBytesExpected);
    }
}
