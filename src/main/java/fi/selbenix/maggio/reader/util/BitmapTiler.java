/*
 * Splits a bitmap of a given size into tile rectangles in row-major order, clipping the last
 * column and row to the bitmap's edges. nextTile walks the tiles one at a time, advancing left to
 * right and wrapping to the next row at the right edge. It keeps its position in fields shared
 * with allTiles and writes every result into one shared Rect. allTiles drains whatever tiles
 * remain into a list of copies.
 */
package fi.selbenix.maggio.reader.util;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.selbenix.common.Log;

import java.util.ArrayList;

public class BitmapTiler {
    private int mBitmapWidth;
    private int mBitmapHeight;
    private int mTileWidth;
    private int mTileHeight;

    private int mTop;
    private int mLeft;
    private int mRight;
    private int mBottom;

    private Rect mRect;

    /**
     * Both sizes must be positive or this throws. Iteration starts with mRight at 0 and the first
     * row's bottom already clipped. Example: a 250x100 bitmap with 100x100 tiles yields
     * (0,0,100,100), (100,0,200,100), (200,0,250,100), then null.
     */
    public BitmapTiler(int bitmapWidth, int bitmapHeight, int tileWidth, int tileHeight) {
        mRect = new Rect();
        mBitmapWidth = bitmapWidth;
        mBitmapHeight = bitmapHeight;
        mTileWidth = tileWidth;
        mTileHeight = tileHeight;

        mTop = 0;
        mBottom = Math.min(mTop + tileHeight, bitmapHeight);

        if (mTileWidth <= 0 || mTileHeight <= 0) {
            throw new IllegalArgumentException("cannot create tiles with tile size: " + mTileWidth + "x" + mTileHeight);
        }

        if (mBitmapWidth <= 0 || mBitmapHeight <= 0) {
            throw new IllegalArgumentException("cannot create tiles with bitmap size: " + mBitmapWidth + "x" + mBitmapHeight);
        }
    }

    /**
     * Returns the same Rect instance on every call, so callers must copy it before calling again.
     * Once the bottom-right tile has been returned, every later call returns null because the
     * position never resets.
     */
    @Nullable
    public Rect nextTile() {
        if (mRight == mBitmapWidth && mBottom == mBitmapHeight) {
            return null;
        }
        if (mRight == mBitmapWidth) {
            mRight = 0;
            mTop = mTop + mTileHeight;
            mBottom = Math.min(mTop + mTileHeight, mBitmapHeight);
        }
        mLeft = mRight;
        mRight = Math.min(mLeft + mTileWidth, mBitmapWidth);
        mRect.top = mTop;
        mRect.bottom = mBottom;
        mRect.left = mLeft;
        mRect.right = mRight;
        return mRect;
    }

    /**
     * Copies each tile because nextTile reuses its Rect. It continues from the current position,
     * so a second call, or a call after nextTile has been used, returns only the tiles not yet
     * produced, which may be none.
     */
    @NonNull
    public ArrayList<Rect> allTiles() {
        final ArrayList<Rect> result = new ArrayList<>();
        Rect next;

        do {
            next = nextTile();
            if (next != null) {
                Log.debug("adding new tile, now: " + result.size() + " size: " + mBitmapWidth + "x" + mBitmapHeight + ", rect: " + next + ", tile size: " + mTileWidth + "x" + mTileHeight);
                result.add(new Rect(next));
            }
        } while (next != null);

        return result;
    }

}
