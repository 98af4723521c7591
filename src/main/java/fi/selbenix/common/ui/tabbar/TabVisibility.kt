package fi.selbenix.common.ui.tabbar

/**
 * A fragment that wants to know when its tab is shown or hidden.
 */
interface TabVisibility {
    fun onTabVisibilityChanged(isVisible: Boolean)
}
