/*
 * Builds the app's dependency-injection module, with the helpers it uses to create the JSON
 * parser, the network loaders, the data-binding components and the build settings. Two stacks run
 * side by side. The general Database loads through a NetworkClient with a 128 MB cache under
 * cacheDir. The EditionDatabase loads through an EditionNetworkClient with a 1 GB cache under
 * filesDir. Each stack's NetworkHandler turns OkHttp callbacks into onFail or onSuccess with an
 * expiry time. A binding's lambda may use a type declared further down, because each get runs only
 * when that instance is built.
 */
package fi.fenravo.snap.app.koin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import com.fenravo.android.FenravoUtils
import com.fenravo.android.extensions.StringJsonAdapter
import com.fenravo.android.extensions.activity
import com.fenravo.android.extensions.plus
import com.fenravo.android.koin.SnapModule
import com.fenravo.android.koin.snapModule
import com.fenravo.android.time.DurationJsonAdapter
import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.seconds
import com.squareup.moshi.Moshi
import com.fenravo.snap.checkedimageview.TagPictureLoader
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.InForegroundStateHolder
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.common.UserAgentInterceptor
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.articlesBaseDir
import fi.hs.android.common.api.model.IssueCreator
import fi.hs.android.common.api.model.Media
import fi.hs.android.common.api.model.Picture
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.common.api.network.PictureBaseDir
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.network.finalUrl
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DataBindingComponentsProvider
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.databinding.PictureLoader
import fi.hs.android.common.network.NetworkClient
import fi.hs.android.common.utils.ImageUtils
import fi.hs.android.database.AbstractDatabase.CacheControlLoader
import fi.hs.android.database.AbstractDatabase.UrlLoader
import fi.hs.android.database.Database
import fi.hs.android.database.DummyStorage
import fi.hs.android.database.EditionDatabase
import fi.hs.android.database.MoshiObservableStorage
import fi.hs.android.database.NetworkHandler
import fi.hs.android.database.NetworkLoader
import fi.hs.android.database.boa.issueJsonAdapterFactory
import fi.hs.android.database.boa.laneItemJsonFactories
import fi.hs.android.edition.EditionBindingUtils
import fi.hs.android.news.NewsBindingUtils
import fi.hs.android.news.NewsSegment
import fi.hs.android.news.onArticleClickAction
import fi.hs.android.remoteconfig.remoteConfigJsonFactories
import fi.hs.android.tooltip.tooltipProvider
import fi.selbenix.ads.AdManager
import fi.fenravo.snap.app.R
import info.ljungqvist.yaol.Observable
import java.io.IOException
import mu.KLogger
import mu.KotlinLogging
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.Response
import org.koin.android.ext.koin.androidContext

/**
 * 128.MB is 128 × 1,048,576 = 134,217,728 bytes, passed to NetworkClient as its cache size.
 */
val HTTP_CACHE_SIZE_IN_BYTES = 128.MB
/**
 * 1024.MB is 1,073,741,824 bytes, still below Int.MAX_VALUE (2,147,483,647). A value of 2048.MB or
 * more would overflow the Int math in MB.
 */
val HTTP_EDITION_CACHE_SIZE_IN_BYTES = 1024.MB

/**
 * Top-level logger for this file, used by both request handlers when building or sending a request
 * throws.
 */
val logger: KLogger = KotlinLogging.logger {}

/**
 * Multiplies in Int, so the result wraps to a wrong value for any receiver above 2047, since 2048
 * × 1,048,576 already exceeds Int.MAX_VALUE.
 */
val Int.MB: Int
    get() = this * 1024 * 1024

/**
 * Moshi tries factories in the order they were added and uses the first one that returns an
 * adapter. The issue factory therefore wins over the remote-config, string, duration, timestamp
 * and lane-item adapters for any type that more than one could handle.
 */
