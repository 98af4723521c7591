/*
 * Builds the endpoint URLs the database layer asks for by pairing placeholder values such as
 * "{id}", "{start}" or "{query}" with either a named converter or a caller-supplied template and
 * handing them to UrlUtils. Every method except boaTagUrlRaw delegates to getUrlObservable, so
 * callers receive the URL as an observable. The class holds no state of its own beyond the
 * injected UrlUtils.
 */
package fi.fenravo.snap.app.koin

import fi.hs.android.common.api.location.NamedLocation
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.network.pageParams
import fi.hs.android.common.api.network.pageParamsOfNotNull
import fi.hs.android.database.AbstractDatabase
import fi.hs.android.database.boa.PagedLaneContent
import info.ljungqvist.yaol.Observable

class UrlLoader(
        private val urlUtils : UrlUtils
) : AbstractDatabase.UrlLoader {

    /**
     * The article id fills the "{id}" placeholder; commentsUrl, boaTagUrlRaw and editionUrl fill
     * the same key in the same way, each with its own converter.
     */
    override fun articleUrl(id: String)
            = urlUtils.getUrlObservable(
            pageParams("{id}" to id),
            articleUrlConverter
    )

    override fun commentsUrl(id: String)
            = urlUtils.getUrlObservable(
            pageParams("{id}" to id),
            commentsUrlConverter
    )

    /**
     * Endpoints with no parameters pass only a converter lambda that receives the value UrlUtils
     * supplies.
     */
    override fun userTagsUrl()
            = urlUtils.getUrlObservable { userTagsUrlConverter(it) }

    override fun userTagIdsUrl()
            = urlUtils.getUrlObservable { userTagIdsUrlConverter(it) }

    override fun userArticleIdsUrl()
            = urlUtils.getUrlObservable { userArticleIdsUrlConverter(it) }

    override fun suggestedTagsUrl()
            = urlUtils.getUrlObservable { suggestedTagsUrlConverter(it) }

    /**
     * The template string is passed through with no placeholder values, exactly like the
     * single-argument fromTemplateUrl.
     */
    override fun personalTagsUrl(urlTemplate: String)
            = urlUtils.getUrlObservable(urlTemplate)

    /**
     * Uses getUrl instead of getUrlObservable, so it returns a FinalUrl at once rather than an
     * observable.
     */
    override fun boaTagUrlRaw(tagId: String): FinalUrl
            = urlUtils.getUrl(
            pageParams("{id}" to tagId),
            boaTagUrlRawConverter
    )

    /**
     * Paging values start and count go into the same parameter set as the tag id, for example
     * start 20 and count 10 for the third page of ten.
     */
    override fun boaTagsUrl(tagId: String, start: Int, count: Int)
            = urlUtils.getUrlObservable(
            pageParams(
                    "{id}" to tagId, "{start}" to start, "{count}" to count
            ),
            boaTagsUrlConverter
    )

    override fun searchUrl(query: String, start: Int, count: Int)
            = urlUtils.getUrlObservable(
            pageParams("{query}" to query, "{start}" to start, "{count}" to count),
            searchUrlConverter
    )

    override fun papersUrl()
            = urlUtils.getUrlObservable { papersUrlConverter(it) }

    override fun archiveUrl()
            = urlUtils.getUrlObservable { archiveUrlConverter(it) }

    override fun archiveAvailabilityUrl(group: String) =
            urlUtils.getUrlObservable(
                    pageParams("{group}" to group),
                    archiveAvailabilityUrlConverter
            )

    override fun editionUrl(editionId: String)
            = urlUtils.getUrlObservable(
            pageParams("{id}" to editionId),
            editionUrlConverter
    )

    override fun fromTemplateUrl(urlTemplate: String)
            = urlUtils.getUrlObservable(urlTemplate)

    override fun fromTemplateUrl(
            urlTemplate: String,
            params: Set<Pair<String, String>>
    ): Observable<FinalUrl>
            = urlUtils.getUrlObservable(urlTemplate, params)

    /**
     * flatMap builds a new URL observable from each parameter set that params emits, so the
     * resulting URL follows later changes in params.
     */
    override fun fromTemplateUrl(
            urlTemplate: String,
            params: Observable<out Set<Pair<String, String>>>
    ): Observable<FinalUrl>
            = params.flatMap { urlUtils.getUrlObservable(urlTemplate, it) }

    /**
     * The template comes from the filter's paper instead of a converter, and the filter's year,
     * month and day travel with start and count.
     */
    override fun pagedLaneContentUrl(
            filter: PagedLaneContent.Filter, start: Int, count: Int
    ) = urlUtils.getUrlObservable(
            filter.paper.url,
            pageParamsOfNotNull(
                    "{start}" to start,
                    "{count}" to count,
                    "{year}" to filter.year,
                    "{month}" to filter.month,
                    "{day}" to filter.day
            )
    )

    /**
     * Coordinates are turned into strings with toString; forecast and today share this helper so
     * both fill identical placeholders.
     */
    private fun weatherUrlParams(location: NamedLocation) = pageParams(
            "{latitude}" to location.latitude.toString(),
            "{longitude}" to location.longitude.toString()
    )

    override fun weatherForecastUrl(location: NamedLocation)
            = urlUtils.getUrlObservable(
            weatherUrlParams(location),
            weatherForecastUrlConverter
    )

    override fun weatherTodayUrl(location: NamedLocation)
            = urlUtils.getUrlObservable(
            weatherUrlParams(location),
            weatherTodayUrlConverter
    )

    override fun weatherCityUrl()
            = urlUtils.getUrlObservable { weatherCityUrlConverter(it) }

    override fun searchAutocompleteSuggestionsUrl()
            = urlUtils.getUrlObservable { searchAutocompleteSuggestionsUrlConverter(it) }

}
