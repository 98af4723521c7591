/*
 * Builds the user-tags service used for following tags. It combines a handler, the handler's tags
 * as a set, and a result callback that reports to analytics or warns the user.
 */
package fi.hs.android.tag

import android.content.Context
import android.widget.Toast
import com.fenravo.android.pass
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.UserStateService
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.databinding.R
import fi.hs.android.database.UserStateServiceImpl
import info.ljungqvist.yaol.Observable
import mu.KLogger
import mu.KotlinLogging
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal val logger: KLogger = KotlinLogging.logger {}

/**
 * Turns the handler's tag list into a set, so duplicate ids collapse into one.
 */
private fun dbState(handler: UserTagsServiceHandler): Observable<Set<String>> =
    handler.tags.map { it.toSet() }

/**
 * A successful change sends a "follow-topic" event with "follow" or "unfollow" and the tag id. A
 * not-logged-in result shows a long toast. Any other result is ignored.
 */
private fun callback(
    context: Context,
    analytics: Analytics
): (String, Boolean, UserStateService.Result) -> Unit =
    { id, isFollowing, result ->
        when (result) {
            UserStateService.Result.SUCCESS ->
                analytics.sendEvent("follow-topic", if (isFollowing) "follow" else "unfollow", id)
            UserStateService.Result.NOT_LOGGED_IN -> {
                val text = context.getString(R.string.generic_contentRequiresAuthenticationError_description)
                Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            }
            else -> pass
        }
    }

fun createUserTagsService(scope: Scope): UserTagsService {
    val handler = UserTagsServiceHandler(scope)
    val lazyInject = scope.inject<UnpersistedSettings>()
    // The config observable's value is read once here, so the refresh interval and delay range
    // don't follow later config updates.
    val lazyInjectConfig = scope.inject<Observable<RemoteConfig>>()
    // This anonymous object takes its behaviour from UserStateServiceImpl and adds nothing beyond
    // the UserTagsService type.
    return object : UserStateServiceImpl(scope,
        handler,
        dbState(handler),
        callback(scope.androidContext(), scope.get<Analytics>()),
        lazyInject.value.inForegroundObservable,
        lazyInjectConfig.value.value.personalData.refreshInterval,
        lazyInjectConfig.value.value.personalData.randomizedDelayRange
    ), UserTagsService {}
}
