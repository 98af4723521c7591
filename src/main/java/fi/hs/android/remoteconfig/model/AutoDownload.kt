/*
 * Holds the auto-download settings; when a value isn't given, it is enabled with a maximum delay
 * of 10 minutes.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.Duration
import com.fenravo.android.time.minutes
import fi.hs.android.common.api.config.RemoteConfig

public data class AutoDownload(
    override val enabled: Boolean = true,
    override val maxDelay: Duration = 10.minutes
) : RemoteConfig.AutoDownload
