/*
 * Picks a bitmap decoder from the file path: paths ending in ".avif" go to the native functions
 * declared here, and all others go to BitmapUtils.
 */
@file:JvmName("ExtendedFormatsBitmapUtils")

package fi.selbenix.maggio.reader.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import fi.selbenix.common.IntSize
import fi.selbenix.maggio.reader.cache.BitmapUtils
import fi.selbenix.maggio.reader.cache.ImageCache
import java.io.IOException

@Throws(IOException::class)
fun decodeSizeFromBitmapFile(filePath: String): IntSize {
    return if (isAvif(filePath)) {
        decodeAVIFSize(filePath)
    } else {
        BitmapUtils.decodeSizeFromBitmapFile(filePath)
    }
}

fun decodeSampledBitmapFromFile(filePath: String, reqWidth: Int, reqHeight: Int, cache: ImageCache, optionsTemplate: BitmapFactory.Options?): Bitmap? {
    return if (isAvif(filePath)) {
        // Falls back to RGB_565 when there is no template or it sets no config, and passes the
        // enum ordinal to the native decoder.
        val preferredConfiguration = optionsTemplate?.inPreferredConfig ?: Bitmap.Config.RGB_565
        // The AVIF path uses neither cache nor the template's other options.
        decodeAVIF(filePath, reqWidth, reqHeight, preferredConfiguration.ordinal)
    } else {
        BitmapUtils.decodeSampledBitmapFromFile(filePath, reqWidth, reqHeight, cache, optionsTemplate)
    }
}

fun isAvif(filePath: String): Boolean {
    // The match is case-sensitive, so a ".AVIF" file takes the BitmapUtils path.
    return filePath.endsWith(".avif")
}

@Suppress("FunctionName")
external fun decodeAVIF(filePath: String, width: Int, height: Int, colorConfig: Int): Bitmap

@Suppress("FunctionName")
external fun decodeAVIFSize(filePath: String): IntSize
