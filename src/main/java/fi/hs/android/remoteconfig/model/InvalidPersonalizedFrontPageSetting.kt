package fi.hs.android.remoteconfig.model

/**
 * What an invalid personalized front page configuration gives in a release build: no matching
 * variants, so the setting is left out and a disabled one is used.
 */
internal val InvalidPersonalizedFrontPageSetting: List<VariantRaw>? = null
