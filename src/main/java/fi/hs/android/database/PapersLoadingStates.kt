package fi.hs.android.database

import fi.hs.android.common.api.network.FinalUrl
import info.ljungqvist.yaol.Observable

/**
 * Selects the papers page url whose load [Database.isPapersPageLoading] follows.
 */
object PapersPageLoadingState : (AbstractDatabase.UrlLoader) -> Observable<FinalUrl> {
    override fun invoke(urlLoader: AbstractDatabase.UrlLoader) = urlLoader.papersUrl()
}

/**
 * Selects the archive page url whose load [Database.isArchivePageLoading] follows.
 */
object ArchivePageLoadingState : (AbstractDatabase.UrlLoader) -> Observable<FinalUrl> {
    override fun invoke(urlLoader: AbstractDatabase.UrlLoader) = urlLoader.archiveUrl()
}
