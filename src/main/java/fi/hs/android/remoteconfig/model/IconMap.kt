package fi.hs.android.remoteconfig.model

import fi.hs.android.common.api.config.RemoteConfig

/**
 * The menu icons by page id (and "menu" for the show-more item).
 */
data class Icons(private val icons: Map<String, Icon>) : RemoteConfig.Icons, Map<String, RemoteConfig.Icon> by icons
