/*
 * Holds one complete set of remote configuration values as an immutable data class that implements
 * the common API's RemoteConfig interface, so code written against that interface can read these
 * values. The nested value types, such as Ads, Audio and Pages, are imported from that interface,
 * so this class only stores values and adds no logic of its own. Both types share the simple name
 * RemoteConfig, so the supertype is written with its fully qualified name, because the plain name
 * inside this file means the class being declared.
 */
package fi.hs.android.remoteconfig

import fi.hs.android.common.api.config.RemoteConfig.Ads
import fi.hs.android.common.api.config.RemoteConfig.Audio
import fi.hs.android.common.api.config.RemoteConfig.AutoDownload
import fi.hs.android.common.api.config.RemoteConfig.BottomMenu
import fi.hs.android.common.api.config.RemoteConfig.Consents
import fi.hs.android.common.api.config.RemoteConfig.IapProductIdDigiMonthly
import fi.hs.android.common.api.config.RemoteConfig.Icons
import fi.hs.android.common.api.config.RemoteConfig.Onboarding
import fi.hs.android.common.api.config.RemoteConfig.Pages
import fi.hs.android.common.api.config.RemoteConfig.PersonalData
import fi.hs.android.common.api.config.RemoteConfig.PersonalizedFrontPageSetting
import fi.hs.android.common.api.config.RemoteConfig.Picture
import fi.hs.android.common.api.config.RemoteConfig.ReleaseCard
import fi.hs.android.common.api.config.RemoteConfig.SettingUrls
import fi.hs.android.common.api.config.RemoteConfig.SideMenu
import fi.hs.android.common.api.config.RemoteConfig.SoftPaywall
import fi.hs.android.common.api.config.RemoteConfig.SplitTests
import fi.hs.android.common.api.config.RemoteConfig.StickyCard
import fi.hs.android.common.api.config.RemoteConfig.StockMarketsWidget
import fi.hs.android.common.api.config.RemoteConfig.UserSessionTimeouts

/**
 * Every property is a non-nullable constructor val that overrides the interface, so an instance
 * cannot be built with any value missing or null. Data class equality and hashCode cover all of
 * these fields. As a result, two configs whose stickyCards hold the same cards in a different
 * order are unequal, while the two segment Sets compare without regard to order. copy() changes
 * selected fields and keeps the rest: copy(commentsEnabled = false) leaves every other value as it
 * was. The three androidVersion Longs are stored as given, and nothing here checks how they relate
 * to each other.
 */
data class RemoteConfig(override val ads: Ads,
                        override val allowedKruxSegments: Set<String>,
                        override val allowedCdpSegments: Set<String>,
                        override val audio: Audio,
                        override val autoDownload: AutoDownload,
                        override val chartbeatEnabled: Boolean,
                        override val kruxEnabled: Boolean,
                        override val appCenterEnabled: Boolean,
                        override val garlerenEnabled: Boolean,
                        override val audienceProjectEnabled: Boolean,
                        override val adobeEdgeEnabled: Boolean,
                        override val briteRioEnabled: Boolean,
                        override val kilkayaEnabled: Boolean,
                        override val bottomMenu: BottomMenu,
                        override val cdpDevelopmentId: String,
                        override val cdpProductionId: String,
                        override val commentsEnabled: Boolean,
                        override val consents: Consents,
                        override val defaultLandingPageId: String,
                        override val eolArticleUrl: String,
                        override val eolEnabled: Boolean,
                        override val facebookAuthEnabled: Boolean,
                        override val googleAuthEnabled: Boolean,
                        override val googleAnalyticsEnabled: Boolean,
                        override val homeScreenWidgetEndpoint: String,
                        override val icons: Icons,
                        override val iapProductIdDigiMonthly: IapProductIdDigiMonthly,
                        override val onboarding: Onboarding,
                        override val ordersEnabled: Boolean,
                        override val pages: Pages,
                        override val personalData: PersonalData,
                        override val picture: Picture,
                        override val releaseCard: ReleaseCard,
                        override val settingUrls: SettingUrls,
                        override val sideMenu: SideMenu,
                        override val softPaywall: SoftPaywall,
                        override val splitTests: SplitTests,
                        override val stickyCards: List<StickyCard>,
                        override val userSessionTimeouts: UserSessionTimeouts,
                        override val personalizedFrontPageSetting: PersonalizedFrontPageSetting,
                        override val stockMarketsWidget: StockMarketsWidget,
                        override val androidVersionLatest: Long,
                        override val androidVersionMinimum: Long,
                        override val androidVersionRecommended: Long) : fi.hs.android.common.api.config.RemoteConfig
