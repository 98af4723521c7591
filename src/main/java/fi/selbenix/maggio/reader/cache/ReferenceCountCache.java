/*
 * Wraps each cached value in a reference count, so the LRU cache can drop an entry while callers
 * still hold it. The cache keeps one retain per entry, and each get adds another for the caller.
 * When the LRU cache removes an entry, that entry goes into a retained set and the cache's retain
 * is released. When its listener reports it freed, the entry leaves the set and entryFreed
 * receives the value.
 */
package fi.selbenix.maggio.reader.cache;

import android.util.LruCache;

import fi.selbenix.common.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ReferenceCountCache<T>
{
    private final Set<ReferenceCount<T>> mRetainedObjects = Collections.synchronizedSet(new HashSet<ReferenceCount<T>>());
    private final LruCache<String, ReferenceCount<T>> mCache;

    public ReferenceCountCache(int maxSize)
    {
        // LruCache calls entryRemoved on eviction, on evictAll and when put replaces a key, so a
        // replaced value is released as well.
        mCache = new LruCache<String, ReferenceCount<T>>(maxSize) {
            @Override
            public void entryRemoved(boolean evicted, String key, ReferenceCount<T> oldValue, ReferenceCount<T> newValue)
            {
                synchronized (ReferenceCountCache.this) {
                    // Keep the removed entry referenced until its count reaches zero.
                    mRetainedObjects.add(oldValue);
                    oldValue.release();
                }
            }

            @Override
            public int sizeOf(String key, ReferenceCount<T> value)
            {
                return ReferenceCountCache.this.sizeOf(key, value);
            }
        };
    }

    public final synchronized int size()
    {
        return mCache.size();
    }

    public final ReferenceCount<T> put(String key, T value)
    {
        synchronized (this) {
            ReferenceCount<T> referenceCount = new ReferenceCount<T>(value, new ReferenceCount.ReferenceCountListener<T>()
            {
                @Override
                public void onFree(ReferenceCount<T> freed, T value)
                {
                    ReferenceCountCache.this.onFree(freed, value);
                }
            });
            // This single retain is the cache's own hold, which entryRemoved releases again.
            referenceCount.retain();
            mCache.put(key, referenceCount);
            return referenceCount;
        }
    }

    public final ReferenceCount<T> get(String key)
    {
        synchronized (this) {
            ReferenceCount<T> result = mCache.get(key);
            if (result != null) {
                // Each hit adds a retain on behalf of the caller.
                result.retain();
            }
            return result;
        }
    }

    /**
     * LruCache measures maxSize in these units, so with this default of 1 maxSize counts entries.
     */
    public int sizeOf(String key, ReferenceCount<T> referenceCount)
    {
        return 1;
    }

    public void entryFreed(T object)
    {
    }

    public final synchronized Map<String, ReferenceCount<T>> snapshot()
    {
        return mCache.snapshot();
    }

    public final void evictAll()
    {
        synchronized (this) {
            mCache.evictAll();
            // The set is cleared after evictAll, because entryRemoved adds every evicted entry to
            // it during that call.
            mRetainedObjects.clear();
        }
    }

    public final synchronized int hitCount()
    {
        return mCache.hitCount();
    }

    public final synchronized int missCount()
    {
        return mCache.missCount();
    }

    public final synchronized int maxSize()
    {
        return mCache.maxSize();
    }

    private void onFree(ReferenceCount<T> freed, T value)
    {
        synchronized (this) {
            // Removing the freed entry from the set drops the cache's last reference to it before
            // entryFreed is handed the value.
            mRetainedObjects.remove(freed);
            entryFreed(value);
            Log.verbose("Retained objects after free: " + mRetainedObjects.size());
        }
    }
}
