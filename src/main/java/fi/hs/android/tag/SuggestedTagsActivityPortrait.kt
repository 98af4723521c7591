package fi.hs.android.tag

/**
 * The suggested tags on a phone: the manifest keeps it in portrait.
 */
internal class SuggestedTagsActivityPortrait : SuggestedTagsActivity()
