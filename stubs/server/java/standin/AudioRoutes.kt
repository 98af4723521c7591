// Stand-in back-end (not part of the app): the text-to-speech service (POST /tts), which can't be had.
// The app posts a form (customerid, text, lang, voice, speed, audioformat ...); the answer is a
// generated WAV file: a soft tone as long as the text would take to read (0.4 s a word, 1 to 60 seconds).
// Requests are recorded, so the tests read the form with received("/tts").
package standin

import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import kotlin.math.PI
import kotlin.math.sin
import standin.StandInServer.Response

internal fun StandInServer.audioRoutes() {
    route("POST", "/tts") { request ->
        val form = ttsForm(request.body)
        val text = form["text"]
        if (form["customerid"].isNullOrEmpty() || text.isNullOrBlank()) {
            Response(400, "customerid and text are required".toByteArray(), "text/plain", "no-store")
        } else {
            val words = text.trim().split(Regex("\\s+")).size
            val seconds = (words * 0.4).coerceIn(1.0, 60.0)
            Response(200, ttsWav(seconds), "audio/wav", "no-store")
        }
    }
}

/** The fields of an application/x-www-form-urlencoded body. */
internal fun ttsForm(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}

/** 16-bit mono PCM at 8 kHz: a 440 Hz tone at low volume. */
private fun ttsWav(seconds: Double): ByteArray {
    val rate = 8000
    val samples = (rate * seconds).toInt()
    val out = ByteArrayOutputStream()
    fun int(v: Int) = repeat(4) { out.write(v shr (8 * it) and 0xff) }
    fun short(v: Int) = repeat(2) { out.write(v shr (8 * it) and 0xff) }
    out.write("RIFF".toByteArray()); int(36 + samples * 2); out.write("WAVE".toByteArray())
    out.write("fmt ".toByteArray()); int(16); short(1); short(1); int(rate); int(rate * 2); short(2); short(16)
    out.write("data".toByteArray()); int(samples * 2)
    for (i in 0 until samples) short((sin(2 * PI * 440 * i / rate) * 3000).toInt())
    return out.toByteArray()
}
