package fi.selbenix.common.appconfig.n3k

/**
 * Describes a list of content.
 */
public data class ForEachNode(
    val childLayout: ChildLayout?,
    val content: ContainerContentNode,
    val flowAlignment: FlowAlignment?,
    val includeIf: ExpressionTreeNode?,
    val source: ExpressionTreeNode,
    val width: ExpressionTreeNode?
)
