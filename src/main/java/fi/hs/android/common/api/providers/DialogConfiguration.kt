package fi.hs.android.common.api.providers

/** What a dialog shows: native texts and buttons, or a web page. */
sealed class DialogConfiguration
