/*
 * A listening behavior that carries a prompt asking which position to use.
 */
package fi.selbenix.booklibraryui.audiobooks

data class ListeningBehaviorPromptForPositionChoice(val prompt: PositionChoicePrompt) : ListeningBehavior()
