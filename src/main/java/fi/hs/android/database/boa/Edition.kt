/*
 * A downloaded edition made of ordered parts, either article sections or ad slots. On construction
 * it derives the sections, the flattened article list and an ordered list of item ids from those
 * parts. It formats the cover date lazily and caches it, and it builds the edition's picture
 * directory from its id.
 */
package fi.hs.android.database.boa

import android.content.Context

import fi.hs.android.common.api.AdId
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.Id
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.EditionData
import fi.hs.android.common.api.network.PictureBaseDir
import fi.hs.android.common.utils.editionDir

import java.util.Date

import kotlin.jvm.Transient

data class Edition(val info: EditionData, val id: EditionId, val parts: List<EditionPart>) {

    /**
     * Ad parts are dropped here, so articles covers only the articles inside sections.
     */
    val editionSections: List<EditionSection> = parts.filterIsInstance(EditionSection::class.java)

    val articles: List<Article> = editionSections.flatMap { section -> section.articles }

    /**
     * Not a constructor property, so the cached string is left out of equals, hashCode and copy.
     */
    @Transient
    private var coverDate: String? = null

    // Formatted once and cached; formatting failures fall back to an empty string
    fun getDateForCoverOrTitleBar(context: Context): String = coverDate ?: Date(info.startDate).let { date ->
        runCatching { context.longMonthFormat.format(date) ?: "" }.getOrDefault("")
    }.also { coverDate = it }

    fun pictureDir(context: Context) = PictureBaseDir(context.editionDir(id))

    /**
     * Keeps the order of parts: each section adds one ArticleId per article, and each ad adds one
     * AdId built from its position.
     */
    val itemIds: List<Id> = parts.flatMap { part ->
        when (part) {
            is EditionSection -> part.articles.map { a -> ArticleId(a.id) }
            is EditionAd -> listOf(AdId(part.position))
        }
    }
}
