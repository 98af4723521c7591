/*
 * Provider kinds a Token's type names; FENRAVO is the only constant.
 */
package fi.pridarel.core.authentication.data

enum class TokenType {
    FENRAVO
}
