package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.dbMap
import fi.hs.android.common.api.location.NamedLocation
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.IssueCreator
import fi.hs.android.common.api.model.Quote
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.pageParamsOfNotNull
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.database.boa.ArchiveAvailability
import fi.hs.android.database.boa.ArchiveAvailabilityRaw
import fi.hs.android.database.boa.ArticleModel
import fi.hs.android.database.boa.CommentsModel
import fi.hs.android.database.boa.FeedModel
import fi.hs.android.database.boa.LocalNews
import fi.hs.android.database.boa.NamedLocationModel
import fi.hs.android.database.boa.PagedLaneContent
import fi.hs.android.database.boa.PagedLaneContentRaw
import fi.hs.android.database.boa.Papers
import fi.hs.android.database.boa.PapersArchive
import fi.hs.android.database.boa.PapersRaw
import fi.hs.android.database.boa.QuoteModel
import fi.hs.android.database.boa.SearchAutocompleteSuggestions
import fi.hs.android.database.boa.TagLane
import fi.hs.android.database.boa.TagListWrapper
import fi.hs.android.database.boa.ArticleIdsWrapper
import fi.hs.android.database.boa.TagIdsWrapper
import fi.hs.android.database.boa.UserTags
import fi.hs.android.database.boa.WeatherForecasts
import fi.hs.android.database.boa.WeatherForecastsAndLocation

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import com.fenravo.android.runInUi
import com.fenravo.android.sync
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.db.toOption
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.flatten
import info.ljungqvist.yaol.mutableObservable

/**Stores and loads items using network.
 */
