package fi.selbenix.common.urldownload

import fi.selbenix.common.interfaces.UrlDownloadFactory
import java.io.File
import java.net.URL

/** Downloads made without a configured factory: plain downloads to memory or to a file. */
fun defaultUrlDownloadFactory(): UrlDownloadFactory = object : UrlDownloadFactory {
    override fun downloadToMemory(url: URL): URLDownload = URLDownload(url)

    override fun downloadToFile(url: URL, file: File): URLDownload = URLDownload(url, file)
}
