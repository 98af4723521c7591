/*
 * Holds one search row's data; its HashCode is delegated to hashCodeOf(text).
 */
package fi.hs.android.search

import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

internal data class SearchDataDelegateData(
    val viewModel: SearchFragment.ViewModel,
    val listener: (position: String) -> Unit,
    val text: String) : HashCode by hashCodeOf(text)
