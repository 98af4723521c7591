package fi.selbenix.editions.internal.ads

import fi.selbenix.common.Log

/**
 * Matching ignores case. A null or unknown name falls back to PREPLACED.
 */
fun getEpaperAdPlacementMode(modeString: String?): EpaperAdPlacementMode {
    modeString?.let {
        try {
            return EpaperAdPlacementMode.valueOf(modeString.uppercase())
        } catch (exception: Exception) {
            Log.info("Unsupported ad placement mode $modeString")
        }
    }
    return EpaperAdPlacementMode.PREPLACED
}

/**
 * PREPLACED shows the ads placed in the issue; DYNAMIC places slot ads between the pages.
 */
enum class EpaperAdPlacementMode {
    PREPLACED,
    DYNAMIC,
}
