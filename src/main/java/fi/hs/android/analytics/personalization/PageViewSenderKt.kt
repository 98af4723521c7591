/*
 * Holds the package's shared logger and the helper that turns consent flags into the string list
 * that each page view carries.
 */
@file:JvmName("PageViewSenderKt")

package fi.hs.android.analytics.personalization

import com.fenravo.android.extensions.toInt
import fi.hs.android.common.api.providers.Consents
import mu.KLogger
import mu.KotlinLogging

/**
 * Internal, so PageViewSender's send can log through it.
 */
internal val logger: KLogger = KotlinLogging.logger {}

// Each consent flag as "<name>-<0|1>"
fun consentList(consents: Consents): List<String> = listOf(
    "sppd-${consents.sppd.toInt()}",
    "spcx-${consents.spcx.toInt()}",
    "spam-${consents.spam.toInt()}",
    "spma-${consents.spma.toInt()}",
    "spad-${consents.spad.toInt()}"
)
