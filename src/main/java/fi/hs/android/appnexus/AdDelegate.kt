package fi.hs.android.appnexus

import fi.hs.android.appnexus.databinding.AppnexusAdSegmentBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

/**
 * The delegate of an ad row in a feed: the appnexus_ad_segment layout, bound by bindAdDelegate.
 */
internal val adDelegate = BindingDelegate.create(AppnexusAdSegmentBinding::inflate, bindAdDelegate)
