/*
 * Binds a Facsimile issue to the observable status, progress text and progress time, and to the
 * click and long-click listeners that an issue row shows, as the facsimile branch of
 * IssueLayoutData.
 */
package fi.hs.android.common.api.issue

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import fi.hs.android.common.api.issue.IssueLayoutData.Status
import fi.hs.android.common.api.model.Facsimile
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

/**
 * Unlike the edition row, multiProductLane has no default, so every caller must state it;
 * IssueLayoutData.create forwards its own argument here, and HashCode comes from hashCodeOf on the
 * issue.
 */
data class FacsimileLayoutData(
    val issue: Facsimile,
    override val status: ObservableField<Status>,
    override val progressPercentage: ObservableField<String>,
    override val progressMillis: ObservableInt,
    override val onClick: View.OnClickListener,
    override val onLongClick: View.OnLongClickListener,
    val multiProductLane: Boolean
) : IssueLayoutData(),
    HashCode by issue.hashCodeOf()
