package fi.selbenix.maggio.reader.cache;

import android.util.SparseArray;

/**
 *  Centralizes cache management
 */
public class ImageCacheManager
{
    /**
     * Ids are keys passed to setUpCache and getCache.
     */
    public static final int CACHE_ID_THUMBNAILS = 1;
    public static final int CACHE_ID_FULLSIZE = 2;

    private SparseArray<ImageCache> mCaches;

    /**
     * Creates manager for given number of caches.
     */
    public ImageCacheManager(int capacity)
    {
        // The capacity is only the initial size; more caches can still be added.
        mCaches = new SparseArray<ImageCache>(capacity);
    }

    /**
     * Creates cache instance and adds it to inner caches map.
     *
     * @param cacheId - handle used to return cache instance by {@link #getCache(int)}
     * @param memCachePercent - ratio of memory to use
     */
    public void setUpCache(int cacheId, float memCachePercent)
    {
        final ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams();
        // Throws for a percent outside 0.01 to 0.8 before any cache is created.
        cacheParams.setMemCacheSizePercent(memCachePercent);
        setUpCache(cacheId, ImageCache.newInstance(cacheParams));
    }

    /**
     * Creates cache instance and adds it to inner caches map.
     *
     * @param cacheId - handle used to return cache instance by {@link #getCache(int)}
     * @param memCacheCount - number of bitmap instances in cache
     */
    public void setUpCache(int cacheId, int memCacheCount)
    {
        final ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams();
        cacheParams.setMemCacheSizeCount(memCacheCount);
        setUpCache(cacheId, ImageCache.newInstance(cacheParams));
    }

    /**
     * Adds cache under given id.
     *
     * @param cacheId Handle used to return cache instance by {@link #getCache(int)}
     * @param cache cache to be added
     */
    public void setUpCache(int cacheId, ImageCache cache)
    {
        // An id can be set up only once; the existing cache is kept and an exception is thrown.
        if (mCaches.get(cacheId) != null) {
            throw new IllegalStateException("cache already exists: " + cacheId);
        }
        mCaches.put(cacheId, cache);
    }

    /**
     * Calls {@link ImageCache#clearCache} on all inner caches.
     */
    public void clearAllCaches()
    {
        for (int i = 0, size = mCaches.size(); i < size; i++) {
            // Iterates by index because SparseArray has no iterator over its values.
            mCaches.get(mCaches.keyAt(i)).clearCache();
        }
    }

    /**
     * Returns cache of defined id.
     *
     * @param cacheId - handle of the cache
     */
    public ImageCache getCache(int cacheId)
    {
        ImageCache imageCache = mCaches.get(cacheId);
        // Unknown ids throw instead of returning null.
        if (imageCache == null) {
            throw new IllegalArgumentException("no such cache: " + cacheId);
        }
        return imageCache;
    }
}
