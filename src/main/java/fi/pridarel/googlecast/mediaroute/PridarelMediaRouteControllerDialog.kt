/*
 * Replaces the media control area of the cast route dialog with a seek bar, a play/pause toggle,
 * 15-second skip buttons, a title, a hint and an empty-state message. onCreateMediaControlView
 * inflates and caches the widgets, onStart subscribes each widget to GoogleCastManager streams on
 * the main thread and installs the click and seek listeners, and onStop ends those subscriptions
 * through rxLifecyclable. User actions go out as seek, pause, resume or playerViewOpens calls,
 * while content, player state and progress streams drive visibility and values. lastButtonSeek is
 * shared between the skip buttons and the progress subscription so that a button seek is not
 * instantly overwritten.
 */
package fi.pridarel.googlecast.mediaroute

import android.content.Context
import android.os.Bundle
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton

import androidx.appcompat.widget.AppCompatImageView
import androidx.mediarouter.app.MediaRouteControllerDialog

import fi.pridarel.core.base.rx2.RxLifecyclable
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.googlecast.R
import fi.pridarel.googlecast.casting.GoogleCastManager
import fi.pridarel.player2.players.domain.PlayerState
import fi.pridarel.player2.players.domain.PlayerStates

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

/**
 * When compactMode is true the hint text stays hidden even while content is casting.
 */
