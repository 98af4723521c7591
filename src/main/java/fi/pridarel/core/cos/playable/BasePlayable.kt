package fi.pridarel.core.cos.playable

import java.io.Serializable

/**
 * Something the player can be handed to play.
 */
abstract class BasePlayable : Serializable
