/*
 * Produces the log text "Action " followed by the action, each time it is invoked.
 */
package fi.hs.android.article.comments

private class ActionLogMessage(private val action: String) : () -> Any {
    override fun invoke() = "Action $action"
}
