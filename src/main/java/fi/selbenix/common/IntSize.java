/*
 * A mutable width and height pair that can be copied, compared, scaled to fit a bounding size, and
 * passed through a Parcel. The Parcel constructor reads the two ints in the same order
 * writeToParcel writes them: width, then height.
 */
package fi.selbenix.common;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "unused"})
public class IntSize implements Parcelable {

    public int width = 0;
    public int height = 0;


    public IntSize(int width, int height) {
        setSize(width, height);
    }

    public IntSize copy() {
        return new IntSize(width, height);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Compares against raw values without allocating a second IntSize.
    public boolean equals(int width, int height) {
        return (this.width == width && this.height == height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntSize intSize = (IntSize) o;

        if (width != intSize.width) return false;
        return height == intSize.height;

    }

    @Override
    public int hashCode() {
        // Example: a size of 3 by 4 gives 300004; equal sizes give equal hashes, which matches
        // equals.
        return (100000 * width) + height;
    }

    // Scales src down to fit inside maxSize, keeping its aspect ratio, and writes the result to
    // dst. A size already inside the bounds is copied unchanged, and nothing is scaled up. src is
    // read into locals first, so dst may be the same object as src.
    public static void scaleSizeToMaxSize(IntSize src, IntSize maxSize, IntSize dst) {
        int width = src.width;
        int height = src.height;

        // if width exceeding, scale width to fit and scale the old height by that ratio
        if (width > maxSize.width) {
            // Float division, then truncation toward zero. Example: 400x300 into 200x200 gives
            // height 200*300/400 = 150, so the result is 200x150.
            height = (int) ((maxSize.width * height) / (float) width);
            width = maxSize.width;
        }

        // if height exceeding after the previous operation, scale height to fit and scale width by that ratio
        if (height > maxSize.height) {
            // Example: 100x400 into 200x200 skips the width step, then width becomes 200*100/400 =
            // 50, giving 50x200.
            width = (int) ((maxSize.height * width) / (float) height);
            height = maxSize.height;
        }

        dst.setSize(width, height);
    }

    @Override
    public String toString() {
        return "IntSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }


    /*
     * Support for Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    public IntSize(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Parcelable.Creator<IntSize> CREATOR = new Parcelable.Creator<IntSize>() {

        public IntSize createFromParcel(Parcel in) {
            return new IntSize(in);
        }

        public IntSize[] newArray(int size) {
            return new IntSize[size];
        }
    };

}
