/*
 * Reads the ICONS key as a JSON map from name to Icon and wraps it in Icons, treating a null parse
 * result as an empty map.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.Types
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser
import java.lang.reflect.ParameterizedType

private fun getType(): ParameterizedType =
    Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        Icon::class.java
    )

fun Parser.icons(): RemoteConfig.Icons {
    val map = parseJson<Map<String, Icon>>(Key.ICONS, getType()).orEmpty()
    return Icons(map)
}
