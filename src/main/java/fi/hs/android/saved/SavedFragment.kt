package fi.hs.android.saved

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.news.NewsFragment
import fi.hs.android.saved.databinding.SavedNoContentFragmentBinding
import fi.hs.android.saved.databinding.SavedNotLoggedInFragmentBinding

import info.ljungqvist.yaol.android.primitive

import org.koin.android.ext.android.inject

class SavedFragment : NewsFragment() {

    val safeLoginManager: SafeLoginManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        val binding = binding

        // Without a context or binding, neither info layout is added, so they never appear for
        // this view.
        if (context != null && binding != null) {
            addSavedInfoLayout(context, binding.frameInternalLayout, binding.swipeRefreshContent)
        }
    }

    /**
     * Add a view information to the fragment. This is shown when user
     * 1. is not logged in
     * 2. does not have any saved articles
     * The visibility of this layout is changed based on the state of the user / saved articles.
     */
    fun addSavedInfoLayout(context: Context, frame: ViewGroup, refreshLayout: ViewGroup) {
        val isLoggedIn = safe.isLoggedInObservable

        SavedNotLoggedInFragmentBinding
            .inflate(layoutInflater, frame, false).apply {
                // The login prompt is visible only while logged out and follows login state
                // changes.
                showLogin = isLoggedIn.map { loggedIn -> !loggedIn }.primitive()
                loginButton.setOnClickListener {
                    safeLoginManager.openLogin(context, SafeViewType.DirectLogin)
                }
                // Index 0 puts it first in child order, so children already in the frame draw over
                // it.
                frame.addView(root, 0)
            }
        SavedNoContentFragmentBinding
            .inflate(layoutInflater, refreshLayout, false).apply {
                // The empty-state view is shown only when logged in with zero items. It updates
                // when either value changes.
                noSavedArticles = isLoggedIn.join(newsAdapter.itemCountObservable) { loggedIn, itemCount ->
                    loggedIn && itemCount == 0
                }.primitive()
                refreshLayout.addView(root,0)
            }
    }

    override fun load(force: Boolean) {
        // always force reload for saved view
        super.load(true)
    }

    companion object {

        fun createFragment(pageId: String): SavedFragment =
            SavedFragment().setArguments(pageId, null)
    }
}
