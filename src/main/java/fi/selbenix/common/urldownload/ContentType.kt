package fi.selbenix.common.urldownload

/**
 * Media types the library sends and accepts.
 */
enum class ContentType(val value: String) {
    JSON("application/json"),
    FORM("application/x-www-form-urlencoded")
}
