/*
 * Defines the read-only shape of remotely delivered app configuration as nested interfaces, one
 * per area such as pages, ads, audio, onboarding, split tests and menus, tied together by
 * top-level properties. Enum entries carry Moshi @Json wire names, and each Page enum keeps an
 * UNKNOWN entry without one. Behavior lives only in default members: ReleaseCard.isValid,
 * Ads.defaultEnabled and Ads.calculateExtraLayoutSpace; everything else comes from implementers.
 */
package fi.hs.android.common.api.config

import com.fenravo.android.time.Duration
import com.squareup.moshi.Json
import fi.hs.android.common.api.common.Size
import kotlin.math.max

interface RemoteConfig {
    interface Picture {
        val defaultSize: Int

        /**
         * targetWidth defaults to null, so callers may pass only the URL; how a null width is
         * handled is up to the implementation.
         */
        fun getFinalUrl(url: String, targetWidth: Int? = null): String
    }

    enum class UserSession {
        DEFAULT,
        ARTICLE,
        EDITION,
        MEDIA_GALLERY,
        VIDEO_PLAYER,
        WEBVIEW,
        SETTINGS,
        FEED,
        UNKNOWN,
    }

    /**
     * Being a Map, a lookup for a UserSession with no entry returns null, so callers need their
     * own fallback for missing sessions.
     */
    interface UserSessionTimeouts : Map<UserSession, Duration>

    interface Icon {
        val active: String
        val inactive: String
    }

    interface Icons : Map<String, Icon>

    /**
     * Sealed with five direct subclasses, so a when over a Page that checks WebViewPage, Link,
     * FeaturePage, FeedPage and Unknown is exhaustive; concrete pages extend these abstract kinds.
     */
    sealed class Page {
        abstract val name: String
        /**
         * The only member declared var, so callers may reassign description; the others are
         * read-only through this type.
         */
        abstract var description: String?
        abstract val id: String
        abstract val splitTestVariant: String?
        abstract val topBarWidgets: List<TopBarWidget>

        abstract fun isFeature(featureType: FeatureType): Boolean

        abstract fun isFeed(feedType: FeedType): Boolean

        abstract class WebViewPage : Page() {
            abstract val url: String
        }

        abstract class Link : Page() {
            abstract val url: String
        }

        abstract class FeaturePage : Page() {
            abstract val featureType: FeatureType
        }

        abstract class FeedPage : Page() {
            abstract val feedType: FeedType
            abstract val articleImpressionSource: String?
            abstract val url: String?
            abstract val onboardingCardStack: List<String>
        }

        abstract class Unknown : Page()

        enum class FeatureType {
            @Json(name = "rating") RATING,
            @Json(name = "settings") SETTINGS,
            @Json(name = "notifications") NOTIFICATIONS,
            @Json(name = "weather") WEATHER,
            @Json(name = "audio") AUDIO,
            @Json(name = "library") LIBRARY,
            @Json(name = "papers") PAPERS,
            @Json(name = "podcasts") PODCASTS,
            UNKNOWN,
        }

        enum class FeedType {
            @Json(name = "savedArticles") SAVED_ARTICLES,
            @Json(name = "followedTags") FOLLOWED_TAGS,
            @Json(name = "personal") PERSONAL,
            @Json(name = "latestNews") LATEST_NEWS,
            @Json(name = "frontPage") FRONT_PAGE,
            @Json(name = "search") SEARCH,
            UNKNOWN,
        }

        enum class TopBarWidget {
            @Json(name = "weather") WEATHER,
            @Json(name = "notifications") NOTIFICATIONS,
            @Json(name = "savedArticles") SAVED_ARTICLES,
            @Json(name = "archive") ARCHIVE,
            @Json(name = "subscriptionButton") SUBSCRIPTION_BUTTON,
            @Json(name = "visio") VISIO,
            @Json(name = "stockMarkets") STOCK_MARKETS,
            UNKNOWN,
        }
    }