fun createMoshi(): Moshi {
    val moshiBuilder = Moshi.Builder()
            .add(issueJsonAdapterFactory())
    // Adds every remote-config factory, after the issue factory and before the scalar adapters.
    remoteConfigJsonFactories.forEach { factory ->
        moshiBuilder.add(factory)
    }
    // StringJsonAdapter is registered for the exact type StringJsonAdapter.type, so it only serves
    // that type.
    moshiBuilder
            .add(StringJsonAdapter.type, StringJsonAdapter)
            .add(DurationJsonAdapter())
            .add(Timestamp.AbsoluteTimeJsonAdapter())
    // Lane-item factories come last and so only handle types that no earlier adapter claimed.
    laneItemJsonFactories.forEach { factory ->
        moshiBuilder.add(factory)
    }
    return moshiBuilder.build()
}

/**
 * Each call builds a new storage over a DummyStorage, so the two loaders in this module never
 * share stored entries. The last lambda turns the argument the storage gives it into a
 * DbResult.Failure.NoEntry.
 */
fun createNetworkObservableStorage(moshi: Moshi, networkMonitor: NetworkMonitor): MoshiObservableStorage =
        MoshiObservableStorage(
                DummyStorage(),
                moshi,
                networkMonitor,
                { DbResult.Failure.NoEntry(it) }
        )

/**
 * Creates the loader used by the general Database, sending its requests through the shared
 * NetworkClient.
 */
fun createNetworkLoader(client: NetworkClient, networkMonitor: NetworkMonitor, moshi: Moshi): NetworkLoader {
    val networkObservableStorage = createNetworkObservableStorage(moshi = moshi, networkMonitor = networkMonitor)
    return NetworkLoader(
            observableStorage = networkObservableStorage,
            networkHandler = object : NetworkHandler {
                // Removes one entry from the client's HTTP cache, keyed by the URL string.
                override fun remove(url: FinalUrl) {
                    client.removeFromCache(url.value)
                }

                // Exceptions from evictAllFromCache are not caught here and reach whoever called
                // evictAll.
                @Throws(IOException::class)
                override fun evictAll() {
                    client.evictAllFromCache()
                }

                // Reports the outcome only through the two callbacks. A failed call, an error
                // response and any exception thrown while building or sending the request all give
                // onFail the same message.
                override fun request(
                        url: FinalUrl,
                        force: Boolean,
                        cacheControl: CacheControlParams,
                        onFail: (message: String) -> Unit,
                        onSuccess: (contents: String, expiresAt: Long) -> Unit
                ) {
                    try {
                        // Stores the params under the URL string before the request is built, so
                        // the entry exists by the time client.request runs.
                        client.cacheControlParams[url.value] = cacheControl
                        val builder = Request.Builder()
                                .finalUrl(url)
                                .get()
                                .header("Accept", "application/json")
                                .let { if (force)
                                    // OkHttp's no-cache directive makes the request check with the
                                    // server instead of taking a stored response as-is, which is
                                    // what a forced reload needs.
                                    it.cacheControl(CacheControl.Builder().noCache().build())
                                else
                                    it
                                }
                        val request = builder.build()
                        // The success callback computes the expiry as the receive time plus
                        // max-age. For example, a response received at 1,000,000 ms with
                        // max-age=60 expires at 1,060,000 ms. OkHttp reports a missing max-age as
                        // -1, which gives 999,000 ms, a time already past. A null body is passed
                        // on as an empty string with expiry 0.
                        client.request(
                                request = request,
                                onFailedRequestCallback = { _, _ -> onFail("Could not complete request for $url") },
                                onErrorResponseCallback = { response ->
                                    FenravoUtils.close(response)
                                    onFail("Could not complete request for $url")
                                },
                                onSuccessCallback = { response ->
                                    fun Response.expiresAt() = receivedResponseAtMillis + this.cacheControl.maxAgeSeconds.seconds.toMilliseconds

                                    val contents = response.body?.string()
                                    if (contents != null) {
                                        onSuccess(contents, response.expiresAt())
                                    } else {
                                        onSuccess("", 0)
                                    }
                                }
                        )
                    } catch (e: Exception) {
                        // The exception is logged with its stack trace here. The caller only
                        // receives the short message through onFail.
                        logger.error(e) { "Could not complete request for $url" }
                        onFail("Could not complete request for $url")
                    }
                }
            }
    )
}

