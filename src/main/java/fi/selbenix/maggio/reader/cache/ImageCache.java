package fi.selbenix.maggio.reader.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fi.selbenix.common.Log;
import fi.selbenix.maggio.reader.rendering.TiledBitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds a memory cache of tiled bitmaps and a set of bitmaps ready for reuse.
 */
public class ImageCache
{
    /**
     * Also used as the fragment tag, so each FragmentManager holds at most one retained cache.
     */
    private static final String TAG = "ImageCache";

    // Default memory cache size in bytes
    private static final int DEFAULT_CACHE_SIZE = 1024 * 1024 * 5; // 5MB

    // Type of cache size value
    public static final int CACHE_KIND_BYTES = 1;
    /**
     * With this kind, memCacheSize is a number of entries instead of bytes.
     */
    public static final int CACHE_KIND_COUNT = 2;

    private static final int DEFAULT_CACHE_KIND = CACHE_KIND_BYTES;

    private static final boolean DEFAULT_MEM_CACHE_ENABLED = true;

    private ImageCacheParams mCacheParams;
    private ReferenceCountCache<TiledBitmap> mMemoryCache;
    /**
     * Bitmaps ready to be reused
     */
    private Set<SoftReference<Bitmap>> mReusableBitmaps;

    // stats
    public static final boolean LOG_STATS = true;
    private Stats mStats;

    private ImageCache(ImageCacheParams cacheParams)
    {
        init(cacheParams);
    }

    /**
     * The params are only used when no cache is retained yet; otherwise the existing cache is
     * returned as it is.
     */
    public static ImageCache getInstance(FragmentManager fragmentManager, ImageCacheParams cacheParams)
    {
        // Search for, or create an instance of the non-UI RetainFragment
        final RetainFragment mRetainFragment = findOrCreateRetainFragment(fragmentManager);
        // The ImageCache object is retained in the RetainFragment object across configuration changes so that
        // it does not need to be reloaded.
        ImageCache imageCache = (ImageCache) mRetainFragment.getObject();
        // If no cache exists yet, create one and store it in the RetainFragment
        if (imageCache == null) {
            imageCache = new ImageCache(cacheParams);
            mRetainFragment.setObject(imageCache);
        }
        return imageCache;
    }

    /**
     * Does not automatically retain the cache, remember to handle this if needed.
     */
    public static ImageCache newInstance(ImageCacheParams params)
    {
        return new ImageCache(params);
    }

    /**
     * Example: a 1024x768 source at inSampleSize 2 is 512x384; with an ARGB_8888 candidate that is
     * 786,432 bytes, and the candidate's allocation must be at least that.
     */
    private static boolean canUseForInBitmap(Bitmap candidate, BitmapFactory.Options targetOptions)
    {
        // The candidate can be reused if the byte size of the new bitmap
        // is not larger than the candidate's allocation byte count.
        int width = targetOptions.outWidth / targetOptions.inSampleSize;
        // Needs inSampleSize of at least 1; the bytes per pixel come from the candidate's config,
        // not the target's.
        int height = targetOptions.outHeight / targetOptions.inSampleSize;
        int byteCount = width * height * getBytesPerPixel(candidate.getConfig());
        return byteCount <= candidate.getAllocationByteCount();
    }

    /**
     * A helper function to return the byte usage per pixel of a bitmap based on its configuration.
     */
    private static int getBytesPerPixel(Bitmap.Config config)
    {
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        // Any other config is counted as 1 byte per pixel.
        return 1;
    }

    public static int getBitmapSize(Bitmap mBitmap)
    {
        // getByteCount is the bytes in use, which can be less than the allocation of a reused
        // bitmap.
        return mBitmap.getByteCount();
    }

    /**
     * Locate an existing instance of this Fragment or if not found, create and
     * add it using FragmentManager.
     *
     * @param fm The FragmentManager manager to use.
     * @return The existing instance of the Fragment or the new instance if just
     * created.
     */
    private static RetainFragment findOrCreateRetainFragment(FragmentManager fm)
    {
        // Check to see if we have retained the worker fragment.
        RetainFragment mRetainFragment = (RetainFragment) fm.findFragmentByTag(TAG);
        // If not retained (or first time running), we need to create it.
        if (mRetainFragment == null) {
            mRetainFragment = new RetainFragment();
            // The commit runs later, so the new fragment cannot be found by tag until the
            // transaction executes; allowing state loss lets it be added after state is saved.
            fm.beginTransaction().add(mRetainFragment, TAG).commitAllowingStateLoss();
        }
        return mRetainFragment;
    }

