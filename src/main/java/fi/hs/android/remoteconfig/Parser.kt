/*
 * Reads typed settings for Key values from Firebase Remote Config. parser() builds a Parser that
 * turns each Key into its parameter name. Scalar reads use Firebase's getters. JSON reads fetch
 * the raw string and decode it with a Moshi adapter for the given Type. Unset keys and decode
 * errors are passed to throwIfDebug, whose fallback yields null.
 */
package fi.hs.android.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.fenravo.android.throwIfDebug
import com.fenravo.android.time.Duration
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

interface Parser {
    fun <T> parseJson(key: Key, type: Type): T?
    fun <T> parseSplitJson(key: Key, type: Type): Sequence<T>
    fun parseBoolean(key: Key): Boolean
    fun parseLong(key: Key): Long
    fun parseDouble(key: Key): Double
    fun parseString(key: Key): String
    fun parseDuration(key: Key, default: Duration): Duration
    fun parseDurationOpt(key: Key): Duration?
}

fun parser(context: Context, firebaseRemoteConfig: FirebaseRemoteConfig, moshi: Moshi): Parser = object : Parser {
    // Read from firebaseRemoteConfig.all once, when parser() runs. Every parseSplitJson call
    // reuses it.
    val keys = firebaseRemoteConfig.all.keys.asSequence()
    // Returns null when the parameter has only a static value or when decoding yields or falls
    // back to null.
    override fun <T> parseJson(key: Key, type: Type): T? =
        firebaseRemoteConfig.value(key.value(context))?.let { json ->
            moshi.fromJson<T>(json, key, type)
        }

    // Each matching parameter is decoded on its own. mapNotNull drops the ones that fail, and the
    // order follows the key set.
    override fun <T> parseSplitJson(key: Key, type: Type): Sequence<T> =
        firebaseRemoteConfig.values(keys, key.value(context)).mapNotNull { json ->
            moshi.fromJson<T>(json, key, type)
        }

    // These getters skip the static-source check, so an unset key gets Firebase's default instead
    // of a throwIfDebug call.
    override fun parseBoolean(key: Key): Boolean = firebaseRemoteConfig.getBoolean(key.value(context))
    override fun parseLong(key: Key): Long = firebaseRemoteConfig.getLong(key.value(context))
    override fun parseDouble(key: Key): Double = firebaseRemoteConfig.getDouble(key.value(context))
    override fun parseString(key: Key): String = firebaseRemoteConfig.getString(key.value(context))
    override fun parseDuration(key: Key, default: Duration): Duration = Duration.parse(parseString(key), default)
    override fun parseDurationOpt(key: Key): Duration? = Duration.parse(parseString(key))
}

/**
 * Any exception from the adapter lookup or from decoding is wrapped with the key's name. It is
 * then handed to throwIfDebug, whose lambda supplies null.
 */
private fun <T> Moshi.fromJson(json: String, key: Key, type: Type): T? =
    runCatching {
        adapter<T>(type).fromJson(json)
    }.getOrElse { e ->
        throwIfDebug(RuntimeException("Cannot parse $key", e)) { null }
    }

/**
 * A value whose source is static has neither a fetched value nor an in-app default, so it counts
 * as missing. The message mentions prefixes because values() also comes through here.
 */
internal fun FirebaseRemoteConfig.value(key: String): String? =
    this[key].takeIf { it.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC }?.asString()
        ?: throwIfDebug("Key $key or any key having prefix $key is not configured in remote config") { null }

// Values of the key itself and of every key starting with "<key>_"
private fun FirebaseRemoteConfig.values(keys: Sequence<String>, key: String): Sequence<String> {
    // For key "a", this matches "a" and "a_x" but not "ab".
    return keys.filter { it == key || it.startsWith("${key}_") }.mapNotNull { value(it) }
}
