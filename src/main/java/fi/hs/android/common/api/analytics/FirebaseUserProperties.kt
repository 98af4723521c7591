package fi.hs.android.common.api.analytics

/**
 * The user properties the app reports to Firebase Analytics.
 */
interface FirebaseUserProperties {
    /**
     * Writes the properties to Firebase Analytics.
     */
    fun persist()

    fun get(): Map<String, String>
}
