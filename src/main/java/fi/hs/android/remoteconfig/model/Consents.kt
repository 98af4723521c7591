/*
 * Holds the privacy manager id and the consent refresh interval; neither has a default, so both
 * must be given.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.Duration
import fi.hs.android.common.api.config.RemoteConfig

public data class Consents(
    override val privacyManagerId: String,
    override val refreshInterval: Duration,
) : RemoteConfig.Consents
