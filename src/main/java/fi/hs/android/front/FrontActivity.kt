/*
 * Hosts the front screen: a bottom navigation bar, an end-side drawer menu, toolbar widgets and a
 * content fragment, all driven by the remote configuration. In onCreate the screen subscribes to
 * configuration, settings and weather observables. Each bottom-menu change runs
 * initMenuAndContent, which rebuilds the menu items and picks a page from the current selection,
 * saved state, the launching intent or the landing page. switchFragment then either starts another
 * activity for feature, web and link pages or hands the page to FrontFragmentHandler. Only when
 * the handler accepts the page does the code update selectedPage, the bottom selection, the
 * toolbar and the tooltips. A session expiry time written in onDestroy is read by the next
 * onCreate to count user sessions.
 */
package fi.hs.android.front

import android.content.Context
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.fenravo.android.extensions.setLayoutParamsHeight
import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.config.RemoteConfig.Page.FeaturePage
import fi.hs.android.common.api.config.RemoteConfig.Page.FeatureType
import fi.hs.android.common.api.config.RemoteConfig.Page.FeedType
import fi.hs.android.common.api.config.RemoteConfig.Page.TopBarWidget
import fi.hs.android.common.api.providers.DialogButton
import fi.hs.android.common.api.providers.NativeDialogConfiguration
import mu.KotlinLogging
import androidx.core.net.toUri
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.AbstractCrashesListener
import com.microsoft.appcenter.crashes.Crashes
import com.fenravo.android.FenravoApplication
import com.fenravo.android.cancelRunInUi
import com.fenravo.android.getColorCompat
import com.fenravo.android.identity
import com.fenravo.android.intentStringOpt
import com.fenravo.android.map
import com.fenravo.android.pass
import com.fenravo.android.runInUi
import com.fenravo.android.extensions.BackPressedHandler
import com.fenravo.android.extensions.disableChangeAnimation
import com.fenravo.android.extensions.getString
import com.fenravo.android.extensions.isFirstInstall
import com.fenravo.android.extensions.isNotNullOrEmpty
import com.fenravo.android.extensions.isNotTrue
import com.fenravo.android.extensions.isTrue
import com.fenravo.android.extensions.logd
import com.fenravo.android.extensions.visible
import com.fenravo.android.extensions.visibleIf
import com.fenravo.android.function.Reader
import com.fenravo.android.time.Timestamp
import fi.hs.android.bottomnavigation.BottomNavigationView
import fi.hs.android.bottomnavigation.BottomNavigationView.Item
import fi.hs.android.common.DeviceType
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.UpdateManager
import fi.hs.android.common.assertExhaustive
import fi.hs.android.common.deviceType
import fi.hs.android.common.api.Rating
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.config.RemoteConfig.Page.FeedPage
import fi.hs.android.common.api.config.RemoteConfig.Page.Link
import fi.hs.android.common.api.config.RemoteConfig.Page.WebViewPage
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.ComponentProvider.FrontActivityFragment
import fi.hs.android.common.api.providers.ComponentProvider.LibraryInitialTab
import fi.hs.android.common.api.providers.ConsentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.Tooltip
import fi.hs.android.common.api.providers.WeatherProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.api.settings.Settings.PersonalizedFrontPageFUE
import fi.hs.android.common.api.settings.Settings.PersonalizedFrontPageMode
import fi.hs.android.common.databinding.SnapBindActivity
import fi.hs.android.common.fragments.Loadable
import fi.hs.android.common.fragments.SnapFragment
import fi.hs.android.common.fragments.ThemeHolder
import fi.hs.android.common.ui.FragmentHandler
import fi.hs.android.common.utils.BoaLinkHandling
import fi.hs.android.common.webview.GenericWebViewActivity
import fi.hs.android.front.databinding.FrontActivityBinding
import fi.hs.android.front.databinding.FrontToolbarTextLinkBinding
import fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData
import fi.hs.android.onboarding.fragments.OnboardingPersonalizationStep
import fi.hs.android.weather.databinding.WeatherViewBinding
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.closeOnDestroy
import info.ljungqvist.yaol.android.observableField
import info.ljungqvist.yaol.android.onChangeUntilTrueOnMain
import info.ljungqvist.yaol.android.primitive
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import info.ljungqvist.yaol.lazyWrapper
import info.ljungqvist.yaol.mutableObservable
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject

/**
 * Shared by this file's top-level code, the activity and its nested FrontFragmentHandler.
 */
internal val logger = KotlinLogging.logger {}
/**
 * Builds a page that is not in the remote config, so switchFragment can route it by featureType.
 * The id wraps the title in underscores, so FeatureType.WEATHER with the default title gets the id
 * "_WEATHER_". isFeature answers true for any type and isFeed false for any type.
 */
private fun fakePage(type: FeatureType, title: String = type.name): RemoteConfig.Page = object : FeaturePage() {
    override val name = title
    override var description: String? = title
    override val id = "_${title}_"
    override val topBarWidgets = emptyList<TopBarWidget>()
    override fun isFeed(feedType: FeedType) = false
    override fun isFeature(featureType: FeatureType) = true
    override val featureType = type
    override var splitTestVariant: String? = null
}
/**
 * Opened when the toolbar weather view is clicked; switchFragment turns it into the weather
 * activity.
 */
private val FAKE_PAGE_WEATHER = fakePage(FeatureType.WEATHER)
/**
 * A getter, so every access builds a new page whose name is the localized podcasts title and whose
 * id is derived from that title.
 */
internal val Context.FAKE_PAGE_PODCASTS
    get() = fakePage(FeatureType.PODCASTS, resources.getString(R.string.front_podcasts_page_title))
/**
 * Opened from the side menu's settings callback; switchFragment turns it into the settings
 * activity.
 */
private val FAKE_PAGE_SETTINGS = fakePage(FeatureType.SETTINGS)

/**
 * How long showPersonalIntro waits on a personal feed before introDelayRunnable may open the
 * personal interests activity.
 */
private val PERSONAL_INTRO_DELAY: Duration = 1.seconds
/**
 * Only the "send always" button passes true as its second argument. Dismissing gives the
 * Dismissed answer.
 */
private val appCenterConsentDialogConfiguration = NativeDialogConfiguration(
    buttons = listOf(
        DialogButton(R.string.front_app_center_consent_dialog_send_always, true) { AppCenterConsentDialogButtonConfig.AppCenterConsentSendAlways.confirm() },
        DialogButton(R.string.front_app_center_consent_dialog_send, false) { AppCenterConsentDialogButtonConfig.AppCenterConsentSend.confirm() },
        DialogButton(R.string.front_app_center_consent_dialog_dont_send, false) { AppCenterConsentDialogButtonConfig.AppCenterConsentDontSend.confirm() }
    ),
    headerTextRes = R.string.front_app_center_consent_dialog_title,
    descriptionTextRes = R.string.front_app_center_consent_dialog_text,
    onDismiss = { AppCenterConsentDialogButtonConfig.AppCenterConsentDismissed.confirm() }
)

