/*
 * Formats the tag with the milliseconds measured from start at the moment of invoke; the result
 * argument is ignored.
 */
package fi.fenravo.snap.app

import com.fenravo.android.time.Timestamp

internal class TimedTaskMessageOnCreate8Invoke8(private val tag: String, private val start: Timestamp.RelativeTime) : (Any?) -> Any? {
	override operator fun invoke(result: Any?): String = "Timed task [$tag] took ${start.elapsedMs}ms"
}
