/*
 * Shows the user's playlists so the track in the arguments can be appended to one of them, or so a
 * new playlist can be started with it. On view creation, on each store didUpdate signal and on
 * library updates, it builds a fresh view model. That model uses the store's playlists sorted by
 * name, ignoring case, plus the current wait state. It is pushed to the adapter only when it
 * differs from the previous model. Choosing an existing playlist sets WAITING, which shows a modal
 * spinner, then submits an edit and resets to NONE once the edit ends.
 */
package fi.selbenix.booklibraryui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.ModalSpinner
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.BooklibraryuiFragmentAddToPlaylistBinding
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.playlists.PlaylistEdit
import fi.selbenix.booklibraryui.playlists.PlaylistStore
import fi.selbenix.booklibraryui.viewmodel.AddToPlaylistViewModel
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.tryCatch
import fi.selbenix.common.utils.CompatUtils
import fi.selbenix.rxjava.disposables.CompositeDisposable
import java.util.Locale

internal class AddToPlaylistFragment : ActionBarUpdatingFragment(), AddToPlaylistAdapter.Listener {
    private var listView: RecyclerView? = null
    private var listAdapter: AddToPlaylistAdapter? = null
    private var modalSpinner: ModalSpinner? = null
    /**
     * Set on the first pop so that later refreshes, while the back stack is unwinding, do not pop
     * again.
     */
    private var isClosingForMissingToken = false
    private var viewModel: AddToPlaylistViewModel? = null
    private val playlistStore: ProviderSingleWrapper<Optional<PlaylistStore>> = Provider.playlistStore
    private val coverInfoProvider: ProviderSingleWrapper<CoverInfoProvider> = Provider.coverInfoProvider
    private val disposeBag = CompositeDisposable()

    /**
     * Wait state fed into every new view model: WAITING while an edit is in flight, NONE
     * otherwise.
     */
    private var state = AddToPlaylistViewModel.State.NONE

    override fun getActionBarId(): Int = R.id.booklibraryui_navigation_add_to_playlist
    override fun getActionBarTitle(): String = getString(R.string.booklibraryui_add_to_playlist_title)

    private val albumGuid: Guid?
        get() = arguments?.getParcelable(KEY_ALBUM_GUID)

    /**
     * Read from the arguments on each access, so it is null unless the fragment was built through
     * create.
     */
    private val trackGuid: Guid?
        get() = arguments?.getParcelable(KEY_TRACK_GUID)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = BooklibraryuiFragmentAddToPlaylistBinding.inflate(inflater, container, false)

        listAdapter = AddToPlaylistAdapter(inflater, this)
        binding.booklibraryuiAddToPlaylistRecyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = listAdapter
        }.also {
            listView = it
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribes only if a store is already available; the subscription is held in disposeBag
        // until onDestroyView.
        playlistStore.get()?.value?.didUpdate?.let { observable ->
            disposeBag.add(observable.subscribeBy { updateView() })
        }
        updateView()
    }

    override fun onDestroyView() {
        // Disposes the store and edit subscriptions first, then drops the view references so the
        // list and adapter can be released.
        disposeBag.clear()
        viewModel = null
        listView = null
        listAdapter = null
        super.onDestroyView()
    }

    override fun onBookLibraryUpdated(bookLibrary: BookLibrary) {
        updateView()
    }

    /**
     * Returns null when the fragment is detached or either provider has no value yet, and
     * updateView then leaves the screen as it is. Lowercasing with Locale.ROOT sorts "beta" after
     * "Alpha" regardless of case.
     */
    private fun viewModel(): AddToPlaylistViewModel? {
        val context = this.context ?: return null
        val coverInfoProvider = coverInfoProvider.get() ?: return null
        val playlistStore = playlistStore.get()?.value ?: return null

        return AddToPlaylistViewModel.create(
            context,
            playlistStore.allPlaylists().sortedBy { it.name.lowercase(Locale.ROOT) },
            coverInfoProvider,
            state
        )
    }

    private fun updateView() {
        closeViewIfNotLoggedIn()
        val newViewModel = viewModel() ?: return
        // Relies on the view model's equality so an unchanged model neither rebuilds the list nor
        // toggles the spinner.
        if (newViewModel != viewModel) {
            Log.debug { "View model changed, updating view" }
            // Any other state leaves the spinner as it is.
            when (newViewModel.state) {
                AddToPlaylistViewModel.State.NONE -> setSpinnerVisible(false)
                AddToPlaylistViewModel.State.WAITING -> setSpinnerVisible(true)
                else -> {}
            }
            viewModel = newViewModel
            listAdapter?.viewModel = newViewModel
            listAdapter?.notifyDataSetChanged()
        }
    }

    private fun setSpinnerVisible(isVisible: Boolean) {
        // The existing spinner is dismissed first so that at most one is ever shown.
        modalSpinner?.dismiss()
        modalSpinner = null
        if (isVisible) {
            val context = context ?: return
            modalSpinner = ModalSpinner(context).apply { show() }
        }
    }

    private fun closeViewIfNotLoggedIn() {
        if (!Provider.tokenProvider.hasToken && !isClosingForMissingToken) {
            isClosingForMissingToken = true
            tryCatch {
                val manager = CompatUtils.getCompatFragmentManager(this)
                manager?.popBackStack()
            }
        }
    }

    override fun onDidClickItem(item: AddToPlaylistViewModel.Item) {
        // Without a track in the arguments, a click does nothing.
        val trackGuid = trackGuid ?: return
        when (item) {
            is AddToPlaylistViewModel.Item.NewPlaylist -> {
                val fragment = PlaylistFragment.create(trackGuid)
                BookLibraryController.openFragmentInCurrentTab(fragment)
            }
            is AddToPlaylistViewModel.Item.ExistingPlaylist -> {
                val playlistStore = playlistStore.get()?.value ?: return
                val playlist = playlistStore.playlist(item.guid) ?: return
                // The context is captured here so the toasts in the edit callbacks have one to
                // use.
                val context = this.context ?: return
                state = AddToPlaylistViewModel.State.WAITING
                updateView()

                val playlistTracks = playlist.tracks + trackGuid
                // Passes the current revision with the unchanged name, description and cover, so
                // only the track list differs.
                val playlistEdit = PlaylistEdit.edit(
                    playlistTracks,
                    playlist.name,
                    playlist.revision,
                    playlist.description,
                    playlist.coverUrl
                )

                val editSingle = playlistStore.editPlaylist(playlist.guid, playlistEdit)
                    .doFinally {
                        state = AddToPlaylistViewModel.State.NONE
                        updateView()
                    }
                // The first handler shows the failure toast, and the second shows the success
                // toast naming the playlist.
                disposeBag.add(editSingle.subscribeBy(
                    { Toast.makeText(context, R.string.booklibraryui_playlist_edit_failed, Toast.LENGTH_SHORT).show() },
                    { Toast.makeText(context, getString(R.string.booklibraryui_playlist_edit_successful, playlist.name), Toast.LENGTH_SHORT).show() })
                )
            }
        }
    }

    companion object {
        const val KEY_ALBUM_GUID: String = "albumguid"
        const val KEY_TRACK_GUID: String = "trackguid"

        /**
         * Both ids go into the arguments as parcelables, and the albumGuid and trackGuid
         * properties read them back.
         */
        fun create(albumGuid: Guid, trackGuid: Guid): AddToPlaylistFragment {
            return AddToPlaylistFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putParcelable(KEY_ALBUM_GUID, albumGuid)
                    putParcelable(KEY_TRACK_GUID, trackGuid)
                }
            }
        }
    }
}
