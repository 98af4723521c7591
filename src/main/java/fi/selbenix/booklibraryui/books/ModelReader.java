/*
 * Builds the in-memory model of an extracted book asynchronously in three hops. It reads three
 * files through a decrypting provider on the file-system executor, then parses them into a
 * ReadingContext and a Layouter on the background executor. Finally it posts the result to the
 * caller on the main-thread executor. Any failure produces the same callback with a null result,
 * so the caller receives exactly one onLoaded per startLoadingModel call.
 */
package fi.selbenix.booklibraryui.books;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * The model reader is responsible for reading the model out of the on-disk book contents.
 */

class ModelReader {
    private final File mBookContentsDir;
    private final DataProcessorProvider mDecryptorProvider;
    private final Executor mMainThreadExecutor;
    private final Executor mFileSystemExecutor;
    private final Executor mBackgroundThreadExecutor;

    /**
     * Immutable bundle handed to the caller. When built by startLoadingModel, the same Layouter
     * object fills both the layouter and the position-converter slots.
     */
    public static class LoadingResult {
        private final BookInfo mBookInfo;
        private final Layouter mLayouter;
        private final Toc mToc;
        private final PositionConverter mPositionConverter;

        public LoadingResult(BookInfo bookInfo, Layouter layouter, Toc toc, PositionConverter positionConverter) {
            mBookInfo = bookInfo;
            mLayouter = layouter;
            mToc = toc;
            mPositionConverter = positionConverter;
        }

        public BookInfo getBookInfo() { return mBookInfo; }
        public Layouter getLayouter() { return mLayouter; }
        public Toc getToc() { return mToc; }
        public PositionConverter getPositionConverter() { return mPositionConverter; }
    }

    /**
     * Called on the main-thread executor; a null result means loading failed at some step, with no
     * detail on which one.
     */
    public interface LoadingCallbacks {
        void onLoaded(LoadingResult result);
    }

    public ModelReader(File bookContentsDir,
                       DataProcessorProvider decryptorProvider,
                       Executor mainThreadExecutor,
                       Executor fileSystemExecutor,
                       Executor backgroundThreadExecutor) {
        mBookContentsDir = bookContentsDir;
        mDecryptorProvider = decryptorProvider;
        mMainThreadExecutor = mainThreadExecutor;
        mFileSystemExecutor = fileSystemExecutor;
        mBackgroundThreadExecutor = backgroundThreadExecutor;
    }

    /**
     * There is no way to cancel; once started, the callback always fires, even if the caller no
     * longer needs it.
     */
    public void startLoadingModel(final float displayDpiScale,
                                  final LoadingCallbacks callbacks) {
        mFileSystemExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // It is important that all filesystem and IO access are done on a background thread
                DiskFileDataProvider directoryDataProvider = new DiskFileDataProvider(mBookContentsDir);
                // Each file is decrypted as it is read, so the raw files inside mBookContentsDir
                // stay encrypted on disk.
                final FileDataProvider dataProvider = new DecryptingFileDataProvider(directoryDataProvider, mDecryptorProvider);
                // Asset lookups go through the same decrypting provider, scoped to the "assets"
                // entry.
                final FileDataProviderBasedAssetProvider assetProvider = new FileDataProviderBasedAssetProvider(dataProvider, "assets");

                // All three files are read into memory on the file-system thread before parsing
                // starts, so the background step does no direct file reads of its own.
                final byte[] bookJsonArray = dataProvider.dataForFile("book.book");
                final byte[] textArray = dataProvider.dataForFile("book.text");
                final byte[] bitmapArray = dataProvider.dataForFile("book.bitmap");
                // Parsing and layout setup move to the background executor, which keeps the
                // file-system executor free for other IO.
                mBackgroundThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ReadingContext readingContext = initializeReadingContext(assetProvider,
                                bookJsonArray,
                                textArray,
                                bitmapArray,
                                displayDpiScale);
                        // Each required part is checked in turn; the first missing one ends
                        // loading with a null result.
                        if (readingContext == null) {
                            postLoadingFailed(callbacks);
                            return;
                        }
                        BookInfo bookInfo = readingContext.getBookInfo();
                        if (bookInfo == null) {
                            postLoadingFailed(callbacks);
                            return;
                        }
                        Toc toc = readingContext.getToc();
                        if (toc == null) {
                            postLoadingFailed(callbacks);
                            return;
                        }
                        // The Layouter gets both the main and background executors, and the same
                        // display scale used to build the reading context.
                        Layouter layouter = new Layouter(readingContext, mMainThreadExecutor, mBackgroundThreadExecutor, displayDpiScale);
                        // layouter is passed twice on purpose; it also acts as the
                        // PositionConverter.
                        LoadingResult result = new LoadingResult(bookInfo,
                                layouter,
                                toc,
                                layouter);
                        postLoadingSucceeded(result, callbacks);
                    }
                });
            }
        });
    }

    /**
     * Returns null if any of the three byte arrays is null or empty, or if
     * ReadingContext.initialize reports failure.
     */
    private ReadingContext initializeReadingContext(FileDataProviderBasedAssetProvider assetProvider,
                                                    byte[] bookJsonArray,
                                                    byte[] textArray,
                                                    byte[] bitmapArray,
                                                    float displayDpiScale) {
        boolean couldInitializeData = bookJsonArray != null && bookJsonArray.length > 0
                && textArray != null && textArray.length > 0
                && bitmapArray != null && bitmapArray.length > 0;
        if (!couldInitializeData) {
            return null;
        }
        ReadingContext readingContext = new ReadingContext();
        if (!readingContext.initialize(assetProvider, bookJsonArray, textArray, bitmapArray, displayDpiScale)) {
            return null;
        }
        return readingContext;
    }

    private void postLoadingSucceeded(LoadingResult result, LoadingCallbacks callbacks) {
        postLoadingComplete(result, callbacks);
    }

    private void postLoadingFailed(LoadingCallbacks callbacks) {
        postLoadingComplete(null, callbacks);
    }

    /**
     * Success and failure both end here, so the callback always runs on the main-thread executor.
     */
    private void postLoadingComplete(final LoadingResult result, final LoadingCallbacks callbacks) {
        mMainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callbacks.onLoaded(result);
            }
        });
    }
}
