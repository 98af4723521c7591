package fi.selbenix.booklibraryui

/**
 * Told by the library when the user reaches or leaves the top level of a library tab.
 */
interface LibraryNavigationDelegate {
    fun onDidNavigateToLibraryTabTopLevel()
    fun onDidNavigateFromLibraryTabTopLevel()
}
