/*
 * The three display states a screen can be in: content, loading or error.
 */
package fi.selbenix.booklibraryui.feed

enum class ViewState {
    CONTENT,
    LOADING,
    ERROR,
}
