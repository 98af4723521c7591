/*
 * Resolves today's weather URL for a named location by passing the location fixed at construction
 * to the supplied UrlLoader's weatherTodayUrl.
 */
package fi.hs.android.database

import fi.hs.android.common.api.location.NamedLocation
import fi.hs.android.common.api.network.FinalUrl
import info.ljungqvist.yaol.Observable

class WeatherTodayUrlSelector(private val location: NamedLocation) : (AbstractDatabase.UrlLoader) -> Observable<FinalUrl> {
    override fun invoke(urlLoader: AbstractDatabase.UrlLoader) =
            urlLoader.weatherTodayUrl(location)
}
