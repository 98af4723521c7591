/*
 * Builds and wires the parts of an editions library behind one entry object. A constructor stores
 * the caller's dependencies and calls init, which at once creates the issue catalog, the
 * networking, the stores and the public provider objects. initialize then fetches the app config
 * asynchronously. From its values it sets up the ad manager, the distribution and entitlement
 * services, the Maggio reader and the issue downloader. Two SingleSubjects track progress: one is
 * shared by initialize calls while a fetch is running, and one records lasting success and gates
 * updateFeed.
 */
package fi.selbenix.editions

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import fi.selbenix.ads.AdManager
import fi.selbenix.ads.interfaces.IAppdataNetworking
import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.KovenantInitializer
import fi.selbenix.common.Log
import fi.selbenix.common.StorageOption
import fi.selbenix.common.UiThreadExecutor
import fi.selbenix.common.UiThreadTokenProvider
import fi.selbenix.common.appconfig.Appconfig
import fi.selbenix.common.appconfig.AppconfigStore
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.editions.internal.AppConfigUpdater
import fi.selbenix.editions.internal.DownloadedEditionsManagerImpl
import fi.selbenix.editions.internal.DownloadedEditionsProviderImpl
import fi.selbenix.editions.internal.EditionCoverUrlProviderImpl
import fi.selbenix.editions.internal.EditionDisplayInfoProviderImpl
import fi.selbenix.editions.internal.EditionPresenterImpl
import fi.selbenix.editions.internal.EditionProductsProviderImpl
import fi.selbenix.editions.internal.EditionProviderImpl
import fi.selbenix.editions.internal.EditionUpdater
import fi.selbenix.editions.internal.EditionsDiskUsageProviderImpl
import fi.selbenix.editions.internal.EventSink
import fi.selbenix.editions.internal.JwtTokenProvider
import fi.selbenix.editions.internal.ads.AdManagerHolder
import fi.selbenix.editions.internal.ads.EpaperAdPlacementMode
import fi.selbenix.editions.internal.ads.getEpaperAdPlacementMode
import fi.selbenix.editions.internal.catalog.IssueCatalog
import fi.selbenix.editions.internal.catalog.IssueCatalogHolder
import fi.selbenix.editions.internal.entitlements.DistEntitlementsInitializer
import fi.selbenix.editions.internal.event.AnalyticsEventWriter
import fi.selbenix.editions.internal.io.AllIssuesLoader
import fi.selbenix.editions.internal.io.AppdataNetworkingHolder
import fi.selbenix.editions.internal.io.DistUrlProvider
import fi.selbenix.editions.internal.model.IssuesEtagStore
import fi.selbenix.editions.internal.model.IssuesHashStore
import fi.selbenix.editions.internal.provider.DistributionServiceProvider
import fi.selbenix.editions.internal.provider.EditionsListProvider
import fi.selbenix.editions.internal.service.IssueDownloader
import fi.selbenix.editions.internal.service.LibrarySyncHolder
import fi.selbenix.editions.internal.service.injectEnableCrosswords
import fi.selbenix.editions.internal.service.injectPreplacedAdsMode
import fi.selbenix.editions.internal.service.SyncBroadcaster
import fi.selbenix.editions.internal.util.AdsPrivateApi
import fi.selbenix.editions.internal.util.LocaleContextHolder
import fi.selbenix.maggio.reader.Maggio
import fi.selbenix.rxjava.subjects.SingleSubject

import java.util.Locale
import java.util.concurrent.Executor

/**
 * Each secondary constructor delegates to this private primary constructor. That runs the property
 * initializers and the init block first, so the executors and isInitCompleted exist before the
 * secondary body assigns the other fields and calls init().
 */
class Editions private constructor() {

    /**
     * This variant takes no AdManager. It keeps the Application so that performInit can later
     * build an AdManager from the app config's richieAppId, and it uses the application context as
     * the context.
     */
    @Suppress("DEPRECATION")
    constructor(
        appId: String,
        tokenProvider: TokenProvider,
        analyticsListener: AnalyticsListener?,
        application: Application,
        configuration: EditionsConfiguration = EditionsConfiguration(1.0f)
    ) : this() {
        this.appId = appId
        // The caller's provider is wrapped in UiThreadTokenProvider, and the wrapper is what
        // JwtTokenProvider later receives during initialize.
        this.tokenProvider = UiThreadTokenProvider(tokenProvider)
        this.analyticsListener = analyticsListener
        this.application = application
        context = application.applicationContext
        this.configuration = configuration
        init()
    }

