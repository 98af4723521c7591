/*
 * Builds a UrlUtils whose URLs depend on the current backend flavor and the profile or anonymous
 * profile id. The flavor comes from the settings observable and falls back to the context's
 * default flavor when it holds null. The plain getters read both current values once and pass the
 * raw URL, params, flavor, safe and an id lambda to TemplateUrlHandler.formatUrl. The Observable
 * variants join the two sources, so a new URL is formatted whenever either one emits. The Opt
 * variants give null and skip formatting when the endpoint getter has no URL for the flavor.
 */
package fi.hs.android.common.network

import android.content.Context

import fi.hs.android.common.profileIdOrAnonymousProfileIdObservable
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.BackendFlavor
import fi.hs.android.common.api.config.Endpoints
import fi.hs.android.common.api.config.getDefaultBackendFlavor
import fi.hs.android.common.api.config.getEndpoints
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.settings.Settings

import info.ljungqvist.yaol.Observable

fun urlUtils(
        context: Context,
        safe: Safe,
        settings: Settings,
        consents: Consents): UrlUtils = object : CookieConsentHandler(consents), UrlUtils {

    private val profileIdOrAnonymousProfileIdObservable = context.profileIdOrAnonymousProfileIdObservable(safe)
    // Delegated property, read through the observable on each access, so the plain getters use the
    // id current at call time.
    val profileIdOrAnonymousProfileId by profileIdOrAnonymousProfileIdObservable

    // Mapping null to the default here means every consumer below always gets a non-null flavor.
    private val flavorObservable = settings
        .backendFlavorObservable
        .map { it ?: getDefaultBackendFlavor(context) }

    val flavor by flavorObservable

    private val templateUrlHandler = TemplateUrlHandler(context)

    // The id is handed over as a lambda, so it is read only if formatUrl invokes it.
    override fun getFlavoredUrl(
        rawUrl: (BackendFlavor) -> String,
        params: Set<Pair<String, String>>
    ) = templateUrlHandler.formatUrl(rawUrl(flavor), params, flavor, safe,
        { profileIdOrAnonymousProfileId })

    override fun getFlavoredUrl(
        params: Set<Pair<String, String>>,
        rawUrlGetter: (Endpoints) -> (BackendFlavor) -> String
    ) = templateUrlHandler.formatUrl(rawUrlGetter(context.getEndpoints())(flavor), params, flavor,
        safe, { profileIdOrAnonymousProfileId })

    override fun getFlavoredUrlOpt(
        params: Set<Pair<String, String>>,
        rawUrlGetter: (Endpoints) -> (BackendFlavor) -> String?
    ) = rawUrlGetter(context.getEndpoints())(flavor)?.let {
        templateUrlHandler.formatUrl(it, params, flavor, safe, { profileIdOrAnonymousProfileId })
    }

    override fun getFlavoredUrlObservable(
        rawUrl: (BackendFlavor) -> String,
        params: Set<Pair<String, String>>
    ) = flavorObservable.join(profileIdOrAnonymousProfileIdObservable) { flavor, profileId ->
        templateUrlHandler.formatUrl(rawUrl(flavor), params, flavor, safe, { profileId })
    }

    override fun getFlavoredUrlObservable(
        params: Set<Pair<String, String>>,
        rawUrlGetter: (Endpoints) -> (BackendFlavor) -> String
    ) = flavorObservable.join(profileIdOrAnonymousProfileIdObservable) { flavor, profileId ->
        templateUrlHandler.formatUrl(rawUrlGetter(context.getEndpoints())(flavor), params, flavor,
            safe, { profileId })
    }

    override fun getFlavoredUrlOptObservable(
        params: Set<Pair<String, String>>,
        rawUrlGetter: (Endpoints) -> (BackendFlavor) -> String?
    ): Observable<FinalUrl?> {
        // Endpoints are resolved once, when the observable is built, so only the flavor lookup
        // reruns on each emission; the other Observable overload calls getEndpoints again inside
        // the join.
        val rawUrlGetter = rawUrlGetter(context.getEndpoints())
        return flavorObservable.join(profileIdOrAnonymousProfileIdObservable) { flavor, profileId ->
            rawUrlGetter(flavor)?.let {
                templateUrlHandler.formatUrl(it, params, flavor, safe, { profileId })
            }
        }
    }
}
