/*
 * Ties exception reporting to the user's error-report setting. initExceptionTrackers subscribes to
 * that setting through runAndOnChangeOnMain. Each time the callback runs, it restores the saved
 * default uncaught-exception handler. It then installs either a Crashlytics-backed
 * ExceptionTracker or a no-op one, and in both cases wraps the handler with a Google Analytics
 * ExceptionReporter outside debug builds. Handled exceptions passed to the Fenravo tracker are
 * sent as analytics events.
 */
package fi.fenravo.snap.app

import android.content.Context
import com.google.android.gms.analytics.ExceptionReporter
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.StandardExceptionParser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenravo.android.setFenravoExceptionTracker
import com.fenravo.android.state.ExceptionTracker
import com.fenravo.android.state.setTracker
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.settings.Settings
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.runAndOnChangeOnMain

/**
 * Captured lazily on first read, which happens inside the subscription callback before anything
 * here installs a handler, so it holds whatever handler was the default at that moment.
 */
val defaultExceptionHandler: Thread.UncaughtExceptionHandler? by lazy { Thread.getDefaultUncaughtExceptionHandler() }
private var errorReportsEnabledSubscription: Subscription? = null

fun initExceptionTrackers(
    context: Context,
    analyticsHolder: AnalyticsHolder,
    settings: Settings,
    buildConfigProvider: BuildConfigProvider
) {
    errorReportsEnabledSubscription = settings.isErrorReportsSendingEnabledObservable
        .runAndOnChangeOnMain { errorsEnabled ->
            Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler)
            if (errorsEnabled) {
                // initDone runs after the previous-crash check but before the Crashlytics tracker
                // is set.
                enableCrashlytics(settings, buildConfigProvider) {
                    initGoogleAnalyticsExceptionReporter(context, buildConfigProvider)
                }
            } else {
                disableCrashlytics()
                initGoogleAnalyticsExceptionReporter(context, buildConfigProvider)
            }
        }

    // The event label is the class name and message, for example "java.io.IOException: timeout".
    setFenravoExceptionTracker { analyticsHolder.analytics.sendEvent(
            "internals",
            "exception",
            "${it::class.qualifiedName}: ${it.message}"
        )
    }
}

fun disableCrashlytics() {
    setTracker(ExceptionTracker.noop())
}

fun enableCrashlytics(
    settings: Settings,
    buildConfigProvider: BuildConfigProvider,
    initDone: () -> Unit
) {
    // The flag is only ever set to true here; nothing in this code clears it.
    if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
        settings.previousAppInstanceCrashed = true
    }

    initDone()

    setTracker(
        object : ExceptionTracker {
            val crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()

            // In DEBUG builds the throwable is recorded and then rethrown to the caller.
            override fun logException(t: Throwable) {
                crashlytics.recordException(t)
                if (buildConfigProvider.buildType == BuildConfigProvider.BuildType.DEBUG) {
                    throw t
                }
            }

            override fun <T : Any?> setKey(
                key: ExceptionTracker.Keys,
                value: T
            ) {
                FirebaseCrashlytics.getInstance()
                // Values of any other type, including null, are dropped without being recorded.
                when (value) {
                    is String -> crashlytics.setCustomKey(key.name, value)
                    is Boolean -> crashlytics.setCustomKey(key.name, value)
                    is Int -> crashlytics.setCustomKey(key.name, value)
                    is Long -> crashlytics.setCustomKey(key.name, value)
                    is Float -> crashlytics.setCustomKey(key.name, value)
                    is Double -> crashlytics.setCustomKey(key.name, value)
                }
            }
        }
    )
}

fun initGoogleAnalyticsExceptionReporter(context: Context, buildConfigProvider: BuildConfigProvider) {
    // Debug builds never install the reporter, and an empty app id string also skips it.
    if (buildConfigProvider.buildType != BuildConfigProvider.BuildType.DEBUG) {
        context.getString(R.string.google_analytics_crash_app_id)
            .takeIf { it.isNotEmpty() }
            ?.let { appId -> GoogleAnalytics.getInstance(context).newTracker(appId) }
            ?.let { tracker ->
                ExceptionReporter(
                    tracker,
                    Thread.getDefaultUncaughtExceptionHandler(),
                    context
                )
            }?.also {
                it.exceptionParser = exceptionParser(context, emptyList())
                // The reporter chains to the handler that was the default when it was built, then
                // replaces it, so uncaught exceptions reach the reporter first.
                Thread.setDefaultUncaughtExceptionHandler(it)
            }
    }
}

/**
 * Google Analytics exception parser that replaces every run of digits in the thread name
 * with a single `#`.
 */
fun exceptionParser(
    context: Context,
    additionalPackages: Collection<String>
) = object : StandardExceptionParser(context, additionalPackages) {
    // Each digit becomes "#" and runs are then collapsed, so "pool-12-thread-3" becomes
    // "pool-#-thread-#"; a null thread name is passed on as null.
    override fun getDescription(
        cause: Throwable,
        element: StackTraceElement?,
        threadName: String?
    ): String = threadName
        ?.replace(Regex("[0-9]"), "#")
        ?.replace(Regex("#+"), "#")
        .run {
            @Suppress("Deprecation")
            super.getDescription(cause, element, this)
        }
}