    /**
     * Developer must provide AdManager for editions.
     */
    @Suppress("DEPRECATION")
    constructor(
        appId: String,
        tokenProvider: TokenProvider,
        analyticsListener: AnalyticsListener?,
        context: Context,
        adManager: AdManager,
        configuration: EditionsConfiguration = EditionsConfiguration(1.0f),
    ) : this() {
        // This variant takes an AdManager from the caller. application stays null, so performInit
        // never builds its own AdManager, and init takes its networking from this AdManager
        // instead of creating a new one.
        this.appId = appId
        this.tokenProvider = UiThreadTokenProvider(tokenProvider)
        this.analyticsListener = analyticsListener
        application = null
        this.context = context
        this.adManager = adManager
        this.configuration = configuration
        init()
    }

    /**
     * Every lateinit field that performInit reads is assigned here, so all of them are set before
     * initialize can run: preferences, the etag store, appconfigStore, appConfigUpdater and the
     * providers.
     */
    private fun init() {
        KovenantInitializer.configureKovenant()

        // Storage is fixed to internal. The loader, the library sync and the disk usage provider
        // all get this lambda, so they agree on the location.
        val storageLocationProvider = { StorageOption.INTERNAL }
        // The trailing callback clears the stored issues etag. It reads issuesEtagStore when it is
        // invoked, not when the lambda is created.
        val allIssuesLoader = AllIssuesLoader(
            context,
            mainThreadExecutor,
            ExecutorPool.fsExecutor,
            storageLocationProvider,
        ) { issuesEtagStore.etag = null }

        val issueCatalog = IssueCatalogHolder.configure(allIssuesLoader)

        configureAnalytics(issueCatalog)

        // When an AdManager was supplied, networking comes from it, so ads and editions share one
        // instance. Otherwise a standalone instance is created from the context.
        val appdataNetworking: IAppdataNetworking = adManager?.let { adManager ->
            AdsPrivateApi.appdataNetworking(adManager)
        } ?: run {
            AppdataNetworkingPrivateApi.createAppdataNetworking(
                context
            )
        }
        // Caps this networking instance at 20 concurrent downloads.
        appdataNetworking.setMaxConcurrentDownloads(20)
        // The etag store and the hash store both persist into these legacy preferences, which
        // initialize also passes to the entitlements setup.
        preferences = AndroidVersionUtils.legacyPreferences(context)
        issuesEtagStore = IssuesEtagStore(preferences)
        issuesHashStore = IssuesHashStore(preferences)

        // The instance is registered globally here. Later code reads it back through
        // AppdataNetworkingHolder.INSTANCE, as the app config updater and performInit do.
        AppdataNetworkingHolder.INSTANCE.configure(appdataNetworking)
        LocaleContextHolder.configure(context, Locale.US)
        val broadcaster =
            SyncBroadcaster(LocalBroadcastManager.getInstance(context))
        // The final lambda is evaluated on demand and returns editionsListProvider as it is at
        // that moment. It stays null until initialize has read an app config that has both a list
        // URL template and orgs.
        LibrarySyncHolder.configure(
            context,
            issueCatalog,
            broadcaster,
            { true },
            { true },
            issuesEtagStore,
            storageLocationProvider,
            null,
            backgroundExecutor = ExecutorPool.fsExecutor,
        ) {
            editionsListProvider
        }

        // The app config lives in its own private preferences file, apart from the legacy
        // preferences. The store and the updater get the same file.
        val appconfigSharedPrefs =
            context.getSharedPreferences("richie-editions-appconfig", Context.MODE_PRIVATE)
        appconfigStore = AppconfigStore(appconfigSharedPrefs)
        appConfigUpdater = AppConfigUpdater(
            context,
            appId,
            AppdataNetworkingHolder.INSTANCE.appdataNetworking,
            AppdataNetworkingHolder.INSTANCE.appdataNetworking,
            appconfigStore,
            appconfigSharedPrefs,
            NetworkStateProvider(context),
        )
        // The providers below all share the one catalog from IssueCatalogHolder. The presenter and
        // the downloaded-editions manager also take downloadedEditionsProvider, so it must be
        // built before them.
        editionUpdater = EditionUpdater(context, LibrarySyncHolder.librarySync(), issueCatalog)
        editionDisplayInfoProvider = EditionDisplayInfoProviderImpl(issueCatalog)
        editionProductsProvider = EditionProductsProviderImpl(issueCatalog)
        editionProvider = EditionProviderImpl(issueCatalog)
        editionCoverUrlProvider = EditionCoverUrlProviderImpl(issueCatalog)
        downloadedEditionsProvider = DownloadedEditionsProviderImpl(issueCatalog)
        editionPresenter =
            EditionPresenterImpl(context, issueCatalog, downloadedEditionsProvider)
        downloadedEditionsManager = DownloadedEditionsManagerImpl(
            context,
            downloadedEditionsProvider,
            issueCatalog,
            mainThreadExecutor,
            fsBackgroundExecutor,
        )
        editionsDiskUsageProvider = EditionsDiskUsageProviderImpl(
            context,
            storageLocationProvider,
            mainThreadExecutor,
            fsBackgroundExecutor,
        )
    }

