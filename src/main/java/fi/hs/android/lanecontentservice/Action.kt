/*
 * Actions a DownloadService intent can carry.
 */
package fi.hs.android.lanecontentservice

internal enum class Action {
    START_DOWNLOAD, OPEN_ISSUE, CANCEL, CANCEL_AND_DELETE, CANCEL_AND_DELETE_ALL
}