// Shows the app bar at its wrapped height, or collapses it to zero height.
var AppBarLayout.enabled: Boolean
    get() = isActivated
    set(value) {
        // isActivated doubles as storage for the flag, so the getter reports the last value set;
        // the height follows it.
        isActivated = value
        setLayoutParamsHeight(if (value) ViewGroup.LayoutParams.WRAP_CONTENT else 0)
    }

/**
 * Also acts as the UpdateManager.AppUpdateListener passed to checkForUpdate, so update progress
 * comes back through downloadStarted and updateDownloaded.
 */
open class FrontActivity : SnapBindActivity<FrontActivityBinding>(), UpdateManager.AppUpdateListener {
	/**
	 * Inflater for the FrontActivityBinding that SnapBindActivity exposes as binding.
	 */
	override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FrontActivityBinding = FrontActivityBinding::inflate

	/**
	 * Source of every configuration-derived observable below; the mapped observables follow its
	 * changes.
	 */
	internal val remoteConfigComponent by inject<Observable<RemoteConfig>>()

	private val adFactoryProvider by inject<AdFactoryProvider>()
	private val analytics by inject<Analytics>()
    protected val buildConfigProvider by inject<BuildConfigProvider>()
	internal val componentProvider by inject<ComponentProvider>()
	private val consentProvider by inject<ConsentProvider>()
	private val dialogProvider by inject<DialogProvider>()
	private val safeLoginManager by inject<SafeLoginManager>()
	private val rating by inject<Rating>()
	private val safe by inject<Safe>()
	private val unpersistedSettings by inject<UnpersistedSettings>()
	private val urlUtils by inject<UrlUtils>()
	internal val weatherProvider: WeatherProvider by inject()
	internal val updateManager: UpdateManager by inject()

	/**
	 * Created on first use by the consent check in onResume.
	 */
	private val consentListener by lazy { FrontActivityConsentListener(this) }
	/**
	 * Read as a plain RemoteConfig value taken from remoteConfigComponent.
	 */
	private val remoteConfig: RemoteConfig by lazyWrapper { remoteConfigComponent }

	private val sideMenuView: DrawerLayout by lazy { binding.drawerLayout }
	private val toolbarItemContainer: ViewGroup by lazy { binding.toolbarItemContainer }

	/**
	 * Wires the drawer menu's page, settings and login clicks back into this activity; collapsed
	 * when the drawer closes and detached in onDestroy.
	 */
	private val sideMenuSegment by lazy {
		SideMenuSegment(
			application as? FenravoApplication,
			safe,
			remoteConfigComponent,
			::onMenuClick,
			::onSettingsClick,
			::onLoginClick
		)
	}

	/**
	 * Inflated without attaching, because showWeatherGoodies adds its root to the container each
	 * time the weather widget is shown. Clicking it switches to FAKE_PAGE_WEATHER.
	 */
	private val weatherViewBinding by lazy {
		WeatherViewBinding.inflate(
			layoutInflater,
			toolbarItemContainer,
			false
		).apply { clickListener = View.OnClickListener { switchFragment(FAKE_PAGE_WEATHER) } }
	}
	/**
	 * The page currently shown. switchFragment writes it only after the fragment handler accepts
	 * the page. Tooltips, toolbar widgets, the top-center widget and the personal intro all read
	 * it.
	 */
	private val selectedPageObservable = mutableObservable<RemoteConfig.Page?>(null)
	private var selectedPage by selectedPageObservable

	/**
	 * Request code given to both update checks and matched in onActivityResult.
	 */
	private val APP_UPDATE_REQUEST_CODE = 1464

	/**
	 * Derived from the config so that a menu change re-runs initMenuAndContent in onCreate.
	 */
	protected val bottomMenuObservable: Observable<RemoteConfig.BottomMenu> by lazy { remoteConfigComponent.map { it.bottomMenu } }
	private val bottomMenu: RemoteConfig.BottomMenu by lazyWrapper { bottomMenuObservable }

	/**
	 * Pages list derived from the config; pages is its current value, used by lookups by id or
	 * name.
	 */
	protected val pagesObservable: Observable<RemoteConfig.Pages> by lazy { remoteConfigComponent.map { it.pages } }
	private val pages: RemoteConfig.Pages by lazyWrapper { pagesObservable }

	/**
	 * Icon urls per page id, which initBottomMenu uses for the item icons.
	 */
	protected val iconsObservable: Observable<RemoteConfig.Icons> by lazy { remoteConfigComponent.map(IconsSelector) }
	private val icons: RemoteConfig.Icons by lazyWrapper { iconsObservable }

	/**
	 * Yields a function that builds the trailing show-more Item. It is appended after the page
	 * items and found by title for the LandingPage tooltip.
	 */
	protected val showMoreItemGetterObservable: Observable<() -> Item> by lazy { remoteConfigComponent.map(ShowMoreItemGetterMapper(this)) }
	private val showMoreItemGetter: () -> Item by showMoreItemGetterObservable

	/**
	 * Set by the fragment lifecycle callbacks in onCreate to the last started ThemeHolder
	 * fragment.
	 */
	private val currentThemeHolderObservable = mutableObservable<ThemeHolder?>(null)
	private var currentThemeHolder by currentThemeHolderObservable
	/**
	 * Follows the held fragment's own theme observable and is null when no ThemeHolder is started.
	 */
	override val themeObservable: Observable<Int?> = currentThemeHolderObservable.flatMapNullable { it?.themeObservable }

	/**
	 * Posted to the UI thread before the snackbar is built on the root view; its OK action only
	 * dismisses it.
	 */
	override fun downloadStarted() {
		runOnUiThread {
			Snackbar.make(binding.root, R.string.update_download_started, Snackbar.LENGTH_LONG)
				.apply {
					setAction(R.string.ok) {
						dismiss()
					}
				}
				.show()
		}
	}

