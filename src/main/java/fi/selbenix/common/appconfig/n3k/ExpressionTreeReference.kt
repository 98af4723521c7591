/*
 * Pairs a reference name with an optional chain of specifiers.
 */
package fi.selbenix.common.appconfig.n3k

data class ExpressionTreeReference(
    val name: String,
    val specifier: ExpressionTreeReferenceSpecifier?,
)
