/*
 * Holds one shared Gson instance with default settings, created lazily on first use.
 */
package fi.selbenix.common.appconfig

import com.google.gson.Gson

object GsonProvider {
    val defaultGson: Gson by lazy { Gson() }
}
