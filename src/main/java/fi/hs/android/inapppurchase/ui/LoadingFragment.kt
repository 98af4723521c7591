/*
 * Shows a static loading view while a purchase is being processed and reports it to analytics as a
 * screen using the processing string as its name; it has no other logic.
 */
package fi.hs.android.inapppurchase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fi.hs.android.inapppurchase.ui.databinding.IapFeedbackLoadingFragmentBinding

class LoadingFragment : IapFragment() {
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IapFeedbackLoadingFragmentBinding

    companion object {

        fun create(): LoadingFragment = LoadingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = IapFeedbackLoadingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen name is the localized processing string.
        analytics.openScreen(getString(R.string.iap_feedback_processing))
    }
}
