/*
 * Holds the soft paywall remote settings and reduces them to one display interval; equality,
 * hashing and text output all use both enabled and interval.
 */
package fi.hs.android.remoteconfig.model

import fi.hs.android.common.api.config.RemoteConfig

class SoftPaywall(
    override val enabled: Boolean,
    val interval: Int?
) : RemoteConfig.SoftPaywall {
    override val displayInterval: Int
        get() = (interval?.takeIf { enabled } ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoftPaywall) return false

        if (enabled != other.enabled) return false
        if (interval != other.interval) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (enabled) 1 else 0
        result = 31 * result + (interval?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SoftPaywall(enabled=$enabled, interval=$interval)"
    }
}
