/*
 * Joins crumbs by their toString with no separator; a CrumbModel contributes its content.
 */
package fi.hs.android.database.boa

import fi.hs.android.common.api.model.Crumb

fun List<Crumb>.toCrumbString(): String = joinToString(separator = "")