/**
 * Supplies binding components of two kinds. Edition components take their picture directories and
 * click handling from the edition database entry. Article components use the article's own picture
 * directory and open the article on click.
 */
fun dataBindingComponentsProvider(
        analytics: Analytics,
        componentProvider: ComponentProvider,
        db: EditionDatabase,
        imageUtils: ImageUtils,
        configComponent: Observable<RemoteConfig>,
        settings: Settings,
        urlUtils: UrlUtils
) = object : DataBindingComponentsProvider {

    // Built once per provider and returned by every article component. Edition components create a
    // new instance on each call instead.
    private val articleNewsBindingUtils = NewsBindingUtils(urlUtils) { view: View, data: NewsSegment.Data ->
        onArticleClickAction(view.context, analytics, data)
    }

    // The picture-directory lambda has Context as its receiver and runs on every load with the
    // view's context. A change in the data it reads therefore shows up on the next load without
    // building a new loader.
    fun pictureLoader(
            galleryActivityIntent: (Activity, String, Media?) -> Intent,
            pictureBaseDir: Context.() -> PictureBaseDir?
    ): PictureLoader = object : PictureLoader {
        // Exposes the same remote-config source that was given to the provider.
        override val remoteConfigComponent: Observable<RemoteConfig> = configComponent

        // Uses updatePicture's default mode, BY_WIDTH.
        override fun loadPicture(
                view: ImageView,
                picture: Picture?
        ) = updatePicture(view, picture)

        override fun loadPictureByHeight(
                view: ImageView,
                picture: Picture?
        ) = updatePicture(view, picture, ImageUtils.LoadMode.BY_HEIGHT)

        override fun loadPictureFill(
                view: ImageView,
                picture: Picture?
        ) = updatePicture(view, picture, ImageUtils.LoadMode.FILL)

        // Sets a click listener only when the view resolves to an Activity and articleId is not
        // null. Otherwise any listener the view already has stays as it is. A null media is passed
        // on to the intent builder unchanged.
        override fun loadGalleryPicture(view: View, media: Media?, articleId: String?) {
            view.activity?.let { activity ->
                articleId?.let { id ->
                    view.setOnClickListener {
                        activity.startActivity(galleryActivityIntent(activity, id, media))
                    }
                }
            }
        }

        // Resolves the picture directory each time it runs, and passes null as the last argument
        // of setPicture.
        fun updatePicture(
                view: ImageView,
                picture: Picture?,
                loadMode: ImageUtils.LoadMode = ImageUtils.LoadMode.BY_WIDTH
        ) {
            val context = view.context
            // A null directory from pictureBaseDir is handed straight to setPicture.
            imageUtils.setPicture(view, picture, pictureBaseDir(context), loadMode, null)
        }
    }

    override fun createForEdition(editionId: EditionId): DataBindingComponent = object : DataBindingComponent {
        // The edition entry is fetched each time getPictureLoader is called, but its value is read
        // only when a picture loads. Until that value is a DbResult.Success, the directory lambda
        // yields null.
        override fun getPictureLoader(): PictureLoader = db.getEdition(editionId).let { edition ->
            pictureLoader(
                    { context, articleId, media ->
                        componentProvider.createMediaGalleryActivityIntentForEditionArticle(context, editionId, articleId, media?.id)
                    },
                    { (edition.value as? DbResult.Success)?.value?.pictureDir(this) }
            )
        }

        // A new NewsBindingUtils is created on each call. Clicks go to the edition handler with
        // this component's editionId and the clicked lane item's id, not to the article click
        // action.
        override fun getNewsBindingUtils() = NewsBindingUtils(urlUtils) { view: View, data: NewsSegment.Data ->
            EditionBindingUtils.onEditionClick(view, settings, editionId, data.laneItem.id)
        }

        override fun getTagPictureLoader() = TagPictureLoader()
    }

    // Inside the gallery lambda, articleId is the String passed by loadGalleryPicture and hides
    // this function's ArticleId. The directory lambda, by contrast, uses the component's own
    // ArticleId and ignores the Context it receives.
    override fun createForArticle(articleId: ArticleId): DataBindingComponent = object : DataBindingComponent {
        override fun getPictureLoader(): PictureLoader = pictureLoader(
                { context, articleId, media ->
                    componentProvider.createMediaGalleryActivityIntentForNormalArticle(context, articleId, media?.id)
                },
                { articlesBaseDir.articlePictureDir(articleId) }
        )

        // Returns the shared instance built once by the provider.
        override fun getNewsBindingUtils() = articleNewsBindingUtils

        override fun getTagPictureLoader() = TagPictureLoader()
    }
}

