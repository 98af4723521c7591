/*
 * Holds archive and metadata URLs and versions, plus a variant name, a key and optional IV
 * strings.
 */
package fi.selbenix.editions.internal.entitlements

import java.net.URL

data class DistDownloadInfo(
    val archiveUrl: URL,
    val metadataUrl: URL,
    val variantName: String?,
    val metadataVersion: Int,
    val archiveVersion: Int,
    val iv: String?,
    val decryptKey: String,
    val dataIv: String?
)
