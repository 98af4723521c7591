/*
 * Runs the app's startup sequence in a coroutine on the main thread and then hands off to the real
 * screens. A Facebook app link lookup starts in parallel, then the code picks a backend flavor,
 * may ask for error-report consent, and runs the splash steps, each suspending until a dialog
 * choice or an observable flag completes it. After that it updates launch settings, cancels the
 * opening notification, and folds the intents from launchActivityStack into a TaskStackBuilder to
 * start them together. Finally it reports startup time, sends a launch event and finishes. The
 * companion builds launch intents and stores the extras that launchActivityStack reads back.
 */
package fi.fenravo.snap.launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.viewModelScope
import com.fenravo.android.ColorAttrOrRes
import com.fenravo.android.colorResToColorAttrOrRes
import com.fenravo.android.extensions.notificationManager
import com.fenravo.android.intentParcelableOpt
import com.fenravo.android.intentStringOpt
import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds
import fi.hs.android.common.DeviceType
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.config.BackendFlavor
import fi.hs.android.common.api.config.getDefaultBackendFlavor
import fi.hs.android.common.api.launch.FueStep
import fi.hs.android.common.api.launch.Launch
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.deviceType
import fi.hs.android.common.ui.SnapActivity
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.snapDismiss
import fi.hs.android.common.ui.dialog.snapShow
import fi.hs.android.common.utils.BoaLinkHandling
import fi.fenravo.kit.sanomakit_analytics_base.ActionRef
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.fenravo.kit.sanomakit_analytics_base.events.AppEvent
import info.ljungqvist.yaol.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.android.ext.android.inject

/**
 * Sealed, so the concrete launch screens are subclasses declared alongside it, such as the
 * portrait and tablet variants chosen in createIntentTemplate.
 */
sealed class AbstractLaunchActivity : SnapActivity(R.layout.launch_activity) {
    val analytics by inject<Analytics>()
    val componentProvider by inject<ComponentProvider>()
    val unpersistedSettings by inject<UnpersistedSettings>()
    val dialogProvider by inject<DialogProvider>()
    val launch by inject<Launch>()
    val buildComponentProvider by inject<BuildConfigProvider>()
    /**
     * The view model holds waitingUserInput, the pending completion subscriptions and createdAt,
     * which the suspend steps and timeout helpers share.
     */
    val viewModel by viewModels<LaunchViewModel>()

    override val statusBarColorAttrOrRes: ColorAttrOrRes = colorResToColorAttrOrRes(R.color.transparent)
    companion object {
        // Each Intent extension property is backed by an optional extra. The three fragment
        // selectors have private setters, so only this class can write them, while the
        // notification, ref and deep link extras can be set from outside.
        var Intent.openFragmentById by intentStringOpt("OPEN_FRAGMENT_BY_ID")
            private set
        var Intent.openFragmentByName by intentStringOpt("OPEN_FRAGMENT_BY_NAME")
            private set
        var Intent.openFragment by intentStringOpt("OPEN_THIS_FRAGMENT")
            private set
        var Intent.notificationArticleId by intentStringOpt()
        var Intent.notificationTagId by intentStringOpt()
        var Intent.ref by intentStringOpt()
        var Intent.deepLink by intentParcelableOpt<Intent>()

        // A phone with rotatePhoneActivities false gets LaunchActivityPortrait. A tablet, or a
        // phone with rotation allowed, gets LaunchActivityTablet.
        fun createIntentTemplate(context: Context, settings: Settings) =
            (if (context.deviceType != DeviceType.TABLET && !settings.rotatePhoneActivities) {
                LaunchActivityPortrait::class.java
            } else {
                LaunchActivityTablet::class.java
            }).let { activityClass ->
                Intent(context, activityClass)
            }

        // NEW_TASK together with CLEAR_TASK drops any existing task, so the launch sequence
        // rebuilds the back stack from scratch.
        fun createIntentTemplateNewTask(context: Context, settings: Settings) =
            createIntentTemplate(context, settings).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

        // Article ID and ref are read back in launchActivityStack, where ref picks the
        // ArticleSource.
        fun createIntent(context: Context, settings: Settings, articleId: String?, ref: String?) =
            createIntentTemplateNewTask(context, settings).apply {
                notificationArticleId = articleId
                this.ref = ref
            }

        fun createIntentByTag(context: Context, settings: Settings, tagId: String?) =
            createIntentTemplateNewTask(context, settings).apply {
                notificationTagId = tagId
            }

        // The whole incoming intent is nested as a parcelable extra and later appended as the last
        // activity in the stack.
        fun createIntentByDeepLink(context: Context, settings: Settings, intent: Intent) =
            createIntentTemplateNewTask(context, settings).apply {
                deepLink = intent
            }
    }
 
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Started before any dialog so the lookup overlaps with user input; it is awaited only
            // after the splash steps.
            val fbAppLink = async { getFacebookAppLink() }

