/*
 * Log message embedding an OkHttp Response's string form when invoked.
 */
package fi.hs.android.common.network

import okhttp3.Response

class UnsuccessfulResponseLog(private val response: Response) : () -> Any {
  override fun invoke() = "response not successful: $response"
}
