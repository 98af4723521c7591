/*
 * Binds an EditionData issue to the observable status, progress text and progress time, and to the
 * click and long-click listeners that an issue row shows, as the edition branch of
 * IssueLayoutData.
 */
package fi.hs.android.common.api.issue

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import fi.hs.android.common.api.issue.IssueLayoutData.Status
import fi.hs.android.common.api.model.EditionData
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

/**
 * HashCode is delegated to hashCodeOf on the issue. multiProductLane defaults to false, and
 * IssueLayoutData.create never passes it, so edition rows built there always keep false.
 */
data class EditionLayoutData(
    val issue: EditionData,
    override val status: ObservableField<Status>,
    override val progressPercentage: ObservableField<String>,
    override val progressMillis: ObservableInt,
    override val onClick: View.OnClickListener,
    override val onLongClick: View.OnLongClickListener,
    val multiProductLane: Boolean = false
) : IssueLayoutData(),
    HashCode by issue.hashCodeOf()
