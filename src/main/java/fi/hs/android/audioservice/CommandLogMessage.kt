/*
 * Supplies, as a function, the log text naming the command that AudioService.getCommand reads from
 * the start intent.
 */
package fi.hs.android.audioservice

import android.content.Intent

class CommandLogMessage(
    private val intent: Intent?,
) : () -> String {

    override fun invoke(): String {
        return "onStartCommand: ${AudioService.getCommand(intent)}"
    }
}
