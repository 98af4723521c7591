/*
 * Holds the start marker of each page along with the page count. It maps a position marker to a
 * page by a linear scan, and it builds a view for each page whose bitmap is rendered
 * asynchronously by a PageBitmapProvider.
 */
package fi.selbenix.booklibraryui.books;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fi.selbenix.common.IntSize;

class PagedViewLayout {
    private final PageBitmapProvider mPageBitmapProvider;
    /**
     * Holds one marker per page in reading order; getPageIndexForPositionMarker relies on this
     * order.
     */
    private final PositionMarker[] mPositionMarkers;
    private final IntSize mLayoutSize;
    private int mPageCount;

    public PagedViewLayout(PageBitmapProvider pageBitmapProvider, PositionMarker[] positionMarkers, int pageCount, IntSize layoutSize) {
        mPageBitmapProvider = pageBitmapProvider;
        mPositionMarkers = positionMarkers;
        mPageCount = pageCount;
        mLayoutSize = layoutSize;
    }

    /**
     * Indices past the end return null, while a negative index would throw from the array access.
     */
    public PositionMarker getPositionMarker(int index) {
        if (index >= mPositionMarkers.length) {
            return null;
        }
        return mPositionMarkers[index];
    }

    public int getPageCount() {
        return mPageCount;
    }

    /**
     * The scan stops at the first page whose marker is not less than the argument; "less" here
     * means compareTo returned exactly 1. With page markers A0, A10 and A20, a marker at 15 breaks
     * at index 2 and returns 1, and a marker at 25 never breaks and returns the last page, 2. A
     * marker before A0 returns max(0, -1) = 0. A null marker returns 0, and so does a page count
     * of zero.
     */
    public int getPageIndexForPositionMarker(PositionMarker positionMarker) {
        if (positionMarker == null) {
            return 0;
        }
        int pageIndex;
        int positionmarkerCompareResult = 0;
        for (pageIndex = 0; pageIndex < mPageCount; pageIndex++) {
            positionmarkerCompareResult = positionMarker.compareTo(mPositionMarkers[pageIndex]);
            if (positionmarkerCompareResult != 1) {
                break;
            }
        }
        if (positionmarkerCompareResult == 0) {
            // positionmarker was exactly the token of this page
            return pageIndex;
        }
        if (positionmarkerCompareResult == 1) {
            // means that the positionmarker was not found, so seek to last page
            return mPageCount - 1;
        }
        return Math.max(0, pageIndex - 1);
    }

    /**
     * Returns a fresh LinearLayout that wraps a new ImageView; the bitmap arrives later through
     * the callback at the fixed layout size, not at the size of the anchor view.
     */
    public View getViewForPage(Theme theme, int pageIndex, View anchorView) {
        ImageView imageView = new ImageView(anchorView.getContext());

        final int renderWidth = mLayoutSize.width;
        final int renderHeight = mLayoutSize.height;
        mPageBitmapProvider.renderBitmap(pageIndex,
                renderWidth,
                renderHeight,
                theme,
                new PageBitmapProvider.Callback() {
                    @Override
                    public void onBitmapRendered(Bitmap bitmap) {
                        // The bitmap is applied only while the ImageView has a parent, which it
                        // gets from addView below; a null bitmap leaves the view empty.
                        if (bitmap != null && imageView.getParent() != null) {
                        	imageView.setImageBitmap(bitmap);
                        }
                    }
                });

        LinearLayout linearLayout = new LinearLayout(anchorView.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.addView(imageView);
        return linearLayout;
    }

    /**
     * Renders a page at a given size and theme and reports the bitmap through Callback, possibly
     * with null.
     */
    public interface PageBitmapProvider {
        interface Callback {
            void onBitmapRendered(Bitmap bitmap);
        }
        void renderBitmap(int index, int width, int height, Theme theme, Callback callback);
    }
}
