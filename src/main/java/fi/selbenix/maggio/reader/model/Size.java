/*
 * Holds a width and height as floats, mapped to and from JSON through BaseModel, with helpers for
 * scaling, approximate comparison and integer conversion. scaleToFitInSize does the main work: it
 * scales the size to fit inside an outer box, rounds the scaled side, and may then snap to the
 * exact outer size when that keeps the aspect ratio closer.
 */
package fi.selbenix.maggio.reader.model;

import android.graphics.Rect;

import fi.selbenix.common.IntSize;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Size extends BaseModel {
    /**
     * Public fields; callers may write them directly instead of using the setters.
     */
    public float width;
    public float height;

    public Size() {
        width = 0;
        height = 0;
    }

    public Size(Size size) {
        this.width = size.width;
        this.height = size.height;
    }

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Size(JSONObject json)
        throws JSONParsingException, JSONException
    {
        super(json);
        // Read with getInt, so the values held after parsing are whole numbers.
        width = json.getInt("width");
        height = json.getInt("height");
    }

    public static boolean doubleCompare(double d1, double d2, double diff, boolean less) {
        /* If using less, result is true if d1 and d2 differ by at most diff, */
        /* otherwise true if they differ by more than diff                    */

        double tmpDiff = Math.abs(d1 - d2);
        if (less) {
            return tmpDiff <= diff;
        }
        // Values exactly diff apart count as within range: d1=3, d2=2, diff=1 gives true with less
        // and false without.
        return tmpDiff > diff;
    }

    public static Size sizeFromRect(Rect rect)
    {
        // Takes the Rect's width() and height() spans, not its position.
        return new Size(rect.width(), rect.height());
    }

    @Override
    public JSONObject jsonRepresentationInternal()
        throws JSONException
    {
        JSONObject json = super.jsonRepresentationInternal();
        json.put("width", width);
        json.put("height", height);
        return json;
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        ArrayList<String> keys = super.requiredJSONKeys();
        keys.add("width");
        keys.add("height");
        return keys;
    }

    @Override
    public String toString() {
        return "{ " + width + ", " + height + " }";
    }

    public Size scaleToFitInSize(Size size) {
        return scaleToFitInSize(size.width, size.height);
    }

    /**
     * Scales both sides by the same ratio without rounding, e.g. 200x150 by 0.5 gives 100x75.
     */
    public Size scale(float ratio) {
        return new Size(width * ratio, height * ratio);
    }

    public Size scaleToFitInSize(double outerWidth, double outerHeight) {
        /* First check which is smaller, width or height */

        double widthRatio = outerWidth / width;
        double heightRatio = outerHeight / height;
        // The smaller ratio keeps both sides inside the box. The side with that ratio is set
        // exactly to the outer value, and the other side is rounded and clamped to the outer
        // limit.
        double useRatio = Math.min(widthRatio, heightRatio);

        Size result = new Size();

        /* Set the smallest */

        if (widthRatio < heightRatio) {
            result.width = (float) outerWidth;
            // Example: 400x300 into 200x200 gives widthRatio 0.5 and heightRatio about 0.667, so
            // width becomes 200 and height rounds to 150, under the 200 limit.
            result.height = (int) Math.min(Math.round(height * widthRatio), outerHeight);
        } else {
            // Also taken on ties. Example: 300x400 into 200x200 gives heightRatio 0.5, so width
            // rounds to 150 and height becomes 200.
            result.width = (int) Math.min(Math.round(width * useRatio), outerWidth);
            result.height = (float) outerHeight;
        }

        // Use the exact outer size when the rounded result is within a pixel of it
        // and the outer size keeps the original aspect ratio better
        double a = result.height;
        double b = result.width;
        double c = height;
        double d = width;
        double e = outerHeight;
        double f = outerWidth;

        // Aspect-ratio errors (height over width) compared with the source: one for the rounded
        // result and one for the outer box itself.
        double resultDiff = Math.abs((a / b) - (c / d));
        double originalDiff = Math.abs((e / f) - (c / d));

        // Snaps only if both sides are within 1 of the outer size and the box's ratio is strictly
        // closer. For example, 200x150 in a 200x200 box is 50 short, so it is kept.
        boolean useDouble = doubleCompare(result.height, outerHeight, 1, true) &&
                doubleCompare(result.width, outerWidth, 1, true) &&
                (originalDiff < resultDiff);

        if (useDouble) {
            result = new Size((float) outerWidth, (float) outerHeight);
        }

        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Size)) {
            return false;
        }
        Size o = (Size) other;
        return o.width == width && o.height == height;
    }

    @Override
    public int hashCode() {
        return ((int) width) | ((int) height);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds a new Size from the two fields instead of calling super.clone.
        return new Size(width, height);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public Size copy() {
        return new Size(width, height);
    }

    /**
     * Exact float comparison with the int arguments, so 10.5x20 does not equal (10, 20).
     */
    public boolean equals(int inWidth, int inHeight) {
        return width == inWidth && height == inHeight;
    }

    public IntSize getIntSize() {
        // The casts truncate toward zero: 10.9x5.2 becomes 10x5.
        return new IntSize((int) width, (int) height);
    }

}
