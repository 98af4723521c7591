/*
 * Parses the download-info JSON into a DistDownloadInfo and reports one of three outcomes. An
 * object is accepted only when it has archive and metadata URLs, a key, at least one of iv or
 * source_iv, and both versions at 1 or more; otherwise the result is INVALID_ENTITLEMENT. Any
 * exception, such as malformed JSON or a bad URL string, is logged and gives PARSING_FAILED.
 */
package fi.selbenix.editions.internal.entitlements

import fi.selbenix.common.Log
import fi.selbenix.common.extensions.nonEmptyString
import java.net.URL
import org.json.JSONObject

internal object DistDownloadInfoParser {

    enum class Result {
        OK,
        PARSING_FAILED,
        INVALID_ENTITLEMENT;

        var downloadInfo: DistDownloadInfo? = null

        /**
         * Stores the info on the constant and returns it, so parse can return OK with its payload
         * in one expression.
         */
        fun downloadInfo(downloadInfo: DistDownloadInfo): Result {
            this.downloadInfo = downloadInfo
            return this
        }
    }

    fun parse(json: String): Result {
        try {
            val o = JSONObject(json)

            val src = o.nonEmptyString("archive_url")
            val metaSrc = o.nonEmptyString("metadata_url")
            val variant = o.nonEmptyString("variant_name")
            // optInt gives 0 when the field is absent or not numeric, so a missing version fails
            // the >= 1 check.
            val metadataVersion = o.optInt("metadata_version")
            val packageVersion = o.optInt("package_version")
            val iv = o.nonEmptyString("iv")
            val key = o.nonEmptyString("key")
            val sourceIv = o.nonEmptyString("source_iv")

            if (src != null && metaSrc != null && (iv != null || sourceIv != null) && key != null && metadataVersion >= 1 && packageVersion >= 1) {
                return Result.OK.downloadInfo(DistDownloadInfo(URL(src), URL(metaSrc), variant, metadataVersion, packageVersion, iv, checkNotNull(key), sourceIv))
            } else {
                return Result.INVALID_ENTITLEMENT
            }
        } catch (e: Exception) {
            Log.error(e)
            return Result.PARSING_FAILED
        }

    }
}
