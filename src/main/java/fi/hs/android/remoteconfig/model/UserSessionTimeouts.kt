/*
 * Builds RemoteConfig.UserSessionTimeouts from the Parser by reading an optional duration for each
 * of eight config keys and pairing it with its session kind. A key whose parseDurationOpt result
 * is null is left out of the map. A lookup for that session then returns null rather than a
 * default. The returned object is a Map that delegates to the parsed result.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.Duration

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser

private val keys: Map<Key, RemoteConfig.UserSession> = mapOf(
        Key.USER_SESSION_TIMEOUT_FEED to RemoteConfig.UserSession.FEED,
        Key.USER_SESSION_TIMEOUT_SETTINGS to RemoteConfig.UserSession.SETTINGS,
        Key.USER_SESSION_TIMEOUT_VIDEO_PLAYER to RemoteConfig.UserSession.VIDEO_PLAYER,
        Key.USER_SESSION_TIMEOUT_WEBVIEW to RemoteConfig.UserSession.WEBVIEW,
        Key.USER_SESSION_TIMEOUT_IMAGE_GALLERY to RemoteConfig.UserSession.MEDIA_GALLERY,
        Key.USER_SESSION_TIMEOUT_EDITION to RemoteConfig.UserSession.EDITION,
        Key.USER_SESSION_TIMEOUT_ARTICLE to RemoteConfig.UserSession.ARTICLE,
        Key.USER_SESSION_TIMEOUT_DEFAULT to RemoteConfig.UserSession.DEFAULT
)

/**
 * keys[key] cannot be null here because key is taken from the same map, so only the duration check
 * can drop an entry.
 */
private val Parser.parseTimeouts: Map<RemoteConfig.UserSession, Duration>
    get() = keys.keys.mapNotNull { key ->
        val userSession = keys[key]
        val duration = parseDurationOpt(key)
        if (userSession != null && duration != null) {
            userSession to duration
        } else null
    }.toMap()

/**
 * Being a getter, every access parses all keys again and builds a new object, which reflects the
 * Parser at that moment.
 */
private val Parser.userSessionTimeouts: RemoteConfig.UserSessionTimeouts
    get() = object: RemoteConfig.UserSessionTimeouts, Map<RemoteConfig.UserSession, Duration> by parseTimeouts {}

fun Parser.userSessionTimeouts(): RemoteConfig.UserSessionTimeouts = userSessionTimeouts
