/*
 * Hosts the issues archive screen, whose view model is built from the initial tab and the anchor
 * carried in the launching intent. Callers build that intent with createIntent, which writes both
 * extras through the companion's Intent properties. The view model is touched in onCreate so that
 * it reads those extras back before the base class sets up the inflated binding and the toolbar.
 */
package fi.hs.android.issues.archive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fenravo.android.KeyValueDelegateProvider
import com.fenravo.android.MandatoryIntentExtraMissing
import com.fenravo.android.intentStringOpt

import fi.hs.android.common.api.providers.IssuesArchiveTab
import fi.hs.android.common.databinding.SnapBindActivity
import fi.hs.android.issues.R
import fi.hs.android.issues.databinding.IssuesArchiveActivityBinding
import fi.hs.android.issues.koin.papersArchiveViewModel

class IssuesArchiveActivity : SnapBindActivity<IssuesArchiveActivityBinding>() {
    /**
     * The intent values are passed as lambdas, so they are read only when the provider calls them.
     */
    val viewModel: IssuesArchiveViewModel by papersArchiveViewModel({ intent.initialTab }, { intent.anchor })
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> IssuesArchiveActivityBinding =
        IssuesArchiveActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialize the view model before super.onCreate
        viewModel
        super.onCreate(savedInstanceState)
        useToolbarAsBack(R.string.issues_archive_title)
    }

    companion object {
        /**
         * The tab is stored as its ordinal. A missing extra reads as -1 and throws
         * MandatoryIntentExtraMissing, while a stored 2 maps back to values()[2].
         */
        var Intent.initialTab: IssuesArchiveTab
                by KeyValueDelegateProvider(
                    getter = { name ->
                        getIntExtra(name, -1)
                            .takeIf { it >= 0 }
                            ?.let {IssuesArchiveTab.values()[it]}
                            ?: throw MandatoryIntentExtraMissing(name)
                    },
                    setter = { name, tab -> putExtra(name, tab.ordinal) },
                    "initialTab"
                )
        var Intent.anchor: String? by intentStringOpt("anchor")

        /**
         * By default the screen opens on the ALL tab with no anchor.
         */
        fun createIntent(context: Context, initialTab: IssuesArchiveTab = IssuesArchiveTab.ALL, anchor: String? = null): Intent =
            Intent(context, IssuesArchiveActivity::class.java).apply {
                this.initialTab = initialTab
                this.anchor = anchor
            }
    }
}
