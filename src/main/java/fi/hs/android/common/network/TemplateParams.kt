@file:JvmName("TemplateParams")

package fi.hs.android.common.network

import android.net.Uri
import android.os.Build
import fi.fenravo.kit.sanomakit_analytics_base.Engine

/**
 * Values of the built-in URL template parameters that need no context. The device id is the
 * analytics engine's, empty before the engine starts or when the user has opted out of it.
 */
internal val deviceIdProvider: () -> String = { Engine.getInstance()?.deviceId.orEmpty() }
internal val platformProvider: () -> String = { "android" }
internal val deviceVendorProvider: () -> String = { Build.MANUFACTURER }
internal val deviceNameProvider: () -> String = { Build.MODEL }

/** A "{name}" placeholder. */
internal val REMOVE_UNSET_TEMPLATE_PARAMS = Regex("\\{[^}]*\\}")

internal fun urlEncode(value: String): String = Uri.encode(value)

internal fun networkLoggerName(): String = "fi.hs.android.common.network"

internal fun httpLogFailureMessage(): () -> Any? = { "Could not log the HTTP response" }
