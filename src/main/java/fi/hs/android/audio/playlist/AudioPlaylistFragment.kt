/*
 * Shows the audio playlist screen: a list built from a playlist segment, and a mini player panel
 * bound to the audio service status. In onCreateView the panel is bound and two subscriptions are
 * registered: one scrolls the list to the current item when the playlist changes, and one slides
 * the panel in or out when the index changes. onActivityCreated then gives the list its layout
 * manager and adapter. The subscriptions are kept in one array and closed together in onDestroy.
 */
package fi.hs.android.audio.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.FenravoUtils
import com.fenravo.android.extensions.coerceIntRange
import fi.hs.android.audio.databinding.AudioPlaylistFragmentBinding
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.audio.AudioServiceBindingHandler
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.fragments.SnapFragment
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import org.koin.android.ext.android.inject

class AudioPlaylistFragment : SnapFragment() {

    val statusService: AudioServiceStatus by inject<AudioServiceStatus>()
    val segmentProvider: SegmentProvider by inject<SegmentProvider>()
    val componentProvider: ComponentProvider by inject<ComponentProvider>()
    val analytics: Analytics by inject<Analytics>()
    val audioServiceBindingHandler: AudioServiceBindingHandler by inject<AudioServiceBindingHandler>()

    private var subscriptions: Array<Subscription> = emptyArray()

    private lateinit var binding: AudioPlaylistFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AudioPlaylistFragmentBinding.inflate(inflater, container, false).apply {
            // Inside apply the lateinit property is not assigned yet, so this alias makes
            // binding.panel refer to the freshly inflated binding.
            val binding = this
            handlers = audioServiceBindingHandler
            currentItem = statusService.currentPlaylistItemObservableField
            status = statusService
            skipAmountSeconds = skipDuration.toSeconds.coerceIntRange()
            // Tapping the mini panel opens the full player.
            binding.panel.panel.setOnClickListener { createAudioPlayerActivity() }
        }

        // Each playlist item is followed by a divider row, hence the doubled index
        subscriptions += statusService.playlistObservable.runAndOnChangeOnMain {
            // With index 3 and a playlist of 5 items, the list scrolls to row 6, which is item 3
            // with its divider rows counted in.
            val index = statusService.index.coerceAtMost(it.size) * 2
            // If this runs before onActivityCreated sets the layout manager, the safe calls skip
            // the scroll.
            binding.recyclerView.layoutManager?.run { this as LinearLayoutManager }?.scrollToPositionWithOffset(index, 0)
        }

        // Slide the panel out of view when nothing is selected
        subscriptions += statusService.indexObservable.runAndOnChangeOnMain {
            with(binding.panel.panel) {
                // Posted so that the panel has been laid out and its height is known.
                post {
                    // Cancelling stops a still running slide from fighting the new target.
                    animate().cancel()
                    // An index of -1 moves the panel down by its own height, for example 120 px,
                    // which pushes it off screen; any other index brings it back to 0.
                    val translationY = if (it == -1) this.height.toFloat() else 0f
                    animate().translationY(translationY).start()
                }
            }
        }
        return binding.root
    }

    fun createAudioPlayerActivity() {
        context?.let {
            // The result goes to the hosting activity, not to this fragment.
            activity?.startActivityForResult(
                componentProvider.createAudioPlayerActivityIntent(it), 233
            )
            // The event is sent whenever a context exists, even if no activity was attached to
            // start the player.
            analytics.sendEvent("audio", "expand-player", "success")
        }
    }

    override fun smoothScrollToTop() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A vertical, non-reversed list is needed for the offset scroll in the playlist listener.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        activity?.apply {
            // The adapter is only created while an activity is attached.
            binding.recyclerView.adapter = segmentProvider.createAudioPlaylistSegment().adapter()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes every subscription collected in onCreateView in one call.
        FenravoUtils.close(*subscriptions)
    }

    companion object {
        fun createFragment() = AudioPlaylistFragment()
    }
}