	/**
	 * The snackbar stays until the restart action calls completeUpdate on the manager that
	 * reported the download.
	 */
	override fun updateDownloaded(updateManager: UpdateManager) {
		logger.debug { "updateDownloaded" }
		runOnUiThread {
			Snackbar.make(binding.root, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
				.apply {
					setAction(R.string.restart) {
						updateManager.completeUpdate()
					}
				}
				.show()
		}
	}

	/**
	 * Only results for APP_UPDATE_REQUEST_CODE are examined, and they are only logged; RESULT_OK
	 * takes no action.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == APP_UPDATE_REQUEST_CODE) {
			when (resultCode) {
				Activity.RESULT_OK -> {
				}
				Activity.RESULT_CANCELED -> logger.debug { "onActivityResult RESULT_CANCELED" }
				else -> logger.debug { "onActivityResult resultCode: $resultCode" }
			}
		}
	}

	/**
	 * Its index in the bottom bar equals bottomMenu.pages.size, which the selection listener
	 * treats as the drawer toggle rather than a page.
	 */
	internal fun createShowMoreNavigationItem(iconUrl: String, activeIconUrl: String?): Item =
		Item(
			title = getString(R.string.front_menu_show_more_button_label),
			iconUrl = iconUrl,
			activeIconUrl = activeIconUrl,
			selectable = false
		)

	/**
	 * Starts the update check before anything else, with this activity as the listener and
	 * APP_UPDATE_REQUEST_CODE as the request code.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		updateManager.checkForUpdate(
			activity = this,
			listener = this,
			requestCode = APP_UPDATE_REQUEST_CODE
		)

		// Crash reporting is started only when the config enables it.
		if (remoteConfig.appCenterEnabled) {
			initAppCenter()
		}

		// When the config flags end of life, the configured article is opened on top of the front
		// screen.
		if (remoteConfig.eolEnabled) {
			openEolArticle(remoteConfig.eolArticleUrl)
		}

		// theme
		val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
			override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
				(f as? ThemeHolder)?.let {
					currentThemeHolder = it
				}
				super.onFragmentStarted(fm, f)
			}

			// Clears the holder only if the stopped fragment is the current one, so an old
			// fragment stopping after a new one started keeps the new theme.
			override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
				super.onFragmentStopped(fm, f)
				if (currentThemeHolder == f) {
					currentThemeHolder = null
				}
			}
		}

		// false means only fragments of supportFragmentManager itself are reported, not nested
		// child fragments.
		supportFragmentManager.registerFragmentLifecycleCallbacks(
			fragmentLifecycleCallbacks,
			false
		)

		// Applies the theme to the bottom bar now and on each change; closeOnDestroy ends the
		// subscription with the activity.
		themeObservable.runAndOnChangeOnMain {
			binding.bottomNavigation.theme = it
		}.closeOnDestroy(this)

		// The toolbar background follows the status bar color.
		statusBarColorObservable.runAndOnChangeOnMain {
			binding.toolbar.background = ColorDrawable(it)
		}.closeOnDestroy(this)

		// Inside apply, this is componentProvider, which the handler uses to create fragments.
		// currentTag is what onSaveInstanceState stored, or null on a fresh start.
		componentProvider.apply {
			fragmentHandler = FrontFragmentHandler(this, supportFragmentManager, savedInstanceState?.getString("currentTag"))
		}

		// Window features have to be requested before content is added to the window, so this call
		// comes ahead of super.onCreate.
		window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
		super.onCreate(savedInstanceState)

		selectedPageObservable.runAndOnChange {
			logger.debug { "selectedPage: ${it?.id}" }
		}.closeOnDestroy(this)

		// The top-center widget's type comes from the selected page and the shouldBeShown flag.
		binding.subscribeButtonData = FrontTopCenterWidgetData.create(
			componentProvider,
			analytics,
			remoteConfigComponent,
			selectedPageObservable.join(FrontTopCenterWidgetData.shouldBeShown(remoteConfigComponent, safe), TopCenterWidgetTypeSelector),
			selectedPageObservable.map(PageNameSelector)
		)

		// The right drawer's list gets the side menu adapter; the action bar, if present, shows no
		// home button and no title.
		binding.right.menuList.apply {
			supportActionBar?.let {
				it.setDisplayHomeAsUpEnabled(false)
				it.setHomeButtonEnabled(false)
				it.title = null
			} ?: run {
				logger.error { "supportActionBar is null" }
			}

			adapter = sideMenuSegment.adapter()
			disableChangeAnimation()
			layoutManager = LinearLayoutManager(applicationContext)
		}

		// Main bottom navigation area visibility
		unpersistedSettings.libraryFragmentVisibilityObservable.join(unpersistedSettings.frontPageBottomNaviVisibilityObservable) { libVisible, fpVisible ->
			libVisible || fpVisible
		}.runAndOnChangeOnMain {
			// The bar is visible when either the library fragment or the front page asks for it.
			binding.bottomNavigation.visibleIf { it }
		}.closeOnDestroy(this)

        // Registered before the first initMenuAndContent run, so taps on the freshly built items
        // are handled.
        binding.bottomNavigation.setSelectionListener(getBottomMenuSelectionListener())

        // Runs now and on each bottom-menu change, using the current icons and pages together with
        // the savedInstanceState of this onCreate.
        bottomMenuObservable.runAndOnChangeOnMain { initMenuAndContent(it, icons, pages, savedInstanceState) }.closeOnDestroy(this)

		// While the drawer is open, the last bottom item, which is the show-more item, is shown as
		// activated.
		sideMenuView.addDrawerListener(object : DrawerLayout.DrawerListener {
			private fun setMenuItemActivated(isActivated: Boolean) {
				with(binding.bottomNavigation) {
					// An empty bar is skipped, so getItem(-1) is never called.
					takeIf { getSize() > 0 }
						?.let {
							getItem(getSize() - 1).isActivated = isActivated
						}
				}
			}

			override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
			}

			override fun onDrawerClosed(drawerView: View) {
				setMenuItemActivated(false)
				// Closing the drawer also collapses the side menu.
				sideMenuSegment.collapse()
			}

			override fun onDrawerStateChanged(newState: Int) {
			}

			override fun onDrawerOpened(drawerView: View) {
				setMenuItemActivated(true)
			}
		})

		// Keeps listening until a profile change arrives while a personal feed is selected. At
		// that point it queues the personal tooltips and returns true; on any other page it
		// returns false and keeps waiting.
		safe.userProfileObservable.onChangeUntilTrueOnMain {
			selectedPage?.run {
				if (isFeed(FeedType.PERSONAL)) {
					enqueueTooltip(Tooltip.NewsSavedArticles)
					showPersonalInterestsGoodies()
					true
				} else {
					false
				}
			} ?: false
		}.closeOnDestroy(this)

		// A location setting change rebuilds the toolbar widget of the current page, which matters
		// for the weather widget.
		settings.isLocationEnabledObservable.onChange {
			selectedPage?.let {
				updateToolbarWidget(it)
			}
		}.closeOnDestroy(this)

		// The first change of the chosen landing page queues the LandingPage tooltip and stops
		// listening.
		settings.selectedLandingPageObservable.onChangeUntilTrueOnMain {
			enqueueTooltip(Tooltip.LandingPage)
			true
		}.closeOnDestroy(this)

		// With no forecast the weather view is hidden.
		runInUi {
			weatherViewBinding.temperature = observableField(weatherProvider.weatherForecast.map(FormattedTemperatureMapper(this)))
			weatherViewBinding.location = observableField(weatherProvider.weatherForecast.map(CityNameMapper))
			weatherViewBinding.imageResId = weatherProvider.weatherForecast.map(SymbolDrawableMapper(this)).primitive()
			weatherViewBinding.visible = weatherProvider.weatherForecast.map(ForecastNotNullCheck).primitive()
		}

		// run returns Unit when a forecast exists, so the check is true and listening ends after
		// one tooltip; a null forecast gives null, false, and listening continues.
		weatherProvider.weatherForecast.onChangeUntilTrueOnMain {
			it?.run { enqueueTooltip(Tooltip.Weather) } != null
		}.closeOnDestroy(this)

		// Cover ads are skipped on the first launch. The joined value is the cover ad config while
		// in the foreground and null in the background.
		if (settings.launchCount > 1) {
			unpersistedSettings.inForegroundObservable.join(remoteConfigComponent.map { it.ads.coverAd }) { inForeground, coverAdConfig -> coverAdConfig.takeIf { inForeground } }
				.runAndOnChangeOnMain { coverAdConfig ->
					if (coverAdConfig != null) {
						// Builds a fresh ad provider and preloads the interstitial each time the
						// app returns to the foreground with a cover ad configured.
						val adProvider = adFactoryProvider.createAdProvider()
						val provider = adProvider.getProvider(this)
						// preload cover ad
						val placementId = resources.getString(R.string.appnexus_interstitial_default)
						provider.getInterstitialView(coverAdConfig, placementId)
						provider.load()

						// The provider is destroyed after the configured auto-close delay plus 5
						// seconds, so a 10 second delay destroys it after 15 seconds; with no
						// delay configured, after 60 seconds.
						val refreshInterval = remoteConfig.ads.coverAd?.autoCloseDelay?.plus(5.seconds)
							?: 60.seconds

						runInUi(refreshInterval) { adProvider.destroy() }
					}
				}.closeOnDestroy(this)
		}

		// An undecided personalization FUE state is resolved from whether this is a first install
		if (settings.canShowPersonalizationFUE == PersonalizedFrontPageFUE.NOT_SET) {
			// Decided once: only a first install may show the personalization FUE, and later
			// launches find the stored value already set.
			settings.canShowPersonalizationFUE = if (isFirstInstall()) {
				PersonalizedFrontPageFUE.CAN_SHOW
			} else {
				PersonalizedFrontPageFUE.CANNOT_SHOW
			}
		}

		// onDestroy stores the session expiry time under this key, or -1 after a configuration
		// change.
		val sharedPref = getSharedPreferences("userSessionPersistance", Context.MODE_PRIVATE)
		val frontActivityUserSessionExpiryTime = sharedPref.getLong("frontActivityUserSessionExpiryTime", -1)
		// A new session counts only when a positive expiry time has passed. For example, destroyed
		// at time T with a 30 minute feed timeout stores T+30min: relaunching at T+40min counts a
		// session, at T+10min it does not.
		if (frontActivityUserSessionExpiryTime > 0 && frontActivityUserSessionExpiryTime < System.currentTimeMillis()) {
			incUserSessionsCount(settings)
			conditionallyShowPersonalizationFUE()
		}
	}

	/**
	 * Tooltips for toolbar widgets point at the whole toolbar container, and only when the
	 * selected page shows that widget. LandingPage points at the show-more item found by its
	 * title. Tooltips not listed get no target.
	 */
	override fun getTooltipTargetView(tooltip: Tooltip): View? =
		when (tooltip) {
			Tooltip.Weather -> getTopBarWidgetTooltipView(TopBarWidget.WEATHER)
			Tooltip.Notifications -> getTopBarWidgetTooltipView(TopBarWidget.NOTIFICATIONS)
			Tooltip.NewsTab, Tooltip.PersonalInterests -> getBottomNavigationTooltipView()
			Tooltip.LandingPage -> binding.bottomNavigation.findItem(showMoreItemGetter().title)
			Tooltip.NewsSavedArticles -> getTopBarWidgetTooltipView(TopBarWidget.SAVED_ARTICLES)
			else -> null
		}

    /**
     * Tries in order: the stored landing page id or the config default, then the first configured
     * page, then the first front-page feed, and only then throws.
     */
    private fun getSelectedLandingPage(): RemoteConfig.Page {
        val saved = settings.selectedLandingPage ?: remoteConfig.defaultLandingPageId
        return pages.pageById(saved)
                ?: remoteConfig.pages.firstOrNull()
                ?: pages.feedPages(FeedType.FRONT_PAGE).first()
                ?: throw RuntimeException("Remote config pages configuration does not contain any page suitable for landing page")
    }

	/**
	 * If the selected page is not in the bottom menu, indexOfFirst gives -1, the range check fails
	 * and the result is null; an index past the bar's item count also gives null.
	 */
	private fun getBottomNavigationTooltipView(): View? {
		return bottomMenu.pages
			.indexOfFirst { it.id == selectedPage?.id }
			.takeIf { it in 0 until binding.bottomNavigation.getSize() }
			?.let { binding.bottomNavigation.getItem(it) }
	}

	/**
	 * Returns the container only when the selected page lists the widget, otherwise null.
	 */
	private fun getTopBarWidgetTooltipView(topBarWidget: TopBarWidget) =
		toolbarItemContainer.takeIf { selectedPage?.topBarWidgets?.contains(topBarWidget) == true }

	/**
	 * Used by switchFragment, onBackPressed and onSaveInstanceState; reading it before it has been
	 * assigned throws UninitializedPropertyAccessException.
	 */
	lateinit var fragmentHandler: FragmentHandler<RemoteConfig.Page>

	/**
	 * Rebuilds the bottom menu, then picks the page to show and switches to it.
	 */
	private fun initMenuAndContent(
		menu: RemoteConfig.BottomMenu,
		icons: RemoteConfig.Icons,
		pages: RemoteConfig.Pages,
		savedInstanceState: Bundle?
	) {
		initBottomMenu(menu, icons)

		var page: RemoteConfig.Page? = null

		// Each step assigns page as a side effect. On a later menu change the current page is kept
		// if its id still exists in the new pages. Otherwise the saved-state page is tried, then
		// the intent's page, then the landing page.
		if (selectedPage == null || pages.pageById(selectedPage!!.id).also { page = it } == null) {
			if (getPageFromBundle(savedInstanceState).also { page = it } == null) {
				if (getPageFromIntent(intent).use(pages).also { page = it } == null) {
					page = getSelectedLandingPage()
				}
			}
		}

		// Forced, so the chosen page is shown even when it equals the current selection, for
		// example after the menu is rebuilt.
		switchFragment(page!!.logd(logger) { "initMenuAndContent page.id: ${it.id} currentTag: ${fragmentHandler.currentTag}" }, true)
	}

	override fun onResume() {
		super.onResume()

		// Resumes an update flow that is still pending, using the same request code.
		updateManager.checkForPendingUpdate(this, APP_UPDATE_REQUEST_CODE)

		// Posted, so the drawers close after the resume pass.
		runInUi(sideMenuView::closeDrawers)
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

		val notificationsTimestamp = settings.notificationsOnboardingTimestamp
		val pausedTimestamp = unpersistedSettings.frontActivityPausedTimestamp
		// Null when either timestamp is missing, which skips the switch. If the notification
		// onboarding finished after the last pause, the first page showing the notifications
		// widget is opened.
		val shouldSwitchToNotificationsFragment = if (notificationsTimestamp != null && pausedTimestamp != null) {
			notificationsTimestamp > pausedTimestamp
		} else {
			null
		}

		if (shouldSwitchToNotificationsFragment == true) {
			remoteConfig.pages.firstOrNull { TopBarWidget.NOTIFICATIONS in it.topBarWidgets }?.let {
				switchFragment(it, false)
			}
		}

		// After five or more opened articles, the rating dialog may be shown on each resume.
		if (unpersistedSettings.numberOfOpenedArticles >= 5) {
			rating.conditionallyShowRatingDialog(this, settings)
		}

		// Each resume rebuilds the toolbar widget and sends the page view again.
		selectedPage?.let {
			updateToolbarWidget(it)
			sendPageAnalytics(it)
		}

		// The flag is cleared first, so the rating check after a magazine visit happens once.
		if (unpersistedSettings.magazineWasOpened) {
			unpersistedSettings.magazineWasOpened = false
			rating.conditionallyShowRatingDialog(this, settings)
		}

		// The consent check runs on every resume, reporting back to consentListener.
		consentProvider.checkConsents(this, consentListener, true, false)

		logger.debug {
			val elapsedMs = unpersistedSettings.startupTimestamp.elapsedMs
			"FrontActivity shown $elapsedMs ms (${elapsedMs / 1000f} sec) after app launch"
		}
	}

	override fun onPause() {
		super.onPause()
		// Stored for the notification onboarding comparison in onResume.
		unpersistedSettings.frontActivityPausedTimestamp = Timestamp.AbsoluteTime.now()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Read back by getPageFromBundle; the handler's tag lets FrontFragmentHandler continue
		// with the same fragment.
		selectedPage?.id?.let { outState.putString("OPEN_FRAGMENT_BY_URL", it) }
		outState.putString("currentTag", fragmentHandler.currentTag)
		super.onSaveInstanceState(outState)
	}

	override fun onDestroy() {
		// -1 marks a configuration change, so a recreated activity does not count a new session.
		// Otherwise the expiry is now plus the feed session timeout from the config.
		val frontActivityUserSessionExpiryTime = if (isChangingConfigurations) {
			-1L
		} else {
			System.currentTimeMillis() + remoteConfig.userSessionTimeouts.getValue(RemoteConfig.UserSession.FEED).toMilliseconds
		}
		val sharedPref = getSharedPreferences("userSessionPersistance", Context.MODE_PRIVATE)
		sharedPref.edit()
			.putLong("frontActivityUserSessionExpiryTime", frontActivityUserSessionExpiryTime)
			.apply()

		// Detached before super.onDestroy, while the activity is still intact.
		sideMenuSegment.detach()
		super.onDestroy()
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// An intent that names no known page is ignored; a match switches without forcing, so the
		// current page is not reshown.
		getPageFromIntent(intent)(pages)?.let {
			switchFragment(it, false)
		}
	}

	override fun onBackPressed() {
		// An open drawer takes the back press first. Otherwise the current fragment can consume it
		// by returning true, and null or false falls through to the default back handling.
		if (sideMenuView.isDrawerVisible(Gravity.START) || sideMenuView.isDrawerVisible(Gravity.END)) {
			sideMenuView.closeDrawers()
		} else {
			val onBackPressed: Boolean? = fragmentHandler.currentFragment()?.let { (it as? BackPressedHandler)?.onBackPressed() }
			if (onBackPressed.isNotTrue()) {
				super.onBackPressed()
			}
		}
	}

	/**
	 * After a long time in the background, the activity returns to the landing page, scrolls it to
	 * the top and reloads it, then counts a new session and may show the FUE.
	 */
	override fun onLongBackground() {
		super.onLongBackground()
		sideMenuView.closeDrawers()
		switchFragment(getSelectedLandingPage(), true)

		(getCurrentFragment() as? SnapFragment)?.smoothScrollToTop()
		(getCurrentFragment() as? Loadable)?.load(true)
		incUserSessionsCount(settings)
		conditionallyShowPersonalizationFUE()
	}

	/**
	 * Does nothing when personalization is disabled. The count grows only in RANDOM mode, outside
	 * the opted-out test variant, while the FUE can be shown and below Int.MAX_VALUE, so it cannot
	 * overflow. Any failed condition resets it to 0; for example, 3 becomes 4 when all hold and 0
	 * otherwise.
	 */
	private fun incUserSessionsCount(settings: Settings) {
		if (remoteConfig.personalizedFrontPageSetting.enabled) {
			val personalizationOptOutTest = remoteConfig.splitTests.isVariantActive(
				remoteConfig.personalizedFrontPageSetting.splitTestName,
				remoteConfig.personalizedFrontPageSetting.optedOutVariantName
			).not()

			settings.userSessionsCountForDelayedFUE =
				if (settings.personalizedFrontPageMode == PersonalizedFrontPageMode.RANDOM && personalizationOptOutTest && settings.canShowPersonalizationFUE == PersonalizedFrontPageFUE.CAN_SHOW && settings.userSessionsCountForDelayedFUE < Int.MAX_VALUE) {
					settings.userSessionsCountForDelayedFUE + 1
				} else {
					0
				}
			logger.info { "incUserSessionsCount: $settings" }
		}
	}

	/**
	 * Opens delayed onboarding once the session count reaches the configured threshold, the FUE is
	 * allowed and the personalization step is not done. Both the session expiry check in onCreate
	 * and onLongBackground call this.
	 */
	private fun conditionallyShowPersonalizationFUE() {
		if (remoteConfig.personalizedFrontPageSetting.enabled &&
			settings.userSessionsCountForDelayedFUE >= remoteConfig.onboarding.usersessionsBeforeShowingPersonalFrontpageInfo &&
			settings.canShowPersonalizationFUE == PersonalizedFrontPageFUE.CAN_SHOW &&
			!OnboardingPersonalizationStep.isDoneObservable(this).value
		) {
			startActivity(componentProvider.createDelayedOnboardingActivity(this))
		}
	}

	/**
	 * One selectable item per menu page, in menu order, followed by the show-more item. A page
	 * without an inactive icon makes requireNotNull throw IllegalArgumentException.
	 */
	private fun initBottomMenu(menu: RemoteConfig.BottomMenu, icons: RemoteConfig.Icons) {
		binding.bottomNavigation.menu = menu.pages.map {
			Item(
				title = it.name,
				iconUrl = requireNotNull(icons[it.id]?.inactive) { "Can't happen, Bottom Menu filters out pages without icon" },
				activeIconUrl = icons[it.id]?.active,
				selectable = true
			)
		} + showMoreItemGetter()
	}

	/**
	 * In the first callback, id is the item index. If the end drawer is open, the tap closes it
	 * and a page index still switches. An index inside the pages only switches. The show-more
	 * index, equal to pages.size, opens the drawer, marks the item and sends a section view.
	 */
	private fun getBottomMenuSelectionListener(): BottomNavigationView.SelectionListener {
		return BottomNavigationView.selectionListener(
			{ view, id ->
				bottomMenu.pages.let {
					when {
						sideMenuView.isDrawerVisible(Gravity.END) -> {
							sideMenuView.closeDrawer(Gravity.END)
						}
						id < it.size -> {
						}
						else -> {
							sideMenuView.openDrawer(Gravity.END)
							view.isActivated = true
							analytics.sendSectionView(this, "Navigointivalikko", EventType.Appear)
						}
					}

					if (id in it.indices) {
						switchFragment(it[id], false)
					}
				}
			},
			{
				// The second callback closes an open end drawer and scrolls the current
				// SnapFragment to the top.
				if (sideMenuView.isDrawerVisible(Gravity.END)) {
					sideMenuView.closeDrawer(Gravity.END)
				}

				(getCurrentFragment() as? SnapFragment)?.smoothScrollToTop()
			})
	}

	/**
	 * Queues the tooltips for personal and latest-news feeds, then updates the toolbar, its widget
	 * and the personal intro for the new page.
	 */
	private fun onPageChange(page: RemoteConfig.Page) {
		when {
			page.isFeed(FeedType.PERSONAL) -> {
				showPersonalInterestsGoodies()
			}
			page.isFeed(FeedType.LATEST_NEWS) -> {
				showNewsTabGoodies()
			}
			else -> pass
		}

		updateToolbarVisibility(page)
		updateToolbarWidget(page)
		showPersonalIntro(page)
	}

	/**
	 * Re-checks the selected page when it runs, so switching away during the delay launches
	 * nothing.
	 */
	private val introDelayRunnable = Runnable {
		if (selectedPage?.isFeed(FeedType.PERSONAL) == true) {
			startActivity(componentProvider.createPersonalInterestsActivity(this))
		}
	}

	private fun showPersonalIntro(page: RemoteConfig.Page) {
		// Any pending launch is cancelled first, so at most one stays scheduled. A new one is
		// scheduled only on a personal feed whose interests are not done.
		cancelRunInUi(introDelayRunnable)
		if (page.isFeed(FeedType.PERSONAL) && !settings.isPersonalInterestsDone) {
			runInUi(PERSONAL_INTRO_DELAY, introDelayRunnable)
		}
	}

	private fun updateToolbarVisibility(page: RemoteConfig.Page) {
		// A search feed collapses the app bar without animation, and other pages expand it.
		with(page.isFeed(FeedType.SEARCH)) {
			binding.appBarLayout.setExpanded(!this, false)
		}

		// Library and podcasts pages hide the app bar through the enabled extension, which sets
		// its height to 0.
		with(!page.isFeature(FeatureType.LIBRARY) && !page.isFeature(FeatureType.PODCASTS)) {
			binding.appBarLayout.enabled = this
		}
	}

	private fun updateToolbarWidget(page: RemoteConfig.Page) {
		// Posted to the UI thread. The container is cleared, then only the first matching widget
		// is added, in the order weather, notifications, saved articles, archive, stock markets. A
		// page listing both NOTIFICATIONS and ARCHIVE shows only notifications.
		runInUi {
			toolbarItemContainer.removeAllViews()
			with(page.topBarWidgets) {
				when {
					contains(TopBarWidget.WEATHER) -> showWeatherGoodies()
					contains(TopBarWidget.NOTIFICATIONS) -> showNotificationsGoodies()
					contains(TopBarWidget.SAVED_ARTICLES) -> showSavedArticlesGoodies()
					contains(TopBarWidget.ARCHIVE) -> showArchiveGoodies()
					contains(TopBarWidget.STOCK_MARKETS) -> showStockMarketGoodies()
				}
			}
		}
	}

	private fun showWeatherGoodies() {
		// The reused weather view fits here because the container was just emptied, and load
		// refreshes the forecast.
		toolbarItemContainer.addView(weatherViewBinding.root)
		weatherProvider.load()
		// Otherwise the forecast observer in onCreate queues this tooltip once.
		if (unpersistedSettings.alwaysShowTooltips) {
			enqueueTooltip(Tooltip.Weather)
		}
	}

	private fun showNotificationsGoodies() {
		// A fixed-size notifications icon, sized from the toolbar item dimensions, that opens the
		// notifications activity.
		toolbarItemContainer.addView(ImageView(this).apply {
			setImageResource(R.drawable.notification_icon)
			layoutParams = ViewGroup.LayoutParams(
				this@FrontActivity.resources.getDimension(R.dimen.toolbar_item_width).toInt(),
				this@FrontActivity.resources.getDimension(R.dimen.toolbar_item_height).toInt()
			)
			setOnClickListener { onNotificationsClick() }
		})
		enqueueTooltip(Tooltip.Notifications)
	}

	private fun showSavedArticlesGoodies() {
		// Saved-articles icon tinted white and sized like the other toolbar items.
		val view = ImageView(this).apply {
			setImageResource(R.drawable.general_article_saved_icon)
			layoutParams = ViewGroup.LayoutParams(
				resources.getDimension(R.dimen.toolbar_item_width).toInt(),
				resources.getDimension(R.dimen.toolbar_item_height).toInt()
			)
			setColorFilter(getColorCompat(R.color.white))
			setOnClickListener { onSavedArticlesClick() }
		}
		toolbarItemContainer.addView(view)
		WeakReference(view).get()?.visible()
	}

	private fun showArchiveGoodies() {
		FrontToolbarTextLinkBinding.inflate(
			layoutInflater, // Activity context instead of ToolbarItemContainer
			toolbarItemContainer,
			true
		).apply {
			text = getString(R.string.generic_archive_label)
			onClick = View.OnClickListener { onArchiveClick() }
		}
	}

	private fun showStockMarketGoodies() {
		FrontToolbarTextLinkBinding.inflate(
			layoutInflater, // Activity context instead of ToolbarItemContainer
			toolbarItemContainer,
			true
		).apply {
			text = getString(R.string.front_top_bar_widget_stock_markets)
			onClick = View.OnClickListener { onStockMarketClick() }
		}
	}

	private fun showPersonalInterestsGoodies() {
		// Personal tooltips need a logged-in user, unless alwaysShowTooltips forces them.
		if (safe.isLoggedIn || unpersistedSettings.alwaysShowTooltips.isTrue()) {
			enqueueTooltip(Tooltip.PersonalInterests)
			enqueueTooltip(Tooltip.NewsSavedArticles)
		}
	}

	private fun showNewsTabGoodies() {
		enqueueTooltip(Tooltip.NewsTab)
	}

	private fun onMenuClick(selectedPage: RemoteConfig.Page) {
		switchFragment(selectedPage, false)
	}

	private fun onLoginClick() {
		// Opens direct login and closes the drawers.
		safeLoginManager.showOrderOptions(this, 1335, SafeViewType.DirectLogin)
		sideMenuView.closeDrawers()
	}

	private fun onNotificationsClick() {
		startActivity(componentProvider.createNotificationsActivityIntent(this))
	}

	private fun onArchiveClick() {
		startActivity(componentProvider.createIssuesArchiveActivityIntent(this))
	}

	private fun onStockMarketClick() {
		// Nothing happens when the stock markets page has no url. Otherwise the url is resolved
		// through urlUtils and opened with ACTION_VIEW.
		remoteConfig.stockMarketsWidget.page?.url?.let {
			urlUtils.getUrl(it).value.toUri().let { uri ->
				startActivity(Intent(Intent.ACTION_VIEW, uri))
			}
		}
	}

	private fun onSavedArticlesClick() {
		analytics.sendEvent("ui-action", "click", "saved_articles_icon")
		// Opens the first saved-articles feed page, if the config has one.
		remoteConfig.pages.feedPages(FeedType.SAVED_ARTICLES).firstOrNull()?.let {
			switchFragment(it, false)
		}
	}

	private fun onSettingsClick() {
		switchFragment(FAKE_PAGE_SETTINGS, false)
	}

	/**
	 * Entry point for every page change. It always closes the drawers and does nothing more when
	 * the page is already selected and force is false.
	 */
	fun switchFragment(selectedPage: RemoteConfig.Page, force: Boolean = false) {

		// The handler is always called with true. Only when it reports success does the code
		// record the page, select its bottom item and run onPageChange. A page outside the bottom
		// menu selects index -1.
		fun RemoteConfig.Page.switchFragment() {
			if (fragmentHandler.switchFragment(this, true)) {
				if (this@FrontActivity.selectedPage == this) {
					logger.info { "Selected page $id is already selected" }
				} else {
					logger.info { "Selected page changed to $id" }
				}
				this@FrontActivity.selectedPage = this
				binding.bottomNavigation.select(bottomMenu.pages.indexOfFirst { it == this@switchFragment })

				onPageChange(this)
			}
		}

		logger.debug { "switchFragment: $selectedPage force: $force" }

		sideMenuView.closeDrawers()

		// Analytics are sent before routing, including for pages that open another activity.
		if (force || selectedPage != this.selectedPage) {
			sendPageAnalytics(selectedPage)

			// Settings, weather, notifications, rating and audio feature pages open another screen
			// and leave selectedPage unchanged. Other feature pages and all feed pages become
			// fragments. Web pages open the web view, and links open the resolved url externally.
			when (selectedPage) {
				is FeaturePage -> {
					when (selectedPage.featureType) {
						FeatureType.SETTINGS -> startActivity(componentProvider.createSettingsActivityIntent(this))
						FeatureType.WEATHER -> startActivity(componentProvider.createWeatherActivityIntent(this, settings))
						FeatureType.NOTIFICATIONS -> startActivity(componentProvider.createNotificationsActivityIntent(this))
						FeatureType.RATING -> rating.launchReviewUI(this)
						FeatureType.AUDIO -> startActivity(componentProvider.createAudioSectionActivityIntent(this, false))
						else -> selectedPage.switchFragment()
					}
				}
				is WebViewPage -> {
					startActivity(GenericWebViewActivity.createIntent(this, selectedPage.url, selectedPage.name))
				}
				is FeedPage -> {
					selectedPage.switchFragment()
				}
				is Link -> {
					val uri = urlUtils.getUrl(selectedPage.url).value.toUri()
					startActivity(Intent(Intent.ACTION_VIEW, uri))
				}
				is RemoteConfig.Page.Unknown -> pass
			}.assertExhaustive()
		}
	}

	/**
	 * Fragments that FrontFragmentHandler places in libraryLayout are not found here.
	 */
	protected fun getCurrentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.contentLayout)

