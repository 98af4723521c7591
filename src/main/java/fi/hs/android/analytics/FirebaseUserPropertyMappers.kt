package fi.hs.android.analytics

import fi.hs.android.common.api.auth.UserProfile

/**
 * A value as a Firebase user property takes it: its text, e.g. true gives "true"; null clears the
 * property.
 */
val userPropertyValueMapper: (Any?) -> String? = { it?.toString() }

/**
 * The signed-in user's account id (the one the personalization profile id uses); null when no
 * one is signed in.
 */
val userProfileIdMapper: (UserProfile?) -> String? = { it?.accountIdEncoded }
