package fi.selbenix.booklibraryui.position

import android.os.SystemClock
import fi.selbenix.common.reducerstore.Effect
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.common.utils.postAtTime

/**
 * Delay in milliseconds after the previous update before positions are uploaded.
 */
private const val uploadScheduleFrequency = 30_000

class PositionSyncDelay {
    val handler = AndroidVersionUtils.currentLooperHandler()

    /**
     * Scheduling happens only when the returned function is called. The upload runs 30000 ms after
     * previous, or at now if there is none, so previous 100000 gives 130000. Using this as the
     * token replaces any earlier pending upload.
     */
    fun scheduleUploadPositions(
        clock: () -> Long,
        previous: Long?
    ): Effect<PositionSyncCommand> = Effect { callback ->
        val now = clock()
        val schedule = previous?.let(uploadScheduleFrequency::plus) ?: now

        handler.removeCallbacksAndMessages(this)
        // schedule is on the clock's time line; the handler counts uptime
        handler.postAtTime(SystemClock.uptimeMillis() + (schedule - now), this) { callback(UploadPositions) }
    }

    /**
     * Cancels a pending upload scheduled with scheduleUploadPositions; emits nothing.
     */
    fun deschedule(): Effect<PositionSyncCommand> = Effect { _ ->
        handler.removeCallbacksAndMessages(this)
    }
}
