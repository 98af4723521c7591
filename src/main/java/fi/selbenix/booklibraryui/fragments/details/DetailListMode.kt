/*
 * Chooses whether each detail row holds one detail or pairs two side by side.
 */
package fi.selbenix.booklibraryui.fragments.details

enum class DetailListMode {
    SINGLE,
    DOUBLE
}
