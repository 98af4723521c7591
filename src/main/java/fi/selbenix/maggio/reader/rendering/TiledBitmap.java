package fi.selbenix.maggio.reader.rendering;

import android.graphics.Bitmap;
import android.graphics.Rect;

import fi.selbenix.maggio.reader.MaggioGlobals;
import fi.selbenix.maggio.reader.cache.ImageCache;
import fi.selbenix.maggio.reader.util.BitmapTiler;

import java.util.ArrayList;

/**
 * A rendered image of width x height, either one bitmap or tiles in BitmapTiler order.
 */
public class TiledBitmap {
    public final Bitmap[] bitmaps;
    public final int width;
    public final int height;
    public final int tileSizeDivider;

    public TiledBitmap(Bitmap[] bitmaps, int width, int height, int tileSizeDivider) {
        this.bitmaps = bitmaps;
        this.width = width;
        this.height = height;
        this.tileSizeDivider = tileSizeDivider;
    }

    /**
     * The rect of each bitmap in full-size coordinates, with the tile size the renderer used.
     */
    public ArrayList<Rect> tileRects() {
        if (bitmaps.length == 1) {
            ArrayList<Rect> result = new ArrayList<>();
            result.add(new Rect(0, 0, width, height));
            return result;
        }
        int tileWidth = width / tileSizeDivider;
        int tileHeight = height / tileSizeDivider;
        if (MaggioGlobals.CANVAS.MAX_BITMAP_WIDTH > 0) {
            tileWidth = Math.min(MaggioGlobals.CANVAS.MAX_BITMAP_WIDTH, tileWidth);
            tileHeight = Math.min(MaggioGlobals.CANVAS.MAX_BITMAP_HEIGHT, tileHeight);
        }
        return new BitmapTiler(width, height, tileWidth, tileHeight).allTiles();
    }

    /**
     * In bytes, for sizing the image cache.
     */
    public int sizeOf() {
        int size = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                size += ImageCache.getBitmapSize(bitmap);
            }
        }
        return size;
    }
}
