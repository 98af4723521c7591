/*
 * Deep-link activity base with no layout of its own: it inflates the transparent binding, uses a
 * transparent status bar colour, and starts resolved deep links as new activities.
 */
package fi.hs.android.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup

import com.fenravo.android.ColorAttrOrRes
import com.fenravo.android.colorResToColorAttrOrRes

import fi.hs.android.common.databinding.databinding.ActivityTransparentBinding

abstract class SnapNoLayoutDeepLinkActivity : SnapDeepLinkBindActivity<ActivityTransparentBinding>() {

    override val statusBarColorAttrOrRes: ColorAttrOrRes = R.color.transparent.colorResToColorAttrOrRes()
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityTransparentBinding =
        ActivityTransparentBinding::inflate
    override val launchIntent = true

}
