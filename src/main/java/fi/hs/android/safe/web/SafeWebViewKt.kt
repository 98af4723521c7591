/*
 * Holds the Facebook read permissions shared within this module.
 */
package fi.hs.android.safe.web

import mu.KotlinLogging

internal val FACEBOOK_READ_PERMISSIONS = listOf("public_profile", "email")

private val logger = KotlinLogging.logger {}
