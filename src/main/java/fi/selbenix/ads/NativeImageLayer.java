/*
 * Image layer of a native ad whose bitmap is decoded off the UI thread on the given executor and
 * then set on the UI thread, unless dispose ran first. Visibility follows the device orientation,
 * checked at construction and again on each configuration change.
 */
package fi.selbenix.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import fi.selbenix.common.UiThreadExecutor;

import java.util.concurrent.Executor;

/**
 * An image of a native ad, decoded on the executor. Scale type 0 fits the image, 1 fills; a
 * required orientation (1 portrait, 2 landscape) hides the image in the other orientation.
 */
@SuppressLint("ViewConstructor")
class NativeImageLayer extends ImageView implements NativeContentLayer {
    private final int mRequiredOrientation;
    /**
     * Once true, a decode that finishes later no longer sets its bitmap.
     */
    private boolean mDisposed;

    NativeImageLayer(Context context, String imagePath, int scaleType, int requiredOrientation, Executor executor) {
        super(context);
        mRequiredOrientation = requiredOrientation;
        setScaleType(scaleType == 0 ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
        updateVisibility(context.getResources().getConfiguration());
        executor.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // The view is changed only on the UI thread; a failed decode gives a null bitmap,
            // which leaves the view empty.
            UiThreadExecutor.INSTANCE.execute(() -> {
                if (!mDisposed) {
                    setImageBitmap(bitmap);
                }
            });
        });
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateVisibility(newConfig);
    }

    private void updateVisibility(Configuration configuration) {
        // Example: required orientation 1 in landscape gives INVISIBLE, which keeps the layout
        // space; any value other than 1 or 2 never hides.
        boolean hidden = (mRequiredOrientation == 1 && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                || (mRequiredOrientation == 2 && configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
        setVisibility(hidden ? INVISIBLE : VISIBLE);
    }

    @Override
    public void dispose() {
        mDisposed = true;
        setImageDrawable(null);
    }
}
