/*
 * Lazily builds log text naming the URL of a failed asynchronous call.
 */
package fi.hs.android.common.network

import okhttp3.Call

internal class AsyncFailureMessage(private val call: Call) : () -> Any? {
    override fun invoke(): Any =
        "async request failed ${call.request().url}"
}
