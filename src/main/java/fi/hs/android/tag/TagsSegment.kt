package fi.hs.android.tag

import fi.hs.android.database.Database
import fi.hs.android.tag.koin.DelegateProvider

/**
 * The suggested tags: those the user doesn't follow yet, to be followed from the list.
 */
class TagsSegment(db: Database, delegateProvider: DelegateProvider) :
    AbstractTagsSegment(db, delegateProvider, Database::getSuggestedTags)
