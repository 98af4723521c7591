package fi.selbenix.booklibraryui.metadata

/**
 * Indicates where a result comes from.
 */
enum class ResultSource {
    /**
     * The result comes from disk
     */
    DISK,

    /**
     * The result comes from the network
     */
    NETWORK;
}
