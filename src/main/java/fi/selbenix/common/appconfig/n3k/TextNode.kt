/*
 * Describes a text element whose position, size, colour, link and inclusion are expression trees,
 * paired with one content variant; three derived fields expose that variant as nullable shortcuts.
 */
package fi.selbenix.common.appconfig.n3k

data class TextNode(
    val backgroundColor: ExpressionTreeNode?,
    val content: TextNodeContent,
    val firstBaseline: ExpressionTreeNode?,
    val format: String?,
    val height: ExpressionTreeNode?,
    val id: String?,
    val includeIf: ExpressionTreeNode?,
    val link: ExpressionTreeNode?,
    val maxWidth: ExpressionTreeNode?,
    val maxY: ExpressionTreeNode?,
    val midY: ExpressionTreeNode?,
    val padding: ElementPadding?,
    val positionSwitch: List<ConditionalPositionNode>?,
    val tapTarget: ExpressionTreeNode?,
    val textStyle: ExpressionTreeNode,
    val width: ExpressionTreeNode?,
    val x: ExpressionTreeNode?,
    val y: ExpressionTreeNode?,
) {
    /**
     * Each shortcut is non-null only for its matching variant, so at most one of concatenate, join
     * and source is set; for example, Source content leaves concatenate and join null.
     */
    val concatenate: List<TextNode>? = (content as? TextNodeContent.Concatenate)?.concatenate
    val join: TextNodeJoin? = (content as? TextNodeContent.Join)?.join
    val source: ExpressionTreeNode? = (content as? TextNodeContent.Source)?.source

    /**
     * Pairs a condition with its own x, y, midY and firstBaseline expressions; TextNode holds a
     * nullable list of these in positionSwitch.
     */
    data class ConditionalPositionNode(
        val condition: ExpressionTreeNode,
        val firstBaseline: ExpressionTreeNode?,
        val midY: ExpressionTreeNode?,
        val x: ExpressionTreeNode?,
        val y: ExpressionTreeNode?,
    )
}