    /**
     * A Set of pages with lookups; the single-result lookups return null when nothing matches, and
     * the plural ones return a collection that may be empty.
     */
    interface Pages : Set<Page> {
        fun pageById(id: String): Page?
        fun feedPage(id: String): Page.FeedPage?
        fun feedPages(feedType: Page.FeedType): Collection<Page.FeedPage>
        fun linkPage(id: String): Page.Link?
        fun featurePages(featureType: Page.FeatureType): Collection<Page.FeaturePage>
    }

    interface IapProductIdDigiMonthly {
        val productId: String?
    }

    interface Ads {
        /**
         * Passed to InArticleAd.visibleIn to ask whether an ad shows for online or edition
         * articles.
         */
        enum class ArticleOrigin {
            @Json(name = "online")
            ONLINE,
            @Json(name = "edition")
            EDITION,
        }

        interface AdConfig {
            val placementSuffix: String
            val sizes: Set<Size>
        }

        /**
         * Extends AdConfig with an on/off flag and two delays, so a cover ad also carries a
         * placement suffix and sizes.
         */
        interface CoverAdConfig : AdConfig {
            val enabled: Boolean

            val autoCloseDelay: Duration

            val closeButtonDelay: Duration
        }

        /**
         * Visibility is decided twice: by article origin through visibleIn and by subscription
         * state through isHiddenBySubscription.
         */
        interface InArticleAd {
            val position: Int
            val config: AdConfig

            fun visibleIn(articleOrigin: ArticleOrigin): Boolean

            fun isHiddenBySubscription(hasAnyValidSubscription: Boolean): Boolean
        }

        /**
         * A multiple of view height; its type fits the Ads.() -> Double selector taken by
         * calculateExtraLayoutSpace, as does the articles variant below.
         */
        val lazyLoadingScreenHeightsBeforeLoadingFeeds: Double
        val forbiddenKeywords: Set<String>

        val coverAd: CoverAdConfig?
        val inArticleAds: InArticleAds
        val adScalingEnabled: Boolean
        val articleMiddleAd: AdConfig?
        val articleBottomAd: AdConfig?
        val requestTimeout: Duration
        val maximumPlacementsInRequest: Long

        /** Whether ads show without the user's own setting; no remote config key sets it, so they do. */
        val defaultEnabled: Boolean get() = true
        val lazyLoadingScreenHeightsBeforeLoadingArticles: Double

        interface InArticleAds {
            val ads: List<InArticleAd>
        }

        /**
         * Raises both slots of extraLayoutSpace in place to at least viewHeight times the selected
         * multiple and never lowers them; the array needs two entries or indexing throws. Example:
         * viewHeight 2000 with a multiple of 1.5 gives 3000, so [1000, 4000] becomes [3000, 4000].
         */
        fun calculateExtraLayoutSpace(
            viewHeight: Int,
            extraLayoutSpace: IntArray,
            screenHeights: Ads.() -> Double
        ) {
            // screenHeights is called with this Ads as receiver; toInt truncates, so 999 * 0.5 =
            // 499.5 becomes 499.
            val desiredLayoutSpace = (viewHeight * screenHeights(this)).toInt()
            extraLayoutSpace[0] = max(extraLayoutSpace[0], desiredLayoutSpace)
            extraLayoutSpace[1] = max(extraLayoutSpace[1], desiredLayoutSpace)
        }
    }

    interface ReleaseCard {
        val title: String?
        val text: String?
        val buttonText: String?
        val buttonUrl: String?
        fun isValid(): Boolean = !title.isNullOrEmpty() || !text.isNullOrEmpty()
    }

    interface Audio {
        /**
         * Sealed, so a when over Source can cover Unknown, Deep, Edition, SavedArticles and Page;
         * Unknown is a single shared object with no fields.
         */
        sealed class Source {
            object Unknown : Source()
            abstract class Deep : Source() {
                abstract val name: String
                abstract val url: String
            }
            abstract class Edition : Source() {
                abstract val name: String
            }
            abstract class SavedArticles : Source() {
                abstract val id: String
            }
            abstract class Page : Source() {
                abstract val id: String
            }
        }

        val listenFromNotifications: Boolean
        val sources: List<Source>
    }

