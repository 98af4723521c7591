/*
 * An ImageView that draws bitmap tiles on top of its normal image. Each tile's rect is given in
 * the coordinates of a full-size image whose dimensions come from setFullSize. onDraw scales each
 * rect to the view's current size and draws only the tiles that intersect the rect passed to
 * setVisibleRect. Adding a tile turns tile drawing back on, setTilesEnabled switches it off or on,
 * and clearTiles drops every tile.
 */
package fi.selbenix.maggio.reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import fi.selbenix.common.Log;

import java.util.ArrayList;

public class TilingImageView extends AppCompatImageView {
    /**
     * A bitmap together with its rect in full-size image coordinates.
     */
    public static class Tile {
        private Rect rect;
        private Bitmap bitmap;

        private Tile() {
        }
    }

    /**
     * Reused as the destination rect for every tile so onDraw allocates nothing per tile.
     */
    private final Rect mReusableRect = new Rect();
    private Paint mPaint;
    private ArrayList<Tile> mTiles;
    /**
     * These are the divisors in sourceToViewRect, so they need to be set before tiles are drawn.
     */
    private int mFullSizeWidth;
    private int mFullSizeHeight;
    private Rect mViewRect = new Rect();

    private boolean mTilesEnabled = true;
    /**
     * This rect is in view coordinates. While it is all zeros, no tile at non-negative coordinates
     * intersects it, so nothing is drawn until setVisibleRect is called.
     */
    private final Rect mVisibleRect = new Rect();

    public TilingImageView(Context context) {
        super(context);
        init();
    }

    public TilingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TilingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Disable dark mode, so the background image doesn't get inverted.
            this.setForceDarkAllowed(false);
        }

        mPaint = new Paint();
        // Filtering smooths the bitmaps when they are scaled into their view rects.
        mPaint.setFilterBitmap(true);
    }

    /**
     * Stores the rect by reference and does not invalidate, so the new tile appears on the next
     * redraw.
     */
    public void addTile(Rect theCrop, Bitmap bitmap) {
        Log.debug("adding tile, rect: " + theCrop);
        mTilesEnabled = true;
        if (mTiles == null) {
            mTiles = new ArrayList<Tile>();
        }
        Tile tempTile = new Tile();
        tempTile.bitmap = bitmap;
        tempTile.rect = theCrop;

        mTiles.add(tempTile);
    }

    /**
     * Invalidates only if tiles were actually removed and the caller asked for it.
     */
    public void clearTiles(boolean invalidate) {
        if (mTiles != null && !mTiles.isEmpty()) {
            mTiles.clear();

            if (invalidate) {
                invalidate();
            }
        }
    }

    public void setTilesEnabled(boolean state) {
        if (state != mTilesEnabled) {
            mTilesEnabled = state;
            invalidate();
        }
    }

    public boolean isTilesEnabled() {
        return mTilesEnabled;
    }

    /**
     * Does not invalidate, so the new scale takes effect on the next draw.
     */
    public void setFullSize(int width, int height) {
        mFullSizeWidth = width;
        mFullSizeHeight = height;
    }

    public void setVisibleRect(int left, int top, int right, int bottom) {
        mVisibleRect.left = left;
        mVisibleRect.top = top;
        mVisibleRect.right = right;
        mVisibleRect.bottom = bottom;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The regular drawable is drawn first, so the tiles paint over it.
        super.onDraw(canvas);

        if (mTilesEnabled && mTiles != null && !mTiles.isEmpty()) {
            int renderedCount = 0;
            Rect srcRect;

            for (final Tile tile : mTiles) {
                srcRect = sourceToViewRect(tile.rect, mReusableRect);
                if (srcRect.intersects(mVisibleRect.left, mVisibleRect.top, mVisibleRect.right, mVisibleRect.bottom)) {
                    // A null source rect draws the whole bitmap, stretched into the scaled
                    // destination.
                    canvas.drawBitmap(tile.bitmap, null, srcRect, mPaint);
                    renderedCount++;
                }
            }

            if (Log.isVerbose()) {
                Log.verbose("visible tile count: " + renderedCount);
            }
        }
    }

    /**
     * Scales by view size over full size and truncates to int. Example: with a 2000x1000 full size
     * and a 500x250 view the scale is 0.25, so (1000,0,2000,500) becomes (250,0,500,125).
     */
    private Rect sourceToViewRect(Rect source, Rect store) {
        final float scaleXToView = (float) getWidth() / mFullSizeWidth;
        final float scaleYToView = (float) getHeight() / mFullSizeHeight;
        int left = source.left;
        int top = source.top;
        int bottom = source.bottom;
        int right = source.right;
        store.left = (int) (left * scaleXToView);
        store.top = (int) (top * scaleYToView);
        store.bottom = (int) (bottom * scaleYToView);
        store.right = (int) (right * scaleXToView);
        return store;
    }
}