	/**
	 * Deferred until pages are supplied. The page id wins over the name, and the name over the
	 * papers or library marker; anything else gives null.
	 */
	private fun getPageFromIntent(intent: Intent) = Reader<RemoteConfig.Pages, RemoteConfig.Page?> { pages ->
		intent.openFragmentById?.let { pages.pageById(it) }
			?: intent.openFragmentByName?.let { name -> pages.firstOrNull { it.name == name } }
			?: when (intent.openFragment) {
				"PAPERS_OPEN" -> pages.firstOrNull { it.isFeature(FeatureType.PAPERS) }
				"LIBRARY_OPEN" -> pages.firstOrNull { it.isFeature(FeatureType.LIBRARY) }
				else -> null
			}
	}

	/**
	 * A missing or blank saved id gives null.
	 */
	private fun getPageFromBundle(savedInstanceState: Bundle?): RemoteConfig.Page? =
		savedInstanceState?.getString("OPEN_FRAGMENT_BY_URL")
			?.takeIf { it.isNotBlank() }
			?.let { pages.pageById(it) }

	/**
	 * Papers pages send nothing, links send a menu event, and feed pages send a section view only
	 * for followed tags and saved articles.
	 */
	private fun sendPageAnalytics(page: RemoteConfig.Page) =
		when (page) {
			is FeaturePage -> {
				when (page.featureType) {
					FeatureType.PAPERS -> pass
					else -> analytics.sendSectionView(this, page.name, EventType.Appear, sectionHierarchy = listOf(page.name), page = page)
				}
			}
			is WebViewPage -> {
				analytics.sendSectionView(this, page.name, EventType.Appear, sectionHierarchy = listOf(page.name), page = page)
			}
			is Link -> {
				analytics.sendEvent("ui-action", "menu", page.name)
			}
			is FeedPage -> {
				when (page.feedType) {
					FeedType.FOLLOWED_TAGS -> analytics.sendSectionView(this, page.name, EventType.Appear, sectionHierarchy = listOf(page.name), page = page)
					FeedType.SAVED_ARTICLES -> analytics.sendSectionView(this, page.name, EventType.Appear, sectionHierarchy = listOf(page.name), page = page)
					else -> pass
				}
			}
			is RemoteConfig.Page.Unknown -> pass
		}.assertExhaustive()


