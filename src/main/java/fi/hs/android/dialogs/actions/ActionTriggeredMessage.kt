package fi.hs.android.dialogs.actions

/**
 * Returns the action prefixed with a fixed text each time it is invoked.
 */
class ActionTriggeredMessage(private val action: String) : () -> String {
    override fun invoke(): String {
        return "Action triggered! " + action
    }
}
