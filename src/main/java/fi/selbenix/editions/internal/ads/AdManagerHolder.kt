/*
 * Holds one shared AdManager: configure must run before adManager() returns it, invalidate clears
 * it, and isConfigured tells whether access will succeed.
 */
package fi.selbenix.editions.internal.ads

import fi.selbenix.ads.AdManager

object AdManagerHolder {
    private var adManager: AdManager? = null

    fun isConfigured(): Boolean {
        return adManager != null
    }

    fun configure(adManager: AdManager) {
        AdManagerHolder.adManager = adManager
    }

    fun invalidate() {
        adManager = null
    }

    fun adManager(): AdManager {
        return adManager
            ?: throw IllegalStateException("Class not configured")
    }
}
