/*
 * Action model with its notes and an optional ActionType, kept through code shrinking.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
data class Action(
    val description: String,
    val label: String,
    val note: List<Note>,
    val title: String,
    val type: ActionType?
)
