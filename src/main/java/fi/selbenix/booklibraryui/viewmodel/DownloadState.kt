package fi.selbenix.booklibraryui.viewmodel

/** Describes download state */
public sealed class DownloadState {
    /** Item is not downloaded */
    public object NotDownloaded : DownloadState()

    /** Item is being downloaded, with the current [progress] */
    public data class Downloading(val progress: Int) : DownloadState()

    /** Item is downloaded */
    public object Downloaded : DownloadState()
}
