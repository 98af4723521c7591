/*
 * Holds a TextNode's content as nested nodes to concatenate, a join, or a source expression.
 */
package fi.selbenix.common.appconfig.n3k

sealed class TextNodeContent {
    data class Concatenate(val concatenate: List<TextNode>) : TextNodeContent()
    data class Join(val join: TextNodeJoin) : TextNodeContent()
    data class Source(val source: ExpressionTreeNode) : TextNodeContent()
}
