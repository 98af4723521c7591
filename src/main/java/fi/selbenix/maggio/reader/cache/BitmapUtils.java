package fi.selbenix.maggio.reader.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import fi.selbenix.common.IntSize;
import fi.selbenix.common.Log;

import java.io.FileDescriptor;
import java.io.IOException;

public class BitmapUtils
{
    private BitmapUtils() {
    }

    public static Bitmap decodeSampledBitmapFromFile(String filename, int reqSize, ImageCache cache, BitmapFactory.Options optionsOut)
    {
        return decodeSampledBitmapFromFile(filename, reqSize, reqSize, cache, optionsOut);
    }

    public static Bitmap decodeSampledBitmapFromFile(String filename, int reqWidth, int reqHeight, ImageCache cache, BitmapFactory.Options optionsOut)
    {
        // A caller-supplied options object lets the caller read the out* fields and inBitmap after
        // the call.
        BitmapFactory.Options options = optionsOut != null ? optionsOut : new BitmapFactory.Options();
        // Read just the dimensions first
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this returns null and only fills outWidth, outHeight and
        // outMimeType.
        BitmapFactory.decodeFile(filename, options);
        // Calculate sample size
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Reuse previous bitmap memory if possible
        addInBitmapOptions(options, cache);
        // Kept only for the stats below: the decode returning this same object means its memory
        // was reused.
        Bitmap bitmap = options.inBitmap;
        // Decode actual bitmap
        options.inJustDecodeBounds = false;
        Bitmap result = BitmapFactory.decodeFile(filename, options);
        // Stats are logged on the cache without a null check, so this overload needs a non-null
        // cache.
        cache.getStats().log(reqWidth, reqHeight, true, result == bitmap, null, bitmap != null);
        return result;
    }

    public static Bitmap decodeSampledBitmapFromDescriptor(FileDescriptor fd, int reqWidth, int reqHeight, ImageCache cache)
    {
        // Read just the dimensions first
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        // Calculate sample size
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Reuse previous bitmap memory if possible
        options.inJustDecodeBounds = false;
        // Here the reusable set is searched after bounds decoding is turned off; either order
        // works since the out* fields are already filled.
        addInBitmapOptions(options, cache);
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        return calculateInSampleSize(options, reqWidth, reqHeight, false);
    }

    /**
     * Picks a power-of-two sample size so the decoded image stays at least as large as the
     * request. Example: a 2000x1500 image with a 400x300 request gives 4 (decoded 500x375), not 8
     * (250x187).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, boolean tooLargeForCache)
    {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images already within the request keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into the memory cache, so we
            // should keep on increasing the sample size
            if (tooLargeForCache) {
                // Example, continuing from 4: 3,000,000 / 4 = 750,000 against a cap of 400*300*2 =
                // 240,000, so the size doubles twice, to 16, with 187,500 left.
                long totalPixels = width * height / inSampleSize;
                final long totalPixelsCap = reqWidth * reqHeight * 2;
                while (totalPixels > totalPixelsCap) {
                    inSampleSize *= 2;
                    totalPixels /= 2;
                }
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeBitmapRegionFromFile(String pathName, Rect winRect, ImageCache cache)
            throws IOException
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Regions decode without alpha at 2 bytes per pixel, which halves the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // canUseForInBitmap divides by inSampleSize, so it must be at least 1 here.
        options.inSampleSize = 1;
        // The out* fields are set by hand to the region size so the reusable set is matched
        // against the region, not the whole file.
        options.outWidth = winRect.width();
        options.outHeight = winRect.height();
        addInBitmapOptions(options, cache);
        Bitmap inBitmap = options.inBitmap;
        BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(pathName, false);
        Bitmap bitmap;
        try {
            bitmap = decoder.decodeRegion(winRect, options);
        } finally {
            decoder.recycle();
        }
        cache.getStats().log(winRect.width(), winRect.height(), true, bitmap == inBitmap, null, inBitmap != null);
        return bitmap;
    }

    /**
     * If the file cannot be decoded, BitmapFactory sets outWidth and outHeight to -1 and they are
     * returned as they are.
     */
    public static IntSize decodeSizeFromBitmapFile(String filename) throws IOException
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        return new IntSize(options.outWidth, options.outHeight);
    }

    /**
     *    Makes the decode mutable and sets {@code inBitmap} in the {@code options} to a
     *    bitmap from the cache's reusable set, if one fits.
     *
     *    @return whether a reusable bitmap was found
     */
    private static boolean addInBitmapOptions(BitmapFactory.Options options, ImageCache cache)
    {
        // inBitmap only works with mutable bitmaps so force the decoder to return mutable bitmaps = true
        options.inMutable = true;
        Bitmap inBitmap = null;
        if (cache != null) {
            // Try to find a bitmap to use for inBitmap
            inBitmap = cache.getBitmapFromReusableSet(options);
            if (Log.isDebug()) {
                Log.debug("bitmap for inBitmap found: " + (inBitmap != null) + ", match: " + options.outWidth + "x" + options.outHeight + ", cache: " + cache.dumpToString());
            }
            // A miss leaves options.inBitmap as it was, and the decoder allocates new memory.
            if (inBitmap != null) {
                options.inBitmap = inBitmap;
            }
        }
        return inBitmap != null;
    }
}