    /**
     * Initialize the cache, allocating the memory cache (if enabled).
     */
    private void init(final ImageCacheParams cacheParams)
    {
        mCacheParams = cacheParams;
        // When disabled, both the memory cache and the reusable set stay null and the accessors
        // return null or do nothing.
        if (cacheParams.memoryCacheEnabled) {
            // Create a set of reusable bitmaps that can be populated into the inBitmap field
            // of BitmapFactory.Options. The set holds SoftReferences, so the garbage collector
            // may clear its entries.
            mReusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
            // The size passed here is in the unit chosen by cacheParams.kind.
            mMemoryCache = new ReferenceCountCache<TiledBitmap>(mCacheParams.memCacheSize) {
                /**
                 * Keeps the bitmap of a freed single-bitmap entry for reuse.
                 */
                @Override
                public void entryFreed(TiledBitmap oldValue)
                {
                    // Only single-bitmap entries go back for reuse; the bitmaps of multi-bitmap
                    // entries are not kept.
                    if (oldValue.bitmaps.length == 1) {
                        if (oldValue.bitmaps[0] != null) {
                            // Add the freed bitmap to the set of bitmaps that can be reused as inBitmap.
                            mReusableBitmaps.add(new SoftReference<Bitmap>(oldValue.bitmaps[0]));
                        }
                    }
                }

                /**
                 * Measures an entry in bytes or as a single item, depending on the cache kind.
                 */
                @Override
                public int sizeOf(String key, ReferenceCount<TiledBitmap> value)
                {
                    // The returned size must be in the same unit as memCacheSize: bytes for
                    // CACHE_KIND_BYTES, entries for CACHE_KIND_COUNT.
                    if (cacheParams.kind == CACHE_KIND_BYTES) {
                        return value.getObject().sizeOf();
                    } else if (cacheParams.kind == CACHE_KIND_COUNT) {
                        return 1;
                    } else {
                        // An unknown kind is treated as counting entries.
                        Log.error("Unknown cache size kind " + cacheParams.kind + ".");
                        return 1;
                    }
                }
            };
        }
    }

    /**
     *    Adds a bitmap to the memory cache.
     *    @param data Unique identifier for the bitmap to store
     *    @param value The tile to store
     */
    public ReferenceCount<TiledBitmap> addBitmapToCache(String data, TiledBitmap value)
    {
        ReferenceCount<TiledBitmap> result = null;
        // Null key or value, or a disabled cache, returns null without storing anything.
        if (data == null || value == null) {
            return result;
        }
        // Add to memory cache
        if (mMemoryCache != null) {
            // The returned count has already been retained once by put; a value under an existing
            // key replaces the old entry.
            result = mMemoryCache.put(data, value);
        }
        return result;
    }

    public ReferenceCount<TiledBitmap> getBitmapFromMemCache(String data)
    {
        ReferenceCount<TiledBitmap> memValue = null;
        if (mMemoryCache != null) {
            // A hit is retained once more on the caller's behalf.
            memValue = mMemoryCache.get(data);
        }
        return memValue;
    }

