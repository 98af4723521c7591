/*
 * Drives the audio player screen: a view pager of playlist items and a seek bar with time labels,
 * all bound to the injected status service. Observers registered in onCreateView keep the pager
 * page and the seek bar in step with the service, and they are closed when the fragment is
 * destroyed. User gestures flow the other way. Dragging the seek bar rewrites the shared media
 * position and sends pause, seek and play intents, and swiping to another page starts that item
 * through an intent.
 */
package fi.hs.android.audio.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ObservableField
import androidx.viewpager.widget.ViewPager
import com.fenravo.android.extensions.coerceIntRange
import com.fenravo.android.extensions.gone
import com.fenravo.android.extensions.ifContext
import com.fenravo.android.extensions.visible
import com.fenravo.android.pass
import com.fenravo.android.time.Duration
import com.fenravo.android.time.milliseconds
import fi.hs.android.audio.R
import fi.hs.android.audio.databinding.AudioPlayerFragmentBinding
import fi.hs.android.common.api.audio.ArticlePlaylistItem
import fi.hs.android.common.api.audio.AudioServiceBindingHandler
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.PodcastPlaylistItem
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.fragments.SnapFragment
import info.ljungqvist.yaol.android.closeOnDestroy
import info.ljungqvist.yaol.android.observableField
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import org.koin.android.ext.android.inject

class AudioPlayerFragment : SnapFragment() {

    companion object {
        fun createFragment() = AudioPlayerFragment()
    }

    val statusService by inject<AudioServiceStatus>()
    val audioServiceBindingHandler by inject<AudioServiceBindingHandler>()
    val componentProvider by inject<ComponentProvider>()

    /**
     * Attached only for podcast items in onCreateView; it turns a drag into a pause, a live
     * position update and then a seek followed by play.
     */
    private val onSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The media position observer also sets progress, which calls back here with
                // fromUser false. The check keeps that call from writing the service's own value
                // back into it.
                if (fromUser) {
                    val mediaPosition: AudioServiceStatus.MediaPosition =
                        statusService.mediaPosition
                    // Keeps the current duration and replaces only the position, so dragging to
                    // progress 30000 yields a 30-second position with the duration unchanged.
                    statusService.mediaPosition =
                        AudioServiceStatus.MediaPosition(
                            progress.milliseconds,
                            mediaPosition.duration)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Playback stays paused for the whole drag, and onStopTrackingTouch resumes it.
                ifContext { it.startService(componentProvider.createAudioPauseIntent(it)) }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                ifContext {
                    // The seek intent is started before the play intent, so playback resumes at
                    // the released position. A null seek bar seeks to zero.
                    listOf(
                            componentProvider.createAudioSeekIntent(
                                it, seekBar?.progress?.milliseconds ?: Duration.ZERO),
                            componentProvider.createAudioPlayIntent(it))
                        .forEach { intent -> it.startService(intent) }
                }
            }
        }

    private val onPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            // Set when a drag starts and cleared on idle or once a selection is handled. Page
            // changes from setCurrentItem in the playlist observer therefore start no playback.
            private var userDragged: Boolean = false

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) userDragged = true
                else if (state == ViewPager.SCROLL_STATE_IDLE) userDragged = false
            }

            override fun onPageSelected(position: Int) {
                if (userDragged) {
                    userDragged = false
                    ifContext {
                        // The position indexes the service's playlist directly, which relies on
                        // the adapter listing the same items in the same order. Podcast intents
                        // also carry the title and playlist text as strings.
                        when (val item = statusService.playlist[position]) {
                            is ArticlePlaylistItem -> {
                                val intent = componentProvider.createAudioPlayIntent(it, item.id)
                                it.startService(intent)
                            }
                            is PodcastPlaylistItem -> {
                                val intent =
                                    componentProvider.createAudioPodcastPlayIntent(
                                        it, item.id, item.title.toString(), item.playlistText.toString())
                                it.startService(intent)
                            }
                            else -> pass
                        }
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        with(AudioPlayerFragmentBinding.inflate(inflater, container, false)) {
            childFragmentManager.let {
                // The child fragment manager is used because the pages are fragments nested inside
                // this one.
                viewPager.adapter = AudioPlayerPagerAdapter(it, statusService)
            }
            status = statusService
            handlers = audioServiceBindingHandler
            // Runs once immediately and again on each change of the current item, jumping without
            // animation. Since no drag is involved, the page listener starts no playback.
            statusService.currentPlaylistItemObservable runAndOnChangeOnMain {
                viewPager.setCurrentItem(
                    statusService.playlist.indexOf(statusService.currentPlaylistItem), false)
            } closeOnDestroy this@AudioPlayerFragment
            statusService.mediaPositionObservable runAndOnChangeOnMain {
                // Both values are in milliseconds and are narrowed for the Int-based SeekBar API.
                controlPanel.seekBar.max = it.duration.toMilliseconds.coerceIntRange()
                controlPanel.seekBar.progress = it.position.toMilliseconds.coerceIntRange()
            } closeOnDestroy this@AudioPlayerFragment

            val progressTextObservable =
                statusService.mediaPositionObservable.map { mediaPosition ->
                    toTimeString(mediaPosition.position, mediaPosition.duration)
                }
            // The duration is formatted against itself, so both labels switch to the hours format
            // together once the duration reaches one hour.
            val durationTextObservable =
                statusService.mediaPositionObservable.map { mediaPosition ->
                    toTimeString(mediaPosition.duration, mediaPosition.duration)
                }

            val progressText = progressTextObservable.observableField()
            val durationText = durationTextObservable.observableField()

            data = Data(progressText, durationText)

            val currentPlaylistItem = statusService.currentPlaylistItem
            // The seek bar's visibility and listener are chosen here from the item current at view
            // creation. Other item types leave the seek bar as it is.
            when (currentPlaylistItem) {
                is ArticlePlaylistItem -> controlPanel.seekBarContainer.gone()
                is PodcastPlaylistItem -> {
                    controlPanel.seekBarContainer.visible()
                    controlPanel.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener)
                }
                else -> pass
            }

            viewPager.addOnPageChangeListener(onPageChangeListener)

            return root
        }
    }

    /**
     * Example: 3725 seconds with a maximum of one hour or more gives 1, 2, 5 as hours, minutes and
     * seconds. 125 seconds with a shorter maximum gives 2, 5. Minutes wrap at 60 in both formats.
     * Without a context the result is "00:00".
     */
    fun toTimeString(duration: Duration, maxDuration: Duration): String =
        ifContext { context ->
            val totalSeconds = duration.toSeconds
            if (maxDuration.toHours >= 1) {
                context.getString(R.string.audio_player_progress_bar_time_format_with_hours_mins_seconds).format(
                    totalSeconds / 60 / 60, totalSeconds / 60 % 60, totalSeconds % 60)
            } else {
                context.getString(R.string.audio_player_progress_bar_time_format_with_mins_seconds).format(
                    totalSeconds / 60 % 60, totalSeconds % 60)
            }
        } ?: "00:00"

    override fun smoothScrollToTop() {
        // Not applicable
    }

    /**
     * Holds the position and duration text fields assigned to the binding's data variable.
     */
    class Data(
        val mediaPositionText: ObservableField<String>,
        val mediaDurationText: ObservableField<String>
    )
}