class PridarelMediaRouteControllerDialog(context: Context,
                                        val googleCastManager: GoogleCastManager,
                                        private val compactMode: Boolean) : MediaRouteControllerDialog(context) {

    private lateinit var seekBar: SeekBar
    private lateinit var playPauseView: ToggleButton
    private lateinit var forwardButton: AppCompatImageView
    private lateinit var backwardButton: AppCompatImageView
    private lateinit var hintText: TextView
    private lateinit var emptyView: TextView
    private lateinit var titleView: TextView
    /**
     * Wall-clock time in milliseconds of the last skip-button press; starting at 0 lets progress
     * updates apply right away.
     */
    private var lastButtonSeek: Long = 0

    /**
     * Collects the subscriptions made in onStart so that onStop can end them together.
     */
    private val rxLifecyclable = RxLifecyclable()

    override fun onCreateMediaControlView(savedInstanceState: Bundle?): View? {
        val root = layoutInflater.inflate(R.layout.pridarel_cast_dialog, null) as ViewGroup
        seekBar = root.findViewById(R.id.seekBar)
        forwardButton = root.findViewById(R.id.forwardButton)
        backwardButton = root.findViewById(R.id.backwardButton)
        playPauseView = root.findViewById(R.id.playPauseView)
        titleView = root.findViewById(R.id.titleView)
        hintText = root.findViewById(R.id.hintText)
        emptyView = root.findViewById(R.id.emptyView)
        return root
    }

    /**
     * Every bind method reads the lateinit views, so onCreateMediaControlView must have run before
     * this point.
     */
    override fun onStart() {
        super.onStart()
        bindThumbnailContent()
        bindCurrentProgress()
        bindPlayButtonStatus()
        bindProgressBar()
        bindPlayPauseButton()
        bindSeekButtons()
        bindSeekButtonStatus()
        bindHintText()
        bindEmptyText()
    }

    /**
     * Reads the castingVideoContent theme attribute, which defaults to true when the theme does
     * not set it, and the typed array is recycled in finally even if a lookup throws.
     */
    fun bindEmptyText() {
        val typedArray = context.theme
                .obtainStyledAttributes(R.styleable.PridarelCastingStyle)
        try {
            val castingVideoContent = typedArray
                    .getBoolean(R.styleable.PridarelCastingStyle_castingVideoContent, true)
            if (castingVideoContent) {
                emptyView.setText(R.string.error_not_playing_chromecast_video)
            } else {
                emptyView.setText(R.string.error_not_playing_chromecast_audio)
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Tapping the hint emits true on playerViewOpens and then closes the dialog.
     */
    fun bindHintText() {
        hintText.setOnClickListener {
            googleCastManager.playerViewOpens.onNext(true)
            dismiss()
        }
    }

    fun bindSeekButtons() {
        forwardButton.setOnClickListener {
            //do seek
            val totalTime = seekBar.max
            val currentTime = seekBar.progress
            val timeToSeek = 15000
            // Clamps to the end, so with max 600000 and progress 590000 only 10000 remains and the
            // target becomes 600000, while progress 100000 goes to 115000.
            val newDestination = if ((totalTime - currentTime) <= timeToSeek) totalTime else (currentTime + timeToSeek)
            googleCastManager.seek(newDestination.toLong())
            //make seekbar visually feel more responsive
            seekBar.progress = newDestination
            // Recording the time makes bindCurrentProgress ignore remote progress for 3 seconds,
            // which keeps the local jump from snapping back.
            lastButtonSeek = System.currentTimeMillis()
        }
        backwardButton.setOnClickListener {
            //do seek
            val timeToSeek = 15000
            val currentTime = seekBar.progress
            // Clamps to the start, so progress 10000 goes to 0 and progress 40000 goes to 25000.
            val newDestination = if ((currentTime) < timeToSeek) 0 else (currentTime - timeToSeek)
            googleCastManager.seek(newDestination.toLong())
            //make seekbar visually feel more responsive
            seekBar.progress = newDestination
            lastButtonSeek = System.currentTimeMillis()
        }
    }

    fun bindPlayPauseButton() {
        playPauseView.setOnClickListener { view: View ->
            val isPlaying = (view as ToggleButton).isChecked
            if (!isPlaying) {
                googleCastManager.pause()
            } else {
                googleCastManager.resume()
            }
        }
    }

    fun bindProgressBar() {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, newPosition: Int, userToggled: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Seeks only when the finger lifts, not on every intermediate progress change.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                googleCastManager.seek(seekBar.progress.toLong())
            }
        })
        // seek to the drop position when something is dropped onto the seek bar
        seekBar.setOnDragListener { _, event ->
            if (event.action == DragEvent.ACTION_DROP) {
                // Maps the drop x onto the track; width 500 with 25 padding on each side gives a
                // 450 track, and a drop at x 250 gives (250-25)/450 = 0.5, which is position
                // 300000 when max is 600000.
                val trackWidth = seekBar.width - seekBar.paddingLeft - seekBar.paddingRight
                val fraction = ((event.x - seekBar.paddingLeft) / trackWidth).coerceIn(0f, 1f)
                googleCastManager.seek((fraction * seekBar.max).toLong())
            }
            // Returning true for every drag event keeps the view accepting the drag until the
            // drop.
            true
        }
    }

    override fun onStop() {
        super.onStop()
        // Ends every subscription registered with rxLifecyclable; onStart binds them again.
        rxLifecyclable.onStop()
    }

    /**
     * With castingSomething false every control is hidden and only emptyView shows; with true the
     * skip buttons are left alone, because bindSeekButtonStatus decides their visibility.
     */
    fun setVisibility(castingSomething: Boolean) {
        val mainVisibility = if (castingSomething) View.VISIBLE else View.GONE
        // The hint shows only when something is casting and compactMode is false.
        val secondaryVisibility = if (castingSomething && !compactMode) View.VISIBLE else View.GONE
        val emptyTextVisibility = if (castingSomething) View.GONE else View.VISIBLE

        seekBar.visibility = mainVisibility
        titleView.visibility = mainVisibility
        playPauseView.visibility = mainVisibility

        if (!castingSomething) {
            backwardButton.visibility = View.GONE
            forwardButton.visibility = View.GONE
        }

        hintText.visibility = secondaryVisibility
        emptyView.visibility = emptyTextVisibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun bindSeekButtonStatus() {
        // combineLatest emits nothing until both playerState and progressState have produced a
        // value.
        val setSeekButtonVisibility = Observables
                .combineLatest(googleCastManager.playerState, googleCastManager.progressState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (playerState, progress) ->
                    val isWatchingAd = playerState in PlayerStates.adPlayback
                    // A progress max of 0 is treated as live content, which cannot be seeked.
                    val isLiveContent = progress.max == 0L
                    val hideSeekButtons = isWatchingAd || isLiveContent
                    val visibility = if (hideSeekButtons) View.GONE else View.VISIBLE
                    backwardButton.visibility = visibility
                    forwardButton.visibility = visibility
                    // Disabling the seek bar also blocks drag-seeking during ads and live streams.
                    seekBar.isEnabled = !hideSeekButtons
                }
        rxLifecyclable.unsubscribeOnStop(setSeekButtonVisibility)
    }

    fun bindCurrentProgress() {
        val setCurrentProgress = googleCastManager.currentContentProgress
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { progress ->
                    if (System.currentTimeMillis() - lastButtonSeek >= TimeUnit.SECONDS.toMillis(3)) {
                        seekBar.max = progress.max.toInt()
                        seekBar.progress = progress.current.toInt()
                    }
                }
        rxLifecyclable.unsubscribeOnStop(setCurrentProgress)
    }

    fun bindPlayButtonStatus() {
        val setButtonStatus = googleCastManager.playerState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { playerState: PlayerState ->
                    val isPlayingStatus = playerState in PlayerStates.playing
                    // Checked means playing, which matches how the click handler reads the toggle.
                    playPauseView.isChecked = isPlayingStatus
                }
        rxLifecyclable.unsubscribeOnStop(setButtonStatus)
    }

    fun bindThumbnailContent() {
        val setContentTitle = googleCastManager.currentContent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val content: MediaConfiguration? = it
                    // Null content or content that is not valid shows the empty-state message in
                    // place of the controls.
                    val hasValidContent: Boolean = content != null && content.isValidContent

                    setVisibility(hasValidContent)

                    if (hasValidContent) {
                        // hasValidContent is true only when content is non-null, so the non-null
                        // assertion holds here.
                        titleView.text = content!!.programName
                    }
                }
        rxLifecyclable.unsubscribeOnStop(setContentTitle)
    }
}
