/*
 * Builds a PridarelEnv for Robolectric tests. TestOptions fixes the host app's values. testEnv
 * adds a Retrofit analytics API on the profile's analytics config URL, patches the shadow package
 * info and application label, and wraps an account made from an optional shogunId and OVP token.
 */
package fi.pridarel.core

import android.content.Context
import fi.pridarel.core.authentication.data.FenravoToken
import fi.pridarel.core.base.utils.BackendProfile
import fi.pridarel.core.ovpauth.OVPAuthToken
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.core.player.PridarelEnvOptions
import fi.pridarel.core.player.analytics.AnalyticsApi
import fi.pridarel.core.player.analytics.SchemaOverrideClient
import fi.pridarel.core.player.config.SimpleAuthenticationState
import okhttp3.OkHttpClient
import org.robolectric.Shadows
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** The options and environment a host app gives the player, for the tests. */
class TestOptions(context: Context) : PridarelEnvOptions(context) {
    override val service = "hs"
    override val videoCompatibilityForceDRMLevel3 = false
    override val gaid = "gaid-1"
    override val pushNotificationsEnabled = true
    override val nsSite = "hs-androidphone"
    override val fwSite = "hs_fw"
    override val loggerIniClient = SchemaOverrideClient.Other
    /**
     * Always reports a phone, never a tablet.
     */
    override fun isTablet(context: Context) = false
}

fun testEnv(context: Context, profile: BackendProfile, shogunId: String = "", ovpToken: String = ""): PridarelEnv {
    // createAsync makes the RxJava adapter run calls asynchronously on OkHttp's threads.
    val analyticsApi = Retrofit.Builder()
        .baseUrl(profile.videoAnalyticsConfigUrl)
        .client(OkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        .build()
        .create(AnalyticsApi::class.java)
    // A test host without a manifest has neither a version name nor a label.
    val packageInfo = Shadows.shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
    // An existing version name is kept; only a missing one becomes 1.0.
    packageInfo.versionName = packageInfo.versionName ?: "1.0"
    // A label is set only when the app has neither a label resource nor a literal label.
    if (context.applicationInfo.labelRes == 0 && context.applicationInfo.nonLocalizedLabel == null) {
        context.applicationInfo.nonLocalizedLabel = "Testi"
    }
    // An empty shogunId gives an anonymous account, and the role passed is Non_Logged_In_User
    // whatever token is given.
    val account = SimpleAuthenticationState(shogunId, "Non_Logged_In_User", FenravoToken.emptyToken, OVPAuthToken(ovpToken, ""))
    return object : PridarelEnv(TestOptions(context), account, profile, analyticsApi) {}
}
