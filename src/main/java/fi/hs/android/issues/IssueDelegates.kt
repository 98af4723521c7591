package fi.hs.android.issues

import fi.hs.android.common.api.issue.EditionLayoutData
import fi.hs.android.common.api.issue.FacsimileLayoutData
import fi.hs.android.common.paging.PagedSegment
import fi.hs.android.issues.databinding.IssuesEditionViewFixedHeightBinding
import fi.hs.android.issues.databinding.IssuesEditionViewFixedWidthBinding
import fi.hs.android.issues.databinding.IssuesFacsimileViewFixedHeightBinding
import fi.hs.android.issues.databinding.IssuesFacsimileViewFixedWidthBinding
import fi.hs.android.issues.databinding.PapersLaneLayoutBinding
import fi.hs.android.issues.databinding.PapersShowMoreLoadingBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

/** A facsimile's cover in a lane. */
internal object FacsimileFixedHeightDelegate :
    BindingDelegate<FacsimileLayoutData, IssuesFacsimileViewFixedHeightBinding>(IssuesFacsimileViewFixedHeightBinding::inflate) {
    override fun onBind(binding: IssuesFacsimileViewFixedHeightBinding, value: FacsimileLayoutData) {
        binding.data = value
    }
}

/** A facsimile's cover in the archive's grid. */
internal object FacsimileFixedWidthDelegate :
    BindingDelegate<FacsimileLayoutData, IssuesFacsimileViewFixedWidthBinding>(IssuesFacsimileViewFixedWidthBinding::inflate) {
    override fun onBind(binding: IssuesFacsimileViewFixedWidthBinding, value: FacsimileLayoutData) {
        binding.data = value
    }
}

/** An edition's cover in a lane. */
internal object EditionFixedHeightDelegate :
    BindingDelegate<EditionLayoutData, IssuesEditionViewFixedHeightBinding>(IssuesEditionViewFixedHeightBinding::inflate) {
    override fun onBind(binding: IssuesEditionViewFixedHeightBinding, value: EditionLayoutData) {
        binding.data = value
    }
}

/** An edition's cover in the archive's grid. */
internal object EditionFixedWidthDelegate :
    BindingDelegate<EditionLayoutData, IssuesEditionViewFixedWidthBinding>(IssuesEditionViewFixedWidthBinding::inflate) {
    override fun onBind(binding: IssuesEditionViewFixedWidthBinding, value: EditionLayoutData) {
        binding.data = value
    }
}

/** One paper's lane: its title, a link to all its issues, and its issues side by side. */
internal object PaperLaneDelegate :
    BindingDelegate<PaperData, PapersLaneLayoutBinding>(PapersLaneLayoutBinding::inflate) {
    override fun onBind(binding: PapersLaneLayoutBinding, value: PaperData) {
        binding.data = value
    }
}

/** The row at the end of a paged lane: binding it asks for the next page. */
internal object LoadMoreDelegate :
    BindingDelegate<PagedSegment.LoadMoreDelegateData, PapersShowMoreLoadingBinding>(PapersShowMoreLoadingBinding::inflate) {
    override fun onBind(binding: PapersShowMoreLoadingBinding, value: PagedSegment.LoadMoreDelegateData) {
        value.onLoadMore()
    }
}

/** The row shown while a page loads. */
internal object LoadingDelegate :
    BindingDelegate<Any, PapersShowMoreLoadingBinding>(PapersShowMoreLoadingBinding::inflate) {
    override fun onBind(binding: PapersShowMoreLoadingBinding, value: Any) {}
}
