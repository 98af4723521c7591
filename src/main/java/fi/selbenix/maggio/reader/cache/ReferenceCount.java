/*
 * Wraps one object with a synchronized counter that holders raise with retain and lower with
 * release.
 */
package fi.selbenix.maggio.reader.cache;

/**
 * Counts the holders of a cached object. The listener hears once, when the last holder releases
 * it.
 */
public class ReferenceCount<T> {

    public interface ReferenceCountListener<T> {
        void onFree(ReferenceCount<T> referenceCount, T object);
    }

    private final T mObject;
    private final ReferenceCountListener<T> mListener;
    /**
     * Starts at zero, so a new instance must be retained before its first release.
     */
    private int mCount;

    public ReferenceCount(T object, ReferenceCountListener<T> listener) {
        mObject = object;
        mListener = listener;
    }

    public T getObject() {
        return mObject;
    }

    public synchronized void retain() {
        mCount++;
    }

    public void release() {
        boolean freed;
        synchronized (this) {
            if (mCount <= 0) {
                throw new IllegalStateException("Released more often than retained");
            }
            mCount--;
            freed = mCount == 0;
        }
        // The listener runs outside the lock, so a slow or re-entrant onFree does not block other
        // holders.
        if (freed && mListener != null) {
            mListener.onFree(this, mObject);
        }
    }
}
