package fi.hs.android.appnexus

import com.fenravo.android.extensions.removeFromParent
import fi.hs.android.appnexus.databinding.AppnexusAdSegmentBinding

/**
 * A view can have only one parent, so the layout is detached first. Removing all views also drops
 * any ad a reused binding still holds.
 */
internal val bindAdDelegate = { binding: AppnexusAdSegmentBinding, data: AdViewHolder ->
    data.adResult.onAttach()

    // Detach the ad layout from any previous parent before adding it to this binding.
    data.adResult.layout.removeFromParent()
    binding.layout.removeAllViews()
    binding.layout.addView(data.adResult.layout)
}
