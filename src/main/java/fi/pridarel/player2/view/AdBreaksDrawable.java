/*
 * Draws the wrapped progress drawable only inside narrow vertical strips, one per ad break, so the
 * breaks show as markers across the bar. Each strip is clipped separately around a position given
 * as a fraction of the bounds width.
 */
package fi.pridarel.player2.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

public class AdBreaksDrawable extends ClipDrawable {
    public final Drawable drawable;
    public final Rect tmpRect = new Rect();
    /**
     * Each entry is multiplied by the bounds width. With 0.5, bounds 200 px wide and left 0, the
     * strip is centred at x 100.
     */
    public double[] adBreaks = new double[0];
    public int halfAdLength = 4;

    public AdBreaksDrawable(Drawable progressDrawable) {
        super(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        drawable = progressDrawable;
    }

    public void setAdBreaks(double[] adBreaks) {
        this.adBreaks = adBreaks;
    }

    public void setAdBreakLength(int adBreakLength) {
        // Stores half the length, at least 1. A length of 8 gives strips 8 px wide, and a length
        // of 1 or 0 gives 2 px.
        halfAdLength = Math.max(adBreakLength / 2, 1);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect tmpRect = this.tmpRect;
        Rect bounds = getBounds();
        int left = bounds.left;
        int boundsWidth = bounds.width();

        int top = bounds.top;
        int bottom = bounds.bottom;

        for (double adBreak : adBreaks) {
            int breakLeft = left + (int) (boundsWidth * adBreak);
            tmpRect.set(breakLeft - halfAdLength, top, breakLeft + halfAdLength, bottom);

            // Save and restore around each clip so one strip's clip does not narrow the next
            // strip's region.
            canvas.save();
            canvas.clipRect(tmpRect);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
