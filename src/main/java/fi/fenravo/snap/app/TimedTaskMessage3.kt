/*
 * Turns the tag and the time since start into a log string, ignoring its result argument.
 */
package fi.fenravo.snap.app

import com.fenravo.android.time.Timestamp

class TimedTaskMessage3(private val tag: String, private val start: Timestamp.RelativeTime) : (Any?) -> Any? {
	override operator fun invoke(result: Any?): String = "Timed task [$tag] took ${start.elapsedMs}ms"
}
