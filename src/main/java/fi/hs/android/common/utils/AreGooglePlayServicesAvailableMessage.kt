package fi.hs.android.common.utils

/**
 * Lazy log message: status is interpolated only when invoked.
 */
private class AreGooglePlayServicesAvailableMessage(private val status: Int) : () -> Any? {
    override fun invoke() = "areGooglePlayServicesAvailable result: $status"
}
