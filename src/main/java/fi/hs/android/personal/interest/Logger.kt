/*
 * Module-internal logger shared by the code of the interest package.
 */
package fi.hs.android.personal.interest

import mu.KLogger
import mu.KotlinLogging

internal val logger: KLogger = KotlinLogging.logger {}
