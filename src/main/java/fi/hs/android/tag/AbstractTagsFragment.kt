/*
 * Base fragment for a tag list screen: it inflates the tag layout, binds login and tag-presence
 * state into it, and shows the segment's rows in a RecyclerView. Views are built in onCreateView
 * and kept in binding. onResume attaches the segment's adapter and asks the subclass to refresh,
 * and onPause detaches the segment, so attach and detach follow the resume/pause cycle. Subclasses
 * supply the segment and the refresh logic.
 */
package fi.hs.android.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenravo.android.extensions.ifContext
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.fragments.SnapFragment
import fi.hs.android.database.Database
import fi.hs.android.tag.databinding.TagFragmentBinding
import fi.hs.android.tag.koin.DelegateProvider
import info.ljungqvist.yaol.android.primitive
import org.koin.android.ext.android.inject

abstract class AbstractTagsFragment : SnapFragment() {

    @Suppress("PropertyName")
    var binding: TagFragmentBinding? = null

    private val componentProvider: ComponentProvider by inject()

    val db: Database by inject()

    val delegateProvider: DelegateProvider by inject()

    val safeLoginManager: SafeLoginManager by inject()

    abstract val tagsSegment: AbstractTagsSegment

    val safe: Safe by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TagFragmentBinding.inflate(inflater, container, false).also { binding ->
            ifContext { context ->
                binding.loggedIn = safe.isLoggedInObservable.primitive()
                binding.hasTags = tagsSegment.hasTags.primitive()
                // True for SuggestedTagsActivity and any subclass of it, because `is` also matches
                // subclasses, so the layout can branch on where it is hosted.
                binding.inSuggestedTagsActivity = activity is SuggestedTagsActivity
                binding.loginButton.setOnClickListener { safeLoginManager.openLogin(context, SafeViewType.DirectLogin) }
                binding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(DividerDecoration(context))
                }
            }
        }
        // Kept so that onResume and smoothScrollToTop can reach the views; it stays null until
        // onCreateView runs, which is why those callers use safe calls.
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            // The adapter is set again on every resume to pair with the detach in onPause; the
            // segment is then attached while the screen is visible.
            recyclerView.adapter = tagsSegment.adapter()
        }
        // Runs after the adapter is set, so refreshed data lands in the attached list.
        refreshTags()
    }

    override fun onPause() {
        // Detaching here triggers the segment's onDetach, which prunes clicked tags before the
        // fragment pauses.
        tagsSegment.detach()
        super.onPause()
    }

    abstract fun refreshTags()

    override fun smoothScrollToTop() {
        // Does nothing when the view has not been created.
        binding?.recyclerView?.smoothScrollToPosition(0)
    }
}