            // The backend flavor is resolved first, before consent and splash steps run.
            selectBackendFlavor()
            errorReportsConsent(this@AbstractLaunchActivity, settings, dialogProvider)


            // Each FueStep from the launch is routed to fueStepImpl, so the splash run suspends
            // until that step reports done.
            launch.runInSplashScreen(
                this@AbstractLaunchActivity,
                this,
                handler = object:  Launch.Handler { override suspend fun fueStep(fueStep: FueStep, onlyFirstLaunch: Boolean) { fueStepImpl(fueStep, onlyFirstLaunch)} } )

            val facebookAppLink = fbAppLink.await()

            with(settings) {
                incLaunchCount(this)
                setTimeOfFirstLaunch(this)

                // Keeps the app's location setting off when the OS permission has been revoked.
                if (!locationPermission.isGranted()) {
                    logger.debug { "Location permission denied at OS level" }
                    isLocationEnabled = false
                }
            }

            intent?.notificationId?.let {
                notificationManager.cancel(it.toInt())
            }

            // Open app in proper level
            launchActivityStack(facebookAppLink).fold(TaskStackBuilder.create(this@AbstractLaunchActivity)
            ) { startSequence, intent -> // Start the opening app, its parents and this intent
                startSequence.addNextIntent(intent)
            }.startActivities()

            // Skip startup duration reporting if the launch waited for user input
            if (!viewModel.waitingUserInput) {
                // Waiting on a dialog or first-use step would inflate the measured time, so
                // waitingUserInput gates this.
                reportStartupDuration(analytics, unpersistedSettings)
            }

            Engine.send(AppEvent(AppEvent.AppEventType.Launch), false)

