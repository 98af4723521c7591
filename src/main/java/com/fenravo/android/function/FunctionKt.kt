/*
 * A logger internal to this module, which KotlinLogging names from its declaring file.
 */
package com.fenravo.android.function

import mu.KLogger
import mu.KotlinLogging

internal val logger: KLogger = KotlinLogging.logger {}
