/*
 * Holds an article's keyword lists as a Leiki, decoded by a generated Moshi adapter.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.Leiki

/**
 * Every list defaults to empty and articleId to null, so absent keys take these defaults instead
 * of failing.
 */
@JsonClass(generateAdapter = true)
data class LeikiModel(
    val articleId: String? = null,
    override val kwLoc: List<String> = emptyList(),
    override val kwComp: List<String> = emptyList(),
    override val kwInd: List<String> = emptyList(),
    override val kwCont: List<String> = emptyList(),
    override val kwIab2: List<String> = emptyList(),
    override val brandsf: List<String> = emptyList(),
) : Leiki
