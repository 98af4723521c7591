@file:JvmName("FinalUrlKt")

package fi.hs.android.common.api.network

import okhttp3.Request

/**
 * A URL whose template markers and parameters have all been applied, ready to be requested.
 */
data class FinalUrl(val value: String) {
    override fun toString(): String = value
}

fun String.toFinalUrl(): FinalUrl = FinalUrl(this)

fun Request.Builder.finalUrl(url: FinalUrl): Request.Builder = url(url.value)
