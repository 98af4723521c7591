package fi.selbenix.maggio.reader.rendering;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import fi.selbenix.common.Log;
import fi.selbenix.maggio.reader.cache.ImageCache;
import fi.selbenix.maggio.reader.cache.ReferenceCount;
import fi.selbenix.maggio.reader.model.PageOrientation;
import fi.selbenix.maggio.reader.model.Thumbnail;

import java.io.File;

/**
 * Renders page images for the views through the RuleEngine, so the images of visible pages are
 * made first, and keeps them in the given image cache.
 */
public class ImageRenderQueue {

    /**
     * Called on the main thread. A rendered image is retained for the listener, which releases it
     * when done.
     */
    public interface Listener {
        void onImageRendered(ReferenceCount<TiledBitmap> image);

        void onImageRenderFailed(Exception error);
    }

    /**
     * The user info of every ImageRenderOperation queued here.
     */
    public static class ImageRenderJob {
        public final ImageCache imageCache;
        public final int legacyTileSizeDivider;

        ImageRenderJob(ImageCache imageCache, int legacyTileSizeDivider) {
            this.imageCache = imageCache;
            this.legacyTileSizeDivider = legacyTileSizeDivider;
        }
    }

    private final RuleEngine mRuleEngine;
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    public ImageRenderQueue(RuleEngine ruleEngine) {
        mRuleEngine = ruleEngine;
    }

    /**
     * A cached image is handed over at once and null is returned. Otherwise a render is queued and
     * its operation returned, which the caller may cancel.
     */
    public Operation requestImage(final PageOrientation pageOrientation, int width, int height, int purpose,
                                  int legacyTileSizeDivider, final ImageCache imageCache, final Listener listener) {
        final String key = pageOrientation.getPage().getIssue().getID() + "/" + pageOrientation.getPage().getIndexInIssue()
                + "/" + pageOrientation.getOrientation() + "/" + purpose + "/" + width + "x" + height;
        ReferenceCount<TiledBitmap> cached = imageCache.getBitmapFromMemCache(key);
        if (cached != null) {
            listener.onImageRendered(cached);
            return null;
        }

        ImageRenderOperation operation = new ImageRenderOperation(pageOrientation, width, height, purpose);
        operation.setUserInfo(new ImageRenderJob(imageCache, legacyTileSizeDivider));
        operation.setListener(new Operation.Listener() {
            @Override
            public void operationDidFinish(final Operation operation, final Object result) {
                mMainThreadHandler.post(() -> {
                    if (operation.isCancelled()) {
                        return;
                    }
                    ReferenceCount<TiledBitmap> image = imageCache.addBitmapToCache(key, (TiledBitmap) result);
                    if (image == null) {
                        listener.onImageRenderFailed(new Exception("Image cache is disabled"));
                        return;
                    }
                    image.retain();
                    listener.onImageRendered(image);
                });
            }

            @Override
            public void operationDidFailWithError(final Operation operation, final Exception exception) {
                mMainThreadHandler.post(() -> {
                    if (!operation.isCancelled()) {
                        listener.onImageRenderFailed(exception);
                    }
                });
            }
        });
        mRuleEngine.addOperation(operation);
        return operation;
    }

    /**
     * The page image for a full-size render. For a thumbnail, the smallest thumbnail at least the
     * requested size, or the biggest one when none is.
     */
    public static File resolveImageFile(PageOrientation pageOrientation, int width, int height, boolean isThumbnail) {
        File basePath = pageOrientation.getPage().getIssue().getIssueBasePath();
        String path = pageOrientation.getPageFileReference().getFilePath();
        if (isThumbnail && pageOrientation.getThumbnails() != null) {
            Thumbnail best = null;
            for (Thumbnail thumbnail : pageOrientation.getThumbnails()) {
                boolean bigEnough = thumbnail.getSize().width >= width && thumbnail.getSize().height >= height;
                boolean bestBigEnough = best != null && best.getSize().width >= width && best.getSize().height >= height;
                if (best == null
                        || (bigEnough && (!bestBigEnough || thumbnail.getSize().width < best.getSize().width))
                        || (!bigEnough && !bestBigEnough && thumbnail.getSize().width > best.getSize().width)) {
                    best = thumbnail;
                }
            }
            if (best != null) {
                path = best.getFileReference().getFilePath();
            }
        }
        return new File(basePath, path);
    }

    /**
     * The bitmap scaled to exactly width x height; the source is recycled when asked and not
     * returned itself.
     */
    public static Bitmap drawBitmapScaled(Bitmap bitmap, int width, int height, boolean recycleSource) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (recycleSource && scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Native render (MDF) pages need the native renderer, which this build doesn't ship
     * (IssueRenderingLifecycle.loadNativeLibraries), so there is nothing to draw.
     */
    public static Bitmap[] drawTiledBitmapScaled(String mdfPath, String bitmapStorePath, String textStorePath,
                                                 String commonBitmapStorePath, int width, int height) {
        Log.error("No native renderer for '" + mdfPath + "'.");
        return null;
    }
}
