/*
 * Parses the whole logger specification from a JSON response. parse picks the root object named by
 * the schema type, then builds the target table, the event table and the heartbeat spec from that
 * same object. Both maps keep the JSON keys unchanged, so events and targets can be matched by
 * name.
 */
package fi.pridarel.player2.analytics.implementation.json

import fi.pridarel.core.player.analytics.SchemaOverrideClient
import fi.pridarel.player2.analytics.domain.LogEvent
import fi.pridarel.player2.analytics.domain.LogTarget
import fi.pridarel.player2.analytics.domain.LoggerSpecification
import org.json.JSONObject
import timber.log.Timber

@Suppress("LiftReturnOrAssignment")
class JSONSpecification(
    override val targets: Map<String, LogTarget>,
    override val events: Map<String, LogEvent>,
    val heartBeatSpec: HeartBeatSpec
) : LoggerSpecification {

    companion object {

        /**
         * Throws JSONException if the text is not a JSON object, or if it lacks the root object,
         * targets or events.
         */
        fun parse(
            jsonResponse: String,
            schemaType: SchemaType,
            client: SchemaOverrideClient
        ): JSONSpecification {
            val json = JSONObject(jsonResponse)
            val telemetryJson = json.getJSONObject(schemaType.rootObject)
            return JSONSpecification(
                parseTargets(telemetryJson),
                parseEvents(telemetryJson),
                HeartBeatSpec.parseHeartbeatSpec(telemetryJson, client)
            )
        }

        /**
         * Every key under events, heartbeat included, is parsed as a LogEventJSON, so each entry
         * must be an object with targets and params.
         */
        fun parseEvents(jsonObject: JSONObject): Map<String, LogEvent> {
            val events: MutableMap<String, LogEvent> = mutableMapOf()
            val eventsJsonObject = jsonObject.getJSONObject("events")
            val eventKeys = eventsJsonObject.keys()
            while (eventKeys.hasNext()) {
                val key = eventKeys.next()
                val eventJsonObject = eventsJsonObject.getJSONObject(key)
                val event = LogEventJSON.parse(eventJsonObject, key)
                events[key] = event
                Timber.d("event: $event")
            }
            return events

        }

        /**
         * Keys are kept as written. toUrls looks targets up by exactly these names when it is
         * given this map.
         */
        fun parseTargets(jsonObject: JSONObject): Map<String, LogTarget> {
            val targets: MutableMap<String, LogTarget> = mutableMapOf()
            val targetsJsonObject = jsonObject.getJSONObject("targets")
            val targetKeys = targetsJsonObject.keys()
            while (targetKeys.hasNext()) {
                val key = targetKeys.next()
                val target = targetsJsonObject.getJSONObject(key)
                val logTarget = LogTarget.parse(target)
                targets[key] = logTarget
                Timber.e("target: $logTarget")
            }
            return targets
        }
    }
}
