/*
 * Shows a full-size ad for an edition cover page together with the edition's date. A new ad view
 * is built on each view creation, and any ad view the fragment held before is disposed.
 */
package fi.hs.android.richiead

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.fenravo.android.extensions.argumentStringOpt

import fi.hs.android.richiead.databinding.RichieadFrontpageAdFragmentBinding
import fi.selbenix.ads.AdView

class RichieAdEditionCoverFragment : RichieAdFragment() {

    /**
     * createFragment sets this right after construction, before the fragment is added anywhere.
     */
    var editionDate: String? by argumentStringOpt()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val fragmentViewBinding = RichieadFrontpageAdFragmentBinding.inflate(inflater, container, false)

        // The ad view fills the container and is loaded for this fragment's pageIndex before it is
        // attached.
        val adView = AdView(context)
        adView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)

        loadAd(adView, pageIndex)

        fragmentViewBinding.adContainer.addView(adView)

        // The previous AdView is disposed before the new one is stored. A failure during disposal
        // is only logged, so it does not stop the new view from being installed.
        try {
            this.adView?.dispose()
        } catch (e: Exception) {
            logger.error(e) { "failed to dispose AdView" }
        }
        this.adView = adView

        // A null date leaves the text empty.
        fragmentViewBinding.coverDate.text = editionDate

        return fragmentViewBinding.root
    }

    companion object {
        fun createFragment(editionDate: String, pageIndex: Int): RichieAdEditionCoverFragment {
            val richieAdEditionCoverFragment = RichieAdEditionCoverFragment()
            richieAdEditionCoverFragment.editionDate = editionDate
            richieAdEditionCoverFragment.pageIndex = pageIndex
            return richieAdEditionCoverFragment
        }
    }
}
