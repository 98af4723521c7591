/*
 * Adds a support segment to the given transaction, built from the remote config observable held in
 * the Data1 argument.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Data1
import info.ljungqvist.yaol.Observable

object SupportSetting : Function2<Segment.SegmentTransaction, Data1<Observable<RemoteConfig>>, Unit> {
    override fun invoke(
        transaction: Segment.SegmentTransaction,
        data: Data1<Observable<RemoteConfig>>
    ) {
        // Destructuring takes the single component of the Data1 wrapper.
        val (remoteConfigComponent) = data
        transaction.addSegment(
            SettingsSupportSegment(remoteConfigComponent)
        )
    }
}
