/*
 * Models one downloadable book: its persisted Metadata, a disk state derived from a Loader, and at
 * most one running download whose progress and outcome go to a single Listener. loadState inspects
 * what is already on disk. startDownload begins a fresh download and saves its URL and version,
 * continueDownload resumes a partial one from the saved URL, and stopLoading or invalidate cancel
 * it. Each loader callback first checks that it still belongs to the current loader, so a
 * cancelled download cannot change state. A listener must be set before downloading, because every
 * notification asserts that one is present.
 */
package fi.selbenix.booklibraryui.books;

import android.content.Context;
import android.content.Intent;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Guid;
import fi.selbenix.common.Log;
import fi.selbenix.maggio.reader.loading.CryptorDataProcessor;

import java.net.URL;

public class Book {

    /**
     * Intent extra key under which intentForReadingActivity stores the GUID as a string.
     */
    public static final String BOOK_READING_ACTIVITY_INTENT_GUID_KEY = "guid";

    public enum PresentationState {
        UNPRESENTABLE,
        PRESENTABLE
    }

    public enum DiskState {
        UNDOWNLOADED,
        PARTIALLY_DOWNLOADED,
        DOWNLOADED
    }

    public static class LoadingState {
        private final long mBytesDownloaded;
        private final long mExpectedByteLength;

        public LoadingState(long bytesDownloaded, long expectedByteLength) {
            mBytesDownloaded = bytesDownloaded;
            mExpectedByteLength = expectedByteLength;
        }

        public long getBytesDownloaded() {
            return mBytesDownloaded;
        }

        public long getExpectedByteLength() {
            return mExpectedByteLength;
        }

        @Override
        public String toString() {
            String progressText;
            long expectedByteLenght = getExpectedByteLength();
            // Example: 512 of 2048 bytes prints "<LoadingState 512/2048, 25%>". Integer division
            // truncates, so 1023 of 2048 gives 49%. An expected length of zero or less prints
            // "unknown length" and avoids dividing by zero.
            if (expectedByteLenght > 0) {
                long percentage = getBytesDownloaded() * 100 / expectedByteLenght;
                progressText = ", " + percentage + "%";
            } else {
                progressText = ", unknown length";
            }
            return "<LoadingState " + getBytesDownloaded() + '/' + getExpectedByteLength() + progressText + ">";
        }
    }

    public interface Listener {
        void onChangedDiskState();
        void onChangedPresentationState();
        void onChangedLoadingState();
        void onSucceededLoading();
        void onFailedLoading(Exception exception);
        void onStoppedLoading();
    }

    private Listener mListener;

    private final Metadata mMetadata;
    private final PerBookFactory mFactory;
    private final AdLoader mAdLoader;
    private final AdPlacementProvider mAdPlacementsStore;

    private DiskState mDiskState;
    /**
     * Set only by invalidate and never cleared. Most public methods assert that it is false.
     */
    private boolean mIsInvalidated;

    /**
     * Non-null only while a download runs. It is cleared on success, failure, stop or invalidate.
     */
    private Loader mLoader;

    public Book(Metadata metadata, PerBookFactory factory, AdLoader adLoader, AdPlacementProvider adPlacementsStore) {
        mMetadata = metadata;
        mFactory = factory;
        mAdLoader = adLoader;
        mAdPlacementsStore = adPlacementsStore;
        mDiskState = Book.DiskState.UNDOWNLOADED;
    }

    public Guid getGuid() {
        return mMetadata.getGuid();
    }

    /**
     * Optional version number of this Book, which is updated every time the Archive URL changes.
     */
    public Integer getVersion() {
        if (mMetadata.hasArchiveVersion()) {
            return mMetadata.getArchiveVersion();
        }
        return null;
    }

