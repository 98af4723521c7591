package fi.hs.android.lanecontentservice

/**
 * Reports the cancel of [cancelable] once: [t] holds the latest argument of the running work, and
 * the first [handleCancel] passes it on to [onCancel].
 */
abstract class LcCancelHandler<T>(val cancelable: LcCancelable) {

    var t: T? = null

    private var handled = false

    abstract fun onCancel(t: T)

    @Synchronized
    fun handleCancel(t: T) {
        if (!handled) {
            handled = true
            onCancel(t)
        }
    }

    /**
     * Ends the work: a cancel that came while it ran is reported now.
     */
    fun runWithCancelHandling(t: T) {
        if (cancelable.isCancelledObservable.value) {
            handleCancel(t)
        }
    }
}
