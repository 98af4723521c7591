/*
 * Binds an edition cover row whose nested RecyclerView lists the cover's subtitles. The layout
 * manager is set once per binding. Each bind sets the cover and layout data and attaches an
 * adapter from the Data's own subtitle segment.
 */
package fi.hs.android.news

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenravo.android.extensions.context
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.model.EditionCover
import fi.hs.android.news.databinding.NewsEditionCoverBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.ListSegment
import fi.hs.android.recyclerviewsegment.hashCodeOf
import info.ljungqvist.yaol.immutableObservable

internal object EditionCoverDelegate :
    BindingDelegate<EditionCoverDelegate.Data, NewsEditionCoverBinding>(NewsEditionCoverBinding::inflate) {
    override fun initBinding(root: ViewGroup, binding: NewsEditionCoverBinding) {
        super.initBinding(root, binding)
        // This is done once when the binding is created, so onBind does not repeat it.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.context)
    }

    override fun onBind(binding: NewsEditionCoverBinding, value: Data) {
        binding.data = value.editionCover
        binding.layoutData = value.issueLayoutData
        // A new adapter is attached on every bind, taken from this Data instance's segment.
        binding.recyclerView.adapter = value.subtitleSegment.adapter()
    }

    /**
     * The hash is derived from editionCover alone, so two Data instances with the same cover and
     * different issueLayoutData hash alike.
     */
    class Data(
        val editionCover: EditionCover,
        val issueLayoutData: IssueLayoutData
    ) : HashCode by hashCodeOf(editionCover) {
        /**
         * Each Data builds its segment eagerly from a fixed subtitle list, which never updates.
         */
        val subtitleSegment = ListSegment(
            observable = immutableObservable(editionCover.subtitles),
            delegate = EditionCoverSubtitleDelegate
        )
    }
}