	/**
	 * Tags each fragment with its page id, so the same page maps to the same tag.
	 */
	class FrontFragmentHandler(val componentProvider: ComponentProvider, supportFragmentManager: FragmentManager, currentTag: String?) :
		FragmentHandler<RemoteConfig.Page>(supportFragmentManager, currentTag) {
		override fun getTag(t: RemoteConfig.Page): String {
			logger.debug { "getTag: $t" }
			return t.id
		}

		// Feed pages map by feed type, with a news fragment as the fallback. LIBRARY and PODCASTS
		// both give the library fragment opened on the podcasts tab. Any other page throws
		// IllegalStateException.
		override fun createFragment(t: RemoteConfig.Page): Fragment {
			when (t) {
				is RemoteConfig.Page.FeedPage -> {
					return when (t.feedType) {
						FeedType.SAVED_ARTICLES -> componentProvider.createSavedFragment(t.id)
						FeedType.FOLLOWED_TAGS -> componentProvider.createTagsFragment()
						FeedType.SEARCH -> componentProvider.createSearchFragment(t.id)
						else -> componentProvider.createNewsFragment(t.id)
					}
				}
				is RemoteConfig.Page.FeaturePage -> {
					when (t.featureType) {
						FeatureType.WEATHER -> return componentProvider.createWeatherFragment(t.id)
						FeatureType.LIBRARY -> return componentProvider.createLibraryFragment(t.name, LibraryInitialTab.PODCASTS)
						FeatureType.PAPERS -> return componentProvider.createPapersFragment()
						FeatureType.PODCASTS -> return componentProvider.createLibraryFragment(t.name, LibraryInitialTab.PODCASTS)
						else -> pass
					}
				}
				else -> pass
			}
			throw IllegalStateException("Only pages represented by Fragment can be created here")
		}

		// Library pages go into libraryLayout, every other page into contentLayout.
		override fun getLayoutId(t: RemoteConfig.Page): Int = if (t.isFeature(FeatureType.LIBRARY)) R.id.libraryLayout else R.id.contentLayout
	}

