/*
 * Null-or-blank filtering for strings, and URL encoding that keeps query-legal characters literal.
 */
package fi.selbenix.common.extensions

import android.net.Uri

inline fun String?.ifNotNullOrBlank(block: (String) -> Unit): String? =
    when {
        // Blank input skips the block; otherwise the string is passed through unchanged.
        this.isNullOrBlank() -> null
        else -> this.also { block(it) }
    }

public fun String?.ifNotNullOrBlank(): String? = if (this.isNullOrBlank()) null else this

fun String?.encodeUrlQueryAllowed(): String? {
    // Leaves the characters allowed in a URL query unencoded.
    return Uri.encode(this, "!$&\\'()*+,-./0123456789:;=?@ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz~")
}
