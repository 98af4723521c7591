package fi.pridarel.core.gatling.data

/**
 * Whether the user may play a media: allowed, denied, or the check failed with a reason.
 */
sealed class VideoAuthAccessResult {
    object Success : VideoAuthAccessResult()
    object Failed : VideoAuthAccessResult()
    data class Error(val reason: String) : VideoAuthAccessResult()
}
