/*
 * Plain value pairing three resource ids with a string tag.
 */
package fi.hs.android.common

data class NotificationItem(
    val titleResId: Int,
    val descriptionResId: Int,
    val tag: String,
    val iconResId: Int)
