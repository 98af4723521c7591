package fi.selbenix.common.ui.tabbar

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment

/**
 * A single tab. Its title and icon are given either as string and drawable resource
 * identifiers ([identifierInfo]) or as local values ([localInfo]).
 */
interface ITab {
    data class IdentifierInfo(val titleId: Int, val iconId: Int)
    data class LocalInfo(val title: String, val icon: Drawable)

    /**
     * Tabs are looked up by this value, and the first tab with a matching id wins, so ids should
     * differ between tabs.
     */
    val id: Int
    val localInfo: LocalInfo?
    val identifierInfo: IdentifierInfo?

    fun fragment(): Fragment
}
