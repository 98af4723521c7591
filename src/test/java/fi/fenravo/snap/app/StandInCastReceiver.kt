package fi.fenravo.snap.app

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.net.URL
import java.util.function.Consumer
import kotlin.concurrent.thread
import kotlin.math.min
import org.json.JSONObject
import standin.StandInServer

/**
 * Stand-in (tests only): the app's receiver that a cast session runs on the cast device (ShadowCastContext), on the app's
 * namespace. A load plays that media (its length from the video platform's configuration, the stand-in's MCC) from the
 * position given, the position moving with the clock; play, pause and seek change that state. Each message (a status
 * request too) is answered with the state, as the app's GoogleCastLayer reads it (player-event; player-status with no
 * media when nothing is loaded), and so is each second while it plays.
 */
class StandInCastReceiver(private val answer: Consumer<String>) {
    private val main = Handler(Looper.getMainLooper())
    private val tick = Runnable { tell() }
    private var media: JSONObject? = null
    private var state = "IDLE"
    private var duration = 0.0
    /** Seconds into the media at [since] (the clock's uptime). */
    private var position = 0.0
    private var since = 0L

    fun receive(message: String) {
        val json = JSONObject(message)
        val at = position()
        when (json.optString("type")) {
            "load" -> {
                media = json
                state = "LOADING"
                position = json.optDouble("currentTime", 0.0)
                duration = 0.0
                thread { runtime(json.get("mediaId").toString()).let { length -> main.post { if (media === json) { duration = length; play(position); tell() } } } }
            }
            "play" -> if (state == "PAUSED") play(at)
            "pause" -> if (state == "PLAYING") { position = at; state = "PAUSED" }
            "seek" -> if (media != null) json.getDouble("seekTo").coerceIn(0.0, duration).let { if (state == "PLAYING") play(it) else position = it }
            "remove" -> { media = null; state = "IDLE" }
        }
        tell()
    }

    fun stop() {
        media = null
        main.removeCallbacks(tick)
    }

    private fun play(from: Double) {
        position = from
        since = SystemClock.uptimeMillis()
        state = "PLAYING"
    }

    private fun position() = if (state == "PLAYING") min(duration, position + (SystemClock.uptimeMillis() - since) / 1000.0) else position

    private fun tell() {
        main.removeCallbacks(tick)
        val media = media ?: return answer.accept(JSONObject().put("type", "player-status").put("mediaId", JSONObject.NULL).toString())
        val at = position()
        if (state == "PLAYING" && at >= duration) { position = duration; state = "ENDED" }
        answer.accept(JSONObject().put("type", "player-event").put("data", JSONObject().put("mediaId", media.get("mediaId"))
            .put("mediaType", media.optString("mediaType")).put("state", state).put("currentTime", at).put("duration", duration)
            .put("isLive", media.optBoolean("isLive"))).toString())
        if (state == "PLAYING") main.postDelayed(tick, 1000)
    }

    /** The media's length in seconds, as the platform's configuration gives it (0 when it has none). */
    private fun runtime(mediaId: String): Double = runCatching {
        JSONObject(URL("${StandInServer.baseUrl}/pridarel/mcc/v1/media/$mediaId").readText())
            .getJSONObject("clip").getJSONObject("playback").getDouble("runtime")
    }.getOrDefault(0.0)

    companion object {
        const val NAMESPACE = "urn:x-cast:fi.ruutu.chromecast"
    }
}
