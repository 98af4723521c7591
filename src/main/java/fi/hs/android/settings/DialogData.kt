/*
 * Pairs a setting value with label and description text resolved from a Context.
 */
package fi.hs.android.settings

import android.content.Context

data class DialogData<T>(val setting: T, val label: Context.() -> String, val description: Context.() -> String)
