/*
 * The stages of an issue's download: not loaded, loading with a progress value, opening, or loaded
 * as either Readable or Completed.
 */
package fi.hs.android.common.api.issue

sealed class IssueStatus {
    object NotLoaded : IssueStatus()
    data class Loading(val progress: Float) : IssueStatus()
    object Opening : IssueStatus()

    sealed class Loaded : IssueStatus() {
        object Readable : Loaded()
        object Completed : Loaded()
    }

}
