package fi.hs.android.settings

import fi.hs.android.recyclerviewsegment.Segment

/**
 * Init block for [SettingsSegment]: adds all settings from the [SettingsProvider].
 */
internal class SettingsSegmentInitLambda(
    private val settingsProvider: SettingsProvider
) : (Segment.SegmentTransaction) -> Unit {
    /**
     * Rows are added in the order the provider lists them.
     */
    override fun invoke(transaction: Segment.SegmentTransaction) {
        transaction.addAll(settingsProvider.settings)
    }
}
