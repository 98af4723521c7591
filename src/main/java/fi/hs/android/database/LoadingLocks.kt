package fi.hs.android.database

import fi.hs.android.common.api.network.FinalUrl

/**
 * One lock per url: a load of a url that is already loading is skipped. [onStart] is called when a
 * url is locked and [onRelease] when it is released.
 */
internal class LoadingLocks(
    private val onStart: (FinalUrl) -> Unit,
    private val onRelease: (FinalUrl) -> Unit,
) {
    private val locked = mutableSetOf<FinalUrl>()

    fun skipIfLoading(url: FinalUrl, body: () -> Unit) {
        val start = synchronized(locked) { locked.add(url).also { if (it) onStart(url) } }
        if (start) {
            body()
        }
    }

    fun release(url: FinalUrl) {
        synchronized(locked) {
            if (locked.remove(url)) onRelease(url)
        }
    }
}