    /**
     * @param options - BitmapFactory.Options with out* options populated
     * @return Bitmap that case be used for inBitmap
     */
    public Bitmap getBitmapFromReusableSet(BitmapFactory.Options options)
    {
        Bitmap bitmap = null;
        // The unlocked isEmpty check only skips taking the lock when there is nothing to search.
        if (mReusableBitmaps != null && !mReusableBitmaps.isEmpty()) {
            // Iterating a synchronizedSet requires holding its lock for the whole loop.
            synchronized (mReusableBitmaps) {
                final Iterator<SoftReference<Bitmap>> iterator = mReusableBitmaps.iterator();
                Bitmap item;
                while (iterator.hasNext()) {
                    item = iterator.next().get();
                    // Immutable bitmaps cannot serve as inBitmap, so they are dropped along with
                    // cleared references.
                    if (null != item && item.isMutable()) {
                        // Check to see it the item can be used for inBitmap
                        if (canUseForInBitmap(item, options)) {
                            bitmap = item;
                            // Remove from reusable set so it can't be used again
                            iterator.remove();
                            break;
                        }
                    } else {
                        // Remove from the set if the reference has been cleared.
                        iterator.remove();
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Clears the image cache used internally to improve performance.
     */
    public void clearCache()
    {
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
        }
    }

    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString()
    {
        StringBuilder result = new StringBuilder();
        result.append(ImageCache.class.getSimpleName()).append("@").append(Integer.toHexString(super.hashCode())).append("{");
        result.append(" mMemoryCache.size: ").append(mMemoryCache != null ? mMemoryCache.size() : "N/A");
        result.append(", mReusableBitmaps.size: ").append(mReusableBitmaps != null ? mReusableBitmaps.size() : "N/A");
        result.append("}");
        return result.toString();
    }

    public Stats getStats()
    {
        if (mStats == null) {
            mStats = new Stats();
        }
        return mStats;
    }

    public String dumpToString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(ImageCache.class.getSimpleName()).append("@").append(Integer.toHexString(super.hashCode())).append("{");
        builder.append(" mMemoryCache.size: ").append(mMemoryCache != null ? mMemoryCache.size() : "N/A");
        builder.append(", mReusableBitmaps.size: ").append(mReusableBitmaps != null ? mReusableBitmaps.size() : "N/A");
        if (mReusableBitmaps != null) {
            synchronized (mReusableBitmaps) {
                for (SoftReference<Bitmap> item: mReusableBitmaps) {
                    Bitmap bitmap = item.get();
                    if (bitmap != null) {
                        builder.append("\n\treusable bitmap: ").append(bitmap.getWidth()).append("x").append(bitmap.getHeight());
                    }
                }
            }
        }
        builder.append("\n}");
        return builder.toString();
    }

    /**
     * Decode and reuse counters, grouped by decode size.
     */
    public class Stats
    {
        public class StatsEntry
        {
            public long numDecoded;
            public long numReused;
            public long numCacheHit;
            public long numReuseFound;
        }

        private HashMap<String, StatsEntry> mStatsMap = new HashMap<String, StatsEntry>();
        private StringBuilder mBuilder = new StringBuilder();

        /**
         * The flags are Booleans so callers can pass null, which counts the same as false.
         */
        public void log(int decodeWidth, int decodeHeight, Boolean decoded, Boolean reused, Boolean cacheHit, Boolean reuseFound)
        {
            StatsEntry entry = get(decodeWidth, decodeHeight);
            if (Boolean.TRUE.equals(decoded)) {
                entry.numDecoded++;
            }
            if (Boolean.TRUE.equals(reused)) {
                entry.numReused++;
            }
            if (Boolean.TRUE.equals(cacheHit)) {
                entry.numCacheHit++;
            }
            if (Boolean.TRUE.equals(reuseFound)) {
                entry.numReuseFound++;
            }
        }

        public StatsEntry get(int decodeWidth, int decodeHeight)
        {
            // The key has the form "WxH", for example "400x300".
            mBuilder.setLength(0);
            mBuilder.append(decodeWidth).append('x').append(decodeHeight);
            String key = mBuilder.toString();
            StatsEntry result = mStatsMap.get(key);
            if (result == null) {
                result = new StatsEntry();
                mStatsMap.put(key, result);
            }
            return result;
        }

        public String dumpToString()
        {
            StringBuilder builder = new StringBuilder();
            builder.append("Stats");
            if (mReusableBitmaps != null && mMemoryCache != null) {
                builder.append(", reusable size: ").append(mReusableBitmaps.size());
                builder.append(", memory hits/misses: ").append(mMemoryCache.hitCount()).append("/").append(mMemoryCache.missCount());
                builder.append(", memory alloc/max/%: ");
                // Sizes are divided by 1024 for display; the percent is truncated, e.g. 2560 of 5120
                // gives 50.
                builder.append(mMemoryCache.size() / 1024f).append("/").append(mMemoryCache.maxSize() / 1024f).append("/").append((int) ((mMemoryCache.size() / (float) mMemoryCache.maxSize()) * 100f));
            }
            for (Map.Entry<String, StatsEntry> entry : mStatsMap.entrySet()) {
                StatsEntry value = entry.getValue();
                builder.append(", {");
                builder.append(entry.getKey());
                builder.append(", decoded: ").append(value.numDecoded);
                builder.append(", reuse try/actual: ").append(value.numReused).append("/").append(value.numReuseFound);
                builder.append("}");
            }
            return builder.toString();
        }
    }

    /**
     * Cache configuration settings. Used to configure an ImageCache.
     */
    public static class ImageCacheParams
    {
        /**
         * 5 MB is 5,242,880; it counts bytes or entries depending on kind.
         */
        public int memCacheSize = DEFAULT_CACHE_SIZE;

        /**
         * Either {@link #CACHE_KIND_BYTES} or {@link #CACHE_KIND_COUNT}.
         */
        public int kind = DEFAULT_CACHE_KIND;

        /**
         * Enables the memory cache and the set of reusable bitmaps.
         */
        public boolean memoryCacheEnabled = DEFAULT_MEM_CACHE_ENABLED;

        /**
         * Sets memory cache size as a fraction of the available memory.
         *
         * @param percent Percent of available app memory to use to size memory cache
         */
        public void setMemCacheSizePercent(float percent)
        {
            // Both bounds are inclusive; outside them nothing is changed.
            if (percent < 0.01f || percent > 0.80f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8 (inclusive)");
            }
            // Example: with a maxMemory of 256 MB, 0.25 gives 67,108,864 bytes.
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory());
        }

        /**
         * Also switches kind, so count is read as a number of entries.
         */
        public void setMemCacheSizeCount(int count)
        {
            memCacheSize = count;
            kind = CACHE_KIND_COUNT;
        }
    }

    /**
     * It is also used to retain a cache during a change in device
     * configuration, such as a screen orientation change so it does not
     * load the images again.
     */
    public static class RetainFragment extends Fragment
    {
        private Object mObject;

        /**
         * Empty constructor as per the Fragment documentation
         */
        public RetainFragment()
        {
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // Make sure this Fragment is retained over a configuration change
            setRetainInstance(true);
        }

        /**
         * Returns the object stored in this Fragment.
         *
         * @return The stored object
         */
        public Object getObject()
        {
            return mObject;
        }

        /**
         * Store a single object in this Fragment.
         *
         * @param object The object to store
         */
        public void setObject(Object object)
        {
            mObject = object;
        }
    }
}
