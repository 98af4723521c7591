/*
 * Returns a string with the tag and the elapsed time since start; elapsed is read each time it is
 * invoked.
 */
package fi.fenravo.snap.app

import com.fenravo.android.time.Timestamp

internal class TimedTaskMessageOnCreate6Suspend(private val tag: String, private val start: Timestamp.RelativeTime) : (Any?) -> Any? {
	override operator fun invoke(result: Any?): String = "Timed task [$tag] took ${start.elapsedMs}ms"
}
