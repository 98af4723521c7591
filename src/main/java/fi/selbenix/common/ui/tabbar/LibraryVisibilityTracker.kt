package fi.selbenix.common.ui.tabbar

/**
 * Whether the library's tabs are on screen; back presses go to them only then.
 */
object LibraryVisibilityTracker {
    var isLibraryVisible: Boolean = false
}
