/*
 * Turns player callbacks into analytics events sent through AdManager under the "book" category.
 * Book playback keeps one State per guid that holds the start of the span not yet logged. A
 * progress event with that span's rounded seconds goes out about every 30 s of playback and once
 * more when playback ends, after which the state is dropped. Track playback adds up played time
 * across pauses and logs a single "song played" event once the total reaches the same threshold.
 * Any extraAttributes are merged into the parameters of every event.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.ads.AdManager
import fi.selbenix.common.Guid
import fi.selbenix.common.Log

import kotlin.math.roundToInt

import org.json.JSONArray
import org.json.JSONObject

/* Minimum time in ms that has to be played before an event is logged. */
private const val PROGRESS_EVENT_LOG_INTERVAL_MS = 29_999

internal class BillingAnalyticsLogger(private val adManager: AdManager) : PlayerAnalyticsEventListener {
    /**
     * Optional extra attributes for analytics events.
     */
    var extraAttributes: Map<String, Any>? = null

    /**
     * Mutable timing for one guid; a startTime of -1 marks that no span is open, so later progress
     * and end callbacks add nothing until a new start time is set.
     */
    private data class State(
        var startTime: Int,

        /** Time in ms that has been played since last played event. */
        var timePlayed: Int = 0
    ) {
        val hasStartTime: Boolean
            get() = startTime >= 0
    }

    private val bookStates: MutableMap<Guid, State> = mutableMapOf()
    private val trackStates: MutableMap<Guid, State> = mutableMapOf()

    override fun onDidStartPlayback(guid: Guid, startTime: Int) {
        Log.verbose { "time: $startTime, guid: $guid" }

        // Overwrites any earlier state for this guid without logging its open span.
        bookStates[guid] = State(startTime)
    }

    override fun onPlaybackDidProgress(guid: Guid, time: Int) {
        val state = bookStates[guid] ?: return

        if (!state.hasStartTime) {
            return
        }

        // Example: with startTime 10_000 and time 39_999 the threshold is reached, so 29_999 ms is
        // logged as 30 seconds and 39_999 becomes the new start.
        if (time < (state.startTime + PROGRESS_EVENT_LOG_INTERVAL_MS)) {
            return
        }

        logProgressEvent(guid, time - state.startTime)

        state.startTime = time
    }

    override fun onDidEndPlayback(guid: Guid, endTime: Int) {
        Log.verbose { "time: $endTime, guid: $guid" }

        val state = bookStates[guid] ?: return

        if (state.hasStartTime) {
            logProgressEvent(guid, endTime - state.startTime)

            state.startTime = -1
        }

        bookStates.remove(guid)
    }

    override fun onDidStartTrackPlayback(trackGuid: Guid, startTime: Int) {
        Log.debug { "track: $trackGuid, start time: $startTime" }

        // Time 0 is treated as a fresh track, so the states of all other tracks are discarded and
        // this one starts from zero played time.
        if (startTime == 0) {
            // Reset state for a new track.
            trackStates.clear()
            trackStates[trackGuid] = State(startTime = 0, timePlayed = 0)
        } else {
            // Resuming playing the track need to update the state if it exists, in other words the
            // startTime
            //
            // State won't exist if the track has been already fully played
            val state = trackStates[trackGuid]
            if (state == null) {
                Log.debug { "No existing state or track already played for track: $trackGuid" }
                return
            }
            state.startTime = startTime
        }
    }

    override fun onTrackPlaybackDidProgress(trackGuid: Guid, time: Int) {
        val state = trackStates[trackGuid] ?: return

        // Checks the saved total plus the open span; for example, 20_000 ms saved, then a resume
        // at 20_000 that reaches 30_000, gives 30_000, which logs the event and removes the state.
        if (state.hasStartTime) {
            // State is only updated when the track playback ends
            checkTrackTimePlayed(
                state.timePlayed + time - state.startTime,
                trackGuid
            )
        }
    }

    override fun onDidEndTrackPlayback(trackGuid: Guid, endTime: Int) {
        Log.debug { "track: $trackGuid, time: $endTime" }

        val state = trackStates[trackGuid] ?: return

        if (state.hasStartTime) {
            // Folds the open span into the saved total and closes it, so a later resume adds only
            // new playback.
            state.timePlayed += endTime - state.startTime

            state.startTime = -1

            checkTrackTimePlayed(
                state.timePlayed,
                trackGuid
            )
        }
    }

    private fun checkTrackTimePlayed(
        timePlayed: Int,
        trackGuid: Guid
    ) {
        if (timePlayed < PROGRESS_EVENT_LOG_INTERVAL_MS) {
            return
        }

        logTrackPlayedEvent(trackGuid)

        // track has been played at least past the threshold, no need to keep the state
        trackStates.remove(trackGuid)
    }

    private fun logProgressEvent(
        guid: Guid,
        duration: Int,
    ) {
        // Spans of 500 ms or less are skipped; 501 ms rounds up to 1 second.
        if (duration <= 500) {
            return
        }

        Log.debug { "duration: ${duration / 1000.0f} seconds" }

        val durationRounded = (duration / 1000.0F).roundToInt()

        sendAnalyticsEvent(
            JSONObject().apply {
                put("guid", guid.toString())
                put("seconds", durationRounded)
            },
            JSONArray().apply {
                put("audio")
                put("progress")
            }
        )
    }

    private fun logTrackPlayedEvent(guid: Guid) {
        Log.debug { "" }

        sendAnalyticsEvent(
            JSONObject().apply {
                put("guid", guid.toString())
            },
            JSONArray().apply {
                put("song")
                put("played")
            }
        )
    }

    private fun sendAnalyticsEvent(parameters: JSONObject, namePath: JSONArray) {
        val attributes = extraAttributes
        // An extra attribute replaces any parameter with the same key, such as guid or seconds.
        attributes?.keys?.forEach {
            parameters.put(it, attributes[it])
        }

        adManager.addAnalyticsEvent("book", namePath, parameters)
    }
}
