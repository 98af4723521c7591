/*
 * Runs the audiobook player screen for the book whose guid arrives in the launch intent. onCreate
 * resolves the library and the book, then obtains a player that starts from a restored position or
 * one supplied in the intent, and registers a listener. The listener's callbacks drive every later
 * UI refresh: setupUi builds controls once a TOC exists, and state or metadata changes refresh the
 * seek bar, progress, track title and cover. onResume prepares playback, auto-starting only when
 * no saved position was restored, and onSaveInstanceState keeps the latest position the player
 * reported. If startup fails, a flag stops the later lifecycle methods from touching the player.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.annotation.SuppressLint
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.ActivityAudiobookPlayerBinding
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.extensions.ifNotNullOrBlank
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.subscribeBy
import java.io.File

/**
 * Implements SeekListener so that user drags on the seek bar reach onSeek and become player seeks.
 */
class AudiobookPlayerActivity : AppCompatActivity(), AudioSeekBarController.SeekListener {
    private lateinit var binding: ActivityAudiobookPlayerBinding

    /**
     * Assigned only after the guid, library and book checks in onCreate pass, so onResume and
     * onDestroy check isInvalidStartState before using it.
     */
    private lateinit var audiobookPlayer: AudiobookPlayer
    private var sleepTimerPresenter: SleepTimerPresenter? = null
    private var speedSelectionPresenter: SpeedSelectionPresenter? = null
    /**
     * Holds the cover file currently on screen, so repeated metadata callbacks for the same file
     * do not reload the image or rerun the blur.
     */
    private var latestCoverImageFile: File? = null
    private var audioSeekBarController: AudioSeekBarController? = null
    private var syncedAudioPositionController: SyncedAudioPositionController? = null
    private var tocViewManager: TocViewManager? = null
    private var isInvalidStartState = false

    private var shouldStartPlaybackInOnResume = false
    /**
     * Updated by onPositionStored and written to the saved-state bundle, so a recreated activity
     * resumes there instead of at the intent's position.
     */
    private var latestStoredPosition: Position? = null

    private val hideTocIfOnlyOneTrack: Boolean
        get() = resources.getBoolean(R.bool.audiobooks_hide_toc_if_only_one_track)

    /**
     * Forwards whole-book progress and time remaining from the seek bar controller to the TOC
     * drawer header.
     */
    private val totalProgressListener = object : AudioSeekBarController.TotalProgressListener {
        override fun onUpdate(currentProgress: Int, timeRemaining: Int) {
            tocViewManager?.updateProgressHeader(currentProgress, timeRemaining)
        }
    }
    private val coverImageStore: ProviderSingleWrapper<CoverImageStore> = Provider.coverImageStore
    /**
     * Every UI update after creation flows through these callbacks.
     */
    private val audiobookPlayerListener = object: AudiobookPlayer.Listener {
        private val activity = this@AudiobookPlayerActivity
        // This can arrive after onCreate when the TOC was not yet available there, and it builds
        // the whole control surface.
        override fun onPresentationMetadataReceived(toc: Toc) {
            setupUi(toc)
        }

        override fun onTocUpdated(toc: Toc) {
            tocViewManager?.setToc(toc)
        }

        override fun onTocEntry(currentTocEntry: TocEntry?) {
            tocViewManager?.selectEntry(currentTocEntry)
        }

        // A state change alters both the button enablement and the position shown on the seek bar.
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            Log.verbose { "${state}" }
            adjustPlaybackButtonStates(state)
            updateSeekBarAndProgressBar()
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            Log.debug { "${metadata}" }
            updateSeekBarAndProgressBar()
            updateCover()
        }

        override fun onSleepTimerUpdated(sleepTimerMillisLeft: Long?) {
            sleepTimerPresenter?.updateSleepTimer(sleepTimerMillisLeft)
        }

        override fun onPlayerInvalidated() {
            finish()
        }