/**
 * Both app ids are read from string resources once, when the provider is created. buildType always
 * returns RELEASE.
 */
fun buildConfigProvider(context: Context) = object : BuildConfigProvider {
    override val googleAppId: String = context.getString(R.string.remote_config_application_id)
    override val appCenterAppId: String = context.getString(R.string.appcenter_app_id)
    override val buildType: BuildConfigProvider.BuildType
        get() = BuildConfigProvider.BuildType.RELEASE
}

//<editor-fold desc="Actual module">
val snapAppModule: SnapModule
    get() = snapModule({ }) {
        // A single Moshi instance serves both databases.
        single<Moshi> {
            createMoshi()
        }
        single<UrlLoader> {
            // The full package name selects this package's UrlLoader class. The plain name
            // UrlLoader here means the imported AbstractDatabase.UrlLoader interface.
            fi.fenravo.snap.app.koin.UrlLoader(urlUtils = get())
        }
        single<CacheControlLoader> {
            object : CacheControlLoader {
                // The server's headers decide how long a response is fresh; a stored copy of any age serves when the
                // network fails, so read content stays readable offline.
                private val params = CacheControlParams.Overwrite(maxAge = null, maxStaleDuration = CacheControlParams.MAX_STALE)

                /**
                 * All fourteen methods return the same params object, so giving one content kind a
                 * different policy means returning a separate value from that method.
                 */
                override fun articleCacheControl() = params
                override fun commentsCacheControl() = params
                override fun editionPageCacheControl() = params
                override fun feedCacheControl() = params
                override fun localNewsCacheControl() = params
                override fun searchAutocompleteSuggestionsCacheControl() = params
                override fun searchPageCacheControl() = params
                override fun suggestedTagsCacheControl() = params
                override fun personalTagsCacheControl() = params
                override fun userTagsCacheControl() = params
                override fun stockTickerCacheControl() = params
                override fun weatherCityCacheControl() = params
                override fun weatherTodayCacheControl() = params
                override fun weatherForecastCacheControl() = params
            }
        }
        single<AdManager> {
            // Needs the Application from the container and the app id from string resources.
            AdManager.create(get<Application>(), androidContext().getString(R.string.richie_app_id))
        }
        single<BuildConfigProvider> {
            // Uses the Android context registered with Koin.
            buildConfigProvider(androidContext())
        }
        // Gets a loader with its own observable storage from createNetworkLoader. The issueCreator
        // lambda calls get only when Database invokes it, so IssueCreator is resolved later than
        // Database itself.
        single<Database> {
            val networkMonitor = get<NetworkMonitor>()
            val moshi = get<Moshi>()
            Database(
                    networkLoader = createNetworkLoader(client = get(), networkMonitor = networkMonitor, moshi = moshi),
                    urlLoader = get(),
                    cacheControlLoader = get(),
                    issueCreator = { get<IssueCreator>() }
            )
        }
        // Puts its cache under filesDir. Unlike cacheDir, Android does not clear that folder when
        // storage runs low, so downloaded editions stay stored until evicted or until the 1 GB
        // limit is reached.
        single<EditionNetworkClient> {
            EditionNetworkClient(
                    safeManager = get(),
                    userAgentInterceptor = get(),
                    cacheDir = get<Context>().filesDir + "http-cache-editions",
                    cacheSizeInBytes = HTTP_EDITION_CACHE_SIZE_IN_BYTES
            )
        }
        // Builds its loader inline around EditionNetworkClient instead of calling
        // createNetworkLoader, which is tied to NetworkClient. The request flow mirrors that
        // function, but no cache-control params are recorded on the client.
        single<EditionDatabase> {
            val networkMonitor = get<NetworkMonitor>()
            val moshi = get<Moshi>()
            val networkClient = get<EditionNetworkClient>()
            val networkLoader = NetworkLoader(
                    observableStorage = createNetworkObservableStorage(moshi = moshi, networkMonitor = networkMonitor),
                    networkHandler = object : NetworkHandler {
                        override fun remove(url: FinalUrl) {
                            networkClient.removeFromCache(url.value)
                        }

                        // Exceptions from the client's eviction reach whoever called evictAll.
                        override fun evictAll() {
                            networkClient.evictAllFromCache()
                        }

                        override fun request(url: FinalUrl,
                                             force: Boolean,
                                             cacheControl: CacheControlParams,
                                             onFail: (message: String) -> Unit,
                                             onSuccess: (contents: String, expiresAt: Long) -> Unit) {
                            try {
                                val builder = Request.Builder()
                                        .finalUrl(url)
                                        .get()
                                        .header("Accept", "application/json")
                                        .let { if (force)
                                            // Adds the same forced-reload no-cache directive as
                                            // the general handler.
                                            it.cacheControl(CacheControl.Builder().noCache().build())
                                        else
                                            it
                                        }

                                val request = builder.build()

                                // The error response is closed before onFail runs, and the success
                                // path reads the body as a string.
                                networkClient.request(
                                        request = request,
                                        onFailedRequestCallback = { _, _ -> onFail("Could not complete request for $url") },
                                        onErrorResponseCallback = { response ->
                                            response.close()
                                            onFail("Could not complete request for $url")
                                        },
                                        onSuccessCallback = { response ->
                                            fun Response.expires() = receivedResponseAtMillis + this.cacheControl.maxAgeSeconds.seconds.toMilliseconds

                                            val contents = response.body?.string()
                                            if (contents != null) {
                                                // The expiry is computed as in the general handler:
                                                // receive time plus max-age in milliseconds, or one
                                                // second in the past when max-age is missing.
                                                onSuccess(contents, response.expires())
                                            } else {
                                                // A null body still counts as success, with empty
                                                // contents and expiry 0.
                                                onSuccess("", 0)
                                            }
                                        }
                                )
                            } catch (e: Exception) {
                                // The fully qualified name points at this file's top-level logger.
                                fi.fenravo.snap.app.koin.logger.error(e) { "Could not complete request for $url" }
                                onFail("Could not complete request for $url")
                            }
                        }

                    })
            // Shares the UrlLoader and CacheControlLoader singletons with Database but uses its
            // own network loader and storage.
            EditionDatabase(networkLoader = networkLoader, urlLoader = get(), cacheControlLoader = get())
        }
        single<UserAgentInterceptor> {
            // Built from the Android context and injected into both network clients.
            UserAgentInterceptor(androidContext())
        }
        single<DataBindingComponentsProvider> {
            // Every argument is resolved from the container when this binding is first requested.
            dataBindingComponentsProvider(
                    analytics = get(),
                    componentProvider = get(),
                    db = get(),
                    imageUtils = get(),
                    configComponent = get(),
                    settings = get(),
                    urlUtils = get()
            )
        }
        single<InForegroundStateHolder> {
            // Whatever instance the container provides for UnpersistedSettings also serves as the
            // InForegroundStateHolder.
            get<UnpersistedSettings>()
        }
        single<Network> {
            // Network is backed by the NetworkClient binding, so both types give the same client
            // and the same HTTP cache.
            get<NetworkClient>()
        }
        single<NetworkClient> {
            // Caches in cacheDir under "http-cache", which Android may clear when storage runs
            // low, with a limit of HTTP_CACHE_SIZE_IN_BYTES.
            NetworkClient(
                    safeManager = get(),
                    userAgentInterceptor = get(),
                    cacheDir = get<Context>().cacheDir + "http-cache",
                    cacheSizeInBytes = HTTP_CACHE_SIZE_IN_BYTES
            )
        }
        single<TooltipProvider> {
            // Combines the Android context with the persisted and unpersisted settings from the
            // container.
            tooltipProvider(context = androidContext(), settings = get(), unpersistedSettings = get())
        }
    }
//</editor-fold>
