/*
 * Builds the audio part of remote config: the sources come from a JSON list under the
 * audio-sources key, and the notification flag comes from a boolean key. The JSON factories belong
 * together in one Moshi instance, in this order. The first factory wraps the Source adapter so
 * that mismatching data becomes Source.Unknown. The polymorphic factory after it picks the Source
 * subtype from the "type" field.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.moshi.DefaultOnDataMismatchAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.internal.Util
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.config.RemoteConfig.Audio.Source
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

private data class Audio(
    override val sources: List<Source>,
    override val listenFromNotifications: Boolean,
) : RemoteConfig.Audio

/**
 * A null parse result becomes an empty list, so callers never see null sources.
 */
private fun Parser.getSources(): List<Source> =
    parseJson(Key.AUDIO_SOURCES, type) ?: emptyList()

/**
 * A new List<Source> type description is made on every read; Moshi uses it to find the list
 * adapter.
 */
private val type: ParameterizedType
    get() = Types.newParameterizedType(List::class.java, Source::class.java)

internal fun Parser.audio(): RemoteConfig.Audio = Audio(
    sources = getSources(),
    listenFromNotifications = parseBoolean(Key.LISTEN_AUDIO_FROM_NOTIFICATIONS)
)

internal val audioJsonFactories: List<JsonAdapter.Factory>
    get() = listOf(
        // Sources that fail to parse fall back to Source.Unknown
        object : JsonAdapter.Factory {
            private val baseType: Type = Source::class.java

            override fun create(requestedType: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
                if (Util.typesMatch(baseType, requestedType)) {
                    // nextAdapter skips this factory, so the wrapped adapter comes from a later
                    // factory, such as the polymorphic one, and this one never wraps itself.
                    moshi.nextAdapter<Source>(this, baseType, annotations)
                        ?.let { adapter -> DefaultOnDataMismatchAdapter(adapter, Source.Unknown) }
                } else {
                    // Any type other than Source is left to the other factories.
                    null
                }
        },
        PolymorphicJsonAdapterFactory.of(Source::class.java, "type")
            .withSubtype(DeepLink::class.java, "deeplink")
            .withSubtype(PageLink::class.java, "feedPage")
            .withSubtype(SavedArticles::class.java, "savedArticles")
            .withSubtype(EditionLink::class.java, "edition")
    )
