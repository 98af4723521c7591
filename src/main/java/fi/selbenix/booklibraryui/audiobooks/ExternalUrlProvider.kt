package fi.selbenix.booklibraryui.audiobooks

import java.net.URL

/**
 * URLs the audiobook player gets from the library's configuration: the DRM license server.
 */
interface ExternalUrlProvider {
    val licenseUrl: URL?
}
