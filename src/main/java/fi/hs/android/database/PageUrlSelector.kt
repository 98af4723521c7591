/*
 * Resolves a page's final URL by passing the stored template URL to the supplied UrlLoader's
 * fromTemplateUrl.
 */
package fi.hs.android.database

import fi.hs.android.common.api.network.FinalUrl
import info.ljungqvist.yaol.Observable

class PageUrlSelector(private val boaUrl: String) : (AbstractDatabase.UrlLoader) -> Observable<FinalUrl> {
    override fun invoke(urlLoader: AbstractDatabase.UrlLoader) =
            urlLoader.fromTemplateUrl(boaUrl)
}
