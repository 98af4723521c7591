/*
 * Draws the fragment's custom action bar when its view is created and again whenever
 * BookLibraryController signals an update through the registered listener. Drawing either hides
 * the container or shows it and asks the ActionBarProvider for its contents asynchronously. If
 * those contents include a miniplayer binding, a new MiniplayerController is attached and fed
 * playback states from AudioPlayerGateway. View-scoped subscriptions are cleared in onDestroyView.
 * In onDestroy they are disposed and the listener is removed.
 */
package fi.selbenix.booklibraryui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import fi.selbenix.booklibraryui.ActionBarProvider
import fi.selbenix.booklibraryui.AudioPlayerGateway
import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.MiniplayerController
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.BooklibraryuiMiniplayerBinding
import fi.selbenix.common.rx.disposeIn
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.disposables.CompositeDisposable

/**
 * A base class for fragments that implement their own custom action bars and may wish to be
 * notified about changes to the action bar view.
 */

abstract class ActionBarUpdatingFragment : BookLibraryListeningFragment() {
    open fun isActionBarHidden(): Boolean = false

    /**
     * Both values go to the provider unchanged, and null is allowed.
     */
    abstract fun getActionBarId(): Int?
    abstract fun getActionBarTitle(): String?

    interface ActionBarUpdateListener {
        fun onShouldUpdateActionBar()
    }

    private var miniplayerController: MiniplayerController? = null
    /**
     * disposeBag holds the provider subscriptions, while miniplayerDisposeBag holds only the
     * current playback subscription so it can be swapped out.
     */
    private val disposeBag = CompositeDisposable()
    private val miniplayerDisposeBag = CompositeDisposable()

    private val actionBarUpdateListener = object : ActionBarUpdateListener {
        override fun onShouldUpdateActionBar() {
            updateActionBar()
        }
    }

    val actionBarProvider: ActionBarProvider?
        get() = BookLibraryController.actionBarProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateActionBar(view)
        BookLibraryController.addActionBarUpdateListener(actionBarUpdateListener)
    }

    override fun onDestroyView() {
        miniplayerController?.stopUpdating()
        miniplayerController = null
        // clear() keeps the bags usable for a re-created view, whereas dispose() in onDestroy
        // makes them reject later additions.
        disposeBag.clear()
        miniplayerDisposeBag.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposeBag.dispose()
        miniplayerDisposeBag.dispose()
        BookLibraryController.removeActionBarUpdateListener(actionBarUpdateListener)
        super.onDestroy()
    }

    private fun updateActionBar() {
        // The listener can fire while no view exists, and then nothing is drawn.
        val absoluteRoot = view ?: return
        updateActionBar(absoluteRoot)
    }

    private fun updateActionBar(absoluteRoot: View) {
        if (isActionBarHidden()) {
            val customActionBarRoot =
                absoluteRoot.findViewById<ViewGroup>(R.id.booklibrary_custom_action_bar)
            // Safe call because a subclass layout may not include the container.
            customActionBarRoot?.visibility = View.GONE
        } else {
            val customActionBarRoot =
                absoluteRoot.findViewById<ViewGroup>(R.id.booklibrary_custom_action_bar)
            if (customActionBarRoot != null) {
                customActionBarRoot.visibility = View.VISIBLE
                val actionBarProvider = actionBarProvider
                if (actionBarProvider != null) {
                    val id: Int? = getActionBarId()
                    val title: String? = getActionBarTitle()
                    // When a provider is set, the container must hold a ViewGroup with this id,
                    // because the cast throws if it is missing.
                    val actionBarXML = customActionBarRoot.findViewById<View>(R.id.booklibraryui_custom_action_bar) as ViewGroup
                    val single =
                        actionBarProvider.actionBar(id, title, customActionBarRoot, actionBarXML)
                    // The provider may return null, and then nothing is subscribed.
                    single?.subscribeBy(
                        onSuccess = { extraContents ->
                            val binding = extraContents.miniplayerView
                            if (binding != null) {
                                updateMiniplayer(binding)
                            }
                        },
                    )
                        ?.disposeIn(disposeBag)
                }
            }
        }
    }

    private fun updateMiniplayer(binding: BooklibraryuiMiniplayerBinding) {
        // Every redraw that yields a miniplayer replaces the controller, so the old one is stopped
        // first.
        miniplayerController?.stopUpdating()
        miniplayerController = MiniplayerController(binding)
        // Drops the old playback subscription so that states reach only the new controller.
        miniplayerDisposeBag.clear()
        AudioPlayerGateway.state.subscribeBy(
            onNext = { miniplayerController?.onPlaybackStateChanged(it) },
        )
            .disposeIn(miniplayerDisposeBag)
    }
}
