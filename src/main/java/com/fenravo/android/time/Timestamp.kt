/*
 * Wraps a millisecond value tied to a TimeSource and answers elapsed-time questions against that
 * source's current time. Subclasses pass a creator so that plus and minus return the concrete
 * type. RelativeTime uses the elapsed-realtime source and AbsoluteTime uses the wall-clock source.
 * Ordering and differences are allowed only between timestamps from the same source. A Moshi
 * adapter reads and writes AbsoluteTime as a millisecond string.
 */
package com.fenravo.android.time

import android.content.Context
import com.fenravo.android.extensions.applicationLocale
import com.fenravo.android.orThrowIfDebug
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * A [Timestamp] is a moment in time in some [TimeSource].
 *
 * Pure type-safe wrapper for a [Long].
 */
public abstract class Timestamp<T : Timestamp<T>>
constructor(
    private val timeSource: TimeSource,
    val timestampMs: Long,
    private val creator: (Long) -> T
) : Comparable<T> {

    /**
     * Passed [intervalMs] has passed since [timestampMs].
     *
     * @param intervalMs in milliseconds.
     */
    fun hasElapsed(intervalMs: Long): Boolean = elapsedMs >= intervalMs

    fun hasElapsed(duration: Duration): Boolean = hasElapsed(duration.toMilliseconds)

    /**
     * The result is negative when timestampMs is ahead of the source's current time.
     */
    val elapsedMs: Long get() = timeSource.getTimeMs() - timestampMs

    val elapsed: Duration get() = elapsedMs.milliseconds

    /**
     * The current moment counts as past because zero elapsed milliseconds satisfies the check.
     */
    val inPast: Boolean get() = elapsedMs >= 0

    val inFuture: Boolean get() = !inPast

    /**
     * Mixing sources throws IllegalArgumentException rather than comparing unrelated clocks.
     */
    override fun compareTo(other: T): Int = if (timeSource == other.timeSource) {
        timestampMs.compareTo(other.timestampMs)
    } else {
        throw IllegalArgumentException("not same time source in $this and $other")
    }

    /**
     * The result is positive when this timestamp is later than t, so 5000 against 3000 gives 2000.
     */
    fun sinceMs(t: T): Long =
        if (timeSource == t.timeSource) {
            timestampMs - t.timestampMs
        } else {
            throw IllegalArgumentException("not same time source in $this and $t")
        }

    /**
     * The creator wraps the shifted value in the same subtype and the same source.
     */
    operator fun plus(interval: Long): T = creator(timestampMs + interval)
    operator fun minus(interval: Long): T = creator(timestampMs - interval)
    operator fun plus(duration: Duration): T = plus(duration.toMilliseconds)
    operator fun minus(duration: Duration): T = minus(duration.toMilliseconds)

    /**
     * The concrete subclass is not compared, so equality depends only on the source and the
     * millisecond value.
     */
    override fun equals(other: Any?): Boolean =
        other is Timestamp<*> &&
                timeSource == other.timeSource &&
                timestampMs == other.timestampMs

    override fun hashCode(): Int =
        31 * timeSource.hashCode() + timestampMs.hashCode()

    override fun toString(): String =
        timestampMs.toString()

    /**
     * Formats with a SimpleDateFormat pattern in the locale given by applicationLocale, using the
     * default time zone.
     */
    fun toString(context: Context, format: String): String =
        SimpleDateFormat(format, context.applicationLocale).format(toDate())

    /**
     * Convert to Java Date.
     */
    fun toDate(): Date = Date(timestampMs)

    /**
     * The constructor is private, so instances come only from now() or from arithmetic on an
     * existing RelativeTime.
     */
    class RelativeTime private constructor(timestampMs: Long) :
        Timestamp<RelativeTime>(
            timeSource = SystemClockElapsedRealTimeSource,
            timestampMs = timestampMs,
            creator = ::RelativeTime
        ) {
        companion object {
            fun now(): RelativeTime = RelativeTime(SystemClockElapsedRealTimeSource.getTimeMs())
        }
    }

    /**
     * 1970-01-01T00:00:00Z (UTC)
     */
    class AbsoluteTime private constructor(timestampMs: Long) :
        Timestamp<AbsoluteTime>(
            timeSource = SystemCurrentTimeMillisTimeSource,
            timestampMs = timestampMs,
            creator = ::AbsoluteTime
        ) {

        /** Milliseconds since 1970-01-01T00:00:00Z (UTC). */
        val toMilliseconds: Long get() = timestampMs

        /** Convert to seconds since 1970-01-01T00:00:00Z (UTC) aka Unix. */
        val toUnix: Long get() = toMilliseconds / 1000L

        /**
         * GregorianCalendar starts at the current time in the default zone and is cut back to
         * local midnight. The method returns true for any moment before today began.
         */
        fun getBeforeToday(): Boolean {
            val calendar = GregorianCalendar()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return (calendar.timeInMillis > timestampMs)
        }

        companion object {
            /**
             * Zero milliseconds is the epoch itself.
             */
            val ZERO = AbsoluteTime(0L)

            fun now(): AbsoluteTime = AbsoluteTime(SystemCurrentTimeMillisTimeSource.getTimeMs())

            fun create(timestampMs: Long) = AbsoluteTime(timestampMs)
        }
    }

    class AbsoluteTimeJsonAdapter {
        /**
         * A string that is not a Long reaches orThrowIfDebug as null. When the chain stays null,
         * the result is the current time rather than a failure.
         */
        @FromJson
        fun fromJson(absoluteTime: String): AbsoluteTime =
            absoluteTime
                .toLongOrNull()
                .orThrowIfDebug("Cannot parse $absoluteTime as AbsoluteTime") { null }
                ?.let { AbsoluteTime.create(it) }
                ?: AbsoluteTime.now()

        /**
         * Writes the millisecond count as decimal text, the same form fromJson reads.
         */
        @ToJson
        fun toJson(absoluteTime: AbsoluteTime): String = absoluteTime.toString()
    }
}
