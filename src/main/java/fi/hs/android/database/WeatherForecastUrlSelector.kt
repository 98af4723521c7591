/*
 * Resolves the forecast URL for a named location by calling the supplied UrlLoader's
 * weatherForecastUrl with the location fixed at construction.
 */
package fi.hs.android.database

import fi.hs.android.common.api.location.NamedLocation
import fi.hs.android.common.api.network.FinalUrl
import info.ljungqvist.yaol.Observable

class WeatherForecastUrlSelector(private val location: NamedLocation) : (AbstractDatabase.UrlLoader) -> Observable<FinalUrl> {
    override fun invoke(urlLoader: AbstractDatabase.UrlLoader) =
            urlLoader.weatherForecastUrl(location)
}
