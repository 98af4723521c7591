/*
 * Holds the parsed layout configuration. Instances built by LayoutSpecificationDeserializer always
 * have enable set to true, because a disabled spec becomes null there.
 */
package fi.selbenix.common.appconfig.n3k

/**
 * dateFormats is filled from the JSON key "conditionalDateFormats", not "dateFormats".
 */
data class LayoutSpecification(
    val enable: Boolean,
    val articleLayouts: List<ItemLayout>,
    val fragmentLayouts: List<FragmentLayout>,
    val ignoreArticles: ExpressionTreeNode?,
    val titleLayouts: List<ItemLayout>,
    val bannerLayouts: List<ItemLayout>,
    val colors: List<LayoutColor>,
    val fonts: List<FontFamily>,
    val textStyles: Map<String, TextStyle>,
    val dateFormats: Map<String, List<ConditionalDateFormat>>,
    val screenLayouts: List<ScreenLayout>,
    val bindings: List<ConditionalBindings>,
    val layoutModifiers: LayoutModifiers,
    val templates: List<Map<String, Template>>,
)