    /**
     * Replaces the configuration. The issue downloader's config provider reads
     * configuration.maxZoomFactor on each call, so a new value applies to later zoom queries even
     * after initialize.
     */
    fun setConfiguration(configuration: EditionsConfiguration) {
        this.configuration = configuration
    }

    /**
     * Fetches app config and sets up IssueDownloader
     *
     * @param completion will be called if initialization is completed or cancelled
     */
    @Suppress("DEPRECATION")
    fun initialize(completion: (Boolean) -> Unit) {
        // On a repeated call after success, completion is invoked with true at once.
        if (isInitCompleted.hasValue()) {
            Log.warn { "Editions has already been initialized." }
            completion(true)
        } else {
            // Otherwise this joins the running init attempt or starts a new one. completion
            // receives false when the app config, the richieAppId, the AdManager or the issue
            // catalog is missing. For example, two calls made before the fetch returns share one
            // subject, and both completions get the same result.
            performInit().subscribeBy(onSuccess = completion)
        }
    }

    /**
     * While an attempt is running, the in-flight subject is returned, so concurrent callers don't
     * start a second app config fetch.
     */
    private fun performInit(): SingleSubject<Boolean> {
        initSubject?.let { return it }

        val singleSubject = SingleSubject.create<Boolean>()
        // All the work happens in this callback. The result is read back from appconfigStore
        // rather than from the callback itself, and a null config ends the attempt with false.
        appConfigUpdater.updateAppConfig {
            val appconfig = appconfigStore.appconfig
            if (appconfig == null) {
                singleSubject.onSuccess(false)
                return@updateAppConfig
            }
            // This runs before the ad checks, so the list provider is set up even if the attempt
            // fails later on.
            configureEditionsListProvider(appconfig)
            // Only the Application-based constructor can reach the creation branch. With neither
            // an AdManager nor an Application, the null check below ends the attempt with false.
            if (adManager == null) {
                application?.let { application ->
                    val richieAppId = appconfig.richieAppId
                    if (richieAppId == null) {
                        Log.error("richieAppId not found in appconfig, if you have an AdManager instance pass it to the Editions constructor.")
                        singleSubject.onSuccess(false)
                        return@updateAppConfig
                    }
                    adManager = AdsPrivateApi.createAdManager(
                        application,
                        richieAppId,
                        StorageOption.INTERNAL,
                        AppdataNetworkingHolder.INSTANCE.appdataNetworking,
                        true,
                    )
                    adManager?.setUsesSlotAds()
                }
            }
            // The local copy lets the compiler treat the mutable property as non-null for the rest
            // of the callback.
            val adManager = adManager
            if (adManager == null) {
                Log.error("Unable to create AdManager.")
                singleSubject.onSuccess(false)
                return@updateAppConfig
            }
            AdManagerHolder.configure(adManager)
            // The server name lambda and the issue list URL lambda capture this appconfig, so they
            // keep returning values from this fetch.
            DistributionServiceProvider.configure(
                issuesEtagStore,
                { null },
                { appconfig.serverName },
                AppdataNetworkingHolder.INSTANCE.appdataNetworking,
                "",
            ) { appconfig.editionsIssueListUrl?.toString() }
            // DistUrlProvider is configured only when the config names a server. The same
            // condition is the last argument passed to the entitlements setup.
            appconfig.serverName?.let { DistUrlProvider.configure(it) }
            DistEntitlementsInitializer.configure(
                null,
                null,
                { null },
                { null },
                null,
                null,
                null,
                null,
                null,
                AppdataNetworkingHolder.INSTANCE.appdataNetworking,
                JwtTokenProvider(tokenProvider),
                preferences,
                context,
                mainThreadExecutor,
                backgroundExecutor,
                appconfig.editionsIssueMetadataUrl,
                appconfig.serverName != null,
            )
            // Maggio gets preplaced-ads mode set to true only for DYNAMIC placement. Crosswords
            // are off when the config leaves the flag out.
            val epaperAdPlacementMode = getEpaperAdPlacementMode(appconfig.epaperAdPlacementMode)
            configureMaggio(
                epaperAdPlacementMode,
                appconfig.enableCrosswords ?: false
            )

            val issueCatalog = IssueCatalogHolder.getIssueCatalog()
            if (issueCatalog == null) {
                singleSubject.onSuccess(false)
                return@updateAppConfig
            }
            // The config provider answers at call time. Max zoom comes from the current
            // configuration, and the encryption key and IV come from this app config. Debug and
            // preview are always false. Every download event and both trailing callbacks do
            // nothing.
            IssueDownloader.INSTANCE.configure(
                context,
                StorageOption.INTERNAL,
                issueCatalog,
                object : IssueDownloader.ConfigProvider {
                    override fun issueMaxZoomFactor(): Float {
                        return configuration.maxZoomFactor
                    }
                    override fun dataEncryptionKey() = appconfig.key
                    override fun dataEncryptionIv() = appconfig.iv
                    override fun isDebug() = false
                    override fun isPreview() = false
                },
                object : IssueDownloader.EventListener {
                    override fun onDownloadBegan(issueValues: ContentValues) = Unit
                    override fun onDownloadCompleted(
                        issueValues: ContentValues,
                        duration: Long,
                    ) = Unit
                    override fun onDownloadResumed(issueValues: ContentValues) = Unit
                    override fun onDownloadCancelled(issueValues: ContentValues) = Unit
                    override fun onDownloadFailed(issueValues: ContentValues) = Unit
                    override fun onProcessingCompleted(issueValues: ContentValues) = Unit
                    override fun onProcessingStopped(issueValues: ContentValues) = Unit
                    override fun onProcessingResumed(issueValues: ContentValues) = Unit
                    override fun onDownloadedIssueIsReadyToRead(issueValues: ContentValues) = Unit
                },
                { _, _ -> },
                { },
            )

            // Success is recorded before the caller's subject completes. So a completion that
            // calls initialize or updateFeed again already sees initialization as done.
            isInitCompleted.onSuccess(Unit)
            singleSubject.onSuccess(true)
        }
        // doFinally clears initSubject once the attempt completes. After a false result, the next
        // call to initialize starts a fresh app config fetch instead of replaying the failure.
        initSubject = singleSubject
        singleSubject.doFinally { initSubject = null }.subscribe()
        return singleSubject
    }

