/*
 * Wraps the reading-position sync server calls as Effects that send their outcome back as
 * PositionSyncCommand values. Each public method starts an Rx request through a private Single or
 * Completable helper. Those helpers serialize and parse with a Gson copy that has custom Date and
 * MediaType adapters, and all of them go through download(), which hands the request to
 * TokenProviderDownload with the reading-position trigger. A success becomes an update command and
 * a failure becomes ReportError. The base URL lives in NetworkingDownloadFactory and can be
 * changed at runtime.
 */
package fi.selbenix.booklibraryui.position

import com.google.gson.Gson
import fi.selbenix.booklibraryui.TokenProviderDownload
import fi.selbenix.common.Log
import fi.selbenix.common.appconfig.DateFormatFactory
import fi.selbenix.common.appconfig.DateParser
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.reducerstore.Effect
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.rxjava.Completable
import fi.selbenix.rxjava.Single
import java.net.URL
import java.util.Date

class PositionSyncNetworking(
    baseURL: URL,
    downloadFactory: UrlDownloadFactory,
    downloadQueue: IUrlDownloadQueue,
    gson: Gson,
    tokenProvider: TokenProvider
) {
    private val downloadFactory: NetworkingDownloadFactory
    private val gson: Gson
    private val tokenProviderDownload: TokenProviderDownload

    init {
        // The injected factory is wrapped together with the base URL, so request URLs are built
        // from whatever baseURL currently holds.
        this.downloadFactory = NetworkingDownloadFactory(baseURL, downloadFactory)
        // Dates are tried against each of these formats in order
        this.gson = gson.newBuilder()
            .registerTypeAdapter(
                Date::class.java,
                DateParser(
                    listOf(
                        DateFormatFactory.millisecondsWithZDateFormat(),
                        DateFormatFactory.booksJsonDateFormat(),
                        DateFormatFactory.readingListDateFormat(),
                        DateFormatFactory.readingListFallbackDateFormat(),
                    ),
                ),
            )
            .registerTypeAdapter(MediaType::class.java, MediaTypeSerialization())
            .create()

        tokenProviderDownload = TokenProviderDownload(tokenProvider, downloadQueue)
    }

    /**
     * Reads and writes go straight to the wrapped factory, so setting this changes the host for
     * every later request without rebuilding the object.
     */
    var baseURL: URL
        get() = this.downloadFactory.baseURL
        set(value) { this.downloadFactory.baseURL = value }

    fun registerUser() = Effect<PositionSyncCommand> { callback ->
        registerUserSingle().subscribeBy(
            onError = {
                callback(ReportError(it))
            },
            onSuccess = {
                callback(UpdateUser(it.userKey))
            }
        )
    }

    fun registerDevice(userKey: String) = Effect<PositionSyncCommand> { callback ->
        registerDeviceSingle(DeviceRegistrationRequest(userKey = userKey)).subscribeBy(
            onError = {
                callback(ReportError(it))
            },
            onSuccess = {
                callback(UpdateDevice(it.deviceKey))
            }
        )
    }

    /**
     * The etag from the previous read is sent with the request, and the etag of this response is
     * stored in ServerState next to the positions for the following read.
     */
    fun readFromServer(userKey: String, etag: String?) = Effect<PositionSyncCommand> { callback ->
        readPositionsSingle(userKey, etag).subscribeBy(
            onError = {
                callback(ReportError(it))
            },
            onSuccess = {
                callback(UpdateWithServerState(ServerState(it.contentPositions, it.etag)))
            }
        )
    }

    fun uploadPositions(
        positions: List<UploadablePosition>
    ) = Effect<PositionSyncCommand> { callback ->
        val uploads = positions.map { uploadPositionCompletable(it) }
        // All uploads are merged into one Completable. ClearUploadList is sent only when the merge
        // completes, while an error sends ReportError and UploadFailed instead. Both paths end
        // with ReadFromServer, so the server state is re-read after every upload attempt.
        Completable.merge(uploads).subscribeBy(
            onError = {
                callback(ReportError(it))
                callback(UploadFailed)
                callback(ReadFromServer)
            },
            onComplete = {
                callback(ClearUploadList)
                callback(ReadFromServer)
            }
        )
    }

    private fun registerUserSingle(): Single<UserRegistrationResponse> =
        download(downloadFactory::registerUser).map {
            gson.fromJson(it.responseAsUTF8String, UserRegistrationResponse::class.java)
        }

    private fun registerDeviceSingle(
        registrationRequest: DeviceRegistrationRequest
    ): Single<DeviceRegistrationResponse> {
        // A serialization failure is logged and returned as an error Single, so the Effect reports
        // it through ReportError instead of throwing inside the Effect body.
        val payload = try {
            gson.toJson(registrationRequest)
        } catch (e: Exception) {
            Log.warn(e)
            return Single.error(e)
        }
        return download { downloadFactory.registerDevice(payload) }.map {
            gson.fromJson(it.responseAsUTF8String, DeviceRegistrationResponse::class.java)
        }
    }

    private fun readPositionsSingle(
        userKey: String,
        etag: String?
    ): Single<ContentPositionsResponse> =
        download { downloadFactory.remotePositions(userKey, etag) }.map {
            val json = it.responseAsUTF8String
            // Gson returns null for an empty string, so an empty body is turned into an error here
            // and never reaches ContentPositionsResponse as null.
            if (json.length <= 0) {
                throw Exception("no content")
            }

            // The etag comes from the download itself, not from the JSON body.
            ContentPositionsResponse(gson.fromJson(json, ContentPositions::class.java), it.etag)
        }

    private fun uploadPositionCompletable(position: UploadablePosition): Completable {
        val payload = try {
            gson.toJson(position)
        } catch (e: Exception) {
            Log.warn(e)
            return Completable.error(e)
        }
        // Only success or failure matters here, so the response body is dropped.
        return download {
            downloadFactory.uploadPosition(payload)
        }.ignoreElement()
    }

    /**
     * Each request is handed over as an unevaluated closure, always tagged with
     * READING_POSITION_OPERATION when a token is requested.
     */
    private fun download(closure: () -> URLDownload): Single<URLDownload> {
        return tokenProviderDownload.performToSingle(
            closure,
            TokenProvider.TokenRequestTrigger.READING_POSITION_OPERATION
        )
    }
}
