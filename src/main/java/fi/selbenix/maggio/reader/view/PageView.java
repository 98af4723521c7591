/*
 * Extends TilingImageView and picks its page orientation once, in the constructor. loadImage asks
 * the render queue for the page image, with this view as listener. loadZoomedImage adds tiles from
 * a separate full-resolution render. Held images are reference counts released in releaseImages.
 * Pending operations are cancelled there, so their late results are dropped. A failed render
 * registers for page orientation processing and loads again when either processed callback
 * arrives.
 */
package fi.selbenix.maggio.reader.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.IntSize;
import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.Maggio;
import fi.selbenix.maggio.reader.MaggioGlobals;
import fi.selbenix.maggio.reader.cache.BitmapUtils;
import fi.selbenix.maggio.reader.cache.ImageCacheManager;
import fi.selbenix.maggio.reader.cache.ReferenceCount;
import fi.selbenix.maggio.reader.model.PageOrientation;
import fi.selbenix.maggio.reader.model.view.PageViewModel;
import fi.selbenix.maggio.reader.rendering.ImageRenderQueue;
import fi.selbenix.maggio.reader.rendering.Operation;
import fi.selbenix.maggio.reader.rendering.TiledBitmap;
import fi.selbenix.maggio.reader.util.ImagePurpose;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows one page: its thumbnail in the thumbnail grid, the page image at the view's size in the
 * pager, and sharper tiles of it while zoomed. A slot ad page shows the ad's placeholder image.
 * Images are requested once the view has a size and dropped when it leaves the window.
 */
@SuppressLint("ViewConstructor")
public class PageView extends TilingImageView implements ImageRenderQueue.Listener, PageOrientation.Listener {
    private final PageViewModel mPage;
    private final PageOrientation mPageOrientation;
    private final int mCacheId;
    private ReferenceCount<TiledBitmap> mImage;
    private Operation mPendingRender;
    private ReferenceCount<TiledBitmap> mZoomedImage;
    private Operation mPendingZoomedRender;

    public PageView(Context context, PageViewModel page, Orientation orientation, int cacheId) {
        super(context);
        mPage = page;
        mCacheId = cacheId;
        // A spread's forced orientation overrides the one given.
        Orientation shown = page.getSpread().hasForcedPageOrientation() ? page.getSpread().getForcedPageOrientation() : orientation;
        // Only one fallback is tried: the other orientation.
        if (!page.getPage().hasPageOrientationForOrientation(shown)) {
            shown = shown.getOtherOrientation();
        }
        mPageOrientation = page.getPageOrientation(shown);
        // FIT_XY stretches the image to the view bounds; loadImage renders at exactly the view's
        // size.
        setScaleType(ScaleType.FIT_XY);
    }

    public PageViewModel getPage() {
        return mPage;
    }

    public PageOrientation getPageOrientation() {
        return mPageOrientation;
    }

