/*
 * Runs edits on a fresh editor, then applies them asynchronously in one step.
 */
package fi.selbenix.common.extensions

import android.content.SharedPreferences

fun SharedPreferences.editAndApply(editBlock: SharedPreferences.Editor.() -> Unit) {
    edit().apply {
        editBlock(this)
        apply()
    }
}
