/*
 * Produces a log line giving the tag and the milliseconds elapsed since start, ignoring result.
 */
package fi.fenravo.snap.app

import com.fenravo.android.time.Timestamp

class TimedTaskMessage1(private val tag: String, private val start: Timestamp.RelativeTime) : (Any?) -> Any? {
	override operator fun invoke(result: Any?): String = "Timed task [$tag] took ${start.elapsedMs}ms"
}
