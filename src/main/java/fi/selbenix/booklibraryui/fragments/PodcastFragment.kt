/*
 * Shows one podcast's episode list in a RecyclerView and keeps it in step with the library's
 * audiobook player. The factory stores the title and podcast id in the arguments. onViewCreated
 * registers for player events, reapplies the remembered view state and starts a feed subscription
 * through updateFeed. Each emitted podcast goes to updateView, which builds a PodcastViewModel and
 * hands it to the adapter only when it differs from the current one. Later playback events and
 * library updates rerun updateView or updateFeed, and onDestroyView releases the view references
 * and subscriptions that depend on the view.
 */
package fi.selbenix.booklibraryui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.updateViewsWithViewState
import fi.selbenix.booklibraryui.adapters.PodcastAdapter
import fi.selbenix.booklibraryui.adapters.PodcastListEvent
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.PlayerEventListener
import fi.selbenix.booklibraryui.databinding.BooklibraryuiFragmentPodcastBinding
import fi.selbenix.booklibraryui.feed.Podcast
import fi.selbenix.booklibraryui.feed.ViewState
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.viewmodel.PodcastViewModel
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.rx.disposeIn
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.rx.UiScheduler
import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.disposables.Disposable

class PodcastFragment : ActionBarUpdatingFragment(), PlayerEventListener {

