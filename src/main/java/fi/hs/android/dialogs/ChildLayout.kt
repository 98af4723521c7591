/*
 * Holds one child's horizontal start and end offsets in a row.
 */
package fi.hs.android.dialogs

data class ChildLayout(val start: Int, val end: Int)
