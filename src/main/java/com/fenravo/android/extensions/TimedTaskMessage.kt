/*
 * Function object that formats a timing message; elapsed time is read when invoked, and the result
 * argument is ignored.
 */
package com.fenravo.android.extensions

import com.fenravo.android.time.Timestamp

class TimedTaskMessage(private val tag: String, private val start: Timestamp.RelativeTime) : (Any?) -> String {
  override fun invoke(result: Any?): String {
    val elapsed = start.elapsedMs
    return "Timed task [$tag] took ${elapsed}ms"
  }
}
