/*
 * Shows the sections list in a vertical recycler view, building its adapter from the segment
 * provider. The finishOnUserSelection flag arrives through createFragment and is handed to the
 * segment, and a section view is reported to analytics when the fragment attaches.
 */
package fi.hs.android.audio.sections

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.extensions.argumentBoolean
import fi.hs.android.audio.databinding.AudioSectionsFragmentBinding
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.fragments.SnapFragment
import org.koin.android.ext.android.inject

/**
 * The [AudioSectionsFragment] is used to show a list of contents which can be played as
 * Text-to-Speech
 *
 * @see AudioSectionsActivity
 */
class AudioSectionsFragment : SnapFragment() {

    private val segmentProvider: SegmentProvider by inject()
    private val analytics: Analytics by inject()

    lateinit var binding: AudioSectionsFragmentBinding

    /**
     * Defaults to true; createFragment overwrites it before the fragment is attached.
     */
    private var finishOnUserSelection by argumentBoolean(true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment manager adds the root to the container
        // itself.
        binding = AudioSectionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Sent only when an activity is present, using it as the analytics context.
        activity?.also { context ->
            analytics.sendSectionView(context, "Kuuntele", EventType.Appear)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter and layout manager are set only while attached to an activity; binding must
        // already exist from onCreateView.
        if (activity != null) {
            binding.recyclerView.adapter =
                sectionsContainerSegment(segmentProvider, finishOnUserSelection).adapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        }
    }

    override fun smoothScrollToTop() {
    }

    companion object {
        /**
         * The flag is set on the new instance before it is added, so the segment sees the caller's
         * choice.
         */
        fun createFragment(finishOnUserSelection: Boolean) = AudioSectionsFragment().apply {
            this.finishOnUserSelection = finishOnUserSelection
        }
    }
}
