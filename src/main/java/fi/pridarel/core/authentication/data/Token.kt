package fi.pridarel.core.authentication.data

import java.io.Serializable

/**
 * A token value of some provider type.
 */
abstract class Token(val value: String, val type: TokenType) : Serializable {

    open fun isEmpty(): Boolean = value.isBlank()

    override fun toString(): String = "Token{value='$value', type=${type.name}}"
}