    private boolean isThumbnail() {
        // The cache id alone decides the thumbnail purpose.
        return mCacheId == ImageCacheManager.CACHE_ID_THUMBNAILS;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The render cache key includes width x height, so a new size needs a new image.
        if (w != oldw || h != oldh) {
            releaseImages();
            loadImage();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before layout the size is zero and loadImage returns; onSizeChanged loads it then.
        loadImage();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering first stops a processed callback from reloading into a detached view.
        mPageOrientation.removeListener(this);
        releaseImages();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // CANVAS is set from this canvas before drawing; TiledBitmap.tileRects reads its max
        // bitmap sizes.
        MaggioGlobals.CANVAS.init(canvas);
        super.onDraw(canvas);
    }

    void loadImage() {
        // A held image or pending request blocks a duplicate request.
        if (mImage != null || mPendingRender != null || getWidth() <= 0 || getHeight() <= 0 || !Maggio.isInstanceConfigured()) {
            return;
        }
        // Slot ad pages skip the queue and the cache.
        if (mPage.getSlotAdFlight() != null) {
            setImageBitmap(AdManager.getPlaceholderImage(mPage.getSlotAdFlight(), true));
            return;
        }
        Maggio maggio = Maggio.getInstance();
        // On a cache hit, onImageRendered runs inside this call and null is returned, so
        // mPendingRender ends up null.
        mPendingRender = maggio.getImageRenderQueue().requestImage(mPageOrientation, getWidth(), getHeight(),
                isThumbnail() ? ImagePurpose.THUMBNAIL : ImagePurpose.PAGE, 1, maggio.getImageCache(mCacheId), this);
    }

    /**
     * While zoomed, the page image is drawn at its full resolution, in tiles over the page image,
     * when that is sharper than the view.
     */
    void loadZoomedImage() {
        if (isThumbnail() || mPage.isAdPage() || mZoomedImage != null || mPendingZoomedRender != null || getWidth() <= 0) {
            return;
        }
        IntSize size;
        try {
            // With isThumbnail false, the 0x0 size is ignored and the full page image is used. An
            // unreadable size means no zoom.
            size = BitmapUtils.decodeSizeFromBitmapFile(ImageRenderQueue.resolveImageFile(mPageOrientation, 0, 0, false).getAbsolutePath());
        } catch (IOException e) {
            return;
        }
        // Example: a 2048-wide image in a 1080-wide view is rendered at 2048 wide; an image no
        // wider than the view is not.
        if (size.width <= getWidth()) {
            return;
        }
        Maggio maggio = Maggio.getInstance();
        mPendingZoomedRender = maggio.getImageRenderQueue().requestImage(mPageOrientation, size.width, size.height, ImagePurpose.ZOOMED_PAGE,
                MaggioGlobals.LEGACY_TILE_SIZE_DIVIDER, maggio.getImageCache(mCacheId), new ImageRenderQueue.Listener() {
                    @Override
                    public void onImageRendered(ReferenceCount<TiledBitmap> image) {
                        mPendingZoomedRender = null;
                        mZoomedImage = image;
                        TiledBitmap tiledBitmap = image.getObject();
                        // Tiles are paired with rects by position; the loop stops at the shorter
                        // of the two and skips null bitmaps.
                        setFullSize(tiledBitmap.width, tiledBitmap.height);
                        ArrayList<Rect> rects = tiledBitmap.tileRects();
                        for (int i = 0; i < rects.size() && i < tiledBitmap.bitmaps.length; i++) {
                            if (tiledBitmap.bitmaps[i] != null) {
                                addTile(rects.get(i), tiledBitmap.bitmaps[i]);
                            }
                        }
                        setVisibleRect(0, 0, getWidth(), getHeight());
                    }

                    @Override
                    public void onImageRenderFailed(Exception error) {
                        // Only logged; with the pending operation cleared, the next
                        // loadZoomedImage call tries again.
                        mPendingZoomedRender = null;
                        Log.warn("Zoomed render failed for " + mPageOrientation, error);
                    }
                });
    }

    void releaseZoomedImage() {
        if (mPendingZoomedRender != null) {
            // The queue checks the cancelled flag on the main thread before delivering, so this
            // result never arrives.
            mPendingZoomedRender.cancel();
            mPendingZoomedRender = null;
        }
        clearTiles(true);
        if (mZoomedImage != null) {
            mZoomedImage.release();
            mZoomedImage = null;
        }
    }

    void releaseImages() {
        releaseZoomedImage();
        if (mPendingRender != null) {
            mPendingRender.cancel();
            mPendingRender = null;
        }
        // The drawable is cleared before the reference is released, so the view stops drawing that
        // bitmap first.
        setImageDrawable(null);
        if (mImage != null) {
            mImage.release();
            mImage = null;
        }
    }

    @Override
    public void onImageRendered(ReferenceCount<TiledBitmap> image) {
        mPendingRender = null;
        // A replaced image's reference is released, so one count is held at a time.
        if (mImage != null) {
            mImage.release();
        }
        mImage = image;
        // Only the first bitmap is shown.
        setImageBitmap(image.getObject().bitmaps[0]);
    }

    /**
     * A page whose files are not processed yet is tried again when they are.
     */
    @Override
    public void onImageRenderFailed(Exception error) {
        mPendingRender = null;
        Log.debug("Render failed for " + mPageOrientation + ": " + error);
        // Listening ends in either processed callback, which then retries loadImage.
        mPageOrientation.addListener(this);
    }

    @Override
    public void onPageOrientationThumbnailsProcessed(PageOrientation pageOrientation) {
        mPageOrientation.removeListener(this);
        loadImage();
    }

    @Override
    public void onPageOrientationLargeImageProcessed(PageOrientation pageOrientation) {
        mPageOrientation.removeListener(this);
        loadImage();
    }

    @Override
    public String toString() {
        return "PageView{ page=" + mPage + " }";
    }
}
