/*
 * Builds the saved-articles service by passing a database handler, a set of stored article ids, a
 * result callback, the foreground flag and two remote-config timings to UserStateServiceImpl. The
 * callback turns each save or unsave result into a short toast and, on success, an analytics
 * event. Both timings are read once from the config's current value when the service is created.
 */
package fi.hs.android.saved

import android.content.Context
import android.widget.Toast

import com.fenravo.android.extensions.layoutInflater
import com.fenravo.android.runInUi
import com.fenravo.android.time.Duration

import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.UserStateService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.observable
import fi.hs.android.database.UserStateServiceImpl
import fi.hs.android.saved.databinding.SavedArticleToastBinding

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable

import mu.KotlinLogging

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal val logger = KotlinLogging.logger {}

fun createSavedArticlesService(scope: Scope): SavedArticlesService {
    val dbHandler = SaveArticleHandler(scope)
    val dbState = dbState(dbHandler)
    val callback = callback(
        context = scope.androidContext(),
        analytics = scope.get()
    )

    val inForegroundObservable: MutableObservable<Boolean> = scope.get<UnpersistedSettings>().inForegroundObservable
    val refreshInterval: Duration = scope.get<Observable<RemoteConfig>>().value.personalData.refreshInterval
    val randomizedDelayRange: Duration = scope.get<Observable<RemoteConfig>>().value.personalData.randomizedDelayRange

    return object : UserStateServiceImpl(
        scope,
        dbHandler,
        dbState,
        callback,
        inForegroundObservable,
        refreshInterval,
        randomizedDelayRange
    ),
        SavedArticlesService {}
}

fun callback(
    context: Context,
    analytics: Analytics
): (String, Boolean, UserStateService.Result) -> Unit {
    return { id, saving, result ->
        val (showIcon, textRes) = when (result) {
            // A failure gives a text-only toast, with the message chosen by whether the user was
            // saving or removing.
            UserStateService.Result.FAIL -> {
                when {
                    saving -> false to R.string.saved_toast_article_save_failed
                    else -> false to R.string.saved_toast_article_unsave_failed
                }
            }
            UserStateService.Result.SUCCESS -> {
                when {
                    // Only a successful save shows the icon; a successful removal gets text alone.
                    saving -> true to R.string.saved_toast_article_saved
                    else -> false to R.string.saved_toast_article_unsaved
                }
            }
            // NOT_LOGGED_IN uses the same message for saving and removing.
            UserStateService.Result.NOT_LOGGED_IN -> {
                false to R.string.saved_toast_login_to_save_article
            }
        }
        // The toast's view is inflated and shown inside runInUi, while the analytics call below
        // runs on the caller's thread.
        runInUi {
            Toast(context).apply {
                duration = Toast.LENGTH_SHORT
                val toastBinding: SavedArticleToastBinding =
                    SavedArticleToastBinding.inflate(context.layoutInflater)
                toastBinding.showIcon = showIcon
                toastBinding.text = context.getString(textRes)
                view = toastBinding.root
                show()
            }
        }
        // Failures and NOT_LOGGED_IN send no event; for example, a successful removal sends action
        // "remove" with the article id.
        if (result == UserStateService.Result.SUCCESS) {
            val action = if (saving) {
                "save"
            } else {
                "remove"
            }
            analytics.sendEvent("save-article", action, id)
        }
    }
}

/**
 * The lambda supplies an empty list as the fallback, and toSet drops any duplicate ids, so the
 * service sees each saved id once.
 */
fun dbState(dbHandler: SaveArticleHandler): Observable<kotlin.collections.Set<String>> =
    dbHandler.dbArticleIds.observable { emptyList() }.map { idList -> idList.toSet() }
