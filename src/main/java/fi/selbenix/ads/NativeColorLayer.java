/*
 * A plain view filled with one background color, used as a native ad layer; dispose does nothing.
 */
package fi.selbenix.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

@SuppressLint("ViewConstructor")
class NativeColorLayer extends View implements NativeContentLayer {
    NativeColorLayer(Context context, int color) {
        super(context);
        setBackgroundColor(color);
    }

    @Override
    public void dispose() {
    }
}
