/*
 * A data class carrying a list footer's analytics fields, its increment, an observable maximum
 * size and its button stroke colour, with HashCode delegated to hashCodeOf(id).
 */
package fi.hs.android.news

import com.fenravo.android.ColorAttrOrRes
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf
import info.ljungqvist.yaol.MutableObservable

data class ListFooterDelegateData(
    val id: Int,
    val analytics: Analytics,
    val analyticsCategory: String,
    val analyticsAction: String,
    val analyticsLabel: String?,
    val analyticsPageId: String?,
    val increment: Int,
    val maxSizeObservable: MutableObservable<Int>,
    val buttonStrokeColor: ColorAttrOrRes
) : HashCode by hashCodeOf(id)
