/*
 * Performs a blocking OkHttp GET when the returned Observable is subscribed, emitting the response
 * body as a string.
 */
package fi.hs.android.dialogs.survey

import okhttp3.OkHttpClient
import okhttp3.Request
import rx.Observable

class HttpGetterImpl : HttpGetter {
    private val okHttpClient = OkHttpClient()

    override fun get(url: String): Observable<String> {
        // A failed status closes the response and emits nothing; a missing body emits null.
        return Observable.just(
            Request.Builder()
                .get()
                .url(url)
                .build()
        )
            .map { okHttpClient.newCall(it).execute() }
            .filter { response -> response.isSuccessful.also { ok -> if (!ok) response.close() } }
            .map { response -> response.body?.use { it.string() }?.also { response.close() } }
    }
}
