/*
 * Downloads a book archive from a URL into a file through IssueDownload, then unpacks it on the
 * file-system executor into a directory with TarExtractor. It tracks the book's on-disk state,
 * which is derived only from which of those two paths exist. The expected order is setListener and
 * loadState, then startDownload. Download callbacks assert the main thread, and extraction results
 * are posted back through the main-thread executor, so listener calls arrive on the main thread.
 * cancel sets a volatile flag that these callbacks check, and it blocks until any running
 * extraction has stopped touching the disk.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.maggio.reader.loading.IssueDownload;

import java.io.File;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * The book state machine is responsible for downloading books and maintaining their on-disk state.
 *
 * The state machine will notify the listener in case of errors.
 */

class Loader {
    /**
     * Phases of a book on disk, each tied to one combination of archive file and extraction
     * directory in stateFromDisk.
     */
    public enum StateOnDisk {
        UNDOWNLOADED,
        UNFINISHED_DOWNLOAD,
        UNFINISHED_EXTRACTION,
        DONE
    }

    /**
     * Receives progress while the archive downloads, then exactly one of success or failure per
     * attempt, unless the attempt is canceled first.
     */
    public interface Listener {
        void onFailed(Exception e);

        void onSucceeded();

        void onProgress(long bytesDownloaded, long bytesToDownload);
    }

    private final File mArchiveDownloadPath;
    private final File mExtractionPath;
    private final IUrlDownloadQueue mUrlDownloadQueue;
    private final Executor mFileSystemExecutor;
    private final Executor mMainThreadExecutor;
    private final DRMCryptorProvider mEncryptorProvider;
    /**
     * Null until loadState runs; after that it is updated in memory by extraction, success and
     * failure without re-reading the disk.
     */
    private StateOnDisk mStateOnDisk;
    private Listener mListener;
    /**
     * Volatile because the extraction runnable reads it on the file-system thread. Nothing sets it
     * back to false, so once canceled this Loader stays silent for good.
     */
    private volatile boolean mIsCanceled;

    private IssueDownload mIssueDownload;
    private long mBytesDownloaded;
    private long mExpectedBytesToDownload;

    private TarExtractor mTarExtractor;
    private DataProcessorProvider mTarDecryptorProvider;

    /**
     * Written on the main thread before extraction is queued and cleared on the file-system
     * thread, which is why it is volatile; cancel polls it.
     */
    private volatile boolean mIsExractingTar;

    public Loader(File archiveDownloadPath, File extractionPath, IUrlDownloadQueue urlDownloadQueue, DRMCryptorProvider encryptorProvider, Executor mainThreadExecutor, Executor fileSystemExecutor) {
        mArchiveDownloadPath = archiveDownloadPath;
        mExtractionPath = extractionPath;
        mUrlDownloadQueue = urlDownloadQueue;
        mEncryptorProvider = encryptorProvider;
        mMainThreadExecutor = mainThreadExecutor;
        mFileSystemExecutor = fileSystemExecutor;
    }

    public void setListener(Listener listener) { mListener = listener; }

    /**
     * Reads both paths synchronously on the calling thread.
     */
    public void loadState() { mStateOnDisk = stateFromDisk(mArchiveDownloadPath, mExtractionPath); }

    /**
     * A leftover archive file means the work is unfinished, because extraction deletes it on
     * success. Both present gives UNFINISHED_EXTRACTION, archive only gives UNFINISHED_DOWNLOAD,
     * directory only gives DONE, and neither gives UNDOWNLOADED.
     */
    private static StateOnDisk stateFromDisk(File archiveDownloadPath, File extractionPath) {
        boolean isDirectory = extractionPath.exists() && extractionPath.isDirectory();
        boolean isFile = archiveDownloadPath.exists() && !archiveDownloadPath.isDirectory();
        if (isDirectory && isFile) {
            return StateOnDisk.UNFINISHED_EXTRACTION;
        } else if (isFile) {
            return StateOnDisk.UNFINISHED_DOWNLOAD;
        } else if (isDirectory) {
            return StateOnDisk.DONE;
        }
        return StateOnDisk.UNDOWNLOADED;
    }

    /**
     * Only one download may exist at a time. cancel and succeeded clear mIssueDownload, and failed
     * leaves it set. The method returns true on every path.
     */
    public boolean startDownload(final URL url, DataProcessorProvider dataProcessorProvider) {
        Assertions.assertTrue(mIssueDownload == null);

        // Kept so the extraction step can ask it for the decrypting data processor later.
        mTarDecryptorProvider = dataProcessorProvider;

        final IssueDownload issueDownload = new IssueDownload(mUrlDownloadQueue, mFileSystemExecutor);
        issueDownload.configure(url, mArchiveDownloadPath, -1);
        issueDownload.setListener(new IssueDownload.Listener() {
            @Override
            public void issueDownloadDidSucceed(IssueDownload issueDownload) {
                Assertions.assertMainThread();
                if (mIsCanceled) {
                    return;
                }
                // The same URL is passed on so extraction can select the matching encryptor from
                // mEncryptorProvider.
                extractArchive(url);
            }

            @Override
            public void issueDownloadDidFailWithError(IssueDownload issueDownload,
                                                      Exception error) {
                Assertions.assertMainThread();
                if (mIsCanceled) {
                    return;
                }
                failed(error);
            }

            @Override
            public void issueDownloadBytesReceived(IssueDownload issueDownload,
                                                   long bytesReceived,
                                                   long bytesToReceive) {
                Assertions.assertMainThread();
                if (mIsCanceled) {
                    return;
                }

                // Cached so getBytesDownloaded and getExpectedBytesToDownload can report the last
                // progress after the callback.
                mBytesDownloaded = bytesReceived;
                mExpectedBytesToDownload = bytesToReceive;
                postOnProgress(bytesReceived, bytesToReceive);
            }
        });

        mIssueDownload = issueDownload;
        mIssueDownload.startDownload();
        return true;
    }

