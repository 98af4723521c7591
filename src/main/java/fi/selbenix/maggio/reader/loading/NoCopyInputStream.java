/*
 * Hands byte arrays from a producer thread to a reader as an InputStream, without copying them
 * into a buffer of its own. A single slot holds a reference to the producer's array with an offset
 * and a remaining length. receive waits until the slot is drained, stores the reference and wakes
 * readers; the read methods wait until the slot has data, take bytes from it and release it when
 * it is empty. markAllBytesReceived marks the end of the data: readers still get what is left,
 * then -1. close makes reads return -1 at once and wakes every waiter. The slot fields are guarded
 * by the instance lock, while two extra lock objects carry wait and notify with one-second
 * timeouts so the flags get checked again.
 */
package fi.selbenix.maggio.reader.loading;

import java.io.IOException;
import java.io.InputStream;

public class NoCopyInputStream extends InputStream {
    /**
     * The producer's own array, not a copy; it must not be overwritten until the slot is released.
     */
    private byte[] mBuffer;
    private int mBufferOffset;
    /**
     * Bytes left to read: -1 after a drained slot and 0 before the first receive, both treated as
     * empty.
     */
    private int mBufferLength;

    /**
     * Wait lock objects waiting until new data received or all data consumed.
     */
    private Object mEmptyBufferLock = new Object();
    /**
     * Readers wait on mEmptyBufferLock and receive notifies it; the producer waits on this lock in
     * waitUntilAllDataConsumed and is notified when a slot is drained.
     */
    private Object mFullBufferLock = new Object();

    /**
     * volatile because waiting loops read these flags outside the instance lock.
     */
    private volatile boolean mAllDataReceived;
    private volatile boolean mIsClosed;

    /**
     * True if there is data yet to be consumed in the buffer.
     */
    private volatile boolean mHasData;

    public void receive(byte[] byteBuffer, int byteOffset, int byteCount) {
        // Marking the end of data or closing is final; any later receive throws.
        if (mAllDataReceived || mIsClosed) {
            throw new IllegalStateException("Writing to stream after it has been closed, mAllDataReceived: " +
                    mAllDataReceived + ", mIsClosed: " + mIsClosed);
        }
        // Blocks until the previous array is fully read, which is why one slot is enough.
        waitUntilAllDataConsumed();

        // A close during the wait drops this data silently, while a markAllBytesReceived during
        // the wait throws instead.
        if (mIsClosed) {
            return;
        } else if (mAllDataReceived) {
            throw new IllegalStateException("Writing to stream after it has been closed");
        }

        if (byteOffset + byteCount > byteBuffer.length) {
            throw new IllegalArgumentException("Offset + length is longer than actual byte buffer");
        }

        synchronized (this) {
            // Two producers could both get past the wait; this check under the lock catches the
            // second one.
            if (mBuffer != null || mHasData) {
                throw new IllegalStateException("Buffer is not null, maybe stream is written to from two threads");
            }

            mBuffer = byteBuffer;
            mBufferOffset = byteOffset;
            mBufferLength = byteCount;
            mHasData = true;
        }

        synchronized (mEmptyBufferLock) {
            mEmptyBufferLock.notifyAll();
        }
    }

    /**
     * The end flag is set before the waiters are woken, so a woken reader sees it and reads what
     * is left in the slot before getting -1.
     */
    public void markAllBytesReceived() {
        mAllDataReceived = true;
        synchronized (this) {
            notifyBufferLocks();
        }
    }

    @Override
    public int available() throws IOException {
        synchronized (this) {
            // Clamped because a drained slot stores -1: 300 bytes left gives 300, and a drained
            // slot gives 0.
            int byteCount = mHasData ? mBufferLength : 0;
            return byteCount >= 0 ? byteCount : 0;
        }
    }

    @Override
    public void close() throws IOException {
        // The slot is not cleared; reads return -1 from now on, and a waiting receive returns
        // without storing its data.
        mIsClosed = true;
        super.close();

        synchronized (this) {
            notifyBufferLocks();
        }
    }

    private void notifyBufferLocks() {
        synchronized (mEmptyBufferLock) {
            mEmptyBufferLock.notifyAll();
        }
        synchronized (mFullBufferLock) {
            mFullBufferLock.notifyAll();
        }
    }