            // Finishing removes the launch screen, so Back from the started activities does not
            // return to it.
            finish()
        }
    }

    /**
     * The front activity intent is always first. Then exactly one source wins, in order: an
     * article from the app link, the notification article, or the tag. The nested deep link is
     * appended in every case, and nulls are filtered out. Example: no app link and
     * notificationArticleId "42" with the Notif ref gives [front, article with NOTIFICATION
     * source, deepLink if present].
     */
    fun launchActivityStack(facebookAppLink: Uri?): List<Intent> =
        listOf(
                componentProvider.createFrontActivityIntent(
                    this, intent.openFragmentById, intent.openFragmentByName, intent.openFragment
                )
        ).let { startSequence ->
            facebookAppLink?.toString()
                ?.let { BoaLinkHandling.getArticleIdFromDeepLink(it) }
                ?.let { articleId ->
                    logger.info { "Start ArticleActivity from App Link" }
                    componentProvider.createArticleActivityIntent(
                        this, articleId, ArticleSource.Builder.APP_LINK(supportReferrer).build()
                    )
                }
                ?.let {
                    // If the link yields no article ID, this chain is null and the elvis falls
                    // through to the notification extras.
                    startSequence + it + intent?.deepLink
                }
                ?: intent?.notificationArticleId?.let { articleId ->
                    logger.info("Start ArticleActivity from intent")

                    // A missing or unrecognised ref falls to the else branch and gives an OTHER
                    // source.
                    intent?.ref.let { refAction ->
                        when (refAction) {
                            ActionRef.getInstance(ActionRef.StandardActionRef.Notif).value -> ArticleSource.Builder.NOTIFICATION.build()
                            ActionRef.getInstance(ActionRef.StandardActionRef.Widget).value -> ArticleSource.Builder.WIDGET.build()
                            else -> ArticleSource.Builder.OTHER().build()
                        }
                    }.let { source ->
                        startSequence + componentProvider.createArticleActivityIntent(
                            context = this,
                            articleId = articleId,
                            source = source,
                            share = intent.notificationShare
                        ) + intent?.deepLink
                    }
                }
                ?: intent?.notificationTagId?.let { tagId ->
                    startSequence +
                            componentProvider.createTagActivityIntent(this, tagId) + intent?.deepLink
                }
                ?: (startSequence + intent?.deepLink)
        }.filterNotNull()

    /**
     * The timeout is TIMEOUT_FACEBOOK_APP_LINK minus the time since the view model was created, so
     * time already spent counts against it.
     */
    suspend fun getFacebookAppLink(): Uri? = withTimeoutAndAnalytics (
        analytics = analytics,
        timeoutMillis = TIMEOUT_FACEBOOK_APP_LINK.toRelativeMs(),
        id = "wait-for-facebook-link",
    ) {
        // Delegates to the overload that takes a Context.
        getFacebookAppLink(this@AbstractLaunchActivity)
    }

    /**
     * Only prompts when the previous run crashed and the user has not been asked yet. The dialog's
     * own callback does nothing; completion is detected through the settings observable instead.
     */
    suspend fun errorReportsConsent(
        context: Context, settings: Settings, dialogProvider: DialogProvider
    ) = suspendCoroutine<Unit> { cont ->
        if (settings.previousAppInstanceCrashed &&
            !settings.hasUserBeenAskedForErrorReportsConsent) {
            viewModel.waitingUserInput = true

            dialogProvider.defaultDialog(
                context,
                createErrorReportsConsentDialogConfiguration(settings)
            ) { }

            // The subscription is stored in the view model so it can be closed once the flag turns
            // true; the lambda's Boolean result reports that.
            viewModel.errorReportsConsentCompletedSubscription =
                settings.hasUserBeenAskedForErrorReportsConsentObservable.runAndOnChangeUntilTrue {
                    (it == true).also { isTrue ->
                        if (isTrue) {
                            cont.resume(Unit)
                            viewModel.errorReportsConsentCompletedSubscription?.close()
                            viewModel.errorReportsConsentCompletedSubscription = null
                        }
                    }
                }
        } else cont.resume(Unit)
    }

    suspend fun fueStepImpl(fueStep: FueStep, onlyFirstLaunch: Boolean) = suspendCoroutine<Unit> { cont ->
        val subscription: Observable<Boolean> = fueStep.isDoneObservable(this@AbstractLaunchActivity)
        // Only for first-launch steps on a later launch that are not yet done. The value is read
        // again below, after setToCurrent has run.
        if (onlyFirstLaunch && settings.launchCount > 0 && !subscription.value) fueStep.setToCurrent(this@AbstractLaunchActivity)


        when (subscription.value) {
            false -> {
                viewModel.waitingUserInput = true
                val fragment = fueStep.fragment()

                // commitAllowingStateLoss lets the transaction go through even if the activity
                // state has already been saved. The step's fragment fades in over the held launch
                // view.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.launch_fue_fade_in, R.anim.launch_fue_hold)

                    .replace(R.id.root, fragment)
                    .commitAllowingStateLoss()

                // Closes and clears its own subscription before resuming, so the continuation is
                // resumed only on the first true value.
                viewModel.fueStepCompletedSubscription =
                    subscription.runAndOnChangeUntilTrue {
                        (it == true).also { isTrue ->
                            if (isTrue) {
                                viewModel.fueStepCompletedSubscription?.close()
                                viewModel.fueStepCompletedSubscription = null
                                cont.resume(Unit)
                            }
                        }
                    }
            }
            true -> {
                cont.resume(Unit) // If fue done, resolve coroutine
            }
        }
    }

    /**
     * A stored flavor is kept as it is. Non-debug builds silently take the default. Debug builds
     * block on a non-cancelable picker until a flavor is chosen.
     */
    suspend fun selectBackendFlavor() = suspendCoroutine<Unit> { cont ->
        if (settings.backendFlavor != null) {
            cont.resume(Unit)
        } else if (!buildComponentProvider.buildType.debug) {
            settings.backendFlavor = getDefaultBackendFlavor()
            cont.resume(Unit)
        } else {
            val flavors = BackendFlavor.values()

            alertDialogBuilder {
                setCancelable(false)
                setTitle("Select Backend Flavor")
                // -1 leaves no item preselected. Tapping item index 1 stores
                // BackendFlavor.values()[1], dismisses the dialog and resumes the coroutine.
                setSingleChoiceItems(flavors.map { it.key }.toTypedArray(), -1) { di, which ->
                    settings.backendFlavor = flavors[which]
                    di.snapDismiss()
                    cont.resume(Unit)
                }
            }.snapShow()
        }
    }


    /**
     * With a 5 s duration and a view model created 2 s ago, the result is 3 s; after 6 s it is
     * clamped to 0.
     */
    fun Duration.relativeToViewModel() = (this - viewModel.createdAt.elapsed).coerceAtLeast(0.seconds)
    fun Duration.toRelativeMs() = relativeToViewModel().toMilliseconds
}
