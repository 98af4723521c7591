/*
 * Resolves a settings URL for a view: the injected getter picks one from the remote config's
 * setting URLs, and the result goes through urlUtils.addCookieConsent.
 */
package fi.hs.android.settings

import android.view.View
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import info.ljungqvist.yaol.Observable

class SettingsUrlResolver(
    private val urlGetter: (RemoteConfig.SettingUrls, View) -> String,
    private val remoteConfigComponent: Observable<RemoteConfig>,
    private val urlUtils: UrlUtils
) : Function1<View, String> {
    override fun invoke(view: View): String {
        // Reads the current config value on every call rather than keeping a copy.
        val settingUrls = remoteConfigComponent.value.settingUrls
        val url = urlGetter(settingUrls, view)
        return urlUtils.addCookieConsent(url)
    }
}
