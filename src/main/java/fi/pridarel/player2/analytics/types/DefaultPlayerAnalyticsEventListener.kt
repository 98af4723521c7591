/*
 * Turns each player event into a placeholder map and hands it, with the event type, to a UrlSender
 * built from the logger and target specifications. Each event first updates the shared
 * VideoAccumulatedTime, then adds common fields and ad fields when a valid ad is present.
 * Millisecond values are divided down to whole seconds. The event's own extras are merged last.
 */
package fi.pridarel.player2.analytics.types

import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.player2.analytics.helpers.VideoAccumulatedTime
import fi.pridarel.player2.analytics.implementation.json.HeartBeatSpec
import fi.pridarel.player2.analytics.implementation.json.JSONSpecification
import fi.pridarel.player2.data.PlayerStatus
import fi.pridarel.player2.players.domain.PlayerStates

/**
 * Sends each event to the platform's logger as the request URLs of the logger and target
 * specifications. Times are in seconds.
 */
class DefaultPlayerAnalyticsEventListener(
    env: PridarelEnv,
    loggerIniSpecification: JSONSpecification,
    targetIniSpecification: JSONSpecification,
    passthroughVariables: Map<String, String>
) : PlayerAnalyticsEventListener {

    /** The heartbeat intervals come from the target specification. */
    val heartbeatSpec: HeartBeatSpec? = targetIniSpecification.heartBeatSpec

    /**
     * UrlSender does the actual URL building and sending. This class only prepares the values.
     */
    private val sender: TypeSender = UrlSender(env, loggerIniSpecification, targetIniSpecification, passthroughVariables)
    /**
     * This is shared across every event of a video. videoStart resets it, and each send advances
     * it.
     */
    private val accumulatedTime = VideoAccumulatedTime()

    private fun send(type: LogEventType, status: PlayerStatus, extra: Map<String, String> = emptyMap()) {
        // The order matters. The timer is invalidated against the current progress before it is
        // advanced, so played_time reflects this status.
        accumulatedTime.invalidateIfNeeded(status.progress)
        // Time counts as played only while the state is in PlayerStates.tryingToPlayContent.
        accumulatedTime.updateTimer(status.stateValue in PlayerStates.tryingToPlayContent)
        // Positions and durations use integer division. For example, 90,500 ms becomes "90".
        val params = mutableMapOf(
            "media_id" to status.mediaId.toString(),
            "position" to (status.progress.current / 1000).toString(),
            "duration" to (status.progress.max / 1000).toString(),
            "live" to if (status.progress.live) "1" else "0",
            "buffering_time" to (status.bufferingTimeInMs.value / 1000).toString(),
            "playback_speed" to status.playbackSpeed.toString(),
            "played_time" to accumulatedTime.accumulatedTimeString
        )
        // The no-ad instance has a blank id and fails isValid, so content events carry no ad
        // fields.
        status.ad?.takeIf { it.isValid() }?.let { ad ->
            params["ad_id"] = ad.id
            params["ad_type"] = ad.type.name
            params["ad_duration"] = (ad.durationMs / 1000).toString()
        }
        // Extras overwrite any common key with the same name. They are also passed separately to
        // the sender.
        params.putAll(extra)
        sender.sendLogEvent(type, params, extra)
    }

    override fun videoStart(status: PlayerStatus) {
        // The reset runs before sending, so video_start reports the new video's played time from
        // zero.
        accumulatedTime.reset()
        send(LogEventType.VideoStart, status)
    }

    override fun contentStart(status: PlayerStatus) = send(LogEventType.ContentStart, status)

    override fun contentEnd(status: PlayerStatus) = send(LogEventType.ContentEnd, status)

    override fun pause(status: PlayerStatus) = send(LogEventType.Pause, status)

    override fun resume(status: PlayerStatus) = send(LogEventType.Resume, status)

    /**
     * The seek's start and target come from status.seekingNow and are sent as whole seconds.
     */
    override fun seek(status: PlayerStatus) = send(LogEventType.Seek, status,
        mapOf("seek_from" to (status.seekingNow.previousMs / 1000).toString(), "seek_to" to (status.seekingNow.nextMs / 1000).toString()))

    override fun heartbeat(status: PlayerStatus) = send(LogEventType.Heartbeat, status)

    override fun adStarted(status: PlayerStatus) = send(LogEventType.AdStart, status)

    override fun adEnded(status: PlayerStatus) = send(LogEventType.AdEnd, status)

    override fun stop(status: PlayerStatus) = send(LogEventType.Stop, status)

    override fun playButton(status: PlayerStatus) = send(LogEventType.PlayButton, status)

    override fun pauseButton(status: PlayerStatus) = send(LogEventType.PauseButton, status)

    override fun trickPlay(status: PlayerStatus) = send(LogEventType.TrickPlay, status)

    override fun sleepTimer(status: PlayerStatus, minutes: Int) =
        send(LogEventType.SleepTimer, status, mapOf("sleep_timer" to minutes.toString()))
}
