/*
 * Immutable settings for adjusting list layouts; each adjustment is off by default (empty list,
 * false or null), and small-group reordering is given as conditions paired with rules, with enum
 * values read from JSON by their Gson names.
 */
package fi.selbenix.common.appconfig.n3k

import com.google.gson.annotations.SerializedName

data class LayoutModifiers(
    val forceUniformHeight: List<UniformHeightGroup> = emptyList(),
    val forceUniformHeightInCarousel: Boolean = false,
    val removeAdjacentPlaceholderImages: AdjacentPlaceholderImageRemoval? = null,
    val reorderSmallGroupItems: SmallGroupItemReordering? = null
) {
    data class UniformHeightGroup(
        val listLayoutStyle: String,
        val requireCollection: Boolean
    )

    data class AdjacentPlaceholderImageRemoval(
        val id: List<String>
    )

    data class SmallGroupItemReordering(
        val rules: List<ConditionalRule>
    ) {
        enum class Rule {
            /**
             * Gson reads the JSON string flowTwoColumns into this constant.
             */
            @SerializedName("flowTwoColumns")
            FLOW_TWO_COLUMNS
        }

        data class ConditionalRule(
            val condition: ExpressionTreeNode,
            val rule: Rule
        )
    }
}
