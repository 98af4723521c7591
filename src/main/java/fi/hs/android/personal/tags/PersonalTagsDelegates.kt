package fi.hs.android.personal.tags

/** The personal tags stripe ending with the item that opens the suggested tags. */
object DelegateWithSuggestedTags : PersonalTagsDelegate(true)

/** The personal tags stripe with the tags only. */
object DelegateWithoutSuggestedTags : PersonalTagsDelegate(false)
