// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import java.util.concurrent.Executor;

import fi.selbenix.common.IntSize;

/** Lays the book out into pages through its ReadingContext on the background executor; answers on the main one. */
public class Layouter implements PositionConverter {
    public interface Callback {
        void onBookLayout(PagedViewLayout pagedViewLayout);
    }

    private final ReadingContext mReadingContext;
    private final Executor mMainThreadExecutor;
    private final Executor mBackgroundThreadExecutor;
    private final float mDisplayDpiScale;

    public Layouter(ReadingContext readingContext, Executor mainThreadExecutor, Executor backgroundThreadExecutor,
                    float displayDpiScale) {
        mReadingContext = readingContext;
        mMainThreadExecutor = mainThreadExecutor;
        mBackgroundThreadExecutor = backgroundThreadExecutor;
        mDisplayDpiScale = displayDpiScale;
    }

    public void layoutBook(BookLayoutSpec layoutSpec, Callback callback) {
        mBackgroundThreadExecutor.execute(() -> {
            IntSize size = layoutSpec.getLayoutSize();
            mReadingContext.layoutPages(size, layoutSpec.getFontScale(), mDisplayDpiScale);
            PositionMarker[] pageStarts = mReadingContext.getPositionMarkerForStartOfAllPages();
            int pageCount = mReadingContext.getNumberOfPages();
            PagedViewLayout layout = pageStarts == null ? null : new PagedViewLayout(
                    (index, width, height, theme, bitmapCallback) -> renderPage(index, pageStarts, bitmapCallback),
                    pageStarts, pageCount, size);
            mMainThreadExecutor.execute(() -> callback.onBookLayout(layout));
        });
    }

    private void renderPage(int index, PositionMarker[] pageStarts, PagedViewLayout.PageBitmapProvider.Callback callback) {
        mBackgroundThreadExecutor.execute(() -> {
            int start = mReadingContext.getPositionIndex(pageStarts[index]);
            int end = index + 1 < pageStarts.length ? mReadingContext.getPositionIndex(pageStarts[index + 1]) : Integer.MAX_VALUE;
            android.graphics.Bitmap bitmap = mReadingContext.renderPage(index, start, end);
            mMainThreadExecutor.execute(() -> callback.onBitmapRendered(bitmap));
        });
    }

    @Override
    public void positionMarkerForPositionIndex(int positionIndex, ReadStoredPositionCallback callback) {
        mBackgroundThreadExecutor.execute(() -> {
            PositionMarker marker = mReadingContext.getPositionMarkerForPositionIndex(positionIndex);
            mMainThreadExecutor.execute(() -> callback.onReadStoredPosition(marker));
        });
    }

    public void destroy() {
        mBackgroundThreadExecutor.execute(mReadingContext::dispose);
    }
}
