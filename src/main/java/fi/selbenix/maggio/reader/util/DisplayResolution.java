package fi.selbenix.maggio.reader.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * The screen size in pixels in both orientations: portrait has the shorter side as width.
 */
public class DisplayResolution {
    public final int portraitScreenWidth;
    public final int portraitScreenHeight;
    public final int landscapeScreenWidth;
    public final int landscapeScreenHeight;

    /**
     * Without a display the context's display metrics are used.
     */
    public DisplayResolution(Display display, Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (display != null) {
            display.getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        int shorter = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longer = Math.max(metrics.widthPixels, metrics.heightPixels);
        portraitScreenWidth = shorter;
        portraitScreenHeight = longer;
        landscapeScreenWidth = longer;
        landscapeScreenHeight = shorter;
    }
}
