/*
 * Module-internal logger shared by the code of the tags package.
 */
package fi.hs.android.personal.tags

import mu.KLogger
import mu.KotlinLogging

internal val logger: KLogger = KotlinLogging.logger {}
