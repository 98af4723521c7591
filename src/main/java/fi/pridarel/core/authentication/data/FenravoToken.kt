package fi.pridarel.core.authentication.data

class FenravoToken(value: String,
                  val refreshToken: String): Token(value, TokenType.FENRAVO) {
    companion object {
        /**
         * A getter, so every access builds a new token with an empty value and refresh token.
         */
        val emptyToken
            get() = FenravoToken("", "")
    }

    override fun toString(): String =
            "Token{value='$value', type=${type.name}, refreshToken=$refreshToken}"

    /**
     * Empty only when both parts are blank, so whitespace-only values also count.
     */
    override fun isEmpty(): Boolean {
        return value.isBlank() && refreshToken.isBlank()
    }

    // equals and hashCode ignore refreshToken; only type and value are compared.
    override fun equals(other: Any?): Boolean {
        // Any Token with the same type and value matches, even if it is not a FenravoToken.
        return when (other) {
            is Token -> isTokenValueSame(other)
            else -> false
        }
    }

    fun isTokenValueSame(token: Token) = type == token.type && value == token.value

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
