/*
 * Classifies playback failures and lets playback code wait until a connection returns. errorReason
 * first checks connectivity, so any error while offline is NO_NETWORK. waitForConnection returns
 * one cached Single until it succeeds or stopWaitingForConnection clears it, so repeated calls
 * receive the same object.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.android.exoplayer2.upstream.HttpDataSource
import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.Log
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.rx.DownloadError
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException

class PlaybackConnectionMonitor(
    private val networkStateProvider: NetworkStateProvider,
) {

    enum class ErrorReason {
        NO_NETWORK,
        NETWORK_ERROR,
        NONE,
    }

    fun errorReason(exception: Throwable): ErrorReason {
        if (!networkStateProvider.isInternetConnectionAvailable()) {
            return ErrorReason.NO_NETWORK
        }
        return when (exception) {
            is AudiobooksError.BadHttpStatus -> {
                // For example, 503 gives NETWORK_ERROR and 404 gives NONE.
                val errorStatusCode = 500
                if (exception.statusCode >= errorStatusCode) ErrorReason.NETWORK_ERROR else ErrorReason.NONE
            }
            is HttpDataSource.HttpDataSourceException,
            is SocketTimeoutException,
            is DownloadError,
            is SSLException -> ErrorReason.NETWORK_ERROR
            is IOException -> if (exception::class.java.name == "java.io.IOException") ErrorReason.NETWORK_ERROR else ErrorReason.NONE
            else -> ErrorReason.NONE
        }
    }

    /**
     * Holds the pending wait between calls; null means a new wait is built on the next call.
     */
    private var waitingForConnection: Single<Unit>? = null
    val connectionListener: Observable<Boolean> = networkStateProvider.connectionListener

    fun waitForConnection(): Single<Unit> {
        Log.debug { "Waiting for connection" }
        val waiting = waitingForConnection
        // A wait already in progress is reused rather than starting another.
        if (waiting != null) return waiting
        val single = if (networkStateProvider.isInternetConnectionAvailable()) {
            Log.debug { "Connection already available, delaying" }
            // Even with a connection available, wait a second before continuing
            Single.just(Unit)
                .delay(1, TimeUnit.SECONDS, Schedulers.from(ExecutorPool.uiExecutor))
                .doOnSuccess { waitingForConnection = null }
        } else {
            // Completes on the first true value from the listener, ignoring false ones.
            networkStateProvider.connectionListener
                .filter { it == true }
                .map { waitingForConnection = null; Log.debug { "Connection available" }; Unit }
                .firstOrError()
        }
        waitingForConnection = single
        return single
    }

    fun stopWaitingForConnection() {
        waitingForConnection = null
    }

    fun onDestroy() {
        stopWaitingForConnection()
        // Besides dropping the cached wait, this turns off network monitoring in the provider.
        networkStateProvider.setMonitoringEnabled(false)
    }
}
