/*
 * Maps a display's size, or a Configuration orientation value, to the orientation string sent with
 * analytics events.
 */
package fi.selbenix.common.analytics;

import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;

import fi.selbenix.common.Orientation;

public class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    /**
     * Configuration.ORIENTATION_LANDSCAPE when the display is wider than tall, otherwise
     * Configuration.ORIENTATION_PORTRAIT.
     */
    @SuppressWarnings("deprecation")
    public static int getOrientationFromResolution(Display display) {
        Point size = new Point();
        display.getSize(size);
        // A square display counts as portrait, since only a strictly greater width counts as
        // landscape.
        return size.x > size.y ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }

    /** The analytics value for a Configuration.ORIENTATION_* value. */
    public static String getAnalyticsOrientation(int orientation) {
        // The int is turned into an Orientation first; a value that maps to neither portrait nor
        // landscape gives "unknown".
        return getAnalyticsOrientation(Orientation.fromInt(orientation));
    }

    public static String getAnalyticsOrientation(Orientation orientation) {
        switch (orientation) {
            case PORTRAIT: return "portrait";
            case LANDSCAPE: return "landscape";
            default: return "unknown";
        }
    }
}
