/*
 * Closes each given resource in turn and logs failures instead of throwing them, so one failing or
 * null entry never stops the rest from being closed.
 */
package com.fenravo.android

import java.io.Closeable

object FenravoUtils {

    @JvmStatic
    fun close(vararg closeables: Closeable?) {
        close(closeables.asIterable())
    }

    fun close(closeables: Iterable<Closeable?>) {
        for (closeable in closeables) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    logger.error(e) { "${closeable.javaClass.simpleName}#close() threw exception." }
                }
            } else {
                logger.warn { "Trying to close a null reference." }
            }
        }
    }
}
