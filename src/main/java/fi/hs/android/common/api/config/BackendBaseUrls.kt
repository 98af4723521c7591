/*
 * Builds backend URLs for a BackendFlavor from string resources: each domain is picked per flavor
 * through stringByFlavor, and base URLs append a path resource that does not vary by flavor to the
 * boa domain. Several accessors just return another accessor's value under a second name.
 */
package fi.hs.android.common.api.config

import android.content.Context
import fi.hs.android.common.api.R

class BackendBaseUrls(val context: Context) {
    fun boaDomain(flavor: BackendFlavor): String = context.stringByFlavor(
        flavor = flavor,
        dev = R.string.backend_boa_dev,
        test = R.string.backend_boa_test,
        qa = R.string.backend_boa_qa,
        prod = R.string.backend_boa_prod,
    )

    /**
     * Plain string concatenation with no separator handling, so the domain and path resources must
     * agree on slashes; baseBath is a string resource id, not a path.
     */
    fun boaBaseUrl(
        flavor: BackendFlavor,
        baseBath: Int,
    ): String = boaDomain(flavor) + context.getString(baseBath)

    fun boa(flavor: BackendFlavor) = boaBaseUrl(flavor, R.string.backend_boa_base_path)

    fun safe(flavor: BackendFlavor) = boaBaseUrl(flavor, R.string.backend_safe_base_path)

    fun safeV2(flavor: BackendFlavor) = boaBaseUrl(flavor, R.string.backend_safe_base_path_v2)

    fun safeFrontDomain(flavor: BackendFlavor) = safe(flavor)

    fun safeV2FrontDomain(flavor: BackendFlavor) = safeV2(flavor)

    fun safeAppDomain(flavor: BackendFlavor) = safe(flavor)

    fun safeAppAuthDomain(flavor: BackendFlavor) = safe(flavor)

    fun userAnalytics(flavor: BackendFlavor): String = context.stringByFlavor(
        flavor = flavor,
        dev = R.string.backend_user_analytics_dev,
        test = R.string.backend_user_analytics_test,
        qa = R.string.backend_user_analytics_qa,
        prod = R.string.backend_user_analytics_prod,
    )

    fun userAnalyticDomain(flavor: BackendFlavor) = userAnalytics(flavor)
}
