/*
 * Sends pending reading-list edits to one endpoint and parses the server's reading list from the
 * reply. The injected Gson is copied with adapters for the edit state enum and for dates, and that
 * copy both writes the request body and reads the response. update passes a local builder function
 * to TokenProviderDownload instead of a finished download, so the request is configured whenever
 * that helper asks for one. The outcome reaches the caller through a SingleSubject completed in
 * the UI callbacks.
 */
package fi.selbenix.booklibraryui.readinglist.sync

import com.google.gson.Gson

import fi.selbenix.booklibraryui.TokenProviderDownload
import fi.selbenix.common.Log
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject

import java.net.URL
import java.util.Date

import nl.komponents.kovenant.ui.failUi
import nl.komponents.kovenant.ui.successUi

class ReadingListSyncNetworking(private val url: URL,
                                private val downloadFactory: UrlDownloadFactory,
                                tokenProvider: TokenProvider,
                                private val tokenProviderRequestTrigger: TokenProvider.TokenRequestTrigger,
                                downloadQueue: IUrlDownloadQueue,
                                gson: Gson) {

    private val tokenProviderDownload = TokenProviderDownload(tokenProvider, downloadQueue)
    private val gson: Gson = gson.newBuilder().apply {
        registerTypeAdapter(ReadingListEdit.NewState::class.java, NewStateParser())
        registerTypeAdapter(Date::class.java, ReadingListSyncDateSerializer())
        registerTypeAdapter(Date::class.java, ReadingListSyncDateDeserializerFactory.create())
    }.create()

    fun update(identifiedEdits: List<IdentifiedReadingListEdit>): Single<ReadingListResponse> =
        SingleSubject.create<ReadingListResponse>().also { subject ->
            fun provideDownload() = downloadFactory.downloadToMemory(url).apply {
                // Having edits selects POST and an empty list selects GET, so an empty update just
                // fetches the current server list.
                if (identifiedEdits.isNotEmpty()) {
                    requestMethod = URLDownload.RequestMethod.POST
                } else {
                    requestMethod = URLDownload.RequestMethod.GET
                }
                setContentType("application/json")

                if (identifiedEdits.isNotEmpty()) {
                    // The edits are wrapped with the current time, taken each time the request is
                    // built.
                    val edits = ReadingListEdits(identifiedEdits.map { it.edit }, Date())
                    // If serializing throws, the exception is logged and the request goes out with
                    // no body.
                    val bytesToUpload = try {
                        gson.toJson(edits)
                    } catch (e: Exception) {
                        Log.warn(e)
                        null
                    }
                    if (bytesToUpload != null) {
                        setBytesToUpload(bytesToUpload.toByteArray())
                    }
                }
            }
            // The token trigger is passed along with the builder so the helper can obtain a token
            // before performing the request.
            tokenProviderDownload.perform(::provideDownload, tokenProviderRequestTrigger)
                .successUi {
                    try {
                        val response = gson.fromJson(it.responseAsUTF8String, ReadingListResponse::class.java)
                        subject.onSuccess(response)
                    } catch (e: Exception) {
                        Log.warn(e)
                        // The caller only gets a generic message while the cause goes to the log;
                        // a network failure is reported the same way with its own message.
                        subject.onError(Exception("parsing json failed"))
                    }
                }
                .failUi { subject.onError(Exception("network request failed")) }
        }
}