class Database(
    networkLoader: NetworkLoader,
    urlLoader: AbstractDatabase.UrlLoader,
    cacheControlLoader: AbstractDatabase.CacheControlLoader,
    val issueCreator: () -> IssueCreator
) : AbstractDatabase(networkLoader, urlLoader, cacheControlLoader)
{
    /** Returns a loader that serves the stored value of an url and, unless [avoidNetwork] is set, also loads it from the network.
     */
    private inline fun <reified T> cachedGet(avoidNetwork: Boolean = false): (FinalUrl?) -> Observable<DbResult<T>> = { url ->
        url?.let {
            // The cache-control setting is read once for each URL and shared by the stored-value
            // reload and the immediate load below, so both requests use the same policy.
            val cacheControl = cacheControlLoader.editionPageCacheControl()
            // Stored values are keyed by both the URL string and the target type. The lambda is
            // the reload hook, and its force flag is passed through to the network load.
            val observable: Observable<DbResult<T>> = networkLoader.observableStorage.getObservable(url.value, object : TypeToken<T>() {}.type) { force ->
                networkLoader.load(url, force, cacheControl)
            }
            // A non-forced load is started immediately so the stored value can be refreshed. With
            // avoidNetwork set, the caller gets only what is stored until a reload goes through
            // the observable.
            if (!avoidNetwork) {
                networkLoader.load(url, false, cacheControl)
            }
            // A null URL becomes a NoUrl failure, and no lookup or load is made.
            observable
        } ?: immutableObservable(DbResult.Failure.NoUrl)
    }

    fun getArchiveAvailability(group: String): Observable<DbResult<ArchiveAvailability>>
    {
        return urlLoader.archiveAvailabilityUrl(group).flatMap(cachedGet<ArchiveAvailabilityRaw>()).dbMap(ArchiveAvailabilityMapper)
    }

    /** Loads the Archive page.
     */
    fun getArchivePage(): Observable<DbResult<PapersArchive>>
    {
        return urlLoader.archiveUrl().flatMap(cachedGet<PapersRaw>()).dbMap(ArchivePageMapper)
    }

    fun getArticleInternal(articleId: String): Observable<DbResult<ArticleModel>>
    {
        return when {
            // A blank or whitespace-only id fails here, before any URL lookup or network load.
            articleId.isBlank() -> immutableObservable(DbResult.Failure.MissingParameter("articleId"))
            else -> urlLoader.articleUrl(articleId).flatMap(cachedGet<ArticleModel>())
        }
    }

    /**Returns all comments for given article.
     */
    fun getComments(articleId: String): Observable<DbResult<CommentsModel>>
    {
        return when {
            articleId.isBlank() -> immutableObservable(DbResult.Failure.MissingParameter("articleId"))
            else -> urlLoader.commentsUrl(articleId).flatMap(cachedGet<CommentsModel>())
        }
    }

    /**Loads additional BOA Feed
     */
    fun getFeed(boaUrl: String, start: Int = 0, count: Int?, avoidNetwork: Boolean = false): Observable<DbResult<Feed>>
    {
        // start defaults to 0, and count may be null.
        return urlLoader.fromTemplateUrl(boaUrl, pageParamsOfNotNull("{start}" to start, "{count}" to count))
                        .flatMap(cachedGet<FeedModel>(avoidNetwork))
    }

    /** Loads news matching given news area id
     */
    fun getLocalNews(boaUrl: String, localNewsAreaIdObservable: Observable<Long>, segmentsObservable: Observable<out Set<String>>,
                     amount: Int): Observable<DbResult<LocalNews>>
    {
        // The URL is built from the area id and the segments observables together with the fixed
        // amount.
        return urlLoader.fromTemplateUrl(boaUrl, localNewsAreaIdObservable.join(segmentsObservable,
            LocalNewsParams(amount=amount))).flatMap(cachedGet<LocalNews>())
    }

    fun getPagedLaneContent(filter: PagedLaneContent.Filter, start: Int = 0, count: Int? = null, avoidNetwork: Boolean = false):Observable<DbResult<PagedLaneContent>>
    {
        // A null count becomes 18. A count given as 0 is passed through unchanged.
        return urlLoader.pagedLaneContentUrl(filter, start, count ?: 18)
                .flatMap(cachedGet<PagedLaneContentRaw>(avoidNetwork))
                .flatMap { result ->
                    when (result)
                    {
                        is DbResult.Success -> result.value.toPagedLaneContent(issueCreator()).map(PagedLaneContentResultMapper(result))
                        is DbResult.Failure -> immutableObservable(result)
                    }
                }
    }

    /** Loads main Papers container.
     */
    fun getPapersPage(avoidNetwork: Boolean = false): Observable<DbResult<Papers>>
    {
        return urlLoader.papersUrl().flatMap(cachedGet<PapersRaw>(avoidNetwork)).dbMap(PapersPageMapper)
    }

    /** Loads all personal tags.
     */
    fun getPersonalTags(boaUrl: String): Observable<DbResult<List<Tag>>>
    {
        return urlLoader.personalTagsUrl(boaUrl).flatMap(cachedGet<TagListWrapper>()).dbMap(PersonalTagsMapper)
    }

    /** Loads a Map of quotes by their id from given url.
     */
    fun getQuotes(url: String): Observable<DbResult<Map<String, Quote>>>
    {
        // The given string is used as the final URL as it stands, without going through urlLoader.
        return immutableObservable(FinalUrl(url)).flatMap(cachedGet<Map<String, QuoteModel>>())
    }

    /**Loads all the autocompleted suggestions of the search function
     */
    fun getSearchAutocompleteSuggestions(): Observable<DbResult<SearchAutocompleteSuggestions>>
    {
        return urlLoader.searchAutocompleteSuggestionsUrl().flatMap(cachedGet<SearchAutocompleteSuggestions>())
    }

    /**Loads a Search page.
     */
    fun getSearchPage(params: SearchParams): Observable<DbResult<Feed>>
    {
        return when
        {
            // This uses isNotEmpty, not isBlank as the id checks do, so a query made only of
            // spaces still reaches searchUrl.
            params.query.isNotEmpty() -> urlLoader.searchUrl(params.query, params.start, params.count).flatMap(cachedGet<FeedModel>())
            else -> immutableObservable(DbResult.Failure.MissingParameter("query"))
        }
    }

    /**Loads all suggested tags.
     */
    fun getSuggestedTags(): Observable<DbResult<List<Tag>>>
    {
        return urlLoader.suggestedTagsUrl().flatMap(cachedGet<TagListWrapper>()).dbMap(SuggestedTagsMapper)
    }

    /**Loads a single series of articles of given [tagId].
     */
    fun getTagLane(tagId: String, start: Int = 0, count: Int = 50): Observable<DbResult<TagLane>>
    {
        return when {
            tagId.isBlank() -> immutableObservable(DbResult.Failure.MissingParameter("tagId"))
            else -> urlLoader.boaTagsUrl(tagId, start, count).flatMap(cachedGet<TagLane>())
        }
    }

    fun getUserArticleIds(): Observable<DbResult<List<String>>>
    {
        return urlLoader.userArticleIdsUrl().flatMap(cachedGet<ArticleIdsWrapper>()).dbMap(UserArticleIdsMapper)
    }

    fun getUserTagIds(): Observable<DbResult<List<String>>>
    {
        return urlLoader.userTagIdsUrl().flatMap(cachedGet<TagIdsWrapper>()).dbMap(UserTagIdsMapper)
    }

    fun getUserTags(): Observable<DbResult<UserTags>>
    {
        return urlLoader.userTagsUrl().flatMap(cachedGet<UserTags>())
    }

    val weatherCities: Observable<DbResult<List<NamedLocation>>>
        get() {
        return urlLoader.weatherCityUrl().flatMap(cachedGet<List<NamedLocationModel>>())
    }

    /**
     * The loading state is keyed by the article id, so it matches only loads of that same id.
     */
    fun isArticleLoadingInternal(articleId: String) = isLoading(ArticleUrlSelector(articleId))

    fun isPapersPageLoading() = isLoading(PapersPageLoadingState)

    fun isArchivePageLoading() = isLoading(ArchivePageLoadingState)

    fun isPageLoading(boaUrl: String) = isLoading(PageUrlSelector(boaUrl))

    fun getWeatherForecast(locationObservable: Observable<out NamedLocation?>): Observable<DbResult<WeatherForecasts>>
    {
        return locationObservable.flatMap { location -> when
        {
            // A null location becomes a MissingParameter failure instead of a request.
            location != null -> urlLoader.weatherForecastUrl(location).flatMap(cachedGet<WeatherForecasts>())
            else -> immutableObservable(DbResult.Failure.MissingParameter("NamedLocation"))
        } }
    }
    fun isWeatherForecastLoading(locationObservable: Observable<out NamedLocation?>): Observable<Boolean>
    {
        return locationObservable.flatMap { location -> when
        {
            // With no location, nothing can be loading, so false is reported.
            location != null -> isLoading(WeatherForecastUrlSelector(location))
            else -> immutableObservable(false)
        } }
    }

    fun getWeatherToday(locationObservable: Observable<out NamedLocation?>): Observable<DbResult<WeatherForecastsAndLocation>>
    {
        return locationObservable.flatMap { location -> when
        {
            // Today's weather is loaded with the forecast type and then mapped together with the
            // location that produced it.
            location != null -> urlLoader.weatherTodayUrl(location).flatMap(cachedGet<WeatherForecasts>())
                .dbMap(WeatherTodayMapper(location))
            else -> immutableObservable(DbResult.Failure.MissingParameter("NamedLocation"))
        } }
    }
    fun isWeatherTodayLoading(locationObservable: Observable<out NamedLocation?>): Observable<Boolean>
    {
        return locationObservable.flatMap { location -> when
        {
            location != null -> isLoading(WeatherTodayUrlSelector(location))
            else -> immutableObservable(false)
        } }
    }

}

