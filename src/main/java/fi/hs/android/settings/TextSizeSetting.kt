/*
 * Adds a text-size dialog setting with three fixed factors and their labels, tied to
 * settings.textSizeFactorObservable.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings
import fi.hs.android.recyclerviewsegment.Segment

object TextSizeSetting : Function2<Segment.SegmentTransaction, Settings, Unit> {

    override fun invoke(transaction: Segment.SegmentTransaction, settings: Settings) {
        // Text size factor mapped to its display label
        val values = mapOf(
            0.8f to "Pieni",
            1.0f to "Normaali",
            1.3f to "Iso"
        )
            .mapValues { it.value.stringOrRes() }

        // The map keeps its insertion order, so the options are listed as 0.8, 1.0 and 1.3, each
        // with its label passed twice.
        transaction.addDialogSetting(
            R.string.settings_text_size_label,
            null,
            settings.textSizeFactorObservable,
            values.entries.map { DialogData(it.key, it.value, it.value) }
        )
    }
}
