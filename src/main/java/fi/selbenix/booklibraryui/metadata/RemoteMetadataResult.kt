package fi.selbenix.booklibraryui.metadata

/**
 * The result of loading metadata from a remote source.
 */
sealed class RemoteMetadataResult {

    /**
     * Indicates success loading metadata
     *
     * @property downloadResult the downloaded result
     */
    data class Success(val downloadResult: MultiMetadataDownloadResult) : RemoteMetadataResult()

    /**
     * Indicates a failure loading metadata
     *
     * @property error a [Throwable] explaining the failure
     */
    data class Failure(val error: Throwable) : RemoteMetadataResult()

}
