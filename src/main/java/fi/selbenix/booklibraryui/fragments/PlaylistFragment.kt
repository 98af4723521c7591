/*
 * Shows one playlist as a list of tracks and lets the user rename it, reorder tracks by dragging,
 * remove tracks, save it, delete it, download it and start playback. The fragment's own fields
 * (state, editedPlaylist, tentativePlaylist and the arguments) are the source of truth.
 * viewModel() turns them, together with the playlist store, cover provider, player and download
 * state, into a PlaylistViewModel. updateViews() rebinds the action bar and adapter only when that
 * model differs from the last one shown. Store updates, player events, download events and the
 * results of async calls all end in updateViews(). Each async operation marks the state as
 * waiting, which shows a modal spinner, and restores the state when it finishes.
 */
package fi.selbenix.booklibraryui.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.ModalSpinner
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.adapters.PlaylistAdapter
import fi.selbenix.booklibraryui.adapters.PlaylistViewHolder
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.PlayerEventListener
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.databinding.BooklibraryuiFragmentPlaylistBinding
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.playlists.DownloadStartResult
import fi.selbenix.booklibraryui.playlists.PlaylistDownloadManager
import fi.selbenix.booklibraryui.playlists.PlaylistEdit
import fi.selbenix.booklibraryui.playlists.PlaylistOpeningPolicy
import fi.selbenix.booklibraryui.playlists.PlaylistResponse
import fi.selbenix.booklibraryui.viewmodel.PlaylistViewModel
import fi.selbenix.booklibraryui.viewmodel.PlaylistViewModelItem
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.tryCatch
import fi.selbenix.common.utils.CompatUtils
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.CompositeDisposable

/**
 * Works in three modes, chosen by its arguments: an existing playlist, an existing playlist with
 * one track appended and opened for editing, or a new unsaved playlist built from a single track.
 */
