/*
 * Resolves the web address to open for each Safe view type from the current remote config and the
 * endpoint settings. getSafeUrl picks an endpoint getter for each type. getFlavoredUrl then merges
 * that type's page params with the default params (the auth toggles and the access-token and
 * redirect addresses) and hands them to UrlUtils. Some types call getSafeUrl again to embed the
 * login or registration address as a param. Every result, a direct address included, gets cookie
 * consent added and is debug-logged.
 */
package fi.hs.android.safe

import com.fenravo.android.extensions.logd
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.config.BackendFlavor
import fi.hs.android.common.api.config.Endpoints
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.network.pageParams
import fi.hs.android.common.api.network.pageParamsOfNotNull
import fi.hs.android.common.api.network.toFinalUrl
import info.ljungqvist.yaol.Observable
import mu.KotlinLogging

fun safeUrlProvider(
    remoteConfigComponent: Observable<out RemoteConfig>,
    urlUtils: UrlUtils
): SafeUrlProvider = object : SafeUrlProvider {

    override fun getSafeUrl(viewType: SafeViewType): FinalUrl {
        // The latest config value is read on every call, including each nested call made from
        // getParams.
        val config = remoteConfigComponent.value
        val unscopedUrl = when (viewType) {
            is SafeViewType.SocialLogin -> getUrl(urlUtils, viewType, config, Endpoints::socialLoginEndpoint)
            is SafeViewType.Subscribe -> getFlavoredUrl(urlUtils, viewType, config, Endpoints::subscribeFlavor)
            is SafeViewType.Fue -> getFlavoredUrl(urlUtils, viewType, config, Endpoints::fueFlavor)
            is SafeViewType.Registration -> getUrl(urlUtils, viewType, config, Endpoints::registrationEndpoint)
            is SafeViewType.SoftPaywall -> getFlavoredUrl(urlUtils, viewType, config, Endpoints::softPaywallFlavor)
            is SafeViewType.DirectLogin -> getUrl(urlUtils, viewType, config, Endpoints::directLoginEndpoint)
            is SafeViewType.Paywall -> getUrl(urlUtils, viewType, config, Endpoints::paywallEndpoint)
            is SafeViewType.DirectUrl -> viewType.url.toFinalUrl()
        }
        // Cookie consent is added after the address is built, for every type including DirectUrl.
        return urlUtils.addCookieConsent(unscopedUrl).logd(logger) { "Safe url resolved" }
    }

    // The function argument picks from Endpoints a mapping from backend flavor to raw address, and
    // UrlUtils receives it together with the type params followed by the default params.
    private fun getFlavoredUrl(
        utils: UrlUtils,
        type: SafeViewType,
        config: RemoteConfig,
        function: Endpoints.() -> (BackendFlavor) -> String
    ): FinalUrl = utils.getFlavoredUrl(getParams(type) + defaultParams(config), function)

    // Wraps a flavor-independent url getter into a flavored one
    private fun getUrl(
        utils: UrlUtils,
        type: SafeViewType,
        config: RemoteConfig,
        function: (Endpoints) -> String
    ): FinalUrl = getFlavoredUrl(utils, type, config) { { function.invoke(this) } }

    // Builds placeholder-to-value pairs for each type. Only Paywall uses pageParamsOfNotNull, and
    // its login and registration addresses come from nested getSafeUrl calls that each add their
    // own defaults and cookie consent. The nesting stops because DirectLogin and Registration fall
    // to the empty else branch. Subscribe, Fue and SoftPaywall embed only the direct-login
    // address.
    private fun getParams(viewType: SafeViewType) = when (viewType) {
        is SafeViewType.Paywall -> pageParamsOfNotNull(
            "{paywallType}" to viewType.paywallType, "{articleId}" to viewType.articleId,
            "{facsimileProductTag}" to viewType.productTag,
            "{loginUrl}" to getSafeUrl(SafeViewType.DirectLogin).value,
            "{registrationUrl}" to getSafeUrl(SafeViewType.Registration).value
        )
        is SafeViewType.SocialLogin -> pageParams(
            "{socialLoginProvider}" to viewType.provider,
            "{externalSocialAccessToken}" to viewType.token
        )
        is SafeViewType.Subscribe,
        is SafeViewType.Fue,
        is SafeViewType.SoftPaywall -> pageParams("{loginUrl}" to getSafeUrl(SafeViewType.DirectLogin).value)
        else -> pageParams()
    }

    // These defaults are added for every flavored or unflavored type, but never for DirectUrl.
    private fun defaultParams(config: RemoteConfig) =
        allowFacebookAuth(config) + allowGoogleAuth(config) + accessTokenParam() + loginDoneParam()

    // The config flag is passed unchanged as the placeholder value, and the same holds for the
    // Google flag below.
    private fun allowFacebookAuth(config: RemoteConfig) =
        toPageParams(config.facebookAuthEnabled, "{allowFacebookAuth}")

    private fun allowGoogleAuth(config: RemoteConfig) =
        toPageParams(config.googleAuthEnabled, "{allowGoogleAuth}")

    // The access-token endpoint goes through UrlUtils and its string form becomes the value of the
    // placeholder.
    private fun accessTokenParam() =
        toPageParams(urlUtils.getUrl(rawUrlGetter = Endpoints::accessTokenUriGetter).value, "{accessTokenUri}")

    private fun loginDoneParam() =
        toPageParams(urlUtils.getUrl(rawUrlGetter = Endpoints::loginDoneUriGetter).value, "{redirectUri}")

}

/**
 * Any value, null included, is passed to pageParams as given.
 */
private fun toPageParams(value: Any?, key: String) = pageParams(key to value)

/**
 * Used only when getSafeUrl logs the resolved address.
 */
private val logger = KotlinLogging.logger {}
