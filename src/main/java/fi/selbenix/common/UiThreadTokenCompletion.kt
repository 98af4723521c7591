package fi.selbenix.common

/**
 * Helper class to make sure we always invoke the completion block on the UI thread.
 */
private class UiThreadTokenCompletion(private val completion: (String) -> Unit) :
    (String) -> Unit {
    /**
     * The token is handed to completion through UiThreadExecutor and is never passed to it
     * directly here.
     */
    override fun invoke(token: String) {
        UiThreadExecutor.execute {
            completion(token)
        }
    }
}
