/*
 * Shows the article whose audio is playing. A fragment is made with an article id kept in its
 * arguments, and its view binds currentArticle to the database observable for that id. Each
 * database result becomes either the article or null, and the binding's errorMessage is set to
 * match along the way.
 */
package fi.hs.android.audio.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenravo.android.extensions.argumentString
import com.fenravo.android.extensions.getConnectivityManager

import fi.hs.android.audio.R
import fi.hs.android.audio.databinding.AudioPlayerArticleFragmentBinding
import fi.hs.android.common.isConnected
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.toArticleId
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.fragments.SnapFragment

import info.ljungqvist.yaol.android.observableField

import org.koin.android.ext.android.inject

class AudioPlayerArticleFragment : SnapFragment() {

    companion object {
        fun createFragment(articleId: ArticleId) =
            AudioPlayerArticleFragment().also {
                it.articleId = articleId
            }
    }

    val articleDb: ArticleDatabase by inject()
    /**
     * Read and written through argumentString(), converted by toArticleId.
     */
    var articleId: ArticleId by toArticleId(argumentString())

    /**
     * Left empty, so a scroll-to-top request does nothing here.
     */
    override fun smoothScrollToTop() {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AudioPlayerArticleFragmentBinding.inflate(inflater, container, false)
        binding.apply {
            // errorMessage is set as a side effect of each emission; a successful result clears
            // it.
            currentArticle = articleDb.getArticle(articleId).map {
                when {
                    it is DbResult.Success -> {
                        errorMessage = null
                        it.value
                    }
                    it is DbResult.Failure.NetworkError -> {
                        // connected is null when there is no context or connectivity manager. That
                        // case gets the same generic message as being online, and only a known
                        // offline state gets the check-network text.
                        val connected = context?.getConnectivityManager()?.isConnected
                        errorMessage = when (connected) {
                            true, null -> context?.getString(R.string.generic_contentNetworkLoadError_description)
                            false -> context?.getString(R.string.generic_contentLoadError_network_check_description)
                        }
                        null
                    }
                    // NotReady falls through to the else branch, which returns null and leaves
                    // errorMessage as it was; every other failure gets the generic load-error
                    // text.
                    it !is DbResult.Failure.NotReady -> {
                        errorMessage = context?.getString(R.string.generic_contentNetworkLoadError_description)
                        null
                    }
                    else -> null
                }
            }.observableField()
        }

        return binding.root
    }

}
