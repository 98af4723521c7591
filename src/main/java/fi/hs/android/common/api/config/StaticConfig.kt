/*
 * Context extensions reading backend settings and feature flags from resources; stringByFlavor
 * resolves one of four resource ids by flavor.
 */
package fi.hs.android.common.api.config

import android.content.Context
import com.fenravo.android.orThrowIfDebug
import fi.hs.android.common.api.R

fun Context.stringByFlavor(flavor: BackendFlavor, dev: Int, test: Int, qa: Int, prod: Int): String =
    when (flavor) {
        BackendFlavor.DEV -> dev
        BackendFlavor.TEST -> test
        BackendFlavor.QA -> qa
        BackendFlavor.PROD -> prod
    }.let { getString(it) }

/**
 * If the resource names no known flavor, the null from fromString goes to orThrowIfDebug with an
 * exception and a PROD fallback.
 */
val Context.defaultBackendFlavor: BackendFlavor
    get() = getString(R.string.backend_default_flavor)
        .let(BackendFlavor.Companion::fromString)
        .orThrowIfDebug(IllegalArgumentException("Default backend flavor is invalid")) { BackendFlavor.PROD }

/**
 * Builds a new instance on every access, bound to the application context.
 */
val Context.backendBaseUrls: BackendBaseUrls get() = BackendBaseUrls(applicationContext)

val Context.endpoints: Endpoints get() = Endpoints(applicationContext)

val Context.isTtsEnabled: Boolean get() = resources.getBoolean(R.bool.tts_enabled)

val Context.isXtraLargeNewsTeaserSupported: Boolean get() = resources.getBoolean(R.bool.news_teaser_xtra_large_supported)
