/*
 * Caches TimeDelegate instances by dimension resource id, so each width is built once and then
 * reused; the map is never cleared.
 */
package fi.hs.android.news.segment

import androidx.annotation.DimenRes
import fi.hs.android.news.databinding.NewsListTimestampItemBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

private val timeDelegates:
        MutableMap<Int, BindingDelegate<GenericListItemDelegate.Data, NewsListTimestampItemBinding>> = mutableMapOf()

internal fun timeDelegate(
    @DimenRes layoutWidth: Int
): BindingDelegate<GenericListItemDelegate.Data, NewsListTimestampItemBinding> =
    timeDelegates.getOrPut(layoutWidth) { TimeDelegate(layoutWidth) }
