/*
 * Binary expression tree: leaves wrap an ExpressionTreeAtom, inner nodes join two subtrees with an
 * operator, and asAtom/asOperation give null for the other kind.
 */
package fi.selbenix.common.appconfig.n3k

sealed class ExpressionTreeNode {
    data class Atom(val atom: ExpressionTreeAtom) : ExpressionTreeNode()
    data class Operation(
        val op: ExpressionOperator,
        val p1: ExpressionTreeNode,
        val p2: ExpressionTreeNode,
    ) : ExpressionTreeNode()

    val asAtom: Atom?
        get() = this as? Atom

    val asOperation: Operation?
        get() = this as? Operation
}
