package fi.hs.android.common.network

import android.content.Context
import fi.hs.android.common.api.issue.PictureUrlProvider
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.PictureBaseDir
import fi.hs.android.common.api.network.PictureDownloader
import java.io.File
import okhttp3.Cache
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The [Network] that requests go through: the client itself. */
fun network(client: NetworkClient): Network = client

/** A PUT with an empty body. */
fun Request.Builder.put(): Request.Builder = put(ByteArray(0).toRequestBody())

/** A POST with an empty body. */
fun Request.Builder.post(): Request.Builder = post(ByteArray(0).toRequestBody())

internal fun cacheCreatedLog(): (Cache) -> Any? = { "HTTP cache created at ${it.directory}" }

/**
 * Stores pictures for offline reading in the size ImageUtils asks for on this screen: as wide as
 * the screen, square pictures from their square variant. The file goes where ImageUtils looks
 * for it first (PictureBaseDir.pictureFile).
 */
internal fun pictureDownloader(
    network: Network,
    pictureUrlProvider: PictureUrlProvider,
    context: Context
): PictureDownloader = object : PictureDownloader {

    override fun sync(picture: BoaPicture, destinationFolder: PictureBaseDir, square: Boolean): Boolean {
        logger.debug(PictureSyncLog(picture, destinationFolder, square))
        val file = destinationFolder.pictureFile(picture.id, square)
        if (file.exists()) return true
        val width = context.resources.displayMetrics.widthPixels
        val url = (if (square) pictureUrlProvider.squareByWidth(picture, width) else pictureUrlProvider.byWidth(picture, width))
            .value
            ?: return false
        return when (val result = network.sync(Request.Builder().url(url).build())) {
            is Network.Result.Response.Success -> result.response.use { response ->
                val body = response.body ?: return false
                file.parentFile?.mkdirs()
                val partFile = File(file.path + ".part")
                partFile.outputStream().use { body.byteStream().copyTo(it) }
                partFile.renameTo(file)
            }
            is Network.Result.Response.Failure -> {
                result.response.close()
                logger.warn(UnsuccessfulResponseLog(result.response))
                false
            }
            is Network.Result.FailedRequest -> {
                logger.warn(OfflineLog(result.e))
                false
            }
        }
    }
}
