/*
 * Used by the background module loader; with tag "Load modules in background", the message reads
 * "Timed task [Load modules in background] took Nms".
 */
package fi.fenravo.snap.app

import com.fenravo.android.time.Timestamp

internal class TimedTaskMessageOnCreate4Suspend(private val tag: String, private val start: Timestamp.RelativeTime) : (Any?) -> Any? {
	override operator fun invoke(result: Any?): String = "Timed task [$tag] took ${start.elapsedMs}ms"
}
