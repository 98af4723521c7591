/*
 * Supplies URLs to the book library. The license URL comes from the parsed UI appconfig in
 * Provider.bookLibraryAppconfig, while the prefix URLs come from the common appconfig store. Each
 * getter reads the current value on every access, so appconfig updates show up without rebuilding
 * this object, and each returns null when there is no appconfig.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.audiobooks.ExternalUrlProvider
import fi.selbenix.common.Optional
import fi.selbenix.common.appconfig.AppconfigStore
import fi.selbenix.common.promise.ProviderCurrentValueWrapper

import java.net.URL

class BookLibraryUrlProvider(
    private val appconfigStore: AppconfigStore
) : ExternalUrlProvider {

    private val bookLibraryAppconfig: ProviderCurrentValueWrapper<Optional<BookLibraryAppconfig>> =
        Provider.bookLibraryAppconfig

    override val licenseUrl: URL?
        get() = bookLibraryAppconfig.value?.value?.licenseUrl

    internal val bookPrefixUrl: URL?
        get() = appconfigStore.appconfig?.bookPrefixUrl

    internal val albumPrefixUrl: URL?
        get() = appconfigStore.appconfig?.albumPrefixUrl

    internal val playlistPrefixUrl: URL?
        get() = appconfigStore.appconfig?.playlistPrefixUrl
}
