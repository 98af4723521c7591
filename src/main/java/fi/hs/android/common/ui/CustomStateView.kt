/*
 * Shared boolean flags that views turn into drawable state attribute ids through the STATES table,
 * plus helpers that count and list the flags that are currently true.
 */
package fi.hs.android.common.ui

interface CustomStateView {
    var stateNegative: Boolean
    var stateHighlight: Boolean
    var stateChecked: Boolean
    var stateSectionThemeNews: Boolean
    var stateSectionThemeFeature: Boolean
    var stateSectionThemeLifestyle: Boolean
    var stateSectionThemeLocal: Boolean
    var stateSectionThemeBusiness: Boolean

    val customStateExtraSpace: Int
        get() = STATES.run {
            var extraSpace = 0
            if (isNotEmpty()) entries.forEach { if (it.value.get(this@CustomStateView)) extraSpace++ }
            extraSpace
        }

    /**
     * Keys of STATES whose property is true for this view, in the map's order.
     */
    val customStateArray: IntArray
        get() = STATES.filter { it.value.get(this) }.keys.toIntArray()
}
