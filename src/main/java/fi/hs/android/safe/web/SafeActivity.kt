/*
 * Hosts a SafeFragment in a screen whose toolbar shows a custom bar with a progress bar, and
 * closes with a result once the fragment reports completion. The view type travels from intent()
 * through the intent extras to the fragment when it attaches. The fragment may attach before
 * onCreate has set up the custom bar, so the progress bar is handed over in both places.
 */
package fi.hs.android.safe.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.fenravo.android.intentSerializable
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.ui.SnapActivity
import fi.hs.android.safe.R

class SafeActivity: SnapActivity(R.layout.safe_activity) {
    private var safeFragment: SafeFragment? = null

    companion object {
        fun intent(context: Context, viewType: SafeViewType) = Intent(context, SafeActivity::class.java).apply {
            this.viewType = viewType
        }

        /**
         * Extension property kept in the intent's extras; intent() writes it and onAttachFragment
         * reads it back.
         */
        var Intent.viewType by intentSerializable<SafeViewType>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useToolbarAsBackWithCustomView(null, customViewResId = R.layout.safe_action_bar, layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        (supportActionBar?.customView?.parent as? Toolbar)?.setContentInsetStartWithNavigation(0)

        // Covers a fragment attached before the custom bar existed, whose earlier lookup found no
        // progress bar; when no fragment has attached yet, nothing is done.
        safeFragment?.setProgressBar(supportActionBar?.customView?.findViewById<ProgressBar>(R.id.progressBar))
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        if (fragment is SafeFragment) {
            // This is SafeFragment's own setArguments(SafeViewType), which sets viewType, not
            // Fragment.setArguments(Bundle).
            fragment.setArguments(intent.viewType)
            this.safeFragment = fragment

            fragment.setProgressBar(supportActionBar?.customView?.findViewById<ProgressBar>(R.id.progressBar))
            fragment.addOnCompletedListener {
                this.safeSuccess()
            }
        }
    }

    fun safeSuccess() {
        val intent = Intent()

        // The result carries only the fixed code; the empty intent holds no data.
        setResult(654556, intent)
        finish()
    }
}
