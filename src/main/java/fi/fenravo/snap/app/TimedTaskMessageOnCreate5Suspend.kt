/*
 * Builds a timing message from the tag and the milliseconds since start, ignoring the result it
 * receives.
 */
package fi.fenravo.snap.app

import com.fenravo.android.time.Timestamp

internal class TimedTaskMessageOnCreate5Suspend(private val tag: String, private val start: Timestamp.RelativeTime) : (Any?) -> Any? {
	override operator fun invoke(result: Any?): String = "Timed task [$tag] took ${start.elapsedMs}ms"
}
