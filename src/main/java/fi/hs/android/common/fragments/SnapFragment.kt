package fi.hs.android.common.fragments

import androidx.fragment.app.Fragment

/**
 * Base of the app's screens' fragments. The hosting activity asks the shown fragment to scroll
 * back to its top (a second tap on its tab).
 */
abstract class SnapFragment : Fragment() {

    open fun smoothScrollToTop() {}
}
