/*
 * Holds the eight setting URLs as an immutable value that implements RemoteConfig.SettingUrls.
 */
package fi.hs.android.remoteconfig.model

import fi.hs.android.common.api.config.RemoteConfig

data class SettingUrls(
        override val accountBasedTargetingDescription: String,
        val appBasedTargetingDescription: String,
        override val customService: String,
        override val infoForAdvertisers: String,
        override val privacyDescription: String,
        override val privacyPolicy: String,
        override val termsOfUse: String,
        override val personalizedFrontPage: String,
) : RemoteConfig.SettingUrls {
}