    /**
     * Public so the producer can learn when its last array may be reused; returns at once if the
     * slot is empty or the stream is closed.
     */
    public void waitUntilAllDataConsumed() {
        while (!mIsClosed) {
            boolean hasData;
            synchronized (this) {
                hasData = mHasData;
            }

            if (!hasData) {
                return;
            }

            try {
                synchronized (mFullBufferLock) {
                    // The timeout limits the delay if a notify is missed; an interrupt is printed
                    // and the loop keeps waiting.
                    mFullBufferLock.wait(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void waitForDataToConsume() {
        // Returns once data is present, or at once after the end of data or a close, and leaves
        // read to choose between reading the slot and returning -1.
        if (mIsClosed || mAllDataReceived) {
            return;
        }

        while (!mIsClosed && !mAllDataReceived) {
            boolean hasData;
            synchronized (this) {
                hasData = mHasData;
            }

            if (hasData) {
                return;
            }

            try {
                synchronized (mEmptyBufferLock) {
                    mEmptyBufferLock.wait(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from the read methods while they hold the instance lock; the -1 values mark the slot
     * empty, then the producer is woken.
     */
    private void notifyAllDataConsumed() {
        mBuffer = null;
        mBufferLength = -1;
        mBufferOffset = -1;
        mHasData = false;

        synchronized (mFullBufferLock) {
            mFullBufferLock.notifyAll();
        }
    }

    @Override
    public int read() throws IOException {
        waitForDataToConsume();

        // A close takes priority over any bytes still in the slot.
        if (mIsClosed) {
            return -1;
        } else {
            synchronized (this) {
                // End of data with nothing left in the slot ends the stream.
                if (mAllDataReceived && mBufferLength <= 0) {
                    return -1;
                }

                if (mHasData && mBufferLength > 0 && mBuffer != null && mBufferOffset >= 0) {
                    byte b = mBuffer[mBufferOffset];

                    mBufferLength--;
                    mBufferOffset++;

                    if (mBufferLength > 0 && mBufferOffset + mBufferLength > mBuffer.length) {
                        throw new IOException("Buffer offset going over buffer end");
                    }

                    if (mBufferLength == 0) {
                        notifyAllDataConsumed();
                    }

                    // Masked to 0..255, so a 0xFF byte reads as 255 and not as the end-of-stream
                    // value -1.
                    return b & 0xFF;
                }

                // Reached when the slot is flagged full but holds no bytes, as after a receive
                // with a count of zero.
                throw new IOException("Buffer empty");
            }
        }
    }

    @Override
    public int read(byte[] byteBuffer) throws IOException {
        return this.read(byteBuffer, 0, byteBuffer.length);
    }

    @Override
    public int read(byte[] byteBuffer, int byteOffset, int byteCount) throws IOException {
        // A request for zero bytes throws here rather than returning 0.
        if (byteBuffer.length <= 0 || byteCount <= 0) {
            throw new IOException("Buffer or byte count is not at least 1");
        }

        if ((byteOffset + byteCount) > byteBuffer.length) {
            throw new IOException("Buffer smaller than byteOffset + byteCount");
        }

        waitForDataToConsume();

        if (mIsClosed) {
            return -1;
        } else {
            synchronized (this) {
                if (mAllDataReceived && mBufferLength <= 0) {
                    return -1;
                }

                if (mHasData && mBufferLength > 0 && mBuffer != null && mBufferOffset >= 0) {
                    // Takes at most what is left in the slot: with 8192 left, a 1000-byte request
                    // takes 1000 and leaves 7192, and a following 10000-byte request takes 7192
                    // and frees the slot.
                    int readCount = Math.min(byteCount, mBufferLength);

                    // Locals keep the source position so the slot can be released before the copy.
                    // The instance lock is still held, and the producer checks the slot under that
                    // lock, so it cannot see the slot empty until the copy is done.
                    byte[] sourceBuffer = mBuffer;
                    int sourceOffset = mBufferOffset;
                    int sourceCount = readCount;

                    mBufferLength += -sourceCount;
                    mBufferOffset += sourceCount;

                    if (mBufferLength < 0) {
                        throw new IOException("Buffer underflow");
                    }

                    if (mBufferLength > 0 && mBufferOffset + mBufferLength > mBuffer.length) {
                        throw new IOException("Buffer offset going over buffer end");
                    }

                    if (mBufferLength == 0) {
                        notifyAllDataConsumed();
                    }

                    if (sourceBuffer.length < sourceOffset + sourceCount) {
                        throw new IOException("Copy logic error: source too small");
                    }

                    if (byteBuffer.length - byteOffset < sourceCount || byteCount < sourceCount) {
                        throw new IOException("Copy logic error: destination too small");
                    }

                    System.arraycopy(sourceBuffer, sourceOffset, byteBuffer, byteOffset, sourceCount);

                    return readCount;
                }

                throw new IOException("Buffer empty");
            }
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        throw new IOException("Unsupported operation");
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // InputStream.skip reads through read(byte[], int, int), so skipping waits for data the
        // same way reading does.
        return super.skip(byteCount);
    }

}
