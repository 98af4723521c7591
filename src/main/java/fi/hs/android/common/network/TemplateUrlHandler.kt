/*
 * Expands templated URLs into final request URLs. A leading scheme marker is replaced by a backend
 * domain chosen by the backend flavor, sometimes with an auth query parameter added. Brace-wrapped
 * placeholders are then filled from device, brand, profile and caller values, and unfilled ones
 * are stripped. The remaining caller pairs are appended as query parameters. formatUrl runs
 * applyDomain first, so markers are matched against the raw string.
 */
package fi.hs.android.common.network

import android.content.Context
import androidx.core.net.toUri
import com.fenravo.android.extensions.logd
import fi.hs.android.common.R
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.BackendFlavor
import fi.hs.android.common.api.config.backendBaseUrls
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.toFinalUrl
import fi.hs.android.common.siteBrand

class TemplateUrlHandler(context: Context) {

    private val siteBrand: String = context.siteBrand
    private val backendBaseUrls = context.backendBaseUrls

    /**
     * Markers are matched with startsWith in list order, and none is a prefix of another: "boa:"
     * does not match "boa+authenticated:". The deeplink entry ignores the flavor and returns the
     * app scheme plus ":/".
     */
    private val domains = context.run {
        val deepLinkScheme = getString(R.string.deep_link_scheme) + ":/"
        listOf(
            Domain("boa:", false, backendBaseUrls::boaDomain),
            Domain("boa+authenticated:", true, backendBaseUrls::boaDomain),
            Domain("safe:", false, backendBaseUrls::safeFrontDomain),
            Domain("safeV2:", false, backendBaseUrls::safeV2FrontDomain),
            Domain("safe+refresh:", false, backendBaseUrls::safeAppDomain),
            Domain("safe+authenticated:", true, backendBaseUrls::safeAppAuthDomain),
            Domain("ua:", false, backendBaseUrls::userAnalyticDomain),
            Domain("deeplink:", false) { deepLinkScheme },
        )
    }

    fun String.applyDomain(backendFlavor: BackendFlavor, safe: Safe): String {
        var finalUrl = this

        // Only the first matching marker is replaced, and because it prefixes the string,
        // replaceFirst hits the start. For example, "safe:/news" becomes safeFrontDomain(flavor) +
        // "/news". A string with no marker is returned unchanged.
        domains
            .find { (marker) -> startsWith(marker) }
            ?.let { (marker, applyRegisterToken, getDomain) ->
                finalUrl = finalUrl.replaceFirst(marker, getDomain(backendFlavor))
                // "temporaryValue" stands in for the register token
                safe.isLoggedInOrIsAnonymousUser
                    .takeIf { applyRegisterToken }
                    ?.let {
                        // SNAP_AUTH is appended only for domains flagged applyRegisterToken, and
                        // only when safe.isLoggedInOrIsAnonymousUser is non-null.
                        finalUrl = finalUrl.toUri().buildUpon().appendQueryParameter("SNAP_AUTH", "temporaryValue").toString()
                    }
            }

        return finalUrl
    }

    fun formatUrl(
        rawUrl: String,
        params: Set<Pair<String, String>>,
        backendFlavor: BackendFlavor,
        safe: Safe,
        profileId: () -> String,
    ): FinalUrl {
        val url = rawUrl.applyDomain(backendFlavor, safe)
        // Brace-wrapped keys such as "{section}" become placeholders with URL-encoded values. All
        // other pairs are appended later as query parameters.
        val (extrasWithKey, extraWithoutKey) = params.partition { (key) ->
            key.startsWith("{") && key.endsWith("}")
        }

        // Filtering to keys present in the URL means providers for absent placeholders are never
        // called. Built-ins come first in iteration order, so a caller key such as "{brand}" is
        // shadowed by the built-in value.
        val templateParamsMap = (
            setOf(
                "{deviceId}" to deviceIdProvider,
                "{platform}" to platformProvider,
                "{profileId}" to profileId,
                "{brand}" to { siteBrand },
                "{deviceVendor}" to deviceVendorProvider,
                "{deviceName}" to deviceNameProvider,
                "{boaBaseUrl}" to { backendBaseUrls.boaDomain(backendFlavor) },
            ) + extrasWithKey.map {
                it.first to { urlEncode(it.second) }
            }
            )
            .filter { (key) -> url.contains(key) }

        // replace substitutes every occurrence. For example, "?b={brand}&c={brand}" with brand
        // "hs" yields "?b=hs&c=hs".
        val substitutedUrl: String = templateParamsMap.fold(url) { acc: String, (key, value) ->
            if (acc.contains(key)) acc.replace(key, value()) else acc
        }

        // Strips placeholders that got no value, which would otherwise stay in the URL.
        val urlWithoutUnusedParams: String = REMOVE_UNSET_TEMPLATE_PARAMS.replace(substitutedUrl, "")

        val builder = urlWithoutUnusedParams
            .toUri()
            .buildUpon()
        extraWithoutKey.forEach {(key, value) ->
            builder.appendQueryParameter(key, value)
        }

        return builder
            .toString()
            .logd(logger) {
                "formatUrl $rawUrl -> $it"
            }
            .toFinalUrl()
    }

    private data class Domain(
        val marker: String,
        val applyRegisterToken: Boolean,
        val getDomain: (BackendFlavor) -> String
    )
}
