/*
 * Reports a double tap together with its motion event.
 */
package fi.selbenix.ads;

import android.view.MotionEvent;

public interface DoubleTapListener {
    void onDoubleTap(MotionEvent event);
}
