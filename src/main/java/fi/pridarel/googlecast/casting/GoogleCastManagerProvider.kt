package fi.pridarel.googlecast.casting

/**
 * An activity with a cast button gives the cast dialog the cast manager, and whether it is shown
 * compact (without the hint that opens the player).
 */
interface GoogleCastManagerProvider {
    fun getGoogleCastManager(): GoogleCastManager
    fun isCompactMode(): Boolean
}
