package fi.hs.android.front

import android.content.Context
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.fenravo.android.extensions.setLayoutParamsHeight
import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.config.RemoteConfig.Page.FeaturePage
import fi.hs.android.common.api.config.RemoteConfig.Page.FeatureType
import fi.hs.android.common.api.config.RemoteConfig.Page.FeedType
import fi.hs.android.common.api.config.RemoteConfig.Page.TopBarWidget
import fi.hs.android.common.api.providers.DialogButton
import fi.hs.android.common.api.providers.NativeDialogConfiguration
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}
/**
 * Builds a feature page that never reports itself as a feed. The id wraps the title in
 * underscores, so WEATHER gives "_WEATHER_".
 */
private fun fakePage(type: FeatureType, title: String = type.name): RemoteConfig.Page = object : FeaturePage {
    override val name = title
    override var description = title
    override val id = "_${title}_"
    override val topBarWidgets = emptyList<TopBarWidget>()
    override fun isFeed(feedType: FeedType) = false
    override fun isFeature(featureType: FeatureType) = true
    override val featureType = type
    override var splitTestVariant: String? = null
}
private val FAKE_PAGE_WEATHER = fakePage(FeatureType.WEATHER)
/**
 * This is a getter, so each access builds a new page whose title is read from the current
 * resources.
 */
private val Context.FAKE_PAGE_PODCASTS
    get() = fakePage(FeatureType.PODCASTS, resources.getString(R.string.front_podcasts_page_title))
private val FAKE_PAGE_SETTINGS = fakePage(FeatureType.SETTINGS)

private val PERSONAL_INTRO_DELAY: Duration = 1.seconds
/**
 * Only the "send always" button passes true as its second argument. The defaultConfig yields the
 * Dismissed value.
 */
private val appCenterConsentDialogConfiguration = NativeDialogConfiguration(
    actionButtons = listOf(
        DialogButton(R.string.front_app_center_consent_dialog_send_always, true) { AppCenterConsentDialogButtonConfig.AppCenterConsentSendAlways },
        DialogButton(R.string.front_app_center_consent_dialog_send, false) { AppCenterConsentDialogButtonConfig.AppCenterConsentSend },
        DialogButton(R.string.front_app_center_consent_dialog_dont_send, false) { AppCenterConsentDialogButtonConfig.AppCenterConsentDontSend }
    ),
    titleResId = R.string.front_app_center_consent_dialog_title,
    textResId = R.string.front_app_center_consent_dialog_text,
    defaultConfig = { AppCenterConsentDialogButtonConfig.AppCenterConsentDismissed }
)

// Shows the app bar at its wrapped height, or collapses it to zero height.
var AppBarLayout.enabled: Boolean
    get() = isActivated
    set(value) {
        // The flag is kept in isActivated, so the getter returns the last value set rather than
        // the measured height.
        isActivated = value
        setLayoutParamsHeight(if (value) ViewGroup.LayoutParams.WRAP_CONTENT else 0)
    }
