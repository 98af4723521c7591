/*
 * Runs connect, read and overall-call timers for one request on the main looper. enableTimeouts
 * must receive the request first, and until then no timer is armed. Each progress event clears the
 * timers and restarts the read and call timers. When any timer fires, the download is marked as
 * timed out and the request is cancelled.
 */
package fi.selbenix.common.urldownload

import android.os.Handler
import android.os.Looper
import fi.selbenix.common.Log
import fi.selbenix.common.utils.postDelayed
import org.chromium.net.UrlRequest

// Keeps track of timeout handling for a given request.
internal class CronetRequestTimeoutHandler(private val urlDownload: URLDownload) {
    /**
     * Null before enableTimeouts and after a timeout, so later did* calls then post nothing.
     */
    private var connectTimeoutHandler: Handler? = null
    private var readTimeoutHandler: Handler? = null
    private var callTimeoutHandler: Handler? = null

    private val connectTimeout: Long
        get() = urlDownload.connectTimeout.toLong()

    private val readTimeout: Long
        get() = urlDownload.readTimeout.toLong()

    private val callTimeout: Long
        get() = urlDownload.callTimeout.toLong()

    private var request: UrlRequest? = null

    /**
     * Clears the flag so that a timeout from an earlier attempt does not reach onCanceled's
     * didTimeout check.
     */
    init {
        urlDownload.setDidTimeout(false)
    }

    fun enableTimeouts(request: UrlRequest) {
        this.request = request

        this.connectTimeoutHandler = Handler(Looper.getMainLooper())
        this.readTimeoutHandler = Handler(Looper.getMainLooper())
        this.callTimeoutHandler = Handler(Looper.getMainLooper())

        // Only the connect and call timers start here; the read timer waits for the first response
        // event.
        connectTimeoutHandler?.postDelayed(connectTimeout) {
            timeout()
        }

        callTimeoutHandler?.postDelayed(callTimeout) {
            timeout()
        }
    }

    fun didReceiveResponse() {
        didReceiveData()
    }

    fun didStartReading() {
        didReceiveData()
    }

    fun didRead() {
        didReceiveData()
    }

    fun didComplete() {
        clearTimeouts()
    }

    private fun didReceiveData() {
        // The call timer restarts on every event. With readTimeout at 30000, a gap of 30 s between
        // events cancels the request.
        clearTimeouts()
        readTimeoutHandler?.postDelayed(readTimeout) {
            timeout()
        }

        callTimeoutHandler?.postDelayed(callTimeout) {
            timeout()
        }
    }

    private fun clearTimeouts() {
        connectTimeoutHandler?.removeCallbacksAndMessages(null)
        readTimeoutHandler?.removeCallbacksAndMessages(null)
        callTimeoutHandler?.removeCallbacksAndMessages(null)
    }

    // Marks the download as timed out and cancels the request.
    private fun timeout() {
        Log.debug { "Request timed out." }
        clearTimeouts()
        connectTimeoutHandler = null
        readTimeoutHandler = null
        callTimeoutHandler = null

        urlDownload.setDidTimeout(true)

        this.request?.cancel()
        this.request = null
    }
}
