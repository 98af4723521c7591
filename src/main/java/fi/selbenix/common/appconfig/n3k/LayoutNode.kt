/*
 * Closed set of layout node kinds, each wrapping its own node type except the stateless Spacer
 * singleton, so a when over LayoutNode can be checked for exhaustiveness.
 */
package fi.selbenix.common.appconfig.n3k

public sealed class LayoutNode {
    public object Spacer : LayoutNode()

    public data class Text(val node: TextNode) : LayoutNode()

    public data class ContainerContent(val node: ContainerContentNode) : LayoutNode()

    public data class StylingContent(val node: StylingContentNode) : LayoutNode()

    public data class Rectangle(val node: RectangleNode) : LayoutNode()

    public data class Image(val node: ImageNode) : LayoutNode()

    public data class Fragment(val node: FragmentNode) : LayoutNode()

    public data class ForEach(val node: ForEachNode) : LayoutNode()
}
