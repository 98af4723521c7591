/*
 * Each mapper is a stateless singleton function object, so it can be passed wherever a conversion
 * function is expected. The archive and papers mappers turn the same raw papers type into two
 * different results. The tag, article-id and tag-id mappers only unwrap a list from its wrapper
 * object.
 */
package fi.hs.android.database

import fi.hs.android.common.api.providers.Tag
import fi.hs.android.database.boa.ArchiveAvailability
import fi.hs.android.database.boa.ArchiveAvailabilityRaw
import fi.hs.android.database.boa.ArticleIdsWrapper
import fi.hs.android.database.boa.Papers
import fi.hs.android.database.boa.PapersArchive
import fi.hs.android.database.boa.PapersRaw
import fi.hs.android.database.boa.TagIdsWrapper
import fi.hs.android.database.boa.TagListWrapper

/**
 * The mappings [Database] applies to the loaded responses.
 */
object ArchiveAvailabilityMapper : (ArchiveAvailabilityRaw) -> ArchiveAvailability {
    override fun invoke(raw: ArchiveAvailabilityRaw) = raw.toArchiveAvailability()
}

/**
 * Takes the same input type as PapersPageMapper, so the choice of mapper decides whether a page
 * becomes an archive or papers.
 */
object ArchivePageMapper : (PapersRaw) -> PapersArchive {
    override fun invoke(raw: PapersRaw) = raw.toArchive()
}

object PapersPageMapper : (PapersRaw) -> Papers {
    override fun invoke(raw: PapersRaw) = raw.toPapers()
}

object PersonalTagsMapper : (TagListWrapper) -> List<Tag> {
    override fun invoke(raw: TagListWrapper): List<Tag> = raw.tags
}

/**
 * Does the same as PersonalTagsMapper; being a separate object lets each tag list have its own
 * mapper.
 */
object SuggestedTagsMapper : (TagListWrapper) -> List<Tag> {
    override fun invoke(raw: TagListWrapper): List<Tag> = raw.tags
}

object UserArticleIdsMapper : (ArticleIdsWrapper) -> List<String> {
    override fun invoke(raw: ArticleIdsWrapper) = raw.articleIds
}

object UserTagIdsMapper : (TagIdsWrapper) -> List<String> {
    override fun invoke(raw: TagIdsWrapper) = raw.tagIds
}