    /**
     * Updates the editions once initialization has completed.
     */
    @Suppress("DEPRECATION")
    fun updateFeed(completion: (Boolean) -> Unit) {
        // This waits for the first successful initialize. If initialize never succeeds, completion
        // is never called; when it is called, it always gets true, whatever updateEditions did.
        isInitCompleted.subscribeBy {
            editionUpdater.updateEditions {
                completion(true)
            }
        }
    }

    /**
     * Maggio is given the AdManager registered in AdManagerHolder, so this must run after
     * AdManagerHolder.configure. The display from AndroidVersionUtils must be non-null, because
     * the !! throws otherwise.
     */
    private fun configureMaggio(
        epaperAdPlacementMode: EpaperAdPlacementMode,
        enableCrosswords: Boolean,
    ) {
        Maggio.configureInstance(
            AdManagerHolder.adManager(),
            AndroidVersionUtils.display(context)!!,
            context,
        )
        injectPreplacedAdsMode(
            Maggio.getInstance(),
            epaperAdPlacementMode == EpaperAdPlacementMode.DYNAMIC
        )
        injectEnableCrosswords(Maggio.getInstance(), enableCrosswords)
    }

    /**
     * Analytics events are written only when the caller passed a listener. Without one,
     * AnalyticsEventWriter is never configured by this class.
     */
    private fun configureAnalytics(issueCatalog: IssueCatalog) {
        analyticsListener?.let {
            AnalyticsEventWriter.INSTANCE.configure(true, EventSink(it), issueCatalog)
        }
    }

