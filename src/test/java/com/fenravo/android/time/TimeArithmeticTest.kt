/*
 * Exercises the duration helpers (integer extensions, arithmetic, truncating unit conversion,
 * parsing and the JSON adapter) and AbsoluteTime (moving by a duration, elapsed time, past and
 * future checks, and its JSON adapter). No Android runner is used. The checks made against the
 * present read the real clock.
 */
package com.fenravo.android.time

import com.fenravo.android.time.Timestamp.AbsoluteTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeArithmeticTest {

    @Test
    fun unitsAddUpInMilliseconds() {
        assertEquals(90_000L, (1.minutes + 30.seconds).toMilliseconds)
        assertEquals(2.hours, 120.minutes)
        assertEquals(7L * 24 * 3_600_000, getDays(7).toMilliseconds)
        assertEquals(36L, 36L.hours.toHours)
        // Conversions truncate: 1999 ms is 1 whole second.
        assertEquals(1L, 1999.milliseconds.toSeconds)
        // 3 s − 8 s = −5 s, which is coerced up to 0. Adding 5 s then gives 5 s.
        assertEquals(5.seconds, (3.seconds - 8.seconds).coerceAtLeast(0.seconds) + getSeconds(5))
        assertEquals(30.minutes * 2, 1L.getHours())
    }

    @Test
    fun durationsParseFromNumberAndUnit() {
        assertEquals(1.minutes, Duration.parse("60 SECONDS"))
        assertEquals(395.days, Duration.parse("  395   days "))
        // A bare zero parses without a unit, whereas "60" with no unit gives null.
        assertEquals(Duration.ZERO, Duration.parse("000"))
        assertNull(Duration.parse("60"))
        assertNull(Duration.parse("many SECONDS"))
        assertNull(Duration.parse("5 FORTNIGHTS"))
        // With a fallback, unparseable text yields that fallback instead of null.
        assertEquals(10.minutes, Duration.parse("soon", 10.minutes))

        val adapter = DurationJsonAdapter()
        assertEquals(12.hours, adapter.fromJson(adapter.toJson(12.hours)))
        // The adapter reads unparseable text as zero rather than failing.
        assertEquals(Duration.ZERO, adapter.fromJson("soon"))
    }

    @Test
    fun timestampsMoveByDurationsAndTellElapsedTime() {
        val start = AbsoluteTime.create(1_000L)
        assertEquals(AbsoluteTime.create(3_000L), start + 2.seconds)
        assertEquals(2_000L, (start + 2.seconds).sinceMs(start))
        // toUnix is in whole seconds: 3000 ms becomes 3.
        assertEquals(3L, (start + 2.seconds).toUnix)
        assertTrue(start < start + 1.milliseconds)

        // 1000 ms after the epoch is long past, so one hour has certainly elapsed since then.
        assertTrue(start.inPast)
        assertTrue(start.hasElapsed(1.hours))
        val later = AbsoluteTime.now() + 1.hours
        assertTrue(later.inFuture)
        assertFalse(later.hasElapsed(Duration.ZERO))

        val json = Timestamp.AbsoluteTimeJsonAdapter()
        assertEquals(start, json.fromJson(json.toJson(start)))
        // An unreadable timestamp comes back as about now, with under a minute elapsed.
        assertTrue(json.fromJson("not a time").elapsedMs in 0L..60_000L)
    }
}
