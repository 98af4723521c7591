package fi.hs.android.audioservice

import com.fenravo.android.time.seconds

import mu.KotlinLogging

// Separators at which a long text may be split
private val spaces = arrayOf("+", "%20", " ")

// Poll the media position at one second interval
internal val MEDIA_POSITION_POLL_INTERVAL = 1.seconds

/**
 * Null paragraphs are dropped, and each one is trimmed and given a final period, e.g. ("Hi", null,
 * "Bye.") gives "Hi.\n\nBye.".
 */
fun joinParagraphs(vararg paragraphs: String?) = paragraphs
  .filterNotNull()
  .joinToString(separator = "\n\n") { paragraph ->
    paragraph
      .trim()
      .let { if (it.endsWith('.')) it else "$it." }
  }

/**
 * Splits the given [text] into substrings of at most [maxMessageLength] characters. Where possible, each substring is
 * cut at its last space separator so that no words are split in the process.
 * @param text given text to be split
 * @param maxMessageLength maximum number of characters for each substring
 * @return list of strings created from the given [text]
 */
fun splitStringAtWordBoundary(text: String, maxMessageLength: Int): List<String> =
  ArrayList<String>((text.length + maxMessageLength - 1) / maxMessageLength).apply {
    // maxMessageLength must be positive, because zero divides by zero in the capacity estimate.
    var offset = 0
    while (offset < text.length) {
      val substring = text.substring(offset, minOf(offset + maxMessageLength, text.length))
      val sb = StringBuilder(substring)

      // The final chunk is never cut back.
      if (sb.length + offset < text.length) {
        // The cut goes at the latest separator of any kind. An index of 0 keeps the full chunk, so
        // the offset always advances.
        val index = spaces.map { sb.lastIndexOf(it) }.maxOrNull()
        if (index != null && index > 0) {
          sb.delete(index, sb.length)
        }
      }

      add(sb.toString())
      // The separator itself is not dropped. It begins the next chunk.
      offset += sb.length
    }
  }

internal val logger = KotlinLogging.logger {}
