package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig

/** The bottom menu of a remote config. */
internal object BottomMenuSelector : (RemoteConfig) -> RemoteConfig.BottomMenu {
    override fun invoke(config: RemoteConfig) = config.bottomMenu
}

/** The icons of a remote config, by page id. */
internal object IconsSelector : (RemoteConfig) -> RemoteConfig.Icons {
    override fun invoke(config: RemoteConfig) = config.icons
}

/** The pages of a remote config. */
internal object PagesSelector : (RemoteConfig) -> RemoteConfig.Pages {
    override fun invoke(config: RemoteConfig) = config.pages
}
