/*
 * Produces the log text "Unknown action " followed by the action, each time it is invoked.
 */
package fi.hs.android.article.comments

private class UnknownActionMessage(private val action: String) : () -> Any {
    override fun invoke() = "Unknown action $action"
}
