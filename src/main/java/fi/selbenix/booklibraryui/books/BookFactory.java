/*
 * Builds a Book for a per-book directory. Each book gets a metadata store in "metadata", a
 * PerBookFactory for "download.archive" and "contents", and an AdLoader. All of them share the
 * factory's executors, download queue, cryptor providers, placement store and AdManager. newBook
 * starts from fresh metadata for a given GUID, while loadBook restores the metadata from disk and
 * then reads the download state.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.Guid;
import fi.selbenix.common.files.AtomicFileDataStore;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class BookFactory {

    private final IUrlDownloadQueue mUrlDownloadQueue;
    private final Executor mMainThreadExecutor;
    private final Executor mFileSystemExecutor;
    private final Executor mBackgroundThreadExecutor;
    private final DRMCryptorProvider mExtractedFileEncryptorProvider;
    private final DRMCryptorProvider mExtractedFileDecryptorProvider;
    private final AdPlacementProvider mAdPlacementsStore;
    private final AdManager mAdManager;

    public BookFactory(IUrlDownloadQueue urlDownloadQueue,
                       Executor mainThreadExecutor,
                       Executor fileSystemExecutor,
                       Executor backgroundThreadExecutor,
                       DRMCryptorProvider extractedFileEncryptorProvider,
                       DRMCryptorProvider extractedFileDecryptorProvider,
                       AdPlacementProvider adPlacementsStore, AdManager adManager) {
        mUrlDownloadQueue = urlDownloadQueue;
        mMainThreadExecutor = mainThreadExecutor;
        mFileSystemExecutor = fileSystemExecutor;
        mBackgroundThreadExecutor = backgroundThreadExecutor;
        mExtractedFileEncryptorProvider  = extractedFileEncryptorProvider;
        mExtractedFileDecryptorProvider = extractedFileDecryptorProvider;
        mAdPlacementsStore = adPlacementsStore;
        mAdManager = adManager;
    }

    /**
     * loadState is not called, so the book starts as UNDOWNLOADED whatever the directory holds.
     * Its metadata is written only when a download starts.
     */
    public Book newBook(Guid guid, File directory) {
        AtomicFileDataStore dataStore = newAtomicFileDataStore(directory);
        Metadata metadata = new Metadata(guid, dataStore);
        AdLoader adLoader = createAdLoader(guid, directory);
        return new Book(metadata, newPerBookFactory(directory), adLoader, mAdPlacementsStore);
    }

    /**
     * Returns null when the directory has no readable metadata or loadState reports failure.
     * Otherwise the disk state reflects the files already present, and leftovers of an
     * undownloaded book are deleted by loadState.
     */
    public Book loadBook(File directory) {
        AtomicFileDataStore dataStore = newAtomicFileDataStore(directory);
        Metadata metadata = Metadata.loadFromFile(dataStore);
        if (metadata == null) {
            return null;
        }

        AdLoader adLoader = createAdLoader(metadata.getGuid(), directory);
        Book book = new Book(metadata, newPerBookFactory(directory), adLoader, mAdPlacementsStore);
        if (!book.loadState()) {
            return null;
        }

        return book;
    }

    private AdLoader createAdLoader(Guid guid, File directory) {
        // Adapts the placement store's callback to an AdProvider. It fetches the placements for
        // this book's GUID and passes the ad of each one, in order, to the completion. When the
        // placements are null, the error is forwarded with null ads. An empty placement list gives
        // an empty ad list, not an error.
        AdProvider adProvider = completion -> {
            mAdPlacementsStore.adPlacements(guid, (adPlacements, error) -> {
                if (adPlacements != null) {
                    List<RichieAd> ads = new ArrayList<>();
                    for (AdPlacement adPlacement : adPlacements) {
                        ads.add(adPlacement.ad);
                    }
                    completion.onReceivedAds(ads, null);
                } else {
                    completion.onReceivedAds(null, error);
                }
            });
        };
        return new AdLoader(
            adProvider,
            mAdManager,
            directory
        );
    }

    /**
     * Static because the result depends only on the directory.
     */
    private static AtomicFileDataStore newAtomicFileDataStore(File directory) {
        return new AtomicFileDataStore(new File(directory, "metadata"));
    }

    private PerBookFactory newPerBookFactory(File directory) {
        return new PerBookFactory(
            new File(directory, "download.archive"),
            new File(directory, "contents"),
            mUrlDownloadQueue,
            mExtractedFileEncryptorProvider,
            mExtractedFileDecryptorProvider,
            mMainThreadExecutor,
            mFileSystemExecutor,
            mBackgroundThreadExecutor
        );
    }

}
