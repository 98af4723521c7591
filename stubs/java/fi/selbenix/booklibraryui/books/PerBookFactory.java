// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import java.io.File;
import java.net.URL;
import java.util.concurrent.Executor;

import fi.selbenix.common.interfaces.IUrlDownloadQueue;

/** Builds a book's loader (download and extraction) and model reader on the book's own paths. */
public class PerBookFactory {
    private final File mArchiveDownloadPath;
    private final File mExtractionPath;
    private final IUrlDownloadQueue mUrlDownloadQueue;
    private final DRMCryptorProvider mEncryptorProvider;
    private final DRMCryptorProvider mDecryptorProvider;
    private final Executor mMainThreadExecutor;
    private final Executor mFileSystemExecutor;
    private final Executor mBackgroundThreadExecutor;

    public PerBookFactory(File archiveDownloadPath, File extractionPath, IUrlDownloadQueue urlDownloadQueue,
                          DRMCryptorProvider encryptorProvider, DRMCryptorProvider decryptorProvider,
                          Executor mainThreadExecutor, Executor fileSystemExecutor, Executor backgroundThreadExecutor) {
        mArchiveDownloadPath = archiveDownloadPath;
        mExtractionPath = extractionPath;
        mUrlDownloadQueue = urlDownloadQueue;
        mEncryptorProvider = encryptorProvider;
        mDecryptorProvider = decryptorProvider;
        mMainThreadExecutor = mainThreadExecutor;
        mFileSystemExecutor = fileSystemExecutor;
        mBackgroundThreadExecutor = backgroundThreadExecutor;
    }

    public Loader newLoader() {
        return new Loader(mArchiveDownloadPath, mExtractionPath, mUrlDownloadQueue, mEncryptorProvider,
                mMainThreadExecutor, mFileSystemExecutor);
    }

    public ModelReader newModelReader(URL url) {
        return new ModelReader(mExtractionPath, mDecryptorProvider.provider(url), mMainThreadExecutor,
                mFileSystemExecutor, mBackgroundThreadExecutor);
    }
}