	private fun initAppCenter() {
		// Returning true makes crash reports wait for the user's answer, which the consent
		// dialog's buttons and dismissal give through confirm.
		Crashes.setListener(object : AbstractCrashesListener() {
			override fun shouldAwaitUserConfirmation(): Boolean {
				dialogProvider.defaultDialog(this@FrontActivity, appCenterConsentDialogConfiguration, ShowDialogIfActive(this@FrontActivity))
				return true
			}
		})
		// Started only after the listener is set, so reports pending at start reach the dialog.
		AppCenter.start(application, buildConfigProvider.appCenterAppId, Crashes::class.java)
	}

	/**
	 * A null or empty url does nothing. The article id is taken from the deep link form first,
	 * then from a plain url, and nothing opens if neither yields an id.
	 */
	private fun openEolArticle(articleUrl: String?) {
		if (articleUrl.isNotNullOrEmpty()) {
			with(BoaLinkHandling) {
				getArticleIdFromDeepLink(remoteConfig.eolArticleUrl) ?: getArticleIdFromUrl(remoteConfig.eolArticleUrl)
			}
			?.let { itemId ->
				startActivity(componentProvider.createArticleActivityIntent(this, itemId, ArticleSource.Builder.OTHER().build(), emptyList(), false))
			}
		}
	}

