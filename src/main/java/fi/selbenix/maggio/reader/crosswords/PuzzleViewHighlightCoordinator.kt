package fi.selbenix.maggio.reader.crosswords

import android.content.Context
import fi.selbenix.common.utils.AndroidVersionUtils

/**
 * Flashes a puzzle when it appears, to show it can be filled in, until the user has entered
 * something in any puzzle.
 */
class PuzzleViewHighlightCoordinator(private val view: PuzzleView, context: Context) {
    private val preferences = AndroidVersionUtils.legacyPreferences(context)

    fun opportunityToHighlight() {
        if (!preferences.getBoolean(KEY_USER_HAS_INTERACTED, false)) {
            view.flash()
        }
    }

    fun userHasInteractedWithPuzzles() {
        preferences.edit().putBoolean(KEY_USER_HAS_INTERACTED, true).apply()
    }

    companion object {
        private const val KEY_USER_HAS_INTERACTED = "MaggioUserHasInteractedWithPuzzles"
    }
}
