/*
 * Turns the tag and time since start into a log string; any result argument, including null, is
 * ignored.
 */
package fi.fenravo.snap.app

import com.fenravo.android.time.Timestamp

internal class TimedTaskMessageOnCreate8Invoke4(private val tag: String, private val start: Timestamp.RelativeTime) : (Any?) -> Any? {
	override operator fun invoke(result: Any?): String = "Timed task [$tag] took ${start.elapsedMs}ms"
}
