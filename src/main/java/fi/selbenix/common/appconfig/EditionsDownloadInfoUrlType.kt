package fi.selbenix.common.appconfig

/**
 * Which back-end gives the download info of an edition.
 */
enum class EditionsDownloadInfoUrlType {
    DIST,
    EDITIONS
}
