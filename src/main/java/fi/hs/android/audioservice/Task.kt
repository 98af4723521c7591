package fi.hs.android.audioservice

/**
 * A command of AudioService, run on the service's single-thread executor in the order submitted.
 * A failing command is logged and does not stop the ones after it.
 */
abstract class Task : Runnable {
    abstract fun execute()

    override fun run() {
        try {
            execute()
        } catch (e: Exception) {
            logger.error(e) { "${javaClass.simpleName} failed" }
        }
    }
}

/**
 * A command whose work goes on after execute returns: a database fetch answered later, or calls
 * posted to the UI thread.
 */
abstract class AsyncTask : Task()
