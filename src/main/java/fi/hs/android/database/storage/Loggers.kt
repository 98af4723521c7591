package fi.hs.android.database.storage

import mu.KLogger
import mu.KotlinLogging

/**
 * Named loggers of the storages.
 */
object Loggers {
    fun get(name: String): KLogger = KotlinLogging.logger(name)
}