        override fun onUserVisibleError(exception: Exception?) {
            // With an exception, its localized message is appended in parentheses after a blank
            // line; with none, the dialog shows only the generic message.
            val extraDetail = if (exception == null) "" else "\n\n(${exception.localizedMessage})"
            AlertDialog.Builder(activity)
                .setTitle(getString(R.string.audiobooks_alert_playback_error_title))
                .setMessage(getString(R.string.audiobooks_alert_playback_error_message) + extraDetail)
                .setPositiveButton(getString(R.string.ok)) { _, _ -> }
                .create()
                .show()
        }

        override fun onConnectionUpdate(isConnectionAvailable: Boolean, errorReason: PlaybackConnectionMonitor.ErrorReason?) {
            Log.debug { "Connection available: $isConnectionAvailable, reason: $errorReason" }
            updateConnectionWarning(isConnectionAvailable, errorReason)
        }

        override fun onPositionStored(position: Position) {
            latestStoredPosition = position
        }
    }

    /**
     * Pulls state and metadata from the player rather than from callback arguments. The duration
     * falls back to 0 when metadata is missing. Durations of earlier and later TOC entries are
     * passed so the controller can also report whole-book progress.
     */
    private fun updateSeekBarAndProgressBar() {
        val state = audiobookPlayer.playbackState
        val metadata = audiobookPlayer.metadata
        val duration = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L

        audioSeekBarController?.playbackStateChanged(state, duration, audiobookPlayer.previousTocEntriesDuration, audiobookPlayer.remainingTocEntriesDuration)
        val currentTocEntry = audiobookPlayer.currentTocEntry
        tocViewManager?.updateProgress(state, currentTocEntry)

        val toc = audiobookPlayer.toc
        // A null TOC compares unequal to 1, so the title is then never hidden by this rule.
        val hasOnlyOneTrack = (toc?.entries?.count() == 1)
        val currentTrackTitleEqualsAudiobookTitle = (currentTocEntry?.title == audiobookPlayer.toc?.info?.title)
        // The title is hidden here only when the book has one track, that track's title matches
        // the book title, and the resource flag allows it.
        if (hasOnlyOneTrack && currentTrackTitleEqualsAudiobookTitle && hideTrackTitleIfOnlyTrack) {
            hideTrackTitle()
        } else {
            val tocEntryTitle = currentTocEntry?.title?.ifNotNullOrBlank()
            val tocEntryIndex = currentTocEntry?.index

            if (tocEntryTitle != null && tocEntryIndex != null) {
                // The TOC index is zero-based, so an entry at index 2 is shown as track 3.
                binding.audiobooksTrackTitleLabel.text = resources.getString(R.string.audiobooksTrackTitle, tocEntryIndex + 1, tocEntryTitle)
                binding.audiobooksTrackTitleLabel.visibility = View.VISIBLE
            } else {
                hideTrackTitle()
            }
        }
    }

    private var useBooksAppLayout = false

    private fun hideTrackTitle() {
        // INVISIBLE keeps the label's space in the books-app layout, while GONE collapses it in
        // the other layout.
        binding.audiobooksTrackTitleLabel.visibility = if (useBooksAppLayout) View.INVISIBLE else View.GONE
    }

    private val hideTrackTitleIfOnlyTrack: Boolean
        get() = resources.getBoolean(R.bool.audiobooks_hide_track_title_if_only_track)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityAudiobookPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
        // Read before any UI is built, because hideTrackTitle and setupUi branch on it.
        useBooksAppLayout = resources.getBoolean(R.bool.audiobooks_use_books_app_layout)

        val stringGuid = intent.getStringExtra("guid")
        // Each failed check ends the activity through invalidStartStateError and returns before
        // audiobookPlayer is assigned.
        if (stringGuid == null) {
            invalidStartStateError("No guid in intent")
            return
        }
        val guid = Guid.newGuid(stringGuid)
        if (guid == null) {
            invalidStartStateError("Invalid guid: $stringGuid")
            return
        }

        val library = AudiobookLibraryProvider.library
        val audiobook = library?.audiobook(guid)
        if (library == null || audiobook == null) {
            invalidStartStateError("Could not get audiobook with guid: $guid")
            return
        }

        // A saved bundle means the activity is being recreated, for example after rotation.
        latestStoredPosition = if (savedInstanceState != null) {
            savedInstanceState.getParcelable("audio_start_position_key")
        } else {
            null
        }
        // Playback starts automatically only when no saved position is being restored
        shouldStartPlaybackInOnResume = latestStoredPosition == null

        // A restored position takes precedence over the position in the intent.
        audiobookPlayer = library.audiobookPlayer(audiobook,
                latestStoredPosition ?: intent.getParcelableExtra("audio_start_position_key"))

        // At this point the player is assigned, but no listener has been added yet.
        if (audiobookPlayer.invalidated) {
            invalidStartStateError("Player has been invalidated for audiobook with guid: $guid")
            return
        }

        syncedAudioPositionController = library.syncedAudioPositionController

        // The listener is registered before the initial state is pushed below, so no update is
        // lost between the two steps.
        audiobookPlayer.addListener(audiobookPlayerListener)

        val toc = audiobookPlayer.toc
        // When the TOC already exists, the UI is built now and the current metadata and state are
        // fed through the listener by hand. Otherwise setupUi waits for
        // onPresentationMetadataReceived.
        if (toc != null) {
            setupUi(toc)
            audiobookPlayerListener.onMetadataChanged(audiobookPlayer.metadata)
            audiobookPlayerListener.onPlaybackStateChanged(audiobookPlayer.playbackState)
        }
    }

    /**
     * Sets the flag that onResume and onDestroy check before touching the player.
     */
    private fun invalidStartStateError(message: String) {
        Log.error { message }
        isInvalidStartState = true
        finish()
    }

    override fun onResume() {
        super.onResume()

        // The player may be unassigned here, because finish() does not stop onResume from being
        // called.
        if (isInvalidStartState) {
            return
        }

        // Makes the hardware volume keys adjust the media stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC)

        audiobookPlayer.prepareForPlayback(shouldStartPlaybackInOnResume)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When nothing has been stored, no key is written, and a recreated activity will
        // auto-start playback.
        latestStoredPosition?.let {
            outState.putParcelable("audio_start_position_key", it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // After an invalid start the listener was never added, and the player may not even be
        // assigned.
        if (!isInvalidStartState) {
            audiobookPlayer.removeListener(audiobookPlayerListener)
        }
        super.onDestroy()
    }

    private val isPlayingMusic: Boolean
        get() = audiobookPlayer.isMusic

    /**
     * This may run from both onCreate and the metadata callback, and each run replaces the
     * controllers, presenters and click handlers.
     */
    private fun setupUi(toc: Toc) {
        binding.audiobooksCloseButton.setOnClickListener { finish() }
        setCoverImages(toc)
        binding.audiobooksAuthorLabel.text = toc.info.author
        binding.audiobooksBookTitleLabel.text = toc.info.title

        audioSeekBarController = AudioSeekBarController(binding.audiobooksPositionSeekBar,
                this,
                totalProgressListener,
                binding.audiobooksSeekBarPositionLabel,
                binding.audiobooksSeekBarRemainingLabel,
                binding.audiobooksSeekBarTotalTimeRemainingLabel
                )

        // The speed control is offered only for non-music content on API 23 (M) and above.
        if (!isPlayingMusic && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.audiobooksSpeedButton.visibility = View.VISIBLE
            binding.audiobooksSpeedButton.text = audiobookPlayer.playbackSpeed.stringValue

            val layoutInflater = LayoutInflater.from(this)
            // The button label is reread from the player after setting, so it shows the speed the
            // player actually applied.
            speedSelectionPresenter = SpeedSelectionPresenter(layoutInflater) { speed: PlaybackSpeed ->
                audiobookPlayer.setPlaybackSpeed(speed)
                binding.audiobooksSpeedButton.text = audiobookPlayer.playbackSpeed.stringValue
            }

            binding.audiobooksSpeedButton.setOnClickListener {
                speedSelectionPresenter?.openSpeedSelectionDialog(this)
            }
        } else {
            // Hidden with GONE in the books-app layout and with INVISIBLE in the other layout,
            // which is the reverse of the track title.
            binding.audiobooksSpeedButton.visibility = if (useBooksAppLayout) View.GONE else View.INVISIBLE
        }

        this.tocViewManager = TocViewManager(binding) { tocEntry: TocEntry ->
            Log.debug("Selected TOC entry: $tocEntry")
            audiobookPlayer.selectTocEntry(tocEntry)
        }
        audiobookPlayer.toc?.let {
            tocViewManager?.setToc(it)
        }

        // The TOC button is removed only when the resource flag is set and the book has exactly
        // one entry.
        if (hideTocIfOnlyOneTrack && toc.entries.count() == 1) {
            binding.audiobooksTocButton.visibility = View.GONE
        } else {
            binding.audiobooksTocButton.visibility = View.VISIBLE
            binding.audiobooksTocButton.setOnClickListener {
                tocViewManager?.let {
                    val drawerOpen = it.isDrawerOpen
                    if (drawerOpen) {
                        it.closeDrawer()
                    } else {
                        // The drawer is opened with the current entry, so it can be highlighted.
                        it.openDrawer(audiobookPlayer.currentTocEntry)
                    }
                }
            }
        }

        binding.audiobooksPlayPauseButton.setOnClickListener {
            // When playback can start, the request goes through checkPosition so a synced position
            // can be considered. Otherwise the play/pause state is simply toggled.
            if (audiobookPlayer.canStartPlaying) {
                checkPosition()
            } else {
                audiobookPlayer.togglePlay()
            }
        }
        binding.audiobooksRewindButton.setOnClickListener {
            audiobookPlayer.rewind()
        }
        binding.audiobooksForwardButton.setOnClickListener {
            audiobookPlayer.fastForward()
        }

        // Each layout has its own sleep timer button, so the matching one is wired.
        val sleepTimerButton = if (useBooksAppLayout) binding.audiobooksSleepTimerIconButton else binding.audiobooksSleepTimerButton
        val inflater: LayoutInflater = LayoutInflater.from(this)
        sleepTimerPresenter = SleepTimerPresenter(inflater,
                binding,
                useBooksAppLayout) { value ->
                    value?.let {
                        Log.debug { "sleep timer set to $it milliseconds" }
                    } ?: run {
                        Log.debug { "sleep timer cancelled" }
                    }
                    audiobookPlayer.setSleepTimer(value)
                }

        sleepTimerButton.setOnClickListener {
            sleepTimerPresenter?.openSleepTimerDialog(this)
        }

        // Music uses different skip icons from spoken audio.
        if (isPlayingMusic) {
            binding.audiobooksRewindButton.setImageResource(R.drawable.audiobooks_rewind_music)
            binding.audiobooksForwardButton.setImageResource(R.drawable.audiobooks_forward_music)
        } else {
            binding.audiobooksRewindButton.setImageResource(R.drawable.audiobooks_rewind)
            binding.audiobooksForwardButton.setImageResource(R.drawable.audiobooks_forward)
        }
    }

    private fun setCoverImages(toc: Toc) {
        // Returns without changing the UI when no cover store is available.
        val coverImageStore = this.coverImageStore.get() ?: return
        val coverImage = coverImageStore.imageFileFromToc(toc, audiobookPlayer.currentTocEntry)
        // On error, the missing-cover image is shown and the blurred background and its gradient
        // are hidden.
        coverImage.subscribeBy(
                onError = {
                    binding.audiobooksCoverImage.setImageResource(R.drawable.audiobooks_missing_cover)
                    binding.audiobooksBlurredCover.visibility = View.INVISIBLE
                    binding.audiobooksCoverGradient.visibility = View.INVISIBLE
            },
                onSuccess = {
                    val latestCoverImageFile = latestCoverImageFile
                    if (latestCoverImageFile != it) {
                        binding.audiobooksCoverImage.setImageURI(Uri.fromFile(it))
                        setBlurredCover(it)
                        this.latestCoverImageFile = it
                    }
            })
    }

    private fun setBlurredCover(coverImageFile: File) {
        Blur.blurImage(this,
                coverImageFile
        ) { bitmap ->
            if (bitmap != null) {
                binding.audiobooksBlurredCover.visibility = View.VISIBLE
                binding.audiobooksCoverGradient.visibility = View.VISIBLE
                binding.audiobooksBlurredCover.setImageBitmap(bitmap)
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun adjustPlaybackButtonStates(playbackState: PlaybackStateCompat?) {
        // Skip buttons are enabled only in states where seeking is meaningful.
        when (playbackState?.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                Log.verbose { "Playing, enabling skip buttons" }
                binding.audiobooksPlayPauseButton.setImageResource(R.drawable.audiobooks_pause)
                binding.audiobooksRewindButton.isEnabled = true
                binding.audiobooksForwardButton.isEnabled = true
            }
            // In the error state, the play button remains available so the user can retry.
            PlaybackStateCompat.STATE_ERROR -> {
                Log.verbose { "Error, disabling skip buttons but enabling play" }
                binding.audiobooksPlayPauseButton.setImageResource(R.drawable.audiobooks_play_arrow)
                binding.audiobooksRewindButton.isEnabled = false
                binding.audiobooksForwardButton.isEnabled = false
            }
            // During buffering, connecting or an unknown state, the play/pause icon is left as it
            // was and only skipping is disabled.
            PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_CONNECTING, null -> {
                Log.verbose { "Disabling skip buttons, let the play button be what it is: state ${playbackState?.state}" }
                binding.audiobooksRewindButton.isEnabled = false
                binding.audiobooksForwardButton.isEnabled = false
            }
            else -> {
                Log.verbose { "Enabling skip buttons: state ${playbackState?.state}" }
                binding.audiobooksPlayPauseButton.setImageResource(R.drawable.audiobooks_play_arrow)
                binding.audiobooksRewindButton.isEnabled = true
                binding.audiobooksForwardButton.isEnabled = true
            }
        }
    }

    private fun checkPosition() {
        val syncedAudioPositionController = this.syncedAudioPositionController
        // Without a synced position controller, playback is toggled directly. With one, starting
        // is delegated to it together with this activity and the player.
        if (syncedAudioPositionController == null) {
            audiobookPlayer.togglePlay()
        } else {
            syncedAudioPositionController.play(this, audiobookPlayer)
        }
    }

    private fun updateConnectionWarning(isConnectionAvailable: Boolean, errorReason: PlaybackConnectionMonitor.ErrorReason?) {
        val viewContainer = binding.audiobooksNoConnectionContainer
        viewContainer.visibility = when (isConnectionAvailable) {
            true -> View.GONE
            false -> {
                val errorText = when (errorReason) {
                    PlaybackConnectionMonitor.ErrorReason.NO_NETWORK -> getString(R.string.audiobooksNoConnection)
                    PlaybackConnectionMonitor.ErrorReason.NETWORK_ERROR -> getString(R.string.audiobooksNetworkError)
                    // NONE and a null reason both fall back to the generic network error text.
                    PlaybackConnectionMonitor.ErrorReason.NONE -> getString(R.string.audiobooksNetworkError)
                    null -> getString(R.string.audiobooksNetworkError)
                }
                binding.audiobooksNoConnectionLabel.text = errorText

                View.VISIBLE
            }
        }
    }

    private fun updateCover() {
        // Does nothing until the player has a TOC.
        val toc = audiobookPlayer.toc ?: return
        setCoverImages(toc)
    }

    override fun onSeek(progress: Int) {
        // The seek bar's integer progress is widened to Long and passed on unchanged as the seek
        // target.
        audiobookPlayer.seekTo(progress.toLong())
    }
}
