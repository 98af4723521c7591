package fi.selbenix.booklibraryui

import fi.selbenix.common.appconfig.Appconfig

/**
 * Only the playlist prefix URL decides this. No other appconfig field is checked.
 */
val Appconfig.isContentFeedEnabled: Boolean
    get() = playlistPrefixUrl != null
