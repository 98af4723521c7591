/*
 * Wraps one native book-rendering context, held as a raw address, behind instance methods that
 * each pass that address to a matching static native method. The constructor loads the native
 * libraries, initialize creates the context, layoutPages paginates it for a page size and font
 * size, and renderPage then draws single pages into bitmaps of the size from the last layout.
 * dispose frees the context and resets the address to zero, the same value that marks a failed
 * initialize.
 */
package fi.selbenix.booklibraryui.books;

import android.graphics.Bitmap;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.IntSize;
import fi.selbenix.common.Log;

class ReadingContext {
    /**
     * Zero means no native context exists: before initialize, after an initialize that failed, and
     * after dispose.
     */
    private long nativeRenderingContextAddress;
    private IntSize mPageSize;
    /**
     * Page count from the last layoutPages call; stays 0 until layout has run.
     */
    private int mNumPages;

    public ReadingContext() {
        nativeRenderingContextAddress = 0L;
        mNumPages = 0;

        loadNativeLibraries();
    }

    /**
     * A library that cannot be loaded is only logged, so construction still completes.
     */
    static private void loadNativeLibraries() {
        try {
            System.loadLibrary("vpx");
            System.loadLibrary("maggio_native");
        } catch (UnsatisfiedLinkError e) {
            Log.error(e);
        }
    }

    public boolean initialize(FileDataProviderBasedAssetProvider assetProvider, byte[] pdfPassword,
            byte[] epubProv, byte[] epubPassword, float overScaleFactor) {
        nativeRenderingContextAddress = initializeNativeBookReadingContext(assetProvider, pdfPassword, epubProv, epubPassword,
                overScaleFactor);
        // The native call yields 0 when it cannot create a context, so a nonzero address is the
        // success signal.
        return nativeRenderingContextAddress != 0L;
    }

    public void dispose() {
        // The zero check means that after the first dispose, later calls skip the native free and
        // only reset the address.
        if (nativeRenderingContextAddress != 0L) {
            disposeBook(nativeRenderingContextAddress);
        }
        nativeRenderingContextAddress = 0L;
    }

    public BookInfo getBookInfo() {
        return getBookInfo(nativeRenderingContextAddress);
    }

    public Toc getToc() {
        String tocEntriesJson = getTocEntriesJson(nativeRenderingContextAddress);
        return TocParser.parseTocFromJSONString(tocEntriesJson);
    }

    public void layoutPages(IntSize pageSize, double fontSize, float overScaleFactor) {
        // Kept so renderPage allocates bitmaps of exactly the laid-out size; renderPage asserts it
        // is set, so layoutPages must run before any rendering.
        mPageSize = pageSize;
        mNumPages = layoutPages(nativeRenderingContextAddress, pageSize.width, pageSize.height, fontSize,
                overScaleFactor);
    }

    public int getNumberOfPages() {
        return mNumPages;
    }

    public PositionMarker getPositionMarkerForPositionIndex(int positionIndex) {
        return getPositionMarkerForPositionIndex(nativeRenderingContextAddress, positionIndex);
    }

    public int getPositionIndex(PositionMarker positionMarker) {
        return getPositionIndexForPositionMarker(nativeRenderingContextAddress, positionMarker);
    }

    public PositionMarker[] getPositionMarkerForStartOfAllPages() {
        return getPositionMarkersForStartOfAllPages(nativeRenderingContextAddress);
    }

    public Bitmap renderPage(int pageIx, int startPositionIx, int endPositionIx) {
        Assertions.assertTrue(mPageSize != null);

        Bitmap pageBitmap = Bitmap.createBitmap(mPageSize.width, mPageSize.height, Bitmap.Config.ARGB_8888);
        // Returns null when rendering fails.
        if (!renderPageIntoBitmap(nativeRenderingContextAddress, pageBitmap, pageIx, mPageSize.width, mPageSize.height,
                startPositionIx, endPositionIx)) {
            // The bitmap is discarded here, so its pixel memory is released at once instead of
            // waiting for garbage collection.
            pageBitmap.recycle();
            return null;
        }
        return pageBitmap;
    }

    /**
     * The static natives take the context address explicitly; each wrapper method above supplies
     * the stored one.
     */
    public static native long initializeNativeBookReadingContext(FileDataProviderBasedAssetProvider assetProvider, byte[] pdfPassword, byte[] epubProv,
            byte[] epubPassword, float overScaleFactor);
    public static native void disposeBook(long nativeRenderingContext);
    public static native BookInfo getBookInfo(long nativeRenderingContext);
    public static native String getTocEntriesJson(long nativeRenderingContext);
    public static native int layoutPages(long nativeRenderingContext, int x, int y, double fontSize,
            float overScaleFactor);
    public static native boolean renderPageIntoBitmap(long nativeRenderingContext, Bitmap bitmapResult, int pageX, int x, int y,
            long positionIx, long positionIy);
    public static native PositionMarker getPositionMarkerForPositionIndex(long nativeRenderingContext, int positionIndex);
    public static native int getPositionIndexForPositionMarker(long nativeRenderingContext, PositionMarker positionMarker);
    public static native PositionMarker[] getPositionMarkersForStartOfAllPages(long nativeRenderingContext);
}