    /**
     * If the config lacks a list URL template or an org list, this returns early and leaves
     * editionsListProvider unchanged. Library sync then keeps getting whatever value it already
     * had, null on a first attempt.
     */
    private fun configureEditionsListProvider(appConfig: Appconfig) {
        val template = appConfig.editionsIssueListUrlTemplate ?: return
        val orgs = appConfig.editionsOrgs?.toList() ?: return
        val storageLocationProvider = { StorageOption.INTERNAL }
        editionsListProvider = EditionsListProvider(
            context,
            template,
            orgs,
            AppdataNetworkingHolder.INSTANCE.appdataNetworking,
            issuesEtagStore,
            issuesHashStore,
            ExecutorPool.fsExecutor,
            storageLocationProvider,

        )
    }

    private val fsBackgroundExecutor: Executor
    private val backgroundExecutor: Executor
    /**
     * This is non-null only while an init attempt is running.
     */
    private var initSubject: SingleSubject<Boolean>? = null
    private val mainThreadExecutor: UiThreadExecutor
    /**
     * This gets a value once, on the first successful init, and is never reset. initialize checks
     * it to skip repeated work, and updateFeed waits on it.
     */
    private val isInitCompleted: SingleSubject<Unit>
    private lateinit var appId: String
    private lateinit var tokenProvider: TokenProvider

    /**
     * This is read lazily through the issue downloader's config provider, so setConfiguration
     * changes take effect on later queries.
     */
    internal lateinit var configuration: EditionsConfiguration

    private lateinit var appconfigStore: AppconfigStore
    private var analyticsListener: AnalyticsListener? = null
    lateinit var downloadedEditionsManager: DownloadedEditionsManager
        private set
    lateinit var editionCoverUrlProvider: EditionCoverUrlProvider
        private set
    lateinit var editionPresenter: EditionPresenter
        private set
    private lateinit var editionUpdater: EditionUpdater
    lateinit var editionProvider: EditionProvider
        private set
    private lateinit var appConfigUpdater: AppConfigUpdater
    lateinit var editionDisplayInfoProvider: EditionDisplayInfoProvider
        private set
    lateinit var editionsDiskUsageProvider: EditionsDiskUsageProvider
        private set
    lateinit var editionProductsProvider: EditionProductsProvider
        private set
    lateinit var downloadedEditionsProvider: DownloadedEditionsProvider
        private set
    private lateinit var context: Context
    private var application: Application? = null

    private lateinit var preferences: SharedPreferences
    /**
     * This stays null until a config with both a template and orgs has been applied.
     * LibrarySyncHolder's lambda reads it on each evaluation.
     */
    private var editionsListProvider: EditionsListProvider? = null
    private lateinit var issuesEtagStore: IssuesEtagStore
    private lateinit var issuesHashStore: IssuesHashStore

    /**
     * The AdManager constructor sets this. For the Application constructor, performInit creates
     * it.
     */
    private var adManager: AdManager? = null

    // region private init
    init {
        // This block runs before either secondary constructor's body, so these vals are ready when
        // init() uses the executors.
        fsBackgroundExecutor = ExecutorPool.fsExecutor
        backgroundExecutor = ExecutorPool.cpuExecutor
        mainThreadExecutor = UiThreadExecutor
        isInitCompleted = SingleSubject.create()
    }

    // endregion
}