class PlaylistFragment : ActionBarUpdatingFragment(), PlaylistAdapter.Listener, PlayerEventListener {
    companion object {
        private const val KEY_PLAYLIST_GUID = "playlistguid"
        private const val KEY_NEW_TRACK_GUID = "newtrackguid"

        /**
         * Passing newTrack makes onCreate append it to the stored tracks and start in editing
         * mode.
         */
        fun create(playlist: PlaylistResponse, newTrack: Guid? = null): PlaylistFragment {
            val fragment = PlaylistFragment()
            val arguments = Bundle()

            arguments.putParcelable(KEY_PLAYLIST_GUID, playlist.guid)
            if (newTrack != null) {
                arguments.putParcelable(KEY_NEW_TRACK_GUID, newTrack)
            }

            fragment.arguments = arguments

            return fragment
        }

        /**
         * Without a playlist guid, isNewPlaylist() is true, so saving creates the playlist instead
         * of editing one.
         */
        fun create(track: Guid): PlaylistFragment {
            val fragment = PlaylistFragment()
            val arguments = Bundle()

            arguments.putParcelable(KEY_NEW_TRACK_GUID, track)
            fragment.arguments = arguments

            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: BooklibraryuiFragmentPlaylistBinding? = null

    private val appContentProvider = Provider.appContentProvider
    private val bookLibraryHolder = BookLibraryHolder
    private val playlistStore = Provider.playlistStore
    private val coverInfoProvider = Provider.coverInfoProvider

    /**
     * Cleared, not disposed, in onDestroyView, so the same bag can take new subscriptions if the
     * view is created again.
     */
    private val disposeBag = CompositeDisposable()

    /**
     * Created on first use by downloadManager() and disposed together with the view.
     */
    private var downloadManager: PlaylistDownloadManager? = null

    override fun getActionBarId(): Int = R.id.booklibraryui_navigation_playlist

    /**
     * With a transparent action bar, no title is shown over the content.
     */
    override fun getActionBarTitle(): String? = if (hasTransparentActionBar) null else viewModel?.title

    private val hasTransparentActionBar: Boolean
        get() = context?.resources?.getBoolean(R.bool.booklibraryui_book_detail_view_transparent_action_bar) ?: false

    private val playlistGuid: Guid?
        get() = arguments?.getParcelable(KEY_PLAYLIST_GUID)

    private val newTrackGuid: Guid?
        get() = arguments?.getParcelable(KEY_NEW_TRACK_GUID)

    /**
     * Becomes false after a successful first save, because commitEdits replaces the arguments with
     * the saved playlist's guid.
     */
    private fun isNewPlaylist(): Boolean = playlistGuid == null && newTrackGuid != null

    /**
     * Holds the playlist built in onCreate from the new track before it exists in the store;
     * playlist() prefers it over the stored copy.
     */
    private var tentativePlaylist: PlaylistResponse? = null
    /**
     * Working copy while editing. Deletes, moves and title edits change only this copy until
     * commitEdits sends it to the store.
     */
    private var editedPlaylist: PlaylistResponse? = null
    /**
     * Passed into each view model, whose state decides which action bar buttons show and whether
     * the spinner is visible.
     */
    internal var state: PlaylistViewModel.State = PlaylistViewModel.State.None(false)

    private var modalSpinner: ModalSpinner? = null
    /**
     * updateViews runs often, so this flag makes the missing-token close pop the back stack only
     * once.
     */
    private var isClosingForMissingToken = false

    private var viewModel: PlaylistViewModel? = null
    private var listAdapter: PlaylistAdapter? = null
    private var listView: RecyclerView? = null
    /**
     * Allows vertical drags only, with no swipe directions. Long-press drag is off, so drags start
     * only through onDidStartDrag, which the adapter calls.
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun isLongPressDragEnabled(): Boolean = false

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) { /* no-op */ }

        // Returning 0 makes every non-track row impossible to drag.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int =
            if (viewHolder.itemViewType != PlaylistViewModelItem.Type.TRACK.ordinal) {
                0 // Only tracks can be moved around.
            } else {
                super.getMovementFlags(recyclerView, viewHolder)
            }

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            return onRecyclerViewItemMoved(viewHolder, target, recyclerView)
        }
    })

    /**
     * Runs before any view exists, so the editing state set here is the one the first updateViews
     * renders.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For an existing playlist with stored tracks [A, B] and new track C, the tentative
        // playlist becomes [A, B, C]. If the store does not have the playlist yet, it stays null.
        newTrackGuid?.let { newTrack ->
            tentativePlaylist = if (isNewPlaylist()) {
                PlaylistResponse.new(listOf(newTrack), "")
            } else {
                playlist()?.let { it.copy(tracks = it.tracks + newTrack) }
            }
            startEditing()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BooklibraryuiFragmentPlaylistBinding.inflate(inflater, container, false)
        this.binding = binding

        // The adapter calls back into this fragment for clicks, edits, deletes and drag starts.
        listAdapter = PlaylistAdapter(inflater, this).also { adapter ->
            with(binding.booklibraryuiPlaylistRecyclerView) {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
                listView = this
            }
            itemTouchHelper.attachToRecyclerView(binding.booklibraryuiPlaylistRecyclerView)
        }

        // With a transparent action bar, the list is pinned to the parent's top and runs under the
        // bar. Otherwise it starts below the bar.
        val params = listView?.layoutParams as? ConstraintLayout.LayoutParams
        if (hasTransparentActionBar) {
            params?.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            binding.booklibraryCustomActionBar.root.setBackgroundColor(Color.TRANSPARENT)
        } else {
            params?.topToBottom = R.id.booklibrary_custom_action_bar
        }

        // Paired with the removal in onDestroyView, so player callbacks only arrive while a view
        // exists.
        bookLibraryHolder.bookLibrary?.addAudiobookPlayerEventListener(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            root.findViewById<View>(R.id.booklibraryui_action_bar_playlist_edit_button)?.setOnClickListener { toggleEditing() }
        }

        // Every store change triggers a re-render. If the store is not available yet, no
        // subscription is made.
        playlistStore.get()?.value?.didUpdate?.let {
            disposeBag.add(it.subscribeBy(onNext = { updateViews() }))
        }

        updateViews()
    }

    /**
     * Clearing viewModel here makes the next updateViews treat any model as changed, so a
     * recreated view is always fully bound.
     */
    override fun onDestroyView() {
        binding = null

        bookLibraryHolder.bookLibrary?.removeAudiobookPlayerEventListener(this)
        modalSpinner?.dismiss()
        modalSpinner = null
        disposeBag.clear()
        viewModel = null
        listView = null
        // Detaches the adapter from this fragment so adapter callbacks no longer reach it.
        listAdapter?.listener = null
        listAdapter = null
        downloadManager?.dispose()
        downloadManager = null

        super.onDestroyView()
    }

    override fun onBookLibraryUpdated(bookLibrary: BookLibrary) {
        updateViews()
    }

    /**
     * Starts playback with no explicit position.
     */
    override fun onDidClickListenButton(item: PlaylistViewModelItem) {
        openPlaylist()
    }

    override fun onDidStartDrag(viewHolder: PlaylistViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    /**
     * Only track rows open details. If the album metadata is missing, the click is ignored.
     */
    override fun onDidClickItem(item: PlaylistViewModelItem) {
        if (item !is PlaylistViewModelItem.Track) {
            return
        }

        val itemMetadata = appContentProvider.get()?.itemMetadata(item.albumGuid) ?: return
        BookLibraryController.openFragmentInCurrentTab(
            BookDetailsFragment.createTrackDetailsFragment(
                item.albumGuid,
                item.guid,
                itemMetadata.kind
            )
        )
    }

    override fun onDidClickCover(item: PlaylistViewModelItem) {
        if (item !is PlaylistViewModelItem.Track) {
            return
        }

        // Starts playback at this track's index, with both other position values set to zero.
        openPlaylist(Position(item.index, 0, 0.0))
    }

    /**
     * Returns early unless editing, because only editedPlaylist is changed. The index is the row
     * position in the view model, which is also the adapter position.
     */
    override fun onDidDeleteItem(item: PlaylistViewModelItem) {
        val viewModel = this.viewModel ?: return
        val playlist = this.editedPlaylist ?: return
        val index = viewModel.items.indexOf(item)
        if (index == -1) {
            return
        }

        if (item !is PlaylistViewModelItem.Track) {
            return
        }

        // Removing an element from a Kotlin list drops only its first occurrence, so a track
        // listed twice keeps one entry.
        this.editedPlaylist = playlist.copy(
            tracks = playlist.tracks - item.guid
        )

        // Rebuilds the model directly instead of calling updateViews. This animates only the
        // removed row, and it also records the new model so the next updateViews compares against
        // it.
        this.viewModel = viewModel()
        listAdapter?.viewModel = this.viewModel
        listAdapter?.notifyItemRemoved(index)
        // The track numbers of the following items might have changed.
        listAdapter?.let { it.notifyItemRangeChanged(index, it.itemCount - index) }
    }

    /**
     * The title is only recorded here; nothing is re-rendered until a commit or another update.
     */
    override fun onDidEditTitle(title: String) {
        if (state is PlaylistViewModel.State.Editing && editedPlaylist?.name != title) {
            editedPlaylist = editedPlaylist?.copy(name = title)
        }
    }

    /**
     * An unsaved playlist is simply closed. A stored one is deleted on the server only after the
     * user confirms in the dialog.
     */
    override fun onDidClickDeletePlaylist() {
        val context = context ?: return

        if (isNewPlaylist()) {
            // We don't need to delete anything to server, as this hasn't been saved yet
            tryCatch {
                CompatUtils.getCompatFragmentManager(this@PlaylistFragment)?.popBackStack()
            }
        } else {
            AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.booklibraryui_delete_playlist_alert_message))
                .setPositiveButton(context.getString(R.string.booklibraryui_delete_playlist_alert_delete)) { _, _ ->
                    deletePlaylistAndClose()
                }
                .setNegativeButton(context.getString(R.string.booklibraryui_delete_books_alert_cancel)) { _, _ ->  }
                .create()
                .show()
        }
    }

    /**
     * Does nothing until viewModel() has created the manager, which needs a playlist guid. The
     * spinner shows while the toggle runs, and the earlier state comes back when the result
     * arrives.
     */
    override fun onDidClickDownloadPlaylist() {
        val downloadManager = this.downloadManager ?: return
        val oldState = state
        state = state.copyState(true)
        updateViews()
        downloadManager.toggleDownload().subscribeBy { result ->
            state = oldState
            updateViews()

            when (result) {
                DownloadStartResult.AudiobookNotFoundError -> {
                    Log.warn { "Audiobook not found" }
                    downloadErrorToast()
                }
                DownloadStartResult.Stopped,
                DownloadStartResult.Downloaded,
                DownloadStartResult.Started -> Log.debug { "$result" }
            }
        }
    }

    /**
     * Passes the player along so the model uses it instead of looking one up in the store.
     */
    override fun onPlaybackStateChanged(audiobookPlayer: AudiobookPlayer, state: PlayerEventListener.State) {
        updateViews(audiobookPlayer = audiobookPlayer)
    }

    /**
     * Every re-render goes through here. It checks the login token, builds a model, and stops
     * early if the model equals the one already shown.
     */
    private fun updateViews(audiobookPlayer: AudiobookPlayer? = null) {
        closeViewIfNotLoggedIn()

        val viewModel = viewModel(audiobookPlayer) ?: return

        if (viewModel != this.viewModel) {
            Log.debug { "View model changed, updating views" }
        } else {
            Log.debug { "View model has not changed, not updating views" }
            return  // Nothing to update.
        }

        // If there is no view, the new model is not stored, so a later call will still see a
        // change and render it.
        val view = view ?: return
        val editButton = view.findViewById<TextView>(R.id.booklibraryui_action_bar_playlist_edit_button)
        val cancelButton = view.findViewById<View>(R.id.booklibraryui_action_bar_playlist_cancel_button)
        val backButton = view.findViewById<View>(R.id.backButton)

        when (viewModel.state) {
            is PlaylistViewModel.State.None -> {
                editButton.text = getString(R.string.booklibraryui_edit)
                editButton.isEnabled = true

                cancelButton.visibility = View.GONE
                cancelButton.setOnClickListener(null)
                cancelButton.isEnabled = false

                backButton.visibility = View.VISIBLE
                backButton.isEnabled = true

                setSpinnerVisible(viewModel.state.isWaiting)

                // this.viewModel still holds the previous model here. A switch from Editing to
                // None therefore means editing just ended, and the keyboard left open by title
                // editing is hidden.
                if (this.viewModel?.state is PlaylistViewModel.State.Editing) {
                    ContextCompat.getSystemService(view.context, InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            is PlaylistViewModel.State.Editing -> {
                editButton.text = getString(R.string.booklibraryui_done)
                editButton.isEnabled = true
                editButton.visibility = View.VISIBLE

                cancelButton.visibility = View.VISIBLE
                cancelButton.setOnClickListener { cancelEditing() }
                cancelButton.isEnabled = true

                backButton.visibility = View.GONE
                backButton.isEnabled = false

                setSpinnerVisible(viewModel.state.isWaiting)
            }
        }

        // Stored only after the buttons are updated, then the whole list is rebound.
        this.viewModel = viewModel
        listAdapter?.viewModel = viewModel
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Always dismisses the current spinner first, so at most one is ever showing. Without a
     * context, none is shown.
     */
    private fun setSpinnerVisible(isVisible: Boolean) {
        modalSpinner?.dismiss()
        modalSpinner = null

        if (isVisible) {
            modalSpinner = ModalSpinner(context ?: return).also { it.show() }
        }
    }

    /**
     * Returns null when the content provider, the cover provider or the playlist is unavailable. A
     * new playlist has no guid, so it gets no stored player and no download manager.
     */
    private fun viewModel(audiobookPlayer: AudiobookPlayer? = null): PlaylistViewModel? {
        val appContentProvider = this.appContentProvider.get() ?: return null
        val coverInfoProvider = this.coverInfoProvider.get() ?: return null
        val playlist = playlist() ?: return null

        // An explicit player from a playback event takes precedence over the one the store already
        // holds for this guid.
        val player = audiobookPlayer ?: playlistGuid?.let { playlistGuid ->
            playlistStore.get()?.value?.existingPlayer(playlistGuid)
        }
        val currentDownloadState = downloadManager()?.downloadState
        return PlaylistViewModel.create(playlist, appContentProvider, coverInfoProvider, player, currentDownloadState, state)
    }

    /**
     * Order of precedence: the editing copy, then the tentative one, then the stored playlist for
     * the argument guid.
     */
    private fun playlist(): PlaylistResponse? {
        return editedPlaylist ?: tentativePlaylist ?: playlistStore.get()?.value?.playlist(playlistGuid ?: return null)
    }

    /**
     * Created lazily, and only when both the store and a playlist guid exist; otherwise it returns
     * null and tries again on the next call. Its event subscription goes into disposeBag, so it
     * ends with the view.
     */
    private fun downloadManager(): PlaylistDownloadManager? {
        if (downloadManager != null) {
            return downloadManager
        }

        val disposeBag = this.disposeBag
        downloadManager = playlistStore.get()?.value?.let { playlistStore ->
            playlistGuid?.let { playlistGuid ->
                PlaylistDownloadManager(playlistStore, playlistGuid).also { downloadManager ->
                    disposeBag.add(downloadManager.events.subscribeBy(onNext = { event ->
                        if (event == PlaylistDownloadManager.Event.DownloadStateChanged) {
                            updateViews()
                        } else if (event == PlaylistDownloadManager.Event.DownloadError) {
                            downloadErrorToast()
                        }
                    }))
                }
            }
        }
        return downloadManager
    }

    /**
     * commitEdits may leave the state waiting for the network; the updateViews call here shows
     * that, or shows the None state at once when nothing changed.
     */
    private fun toggleEditing() {
        if (state is PlaylistViewModel.State.None) {
            startEditing()
        } else if (state is PlaylistViewModel.State.Editing) {
            commitEdits()
        }
        updateViews()
    }

    /**
     * Drops both copies, so the stored playlist shows again. A new playlist has nothing stored to
     * return to, so the fragment closes instead.
     */
    private fun cancelEditing() {
        editedPlaylist = null
        tentativePlaylist = null
        state = PlaylistViewModel.State.None(false)
        updateViews()
        if (isNewPlaylist()) {
            tryCatch {
                CompatUtils.getCompatFragmentManager(this@PlaylistFragment)?.popBackStack()
            }
        }
    }

    /**
     * Takes a snapshot of whatever playlist() currently resolves to. It does not re-render;
     * callers do that afterwards.
     */
    private fun startEditing() {
        editedPlaylist = playlist()
        state = PlaylistViewModel.State.Editing(false)
    }

    /**
     * Blank names are replaced with the default title before comparing or saving.
     */
    private fun commitEdits() {
        val view = view ?: return
        val playlistStore = playlistStore.get()?.value ?: return
        if (editedPlaylist?.name?.isBlank() == true) {
            editedPlaylist = editedPlaylist?.copy(
                    name = getString(R.string.booklibraryui_default_playlist_title) // Default title when none was entered.
            )
        }
        val editedPlaylist = editedPlaylist ?: return

        // If the edited copy equals the stored one, editing ends without a network call.
        if (playlistStore.playlist(editedPlaylist.guid) == editedPlaylist) {
            state = PlaylistViewModel.State.None(false)
            return
        }

        state = state.copyState(true)

        // New playlists are created; existing ones are edited with their revision.
        val updatePlaylist: Single<PlaylistResponse> = if (isNewPlaylist()) {
                playlistStore.createPlaylist(
                    PlaylistEdit.new(
                        editedPlaylist.tracks,
                        editedPlaylist.name
                    )
                )
            } else {
                playlistStore.editPlaylist(
                    editedPlaylist.guid,
                    PlaylistEdit.edit(
                        editedPlaylist.tracks,
                        editedPlaylist.name,
                        editedPlaylist.revision
                    )
                )
            }

        // On error, editing resumes without waiting, and all edits are kept so the user can try
        // again.
        disposeBag.add(updatePlaylist.subscribeBy(
            onError = {
                Log.warn(it)
                Toast.makeText(view.context, R.string.booklibraryui_playlist_edit_failed, Toast.LENGTH_SHORT).show()
                state = PlaylistViewModel.State.Editing(false)
                updateViews()
            },
            onSuccess = {
                Log.debug { "Playlist edited successfully" }
                this@PlaylistFragment.editedPlaylist = null
                tentativePlaylist = null
                arguments = Bundle().apply {
                    putParcelable(KEY_PLAYLIST_GUID, it.guid)
                    remove(KEY_NEW_TRACK_GUID)
                }
                state = PlaylistViewModel.State.None(false)
                updateViews()
            }
        ))
    }

    /**
     * Called by the touch helper each time a dragged track passes over another row.
     */
    private fun onRecyclerViewItemMoved(
        viewHolder: ViewHolder,
        target: ViewHolder,
        recyclerView: RecyclerView
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        // Ignore attempts to move the first item
        if (fromPosition == 0 || toPosition == 0) {
            return false
        }

        val viewModel = this.viewModel ?: return false
        val playlist = this.editedPlaylist ?: return false

        // -1 marks a row that does not map to a playlist track.
        val fromIndex = viewModel.playlistIndexForViewModelIndex(fromPosition)
        val toIndex = viewModel.playlistIndexForViewModelIndex(toPosition)
        if (fromIndex == -1 || toIndex == -1) {
            return false
        }

        // Swaps the two tracks. Example: tracks [A, B, C] with fromIndex 0 and toIndex 1 become
        // [B, A, C], and later steps of the same drag keep swapping from there.
        editedPlaylist = playlist.copy(
            tracks = playlist.tracks.toMutableList().apply {
                this[fromIndex] = playlist.tracks[toIndex]
                this[toIndex] = playlist.tracks[fromIndex]
            }
        )

        // Uses notifyItemMoved rather than updateViews, so only the dragged row is told about the
        // move.
        this@PlaylistFragment.viewModel = viewModel()
        listAdapter?.viewModel = this@PlaylistFragment.viewModel

        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)

        return true
    }

    /**
     * Needs a playlist guid, so it does nothing for unsaved playlists. The context is captured
     * before the async call so the error toast can still use it.
     */
    private fun deletePlaylistAndClose() {
        val playlistStore = playlistStore.get()?.value ?: return
        val playlistGuid = playlistGuid ?: return
        val view = view ?: return
        val context: Context = view.context ?: return

        val oldState = state
        state = oldState.copyState(true)
        updateViews()

        disposeBag.add(
            playlistStore.deletePlaylist(playlistGuid)
                .subscribeBy(
                    onError = {
                        Log.error(it)
                        state = oldState
                        updateViews()
                        Toast.makeText(
                            context,
                            R.string.booklibraryui_playlist_delete_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    onSuccess = {
                        state = oldState
                        updateViews()
                        tryCatch {
                            CompatUtils.getCompatFragmentManager(this@PlaylistFragment)?.popBackStack()
                        }
                    }
                )
        )
    }

    /**
     * Skipped silently when the fragment has no context.
     */
    private fun downloadErrorToast() {
        Toast.makeText(context ?: return, R.string.booklibraryui_download_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * Closes the screen once the token provider no longer has a token.
     */
    private fun closeViewIfNotLoggedIn() {
        if (!Provider.tokenProvider.hasToken && !isClosingForMissingToken) {
            isClosingForMissingToken = true
            tryCatch {
                CompatUtils.getCompatFragmentManager(this@PlaylistFragment)?.popBackStack()
            }
        }
    }

    /**
     * Needs a playlist guid, so a playlist cannot be opened before its first save. The waiting
     * flag is turned off on the current state, not on a saved copy, so state changes made
     * meanwhile are kept.
     */
    private fun openPlaylist(initialPosition: Position? = null) {
        val context = context ?: return
        val playlistStore = playlistStore.get()?.value ?: return
        val playlistGuid = this.playlistGuid ?: return

        state = state.copyState(true)
        updateViews()
        playlistStore.openPlaylist(
            context,
            playlistGuid,
            true,
            initialPosition
        ).subscribeBy(onSuccess = { policy ->
            state = state.copyState(false)
            updateViews()

            if (policy != PlaylistOpeningPolicy.Success) {
                downloadErrorToast()
            }
        })
    }
}
