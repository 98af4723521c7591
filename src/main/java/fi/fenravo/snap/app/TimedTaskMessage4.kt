/*
 * Builds the text "Timed task [tag] took Nms", with N measured from start when invoked.
 */
package fi.fenravo.snap.app

import com.fenravo.android.time.Timestamp

class TimedTaskMessage4(private val tag: String, private val start: Timestamp.RelativeTime) : (Any?) -> Any? {
	override operator fun invoke(result: Any?): String = "Timed task [$tag] took ${start.elapsedMs}ms"
}
