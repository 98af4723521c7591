package fi.hs.android.edition.article

import fi.hs.android.common.api.Id
import fi.hs.android.database.boa.Edition
import fi.hs.android.database.boa.EditionSection
import mu.KLogger
import mu.KotlinLogging

/**
 * Returns the first section whose articles include one with this id, or null when no section has
 * it.
 */
fun Edition.getSectionForArticle(id: Id): EditionSection? =
    editionSections.find { section -> section.articles.any { it.id == id.value } }

val logger: KLogger = KotlinLogging.logger {}
