package fi.fenravo.kit.sanomakit_base.util;

import android.view.View;

public class ViewUtils {

    /**
     * True when the view is shown and some part of it lies on the screen below the status bar.
     */
    public static boolean isOnScreen(View view, int statusBarHeight, int screenWidth, int screenHeight) {
        if (view == null || !view.isShown()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        return left + view.getWidth() > 0 && left < screenWidth
                && top + view.getHeight() > statusBarHeight && top < screenHeight;
    }
}
