/*
 * Each value is a function from the Endpoints configuration to the URL of one kind of request, so
 * the URL is read only when a caller applies it. Article, comments, search, papers, archive and
 * edition URLs come from the boa group.
 */
package fi.fenravo.snap.app.koin

import fi.hs.android.common.api.config.Endpoints

// Which endpoint string (res/values, see Endpoints) each URL of the content back-end is made from; an optional
// endpoint the build leaves out gives an empty URL, whose request fails.
internal val articleUrlConverter: (Endpoints) -> String = { it.boa.article }
internal val commentsUrlConverter: (Endpoints) -> String = { it.boa.comments }
/**
 * userTags, userTagIds, savedArticleIds, suggestedTags and tagFeed are nullable, hence orEmpty
 * here and on the next four lines.
 */
internal val userTagsUrlConverter: (Endpoints) -> String = { it.boa.userTags.orEmpty() }
internal val userTagIdsUrlConverter: (Endpoints) -> String = { it.boa.userTagIds.orEmpty() }
/**
 * The user's article ids come from the savedArticleIds endpoint.
 */
internal val userArticleIdsUrlConverter: (Endpoints) -> String = { it.boa.savedArticleIds.orEmpty() }
internal val suggestedTagsUrlConverter: (Endpoints) -> String = { it.boa.suggestedTags.orEmpty() }
internal val boaTagUrlRawConverter: (Endpoints) -> String = { it.boa.tagFeed.orEmpty() }
/**
 * Reads the same tagFeed endpoint as the line above, so both converters always give the same URL.
 */
internal val boaTagsUrlConverter: (Endpoints) -> String = { it.boa.tagFeed.orEmpty() }
internal val searchUrlConverter: (Endpoints) -> String = { it.boa.search }
internal val papersUrlConverter: (Endpoints) -> String = { it.boa.papers }
internal val archiveUrlConverter: (Endpoints) -> String = { it.boa.archive }
internal val archiveAvailabilityUrlConverter: (Endpoints) -> String = { it.boa.archiveAvailability }
internal val editionUrlConverter: (Endpoints) -> String = { it.boa.edition }
/**
 * The three weather URLs come from the weather group of Endpoints, not from boa.
 */
internal val weatherForecastUrlConverter: (Endpoints) -> String = { it.weather.forecast }
internal val weatherTodayUrlConverter: (Endpoints) -> String = { it.weather.today }
internal val weatherCityUrlConverter: (Endpoints) -> String = { it.weather.cities }
internal val searchAutocompleteSuggestionsUrlConverter: (Endpoints) -> String = { it.boa.searchAutocompleteSuggestions }
