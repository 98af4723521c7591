package fi.hs.android.common.api.network

import java.io.IOException

import okhttp3.Request

/**
 * A network abstraction for network call results.
 *
 *
 * All responses can be either successful or errors, and both contain the request and the
 * actual response. All requests can be either executed in sync or async way.
 */
interface Network {
  /**
   * Response means an HTTP response arrived (Success or Failure); FailedRequest means none did.
   */
  sealed class Result {
    sealed class Response: Result() {
      data class Success(val response: okhttp3.Response, val request: Request): Response()
      /**
       * Failure still carries the response; with OkHttp, whoever receives either Response must
       * close its body.
       */
      data class Failure(val response: okhttp3.Response, val request: Request): Response()
    }

    /**
     * The request failed with an [IOException] before a response was received.
     */
    data class FailedRequest(val request: Request, val e: IOException) : Result()
  }

  /**
   * Request [request] asynchronously. [callback] is called when response has been received or something happened.
   *
   * @return this [Network]
   */
  fun async(request: Request, callback: (result: Result) -> Unit): Network
  /**
   * Request [request] inside the caller's thread and block until it's done.
   *
   * @return [Result] of success or failure
   */
  fun sync(request: Request): Result
}
