/*
 * Supplies GarlerenHelper instances, either a no-op one or the real implementation built from
 * consents, settings, a context and a location provider. It also adds Context extensions that read
 * the in-use flag and API token from app resources.
 */
package fi.hs.android.common

import android.content.Context
import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds
import fi.hs.android.common.api.GarlerenHelper
import fi.hs.android.common.api.location.LocationProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.settings.Settings
import mu.KLogger
import mu.KotlinLogging

/**
 * Passed to the Garleren manager's init as whole seconds, clamped to the Int range.
 */
internal val GARLEREN_CACHE_TIMEOUT: Duration = 90.seconds

internal val logger: KLogger = KotlinLogging.logger {}

/**
 * Every member returns empty or null and init does nothing.
 */
fun dummyGarlerenHelper(): GarlerenHelper = object : GarlerenHelper {
    override val tags: Map<String, List<String>> get() = emptyMap()
    override val cityCode: String? = null
    override val countyCode: String? = null

    override fun init() = Unit
}

fun garlerenHelper(context: Context, consents: Consents, settings: Settings, locationProvider: LocationProvider): GarlerenHelper =
    GarlerenHelperImpl(consents, settings, context, locationProvider)

val Context.garlerenInUse: Boolean get() = resources.getBoolean(R.bool.garleren_in_use)
val Context.getGarlerenApiToken: String get() = resources.getString(R.string.garleren_api_token)
