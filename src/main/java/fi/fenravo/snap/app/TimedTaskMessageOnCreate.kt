/*
 * Yields a log line naming the tag and the elapsed milliseconds, computed at the moment of invoke.
 */
package fi.fenravo.snap.app

import com.fenravo.android.time.Timestamp

class TimedTaskMessageOnCreate(private val tag: String, private val start: Timestamp.RelativeTime) : (Any?) -> Any? {
	override operator fun invoke(result: Any?): String = "Timed task [$tag] took ${start.elapsedMs}ms"
}
