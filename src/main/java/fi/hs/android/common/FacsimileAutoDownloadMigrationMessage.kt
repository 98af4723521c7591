package fi.hs.android.common

import fi.hs.android.common.api.settings.Settings

/** Log message for the migrated facsimile auto-download mode. */
internal class FacsimileAutoDownloadMigrationMessage(private val mode: Settings.FacsimileAutoDownloadMode) :
    Function0<Any> {
    /**
     * As a Function0 this can be passed where a lazily built log message is taken, and the string
     * is only built when invoked.
     */
    override fun invoke() =
        "Migrated FACSIMILE_AUTO_DOWNLOAD to $mode"

}