    companion object {
        const val KEY_PODCAST_ID = "podcastId"
        const val KEY_TITLE = "title"

        /**
         * The title may be null, in which case getActionBarTitle returns null; the Guid is stored
         * as a Parcelable and read back on every access of podcastId.
         */
        fun createPodcastFragment(title: String?, podcastId: Guid): PodcastFragment {
            val fragment = PodcastFragment()
            val bundle = Bundle().apply {
                putString(KEY_TITLE, title)
                putParcelable(KEY_PODCAST_ID, podcastId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set to null in onDestroyView, so setViewState silently does nothing while no view exists.
     */
    private var binding: BooklibraryuiFragmentPodcastBinding? = null
    override fun getActionBarTitle(): String? {
        return arguments?.getString(KEY_TITLE)
    }

    override fun getActionBarId(): Int? = null

    private val podcastProvider = Provider.podcastProvider
    private val bookLibrary = Provider.bookLibrary
    /**
     * Holds the adapter event subscriptions; it is cleared when the view is destroyed and disposed
     * only in onDestroy, so a recreated view can add to it again.
     */
    private val disposeBag = CompositeDisposable()
    /**
     * Kept apart from disposeBag so each updateFeed call can replace exactly the previous feed
     * subscription.
     */
    private var podcastFeedDisposable: Disposable? = null
    private var podcast: Podcast? = null
    private var listAdapter: PodcastAdapter? = null
    private var listView: RecyclerView? = null

    private var viewModel: PodcastViewModel? = null
    /**
     * Survives view recreation, so a new view starts in the last shown state instead of always
     * showing loading.
     */
    private var viewState = ViewState.LOADING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = BooklibraryuiFragmentPodcastBinding.inflate(inflater, container, false)
        this.binding = binding
        val listAdapter = PodcastAdapter(inflater)
        // On view recreation viewModel may already hold content, so the new adapter can show it
        // before the feed emits again.
        listAdapter.viewModel = viewModel
        listAdapter.listener.subscribeBy(onNext = { onListenerEvent(it) }).disposeIn(disposeBag)

        this.listAdapter = listAdapter
        listView = binding.booklibraryuiPodcastRecyclerView
        listView?.let { listView ->
            listView.layoutManager = LinearLayoutManager(listView.context)
            listView.adapter = listAdapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the removal in onDestroyView so the library never keeps calling back into a
        // fragment without a view.
        bookLibrary.get()?.addAudiobookPlayerEventListener(this)
        setViewState(viewState)
        // Runs after the stored state is applied, so the loading or earlier content stays visible
        // until the feed emits.
        updateFeed()
    }

    override fun onDestroyView() {
        binding = null
        bookLibrary.get()?.removeAudiobookPlayerEventListener(this)
        listView = null
        listAdapter = null
        podcastFeedDisposable?.dispose()
        podcastFeedDisposable = null
        disposeBag.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposeBag.dispose()
        super.onDestroy()
    }

    override fun onBookLibraryUpdated(bookLibrary: BookLibrary) {
        updateFeed()
    }

    private val podcastId: Guid?
        get() = arguments?.getParcelable(KEY_PODCAST_ID) as Guid?

    private fun updateFeed() {
        // Without a podcast id in the arguments nothing is loaded and the view state is left
        // unchanged.
        val podcastId = podcastId ?: return
        // Called from onViewCreated and on every library update, so the old subscription is
        // dropped before a new one is made.
        podcastFeedDisposable?.dispose()
        podcastFeedDisposable = podcastProvider.single
                .toObservable()
                .flatMap { podcastProviderOptional ->
                    val podcastProvider = podcastProviderOptional.value
                    val podcastObservable = podcastProvider?.podcast(podcastId)
                    if (podcastObservable != null) {
                        podcastObservable
                    } else {
                        // A missing provider or podcast stream is thrown here; the error handler
                        // logs it and switches to ERROR only if no view model was loaded before,
                        // so existing content stays on screen.
                        throw Error("Podcast provider not set")
                    }
                }
                .observeOn(UiScheduler.scheduler)
                .subscribeBy(
                        onNext = { podcast ->
                            updateView(podcast)
                            this.podcast = podcast
                        },
                        onError = {
                            Log.error(it)
                            if (null == viewModel) setViewState(ViewState.ERROR)
                        }
                )
    }

    private fun updateView(podcast: Podcast, audiobookPlayer: AudiobookPlayer? = null) {
        val bookLibrary = bookLibrary.get() ?: return
        // The library's player is only relevant when it plays one of this podcast's episodes
        val audiobookPlayer =
                audiobookPlayer
                        ?: bookLibrary.audiobookPlayer?.takeIf { player -> podcast.episodes?.any { it.guid == player.guid } == true }

        val newViewModel = PodcastViewModel.from(podcast, audiobookPlayer)
        // Uses equals, so a playback event that yields an equal model skips the full
        // notifyDataSetChanged.
        if (newViewModel != viewModel) {
            viewModel = newViewModel
            // The first model switches the state from LOADING to CONTENT; after that it stays
            // CONTENT.
            viewState = ViewState.CONTENT
            listAdapter?.viewModel = newViewModel
            listAdapter?.notifyDataSetChanged()
        }
        // Runs even when the model is unchanged, so the state is reapplied on every emission.
        setViewState(viewState)
    }

    private fun onListenerEvent(listenerEvent: PodcastListEvent) {
        val podcastId = podcastId ?: return
        val bookLibrary = bookLibrary.get() ?: return
        // Events are dropped when the id, the library or a Context is missing, e.g. after the
        // fragment is detached.
        val context = context ?: return
        when (listenerEvent) {
            is PodcastListEvent.ItemClicked -> openDetailView(podcastId, listenerEvent.episodeGuid)
            is PodcastListEvent.ItemCoverClicked -> {
                val audiobookPlayer = bookLibrary.audiobookPlayer
                // A null player gives a null guid, which cannot equal the episode's guid, so the
                // click falls through to the details view.
                if (audiobookPlayer?.guid == listenerEvent.episodeGuid) {
                    audiobookPlayer?.audiobook?.intentForPlayerActivity(context, null)?.let { context.startActivity(it) }
                } else {
                    openDetailView(podcastId, listenerEvent.episodeGuid)
                }
            }
        }
    }

    private fun openDetailView(podcastId: Guid, episodeGuid: Guid) {
        val fragment = BookDetailsFragment.Companion.createPodcastDetailsFragment(podcastId, episodeGuid)
        BookLibraryController.openFragmentInCurrentTab(fragment)
    }

    private fun setViewState(viewState: ViewState) {
        val binding = binding ?: return
        // Stored only after the binding check, so a call without a view neither changes the screen
        // nor the remembered state.
        this.viewState = viewState
        val listView = binding.booklibraryuiPodcastRecyclerView
        val loadingView = binding.booklibraryuiLibraryLoading.root
        val errorView = binding.booklibraryuiLibraryLoadingError.root
        updateViewsWithViewState(viewState, listView, loadingView, errorView)
    }

    override fun onPlaybackStateChanged(audiobookPlayer: AudiobookPlayer, state: PlayerEventListener.State) {
        // Playback events before the first podcast arrives are ignored; passing the player skips
        // updateView's episode-membership check.
        val podcast = podcast ?: return
        updateView(podcast, audiobookPlayer)
    }
}
