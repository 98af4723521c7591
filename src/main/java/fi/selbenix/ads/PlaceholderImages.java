package fi.selbenix.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.File;

/**
 * The placeholder image an ad package may carry (placeholder.png in the ad's directory), shown
 * while the ad itself loads.
 */
final class PlaceholderImages {

    private PlaceholderImages() {}

    /**
     * Null when the ad has no placeholder. The image is returned at full size either way; a
     * caller that fits it to bounds uses getRectForDrawingPlaceholderImage.
     */
    static Bitmap getPlaceholderImage(String identifier, File containerDir, boolean fitToBounds) {
        File file = new File(new File(containerDir, identifier), "placeholder.png");
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /** The largest rect of the bitmap's aspect ratio centred in rect. */
    static Rect getRectForDrawingPlaceholderImage(Bitmap bitmap, Rect rect) {
        float scale = Math.min(rect.width() / (float) bitmap.getWidth(), rect.height() / (float) bitmap.getHeight());
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        int left = rect.left + (rect.width() - width) / 2;
        int top = rect.top + (rect.height() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
