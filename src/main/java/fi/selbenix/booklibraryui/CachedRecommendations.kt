/*
 * Wraps a list of Recommendations values as one cached object.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.recommendations.Recommendations

data class CachedRecommendations(
    val recommendations: List<Recommendations>,
)
