/*
 * Helpers that derive analytics values: the page's split-test variant and its name from remote
 * config, the user's entitlement keys, a coarse viewport size bucket, the brand site id from
 * resources, and the device time in seconds.
 */
package fi.hs.android.analytics.personalization

import android.content.Context
import com.fenravo.android.extensions.size
import com.fenravo.android.extensions.takeUnlessBlank
import com.fenravo.android.extensions.width
import com.fenravo.android.extensions.windowManager
import com.fenravo.android.time.milliseconds
import fi.hs.android.analytics.R
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig

/**
 * Null when the source has no page id or no page with that id exists in the config.
 */
fun RemoteConfig.splitTestVariant(source: ArticleSource): String? =
    source.pageId?.let { pages.pageById(it)?.splitTestVariant }

fun RemoteConfig.splitTestVariantName(source: ArticleSource): String? =
    splitTests.getSplitTestVariantName(splitTestVariant(source))

fun Safe.subscriptions(): List<String> =
    this.userProfile?.entitlements.orEmpty().map { it.key }

fun Context.viewportSize(): String {
    val width = windowManager.defaultDisplay.size.width
    // Bounds are inclusive, so a width of 768 is small and a width of 800 is medium.
    return when {
        width <= 480 -> "tiny"
        width <= 768 -> "small"
        width <= 1024 -> "medium"
        else -> "large"
    }
}

/**
 * Throws rather than returning a blank site id.
 */
val Context.analyticsBrand: String
    get() = getString(R.string.analytics_site_id).takeUnlessBlank()
        ?: throw RuntimeException("site_brand not configured for brand")

fun getDeviceTime(): Long = System.currentTimeMillis().milliseconds.toSeconds