	companion object {
        /**
         * Tablets, or phones with rotatePhoneActivities on, get FrontActivity; other phones get
         * FrontActivityPortrait.
         */
        fun createIntent(context: Context, settings: Settings) = Intent(
            context,
            if (context.deviceType == DeviceType.TABLET || settings.rotatePhoneActivities) FrontActivity::class.java else FrontActivityPortrait::class.java
        )

		/**
		 * Any argument may be null; getPageFromIntent tries the id first, then the name, then the
		 * marker.
		 */
		fun createIntent(
			context: Context,
			settings: Settings,
			openFragmentById: String?,
			openFragmentByName: String?,
			openFragment: String?
		): Intent {
			return createIntent(context, settings).also {
				it.openFragmentById = openFragmentById
				it.openFragmentByName = openFragmentByName
				it.openFragment = openFragment
			}
		}

		fun createIntentByName(context: Context, settings: Settings, openFragmentByName: String?): Intent {
			return createIntent(context, settings).also {
				it.openFragmentByName = openFragmentByName
			}
		}

		fun createIntentById(context: Context, settings: Settings, openFragmentById: String?): Intent {
			return createIntent(context, settings).also {
				it.openFragmentById = openFragmentById
			}
		}

		/**
		 * Writes the marker strings that getPageFromIntent matches for papers and library.
		 */
		fun createIntent(context: Context, settings: Settings, openFragment: FrontActivityFragment): Intent {
			return createIntent(context, settings).also {
				it.openFragment = when (openFragment) {
					FrontActivityFragment.PAPERS -> "PAPERS_OPEN"
					FrontActivityFragment.LIBRARY -> "LIBRARY_OPEN"
				}
			}
		}

		/**
		 * Optional string extras backed by intentStringOpt, read through the filter mappers and
		 * written with identity.
		 */
		private var Intent.openFragmentById: String? by intentStringOpt().map(OpenFragmentByIdFilter, identity())
		private var Intent.openFragmentByName: String? by intentStringOpt().map(OpenFragmentByNameFilter, identity())
		private var Intent.openFragment: String? by intentStringOpt().map(OpenFragmentFilter, identity())

		/**
		 * Let other code in this module read the extras without the private extension properties.
		 */
		internal fun getOpenFragmentById(intent: Intent) = intent.openFragmentById
		internal fun getOpenFragmentByName(intent: Intent) = intent.openFragmentByName
		internal fun getOpenFragment(intent: Intent) = intent.openFragment
	}
}
