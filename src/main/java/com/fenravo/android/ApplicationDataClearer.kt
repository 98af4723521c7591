/*
 * Deletes every entry in the app's data directory, which is the parent of the cache directory,
 * except the lib entry, and ignores any delete failures.
 */
package com.fenravo.android

import android.content.Context
import java.io.File
import org.apache.commons.io.FileUtils

fun Context.clearApplicationData() {
    cacheDir.parent?.let {
        val appDir = File(it)
        if (appDir.exists()) {
            appDir.listFiles { _, name -> name != "lib" }
                ?.forEach { FileUtils.deleteQuietly(it) }
        }
    }
}