    interface AutoDownload {
        val enabled: Boolean
        val maxDelay: Duration
    }

    interface SoftPaywall {
        val displayInterval: Int
        val enabled: Boolean
    }

    interface Onboarding {
        interface Cards {
            val displayDelayBetweenCards: Duration
            val displayDuration: Duration
        }

        interface Ads {
            val noShowPeriod: Duration
        }

        val usersessionsBeforeShowingPersonalFrontpageInfo: Int
        val cards: Cards
        val ads: Ads
        val locationPermissionInfoUrl: String
    }

    interface StockMarketsWidget {
        val page: Page.Link?
    }

    interface StickyCard {
        /**
         * Nullable, so an absent list is distinct from an empty one; implementers decide what null
         * means.
         */
        val showForApi: List<Int>?
        val type: String
        val text: String
    }

    /**
     * The top-level stickyCards property is typed as plain List<StickyCard>, not as this
     * interface.
     */
    interface StickyCards : List<StickyCard>

    interface PersonalizedFrontPageSetting {
        val enabled: Boolean
        val splitTestName: String
        val optedInVariantName: String
        val optedOutVariantName: String
    }

    /**
     * Variants can be checked by one fully qualified name or by test and variant name separately;
     * how the two forms relate is left to implementers. getSplitTestVariantName accepts null, such
     * as a page's splitTestVariant.
     */
    interface SplitTests {
        fun isVariantActive(fullyQualifiedVariantName: String): Boolean
        fun isVariantActive(testName: String, variantName: String): Boolean
        fun getSplitTestVariantName(splitTestVariant: String?): String?
        val activeFullyQualifiedVariantNames: List<String>
    }

    interface SettingUrls {
        val customService: String
        val privacyPolicy: String
        val personalizedFrontPage: String
        val privacyDescription: String
        val termsOfUse: String
        val accountBasedTargetingDescription: String
        val infoForAdvertisers: String
    }

    interface Consents {
        val refreshInterval: Duration
        val privacyManagerId: String
    }

    interface PersonalData {
        val randomizedDelayRange: Duration
        val refreshInterval: Duration
    }

    interface SideMenuSection {
        val name: String?
        val pages: List<Page>
    }

    interface SideMenu {
        val sections: List<SideMenuSection>
    }

    interface BottomMenu {
        val pages: List<Page>
    }

    val androidVersionRecommended: Long
    val androidVersionMinimum: Long
    val androidVersionLatest: Long
    val allowedCdpSegments: Set<String>
    val allowedKruxSegments: Set<String>
    val consents: Consents
    val personalData: PersonalData
    val settingUrls: SettingUrls
    val personalizedFrontPageSetting: PersonalizedFrontPageSetting
    val defaultLandingPageId: String
    val pages: Pages
    val icons: Icons
    val cdpDevelopmentId: String
    val cdpProductionId: String
    val audienceProjectEnabled: Boolean
    val garlerenEnabled: Boolean
    val facebookAuthEnabled: Boolean
    val kilkayaEnabled: Boolean
    val googleAnalyticsEnabled: Boolean
    val briteRioEnabled: Boolean
    val eolEnabled: Boolean
    val eolArticleUrl: String
    val adobeEdgeEnabled: Boolean
    val kruxEnabled: Boolean
    val picture: Picture
    val userSessionTimeouts: UserSessionTimeouts
    val ads: Ads
    val softPaywall: SoftPaywall
    val splitTests: SplitTests
    val ordersEnabled: Boolean
    val iapProductIdDigiMonthly: IapProductIdDigiMonthly
    val releaseCard: ReleaseCard
    val audio: Audio
    val autoDownload: AutoDownload
    val commentsEnabled: Boolean
    val homeScreenWidgetEndpoint: String
    val onboarding: Onboarding
    val stickyCards: List<StickyCard>
    val googleAuthEnabled: Boolean
    val appCenterEnabled: Boolean
    val stockMarketsWidget: StockMarketsWidget
    val sideMenu: SideMenu
    val bottomMenu: BottomMenu
    val chartbeatEnabled: Boolean
}
