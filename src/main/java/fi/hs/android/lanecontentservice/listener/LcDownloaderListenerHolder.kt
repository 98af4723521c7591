/*
 * Delivers callbacks to a fixed list of download listeners, passing along the held issue, on the
 * thread behind uiHandler. add returns a new holder with the extra listener and leaves this one
 * unchanged. Every call overload binds its extra arguments and delegates to the two-argument call,
 * which posts one runnable to the handler.
 */
package fi.hs.android.lanecontentservice.listener

import android.os.Handler
import android.os.Looper
import fi.hs.android.common.api.model.Issue

class LcDownloaderListenerHolder(
    var issue: Issue,
    val listeners: List<LcDownloaderListener>,
    val uiHandler: Handler
) {
    constructor(issue: Issue, vararg listeners: LcDownloaderListener) :
        this(
            issue,
            listeners.toList(),
            Handler(Looper.getMainLooper())
        )

    fun add(listener: LcDownloaderListener): LcDownloaderListenerHolder =
        LcDownloaderListenerHolder(
            issue,
            listeners + listener,
            uiHandler
        )

    /**
     * The runnable reads issue when it runs, not when posted, so a reassignment made before then
     * is what the listeners receive.
     */
    fun call(f: (LcDownloaderListener, Issue) -> Unit) {
        uiHandler.post {
            listeners.forEach { f(it, issue) }
        }
    }

    fun <A> call(f: (LcDownloaderListener, Issue, A) -> Unit, a: A) {
        call { l, lc -> f(l, lc, a) }
    }

    fun <A, B> call(f: (LcDownloaderListener, Issue, A, B) -> Unit, a: A, b: B) {
        call { l, lc -> f(l, lc, a, b) }
    }

    fun <A, B, C> call(f: (LcDownloaderListener, Issue, A, B, C) -> Unit, a: A, b: B, c: C) {
        call { l, lc -> f(l, lc, a, b, c) }
    }
}