/**
 * A Failure passes through unchanged and never calls next, so the first failure in a chain ends
 * it.
 */
fun <I, O> Observable<out DbResult<I>>.chain(
    next: (I) -> Observable<out DbResult<O>>
): Observable<DbResult<O>> = flatMap {
    when (it) {
        is DbResult.Success ->
            runNextInUi(next, it.value)
        is DbResult.Failure ->
            immutableObservable(it)
    }
}

fun <I, O> runNextInUi(
    next: (I) -> Observable<out DbResult<O>>,
    prevValue: I
): Observable<DbResult<O>> {
    // Starts as NotReady so subscribers see a pending state until next has run on the UI thread
    // and replaced it.
    val mutableObservable = mutableObservable<Observable<out DbResult<O>>>(
        immutableObservable(DbResult.Failure.NotReady)
    )
    runInUi {
        mutableObservable.value = next(prevValue)
    }
    return mutableObservable.flatten()
}

@JvmField
var waitingForReadyReferences: List<Subscription> = emptyList()

/**
 * Listens to changes of the observable until it is no longer [DbResult.Failure.NotReady]. The
 * lambda body is called once with that result and then the listener is disabled.
 */
fun <T> Observable<out DbResult<T>>.whenReady(
    body: (DbResult<T>) -> Unit
) {
    // Holds the subscriptions so they stay alive until they fire. Closed ones are pruned on each
    // call, so the list only grows by pending listeners.
    waitingForReadyReferences = waitingForReadyReferences.filterNot { it.isClosed } +
        runAndOnChangeUntilTrue {
            val isReady = (it != DbResult.Failure.NotReady)
            if (isReady) {
                body(it)
            }
            isReady
        }
}

/**
 * Waits until the observable is no longer [DbResult.Failure.NotReady]. The lambda body is
 * called once with the value if the result is a success.
 */
fun <T> Observable<out DbResult<T>>.whenComplete(
    body: T.() -> Unit
) = whenReady {
    it.toOption()?.body()
}

/**
 * Waits for update when a reload has been called and db list reloading is done.
 *
 * WARNING: The call might block the caller thread. Use with consideration.
 */
@Throws(InterruptedException::class)
fun <T> Observable<out DbResult<T>>.waitForUpdate(isLoading: Observable<Boolean>) =
    sync("DbEntry.waitForUpdate") {
        this@waitForUpdate.reload(false)
        // Returning true once loading has stopped ends the listener right after done() hands over
        // the reloaded value.
        isLoading.runAndOnChangeUntilTrue {
            if (!it)
                done(this@waitForUpdate.value)
            it.not()
        }
    }
