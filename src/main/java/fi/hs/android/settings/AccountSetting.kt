/*
 * Adds the account section to a settings screen. The object is used as a function of a segment
 * transaction and a six-part dependency bundle. It unpacks the bundle and passes every dependency
 * to a new SettingsAccountSegment, which it then adds to the transaction.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.Data6
import info.ljungqvist.yaol.Observable

object AccountSetting : (Segment.SegmentTransaction, Data6<
        Observable<RemoteConfig>,
        ComponentProvider,
        SafeLoginManager,
        Safe,
        SafeManager,
        Analytics>) -> Unit
{
    override fun invoke(setting: Segment.SegmentTransaction, data: Data6<Observable<RemoteConfig>, ComponentProvider, SafeLoginManager, Safe, SafeManager, Analytics>) {
        // Destructuring is positional and follows the Data6 type order.
        val (remoteConfigObservable, componentProvider, safeLoginManager, safe, safeManager, analytics) = data
        // Each call builds a fresh segment from the unpacked values, with the constructor
        // arguments in the same order as the bundle.
        setting.addSegment(
            SettingsAccountSegment(
                remoteConfigObservable,
                componentProvider,
                safeLoginManager,
                safe,
                safeManager,
                analytics,
            )
        )
    }
}
