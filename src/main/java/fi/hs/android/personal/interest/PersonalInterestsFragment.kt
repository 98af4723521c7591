/*
 * Shows a list of topic tags the user can follow and lets them confirm or skip. Both paths mark
 * the interests step done in settings, send analytics events and notify the host through Listener.
 * The segment is built in onAttach, which runs before onCreateView reads its adapter and selection
 * state, so that order must hold.
 */
package fi.hs.android.personal.interest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenravo.android.extensions.setObservable
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.personal.R
import fi.hs.android.personal.databinding.PersonalInterestsFragmentBinding
import org.koin.android.ext.android.inject

class PersonalInterestsFragment : Fragment() {
    var listener: Listener? = null
    val segmentProvider: SegmentProvider by inject()
    lateinit var segment: PersonalInterestsSegment
    val analytics: Analytics by inject()
    val settings: Settings by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must be set before onCreateView, since the lateinit segment would throw if read unset.
        segment = PersonalInterestsSegment(segmentProvider)
        // The safe cast leaves listener null when the host does not implement Listener, and the
        // callbacks are then skipped.
        listener = activity as? Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val binding = PersonalInterestsFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        binding.itemContainer.recyclerView.adapter = segment.adapter()
        binding.itemContainer.recyclerView.layoutManager = LinearLayoutManager(context)

        // The block reruns on each change of subscribedTags, so the button is disabled while the
        // selection is empty and enabled once one tag is picked.
        binding.buttons.readyButton.setObservable(
            R.id.personal_is_enabled_key,
            segment.selectionSegment.subscribedTags
        ) {
            isEnabled = it.isNotEmpty()
        }

        // Closing the intro card counts as a skip.
        segment.introCardSegment.onClose.value = { skip() }

        binding.buttons.skipButton.setOnClickListener { skip() }
        binding.buttons.readyButton.setOnClickListener { ready() }

        return binding.root
    }

    fun skip() {
        settings.isPersonalInterestsDone = true
        analytics.sendEvent("topic-follow-bubbles", "activate-bypass", "ok")
        listener?.onSkip()
    }

    fun ready() {
        val subscribedTags = segment.selectionSegment.subscribedTags
        settings.isPersonalInterestsDone = true
        // Stores the current selection as a snapshot taken at the moment of the tap.
        settings.personalInterestsTags = subscribedTags.value
        // Sends one "enable" event per tag, so three selected tags give three events before the
        // single "activate-start".
        subscribedTags.value.forEach {
            analytics.sendEvent("topic-follow-bubbles", "enable", it)
        }
        analytics.sendEvent("topic-follow-bubbles", "activate-start", "ok")
        listener?.onReady()
    }

    /**
     * Implemented by the host activity to decide what happens after each choice.
     */
    interface Listener {
        fun onSkip()
        fun onReady()
    }

    companion object
}
