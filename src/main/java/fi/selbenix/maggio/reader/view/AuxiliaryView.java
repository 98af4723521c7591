/*
 * Pairs a View with a scale and an x/y position that callers record so they can read them back
 * later. These values stay 0 until the setters are called.
 */
package fi.selbenix.maggio.reader.view;

import android.view.View;

public class AuxiliaryView {
    private View mView;
    private float mOriginalScale;
    private int mOriginalX;
    private int mOriginalY;

    public AuxiliaryView(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    public float getOriginalScale() {
        return mOriginalScale;
    }

    public void setOriginalScale(float originalScale) {
        this.mOriginalScale = originalScale;
    }

    public int getOriginalX() {
        return mOriginalX;
    }

    public int getOriginalY() {
        return mOriginalY;
    }

    public void setOriginalPosition(int x, int y) {
        mOriginalX = x;
        mOriginalY = y;
    }
}
