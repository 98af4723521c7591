package fi.hs.android.common.api.providers

import androidx.fragment.app.Fragment

/**
 * A page of the pagers that shows an ad.
 */
abstract class AdFragment : Fragment()
