package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.config.RemoteConfig

// The audio sources of the "type" values in audioJsonFactories; each is read by its JsonAdapter.

/** "deeplink": a named deep link. */
@JsonClass(generateAdapter = true)
data class DeepLink(override val name: String, override val url: String) : RemoteConfig.Audio.Source.Deep()

/** "feedPage": the feed page with this id. */
@JsonClass(generateAdapter = true)
data class PageLink(override val id: String) : RemoteConfig.Audio.Source.Page()

/** "savedArticles": the saved articles feed page with this id. */
@JsonClass(generateAdapter = true)
data class SavedArticles(override val id: String) : RemoteConfig.Audio.Source.SavedArticles()

/** "edition": the latest edition, shown under this name. */
@JsonClass(generateAdapter = true)
data class EditionLink(override val name: String) : RemoteConfig.Audio.Source.Edition()