    /**
     * Detaching the listener before canceling keeps late download callbacks from reaching this
     * Loader. When extraction is running, this call blocks the calling thread until the
     * file-system thread finishes.
     */
    public void cancel() {
        mIsCanceled = true;
        if (mIssueDownload != null) {
            mIssueDownload.setListener(null);
            mIssueDownload.cancel();
            mIssueDownload = null;
        }
        if (mTarExtractor != null) {
            mTarExtractor = null;
            // Busy wait until TAR thread has terminated, we need to be sure there are no threads doing IO
            busywaitUntilTarExtractionHasEnded();
        }
    }

    private void busywaitUntilTarExtractionHasEnded() {
        // Polls every 100 ms. An interrupt is printed and the wait goes on, so the loop ends only
        // when the flag clears.
        while (mIsExractingTar) {
            try {
                Thread.sleep(100);
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main thread from the download success callback; the extractor is created here,
     * and the work runs on the file-system executor.
     */
    private void extractArchive(URL url) {
        Assertions.assertTrue(mTarExtractor == null);
        mStateOnDisk = StateOnDisk.UNFINISHED_EXTRACTION;

        final TarExtractor tarExtractor = new TarExtractor();
        mTarExtractor = tarExtractor;
        // Set before queuing, so a cancel that arrives before the runnable starts still waits for
        // it.
        mIsExractingTar = true;
        mFileSystemExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the file-system thread; the data processor and the encryptor are both
                // fetched here, not on the main thread.
                final boolean success = tarExtractor.extract(
                    mArchiveDownloadPath,
                        mExtractionPath,
                        mTarDecryptorProvider.dataProcessor(),
                        mEncryptorProvider.provider(url));

                // Delete downloaded archive if we are done with it
                if (success && !mIsCanceled) {
                    // Deleting the archive leaves only the directory on disk, which stateFromDisk
                    // reports as DONE.
                    removeDownloadedArchive();
                }

                // Cleared once all IO is finished but before the main-thread notice runs, so a
                // waiting cancel can return while that notice is still queued.
                mIsExractingTar = false;
                // Notify listener
                mMainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        tarExtractionEnded(tarExtractor, success);
                    }
                });
            }
        });
    }

    /**
     * The identity check drops the result of an extractor that is no longer current, for example
     * one that cancel has already nulled out.
     */
    private void tarExtractionEnded(TarExtractor tarExtractor, boolean success) {
        if (mIsCanceled) {
            return;
        }
        if (mTarExtractor != tarExtractor) {
            return;
        }
        mTarExtractor = null;
        if (success) {
            succeeded();
        } else {
            failed(new Exception("Tar extraction failed"));
        }
    }

    /**
     * A failed delete is only logged, so the file can stay and later make stateFromDisk report an
     * unfinished phase.
     */
    public void removeDownloadedArchive() {
        if (!mArchiveDownloadPath.delete()) {
            Log.error("Couldn't remove archive download at path '" + mArchiveDownloadPath + "'.");
        }
    }

    public void removeExtractedArchive() {
        if (!Helpers.deleteDirectory(mExtractionPath)) {
            Log.error("Couldn't remove extracted archive at path '" + mExtractionPath + "'.");
        }
    }

    public long getBytesDownloaded() { return mBytesDownloaded; }

    public long getExpectedBytesToDownload() { return mExpectedBytesToDownload; }

    /**
     * Clearing mIssueDownload here lets a later startDownload pass its assertion.
     */
    private void succeeded() {
        mIssueDownload = null;
        mStateOnDisk = StateOnDisk.DONE;
        postOnSuccess();
    }

    /**
     * The in-memory state becomes UNDOWNLOADED whatever files remain on disk; a later loadState
     * may report something else.
     */
    private void failed(Exception e) {
        mStateOnDisk = StateOnDisk.UNDOWNLOADED;
        postOnFailed(e);
    }

    /**
     * All three post methods call the listener directly and do nothing if none is set.
     */
    private void postOnSuccess() {
        if (mListener != null) {
            mListener.onSucceeded();
        }
    }

    private void postOnFailed(Exception e) {
        if (mListener != null) {
            mListener.onFailed(e);
        }
    }

    private void postOnProgress(long bytesDownloaded, long bytesToDownload) {
        if (mListener != null) {
            mListener.onProgress(bytesDownloaded, bytesToDownload);
        }
    }

    public StateOnDisk getStateOnDisk() { return mStateOnDisk; }
}
