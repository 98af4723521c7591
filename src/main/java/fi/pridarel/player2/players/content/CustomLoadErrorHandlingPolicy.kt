/*
 * Makes ExoPlayer stop retrying a failed load when the server answers HTTP 403, while every other
 * error keeps the default policy's delay and the given minimum retry count.
 */
package fi.pridarel.player2.players.content

import android.annotation.SuppressLint

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

import java.net.HttpURLConnection

@SuppressLint("UnsafeOptInUsageError")
class CustomLoadErrorHandlingPolicy(minimumLoadableRetryCount: Int) :
    DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount) {

    /**
     * Never try again on HTTP403 response. Other errors use the default retry delay.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        // Returning C.TIME_UNSET tells ExoPlayer the error is not retryable, so a 403 fails the
        // load at once; exceptions of other types cast to null and fall to the default branch.
        return when  {
            (loadErrorInfo.exception as? HttpDataSource.InvalidResponseCodeException)?.responseCode == HttpURLConnection.HTTP_FORBIDDEN -> C.TIME_UNSET // Hard stop
            else -> super.getRetryDelayMsFor(loadErrorInfo)
        }
    }
}
