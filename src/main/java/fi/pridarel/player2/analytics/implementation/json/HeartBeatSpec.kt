/*
 * Holds the heartbeat timing read from events.heartbeat.interval in the telemetry JSON, with a
 * built-in default for anything absent. parseHeartbeatSpec reads three parts on their own: initial
 * intervals through parseInitialIntervals, the default interval, and per-media-type overrides
 * through parseOverrides, filtered by the client's key. Equality and hashing compare all three
 * fields by value.
 */
package fi.pridarel.player2.analytics.implementation.json

import fi.pridarel.core.mcc.MediaType
import fi.pridarel.core.player.analytics.SchemaOverrideClient
import org.json.JSONObject

class HeartBeatSpec(
    val initialIntervals: List<Long>,
    val defaultInterval: Long,
    val overrideDefaults: Map<MediaType, Long>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartBeatSpec) return false

        if (initialIntervals != other.initialIntervals) return false
        if (defaultInterval != other.defaultInterval) return false
        if (overrideDefaults != other.overrideDefaults) return false

        return true
    }

    override fun hashCode(): Int {
        var result = initialIntervals.hashCode()
        result = 31 * result + defaultInterval.hashCode()
        result = 31 * result + overrideDefaults.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeartBeatSpec(initialIntervals=$initialIntervals, defaultInterval=$defaultInterval, overrideDefaults=$overrideDefaults)"
    }

    companion object {
        /**
         * Six intervals of 5 followed by three of 10, then 60 after that, with no media-type
         * overrides.
         */
        val default =
            HeartBeatSpec(
                listOf(
                    5L,
                    5L,
                    5L,
                    5L,
                    5L,
                    5L,
                    10L,
                    10L,
                    10L
                ), 60, HashMap()
            )

        fun parseHeartbeatSpec(
            jsonObject: JSONObject?,
            client: SchemaOverrideClient
        ): HeartBeatSpec {
            // A null jsonObject, or any missing step in the events/heartbeat/interval chain,
            // leaves this null, and then each field below takes its value from default.
            val heartbeatIntervalJson =
                jsonObject?.optJSONObject("events")?.optJSONObject("heartbeat")
                    ?.optJSONObject("interval")
            // An absent or non-array initial_event_timestamps keeps the default list. An empty
            // array yields an empty list.
            val initialTimerIntervals = if (heartbeatIntervalJson?.optJSONArray("initial_event_timestamps") == null) {
                default.initialIntervals
            } else {
                parseInitialIntervals(heartbeatIntervalJson)
            }

            val defaultInterval =
                heartbeatIntervalJson?.optLong("default") ?: default.defaultInterval
            val overrides = parseOverrides(client, heartbeatIntervalJson)
            return HeartBeatSpec(
                initialTimerIntervals,
                defaultInterval,
                overrides
            )
        }

        /**
         * Expects overrides to map a media-type value to an object keyed by client value. For key
         * K holding {C: 30}, where C is client.clientValue and K equals some MediaType's value,
         * that MediaType maps to 30. Keys matching no MediaType, and objects without the client's
         * key, are skipped. A non-object entry throws JSONException.
         */
        fun parseOverrides(
            client: SchemaOverrideClient,
            heartbeatIntervalJson: JSONObject?
        ): Map<MediaType, Long> {
            val overridesHashMap = HashMap<MediaType, Long>()
            val overridesObject = heartbeatIntervalJson?.optJSONObject("overrides")
            overridesObject?.let { it ->
                val keys = it.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val overrideObject = it.getJSONObject(key)
                    val mediaType =
                        MediaType.values().firstOrNull { mediaType -> mediaType.value == key }
                    if (overrideObject.has(client.clientValue) && mediaType != null) {
                        overridesHashMap[mediaType] = overrideObject.getLong(client.clientValue)
                    }
                }
            }
            return overridesHashMap
        }


        /**
         * Turns absolute timestamps into gaps from the previous one, starting from 0, so [5, 10,
         * 20] gives [5, 5, 10]. A null input gives an empty list, and a non-numeric element throws
         * JSONException.
         */
        fun parseInitialIntervals(heartbeatIntervalJson: JSONObject?): List<Long> {
            val initialTimerIntervals = ArrayList<Long>()
            val initialEventTimestamps = heartbeatIntervalJson?.optJSONArray("initial_event_timestamps")
            var previousTimestamp: Long = 0

            initialEventTimestamps?.let {
                for (i in 0 until it.length()) {
                    val timestamp = initialEventTimestamps.getLong(i)
                    initialTimerIntervals.add(timestamp - previousTimestamp)
                    previousTimestamp = timestamp
                }
            }
            return initialTimerIntervals
        }
    }
}
