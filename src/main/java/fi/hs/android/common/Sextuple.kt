package fi.hs.android.common

/** Six values together, as [Pair] and [Triple] hold two and three. */
data class Sextuple<out A, out B, out C, out D, out E, out F>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
)
