/*
 * Reads the allowed CDP segment names from remote config as a JSON set of strings, giving an empty
 * set when parsing yields null.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.Types
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser
import java.lang.reflect.ParameterizedType

private val type: ParameterizedType
    get() = Types.newParameterizedType(Set::class.java, String::class.java)

internal fun Parser.allowedCdpSegments(): Set<String> =
    parseJson(Key.ALLOWED_CDP_SEGMENTS, type) ?: setOf()
