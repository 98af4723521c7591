/*
 * Estimates download speed in bytes per second from a sliding window of cumulative byte counts.
 * Each sample is stamped with SystemClock.elapsedRealtime and dropped if it comes too soon after
 * the last kept one or would make the count go backwards; otherwise it is appended, and samples
 * older than the window are then pruned from the front. getCurrentSpeed divides the byte
 * difference between the oldest and newest kept samples by their time difference.
 */
package fi.selbenix.common.urldownload;

import android.os.SystemClock;

import fi.selbenix.common.Log;

import java.util.ArrayList;
import java.util.List;

public class SpeedTracker
{
    private List<DataPoint> mDataPoints = new ArrayList<>();
    /**
     * Seconds; samples older than this, measured from the newest one, are pruned.
     */
    private double mTimeWindowDuration = 2;
    /**
     * Seconds; a sample arriving less than this after the last kept one, 100 ms by default, is
     * ignored.
     */
    private double mMinimumTimeDelta = 0.1;

    /**
     * Divisor that turns millisecond timestamps into seconds.
     */
    private static final double TIMESTAMP_TO_SECONDS = 1e3;

    public class DataPoint
    {
        private long mTimestampMillis;
        private long mByteValue;

        /**
         * Only addCurrentByteCount creates points, so a non-positive timestamp or a negative first
         * byte count makes that call throw.
         */
        private DataPoint(long timestamp, long byteValue)
        {
            if (timestamp <= 0) {
                throw new IllegalArgumentException("Timestamp must be positive");
            }

            if (byteValue < 0) {
                throw new IllegalArgumentException("Byte value must be non-negative");
            }

            mTimestampMillis = timestamp;
            mByteValue = byteValue;
        }

        public long getTimestamp()
        {
            return mTimestampMillis;
        }

        public long getByteValue()
        {
            return mByteValue;
        }
    }

    /**
     * Add an absolute value of downloaded bytes
     * @param currentByteCount  absolute number of downloaded bytes
     * @param timestampMillis   timestamp at the time of download
     */
    private void addCurrentByteCount(long currentByteCount, long timestampMillis)
    {
        DataPoint lastPoint = (mDataPoints.size() > 0) ? mDataPoints.get(mDataPoints.size() - 1) : null;

        // If time since last value was too small, just drop the new data.
        if (lastPoint != null) {
            double timeSinceLastMeasurement = (timestampMillis - lastPoint.getTimestamp()) / TIMESTAMP_TO_SECONDS;
            if (timeSinceLastMeasurement < mMinimumTimeDelta) {
                return;
            }

            if (timestampMillis < lastPoint.getTimestamp()) {
                Log.error("Timestamp wasn't in ascending order");
                return;
            }

            if (currentByteCount < lastPoint.getByteValue()) {
                Log.error("Byte count cannot decrease");
                return;
            }
        }

        DataPoint downloadPoint = new DataPoint(timestampMillis, currentByteCount);
        mDataPoints.add(downloadPoint);

        // Remove old values from the list
        List<DataPoint> removableDataPoints = new ArrayList<>();

        // Samples are in ascending time order, so pruning stops at the first one inside the
        // window. With the 2 s window and kept samples at 0, 1000 and 2500 ms, a new one at 3000
        // ms gives ages 3.0, 2.0, 0.5 and 0 s, so only the first is removed; the newest sample
        // always stays.
        for (DataPoint dataPoint : mDataPoints) {
            double dataPointAge = (timestampMillis - dataPoint.getTimestamp()) / TIMESTAMP_TO_SECONDS;
            if (dataPointAge > mTimeWindowDuration) {
                removableDataPoints.add(dataPoint);
            }
            else {
                break;
            }
        }

        mDataPoints.removeAll(removableDataPoints);
    }

    public void addCurrentByteCount(long currentByteCount)
    {
        addCurrentByteCount(currentByteCount, SystemClock.elapsedRealtime());
    }

    /**
     * Returns 0 until two samples are kept. For example, an oldest sample at 1000 ms with 0 bytes
     * and a newest at 3000 ms with 4000 bytes give 4000 / 2 = 2000 bytes per second.
     */
    public double getCurrentSpeed()
    {
        if (mDataPoints.size() < 2) {
            return 0.0;
        }

        final DataPoint firstPoint = mDataPoints.get(0);
        final DataPoint lastPoint = mDataPoints.get(mDataPoints.size() - 1);

        double timeDelta = lastPoint.getTimestamp() - firstPoint.getTimestamp();
        if (timeDelta < 0) {
            Log.warn("Suspicious speed duration " + timeDelta);
            return 0.0;
        }

        double dataDelta = lastPoint.getByteValue() - firstPoint.getByteValue();
        if (dataDelta < 0) {
            Log.warn("Suspicious byte delta " + dataDelta);
            return 0.0;
        }

        return dataDelta / (timeDelta / TIMESTAMP_TO_SECONDS);
    }

    public void reset()
    {
        mDataPoints.clear();
    }

    public void setTimeWindowDuration(double duration)
    {
        mTimeWindowDuration = duration;
    }

    public void setMinimumTimeDelta(double minimumTimeDelta)
    {
        mMinimumTimeDelta = minimumTimeDelta;
    }

}
