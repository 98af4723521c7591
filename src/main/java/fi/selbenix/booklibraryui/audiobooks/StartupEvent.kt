/*
 * Events reported at startup; deleting the library is the only case.
 */
package fi.selbenix.booklibraryui.audiobooks

sealed class StartupEvent {
    object LibraryDeleted : StartupEvent()
}
