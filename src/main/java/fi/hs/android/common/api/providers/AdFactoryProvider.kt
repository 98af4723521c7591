/*
 * Creates an AdProvider for a margin and width, both defaulting to 0, and an AppNexusProvider
 * built from an activity, an AdProvider and an observable remote config.
 */
package fi.hs.android.common.api.providers

import androidx.appcompat.app.AppCompatActivity
import fi.hs.android.common.api.config.RemoteConfig
import info.ljungqvist.yaol.Observable

interface AdFactoryProvider {
    fun createAdProvider(
        margin: Int = 0,
        width: Int = 0
    ): AdProvider
    fun createAppNexusProvider(
        activity: AppCompatActivity,
        adProvider: AdProvider,
        remoteConfig: Observable<out RemoteConfig>
    ): AppNexusProvider
}
