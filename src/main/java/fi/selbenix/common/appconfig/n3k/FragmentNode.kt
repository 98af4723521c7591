/*
 * Pairs a source expression with an optional includeIf expression tree.
 */
package fi.selbenix.common.appconfig.n3k

public data class FragmentNode(
    val includeIf: ExpressionTreeNode?,
    val source: ExpressionTreeNode
)
