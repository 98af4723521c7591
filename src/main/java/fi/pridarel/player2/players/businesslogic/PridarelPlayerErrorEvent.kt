package fi.pridarel.player2.players.businesslogic

import fi.pridarel.core.base.utils.PlayerErrorEvent

/**
 * A player error. Two with the same type, message and cause are equal, so a repeated error can be
 * reported once.
 */
class PridarelPlayerErrorEvent(
    type: Type,
    message: String,
    cause: Throwable? = null
) : PlayerErrorEvent(type, message, cause) {

    override fun equals(other: Any?): Boolean =
        other is PridarelPlayerErrorEvent && type == other.type && message == other.message && cause == other.cause

    override fun hashCode(): Int = (type.hashCode() * 31 + message.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String = "PridarelPlayerErrorEvent($type, $message, $cause)"
}
