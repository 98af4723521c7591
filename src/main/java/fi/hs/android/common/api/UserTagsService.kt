package fi.hs.android.common.api

/**
 * The tags the user follows, by tag id.
 */
interface UserTagsService : UserStateService
