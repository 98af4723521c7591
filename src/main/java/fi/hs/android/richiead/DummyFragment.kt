package fi.hs.android.richiead

import androidx.fragment.app.Fragment

/**
 * An empty page that stands in for a hidden ad until the pager drops it.
 */
class DummyFragment : Fragment()
