package fi.selbenix.common

import android.content.Context
import android.os.StatFs
import java.io.File

/** The directory the previous Picasso downloader cached into. */
internal fun legacyCacheDir(context: Context): File = File(context.cacheDir, "picasso-cache")

internal fun cacheDir(context: Context, name: String): File =
    File(context.cacheDir, name).apply { mkdirs() }

/** 2% of the cache volume, at least 5 MB and at most 50 MB. */
internal fun calculateDiskCacheSize(dir: File): Long {
    val minSize = 5L * 1024 * 1024
    val maxSize = 50L * 1024 * 1024
    val available = tryCatch { StatFs(dir.absolutePath).let { it.blockCountLong * it.blockSizeLong } } ?: minSize
    return (available / 50).coerceIn(minSize, maxSize)
}
