/*
 * Contract for one issue's download: start, cancel, delete.
 */
package fi.hs.android.lanecontentservice

import fi.hs.android.common.api.model.Issue

interface LcDownloader {

    val issue: Issue

    fun start()
    fun cancel()
    fun delete()
}