    public Listener getListener() {
        return mListener;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * The loader created here is used only to inspect the disk and is not kept in mLoader. When
     * the result is UNDOWNLOADED, any leftover archive and extracted files are removed, so a later
     * startDownload begins from nothing. The method always returns true.
     */
    public boolean loadState() {
        Assertions.assertTrue(!mIsInvalidated);

        Loader loader = mFactory.newLoader();

        loader.loadState();

        mDiskState = diskState(loader, mMetadata);
        if (mDiskState == DiskState.UNDOWNLOADED) {
            loader.removeDownloadedArchive();
            loader.removeExtractedArchive();
        }

        return true;
    }

    private Book.DiskState diskState(Loader loader, Metadata metadata) {
        Book.DiskState diskState;
        switch (loader.getStateOnDisk()) {
            case UNFINISHED_DOWNLOAD:
                diskState = Book.DiskState.PARTIALLY_DOWNLOADED;
                break;
            case UNFINISHED_EXTRACTION: {
                diskState = Book.DiskState.PARTIALLY_DOWNLOADED;
                break;
            }
            case DONE:
                diskState = Book.DiskState.DOWNLOADED;
                break;
            default:
                diskState = Book.DiskState.UNDOWNLOADED;
                break;
        }

        // A partial download with no saved URL cannot be resumed by continueDownload. It is
        // therefore treated as undownloaded, which also makes loadState delete its leftovers.
        if (diskState == Book.DiskState.PARTIALLY_DOWNLOADED && metadata.getUrl() == null) {
            diskState = Book.DiskState.UNDOWNLOADED;
        }

        return diskState;
    }

    public DiskState getDiskState() {
        return mDiskState;
    }

    public LoadingState getLoadingState() {
        Assertions.assertTrue(!mIsInvalidated);

        if (mLoader == null) {
            return null;
        }

        // Builds a new snapshot on each call. Returns null whenever no download is running,
        // including when the book is fully downloaded.
        return new LoadingState(
            mLoader.getBytesDownloaded(),
            mLoader.getExpectedBytesToDownload()
        );
    }

    public PresentationState getPresentationState() {
        Assertions.assertTrue(!mIsInvalidated);

        DiskState diskState = getDiskState();

        // Only a finished download is presentable; PARTIALLY_DOWNLOADED is not.
        if (diskState == DiskState.DOWNLOADED) {
            return PresentationState.PRESENTABLE;
        }

        return PresentationState.UNPRESENTABLE;
    }

    /**
     * Unlike stopLoading, this cancels the running download without notifying the listener.
     */
    public void invalidate() {
        mIsInvalidated = true;

        if (mLoader != null) {
            mLoader.cancel();
            mLoader = null;
        }
    }

    /**
     * Affects only the ad loader; a running book download is not cancelled here.
     */
    public void willBeDeleted() {
        mAdLoader.cancelAllLoadingAndDeleteContainer();
    }

    private DataProcessorProvider dataProcessorProvider(String keyHex, String ivHex){
        // Each call of the returned provider creates a new decryptor. Note that the IV is passed
        // first and the key second.
        return () -> CryptorDataProcessor.newAESPKCS5PaddingDecryptor(ivHex, keyHex);
    }

    public boolean startDownload(URL url, int archiveVersion, String keyHex, String ivHex) {
        return startDownload(url, archiveVersion, dataProcessorProvider(keyHex, ivHex));
    }

    /**
     * Metadata is saved only after the loader accepts the download, so a rejected start leaves the
     * stored URL and version unchanged. A failure to save is only logged, and the method still
     * returns true.
     */
    public boolean startDownload(URL url, int archiveVersion, DataProcessorProvider dataProcessorProvider) {
        Assertions.assertTrue(!mIsInvalidated);
        Assertions.assertTrue(mLoader == null);
        Assertions.assertTrue(mDiskState == DiskState.UNDOWNLOADED);

        if (!startOrContinueDownload(url, dataProcessorProvider)) {
            return false;
        }

        mMetadata.setUrl(url);
        mMetadata.setArchiveVersion(archiveVersion);
        saveMetadata();

        return true;
    }

    public boolean continueDownload(String keyHex, String ivHex) {
        return continueDownload(dataProcessorProvider(keyHex, ivHex));
    }

    public boolean continueDownload(DataProcessorProvider dataProcessorProvider) {
        Assertions.assertTrue(!mIsInvalidated);
        Assertions.assertTrue(mLoader == null);
        Assertions.assertTrue(mDiskState == DiskState.PARTIALLY_DOWNLOADED);

        URL url = mMetadata.getUrl();
        Assertions.assertTrue(url != null);

        // Even if execution gets past the assertion above, this check logs and returns false
        // instead of passing a null URL on.
        if (url == null) {
            Log.error("No url, download hasn't been started?");
            return false;
        }

        return startOrContinueDownload(url, dataProcessorProvider);
    }

    /**
     * Requires a running download. Afterwards getLoadingState returns null, while the disk state
     * stays as it was, for example PARTIALLY_DOWNLOADED after some progress. The listener hears of
     * the loading-state change first and then of the stop.
     */
    public void stopLoading() {
        Assertions.assertTrue(!mIsInvalidated);
        Assertions.assertTrue(mLoader != null);

        mLoader.cancel();
        mLoader = null;

        postOnChangedLoadingState();
        postOnStoppedLoading();
    }

    /**
     * Returns null unless the book is fully downloaded. The ad placement provider is stored under
     * the same GUID that goes into the intent extra.
     */
    public Intent intentForReadingActivity(Context parentContext) {
        if (getPresentationState() == PresentationState.PRESENTABLE) {

            Intent intent = new Intent(parentContext, ReadingActivity.class);
            intent.putExtra(
                BOOK_READING_ACTIVITY_INTENT_GUID_KEY,
                getGuid().toString()
            );
            AdPlacementProviderHolder.put(getGuid(), mAdPlacementsStore);
            return intent;
        } else {
            return null;
        }
    }

    public ModelReader modelReader() {
        URL url = mMetadata.getUrl();
        // Throws when no URL has been saved, which holds until a download has been accepted by
        // startDownload.
        if(url==null){
            throw new IllegalStateException("Metadata URL is null");
        }

        return mFactory.newModelReader(url);
    }

    private void saveMetadata() {
        try {
            mMetadata.save();
        } catch (Exception exception) {
            Log.error("Saving book metadata failed.", exception);
        }
    }

    /**
     * mLoader is assigned only after the loader accepts the start. On false, no state changes and
     * no listener is notified.
     */
    private boolean startOrContinueDownload(URL url, DataProcessorProvider dataProcessorProvider) {
        Loader loader = mFactory.newLoader();
        if (!loader.startDownload(url, dataProcessorProvider)) {
            return false;
        }

        mLoader = loader;
        loader.setListener(
            new Loader.Listener() {

                @Override
                public void onProgress(long bytesDownloaded, long expectedBytes) {

                    // Callbacks from a loader that was cancelled or replaced are ignored.
                    if (mLoader != loader) {
                        return;
                    }

                    // Logs bytesDownloaded as reported.
                    Log.verbose("Progressing " + bytesDownloaded + '/' + expectedBytes);

                    // The first progress report moves the disk state to PARTIALLY_DOWNLOADED and
                    // notifies once. Later reports only signal a loading-state change.
                    if (mDiskState != DiskState.PARTIALLY_DOWNLOADED) {
                        mDiskState = DiskState.PARTIALLY_DOWNLOADED;
                        postOnChangedDiskState();
                    }

                    postOnChangedLoadingState();
                }

                @Override
                public void onSucceeded() {
                    if (mLoader != loader) {
                        return;
                    }

                    // mLoader is cleared before any notification, so listeners that call
                    // getLoadingState during these callbacks get null.
                    mLoader = null;
                    mDiskState = DiskState.DOWNLOADED;

                    postOnChangedDiskState();
                    postOnChangedPresentationState();

                    postOnChangedLoadingState();
                    postOnSucceededLoading();
                }

                @Override
                public void onFailed(Exception exception) {
                    if (mLoader != loader) {
                        return;
                    }

                    Log.error("Failed", exception);

                    mLoader = null;
                    // A failure resets the state to UNDOWNLOADED, even when a partial download was
                    // being continued. Files on disk are not removed here.
                    mDiskState = DiskState.UNDOWNLOADED;

                    postOnChangedDiskState();

                    postOnChangedLoadingState();
                    postOnFailedLoading(exception);
                }

            }

        );

        // Ad loading is started with every accepted download start or continuation.
        mAdLoader.startLoadingAds();

        // This notification runs right away, so a missing listener fails its assertion as soon as
        // a download is accepted.
        postOnChangedLoadingState();

        return true;
    }

    public void startLoadingAds() {
        mAdLoader.startLoadingAds();
    }

    private void postOnChangedDiskState() {
        Assertions.assertTrue(mListener != null);
        mListener.onChangedDiskState();
    }

    private void postOnChangedPresentationState() {
        Assertions.assertTrue(mListener != null);
        mListener.onChangedPresentationState();
    }

    private void postOnChangedLoadingState() {
        Assertions.assertTrue(mListener != null);
        mListener.onChangedLoadingState();
    }

    private void postOnSucceededLoading() {
        Assertions.assertTrue(mListener != null);
        mListener.onSucceededLoading();
    }

    private void postOnStoppedLoading() {
        Assertions.assertTrue(mListener != null);
        mListener.onStoppedLoading();
    }

    private void postOnFailedLoading(Exception exception) {
        Assertions.assertTrue(mListener != null);
        mListener.onFailedLoading(exception);
    }

}
