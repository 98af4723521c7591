/*
 * Returns the given privacy manager ID, or the remote config consent value when it is null.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.config.RemoteConfig

class ConsentPrivacyManagerIdDefault(
    private val remoteConfig: RemoteConfig,
) : (String?) -> String {
    override fun invoke(privacyManagerId: String?): String = privacyManagerId ?: remoteConfig.consents.privacyManagerId
}
