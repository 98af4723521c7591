/*
 * Describes one link in a chain of accessors after a reference: a named member, an index computed
 * from an expression tree, or a call with argument trees. Each link points to the next through
 * specifier, with null ending the chain, and carries its own optional flag.
 */
package fi.selbenix.common.appconfig.n3k

sealed class ExpressionTreeReferenceSpecifier {
    data class Name(
        val name: String,
        val specifier: ExpressionTreeReferenceSpecifier?,
        val optional: Boolean = false,
    ) : ExpressionTreeReferenceSpecifier()

    data class Index(
        val value: ExpressionTreeNode,
        val specifier: ExpressionTreeReferenceSpecifier?,
        val optional: Boolean = false,
    ) : ExpressionTreeReferenceSpecifier()

    data class Call(
        val parameters: ArrayList<ExpressionTreeNode>,
        val specifier: ExpressionTreeReferenceSpecifier?,
        val optional: Boolean = false,
    ) : ExpressionTreeReferenceSpecifier()

    val isOptional
        get() = when (this) {
            is Name -> optional
            is Index -> optional
            is Call -> optional
        }

    val asName: Name?
        get() = this as? Name

    val asIndex: Index?
        get() = this as? Index

    val asCall: Call?
        get() = this as? Call
}
