/*
 * Translates weather symbol codes, given as strings, into Android string and drawable resource
 * ids, covering plain codes such as "41" and the same codes prefixed with "yo". Both maps are
 * built on first access through lazy and are read-only afterwards. Lookups need the exact key
 * text, so "041" or "yo 41" match nothing and a map get returns null for them.
 */
package fi.hs.android.weather

/**
 * Holds 54 entries: the 27 base codes plus a "yo" copy of each. For example, "41" becomes "yo41"
 * through mapKeys and keeps R.string.weather_41. The two key sets never overlap, so plus drops
 * nothing, and a prefixed code always gets the same text as its plain code.
 */
val WEATHER_DESC_MAP by lazy {
    val baseMap = mapOf(
        "1" to R.string.weather_1,
        "2" to R.string.weather_2,
        "21" to R.string.weather_21,
        "22" to R.string.weather_22,
        "23" to R.string.weather_23,
        "3" to R.string.weather_3,
        "31" to R.string.weather_31,
        "32" to R.string.weather_32,
        "33" to R.string.weather_33,
        "41" to R.string.weather_41,
        "42" to R.string.weather_42,
        "43" to R.string.weather_43,
        "51" to R.string.weather_51,
        "52" to R.string.weather_52,
        "53" to R.string.weather_53,
        "61" to R.string.weather_61,
        "62" to R.string.weather_62,
        "63" to R.string.weather_63,
        "64" to R.string.weather_64,
        "71" to R.string.weather_71,
        "72" to R.string.weather_72,
        "73" to R.string.weather_73,
        "81" to R.string.weather_81,
        "82" to R.string.weather_82,
        "83" to R.string.weather_83,
        "91" to R.string.weather_91,
        "92" to R.string.weather_92
    )

    (baseMap + baseMap.mapKeys { (k, _) -> "yo$k" }) // Also add "yo1", ... , "yo92"
}


/**
 * Lists all 54 keys explicitly rather than deriving the prefixed half, because most "yo" codes
 * have their own image. Only a few plain and "yo" pairs share one drawable, and "91"/"92" and
 * "yo91"/"yo92" each collapse to a single image.
 */
val WEATHER_DRAW_MAP by lazy {
    mapOf(
        // Normal symbols
        "1"  to R.drawable.w_1_big,
        "2"  to R.drawable.w_2_big,
        "21" to R.drawable.w_21_big,
        "22" to R.drawable.w_22_big,
        "23" to R.drawable.w_23_big,
        "3" to R.drawable.w_3_big,
        "31" to R.drawable.w_31_big,
        "32" to R.drawable.w_32_big,
        "33" to R.drawable.w_33_yo33_big, // Also for "yo33"
        "41" to R.drawable.w_41_big,
        "42" to R.drawable.w_42_big,
        "43" to R.drawable.w_43_big,
        "51" to R.drawable.w_51_yo51_big, // Also for "yo51"
        "52" to R.drawable.w_52_yo52_big, // Also for "yo52"
        "53" to R.drawable.w_53_big,
        "61" to R.drawable.w_61_big,
        "62" to R.drawable.w_62_big,
        "63" to R.drawable.w_63_yo63_big, // Also for "yo63"
        "64" to R.drawable.w_64_yo64_big, // Also for "yo64"
        "71" to R.drawable.w_71_big,
        "72" to R.drawable.w_72_big,
        "73" to R.drawable.w_73_big,
        "81" to R.drawable.w_81_yo81_big, // Also for "yo81"
        "82" to R.drawable.w_82_yo82_big, // Also for "yo82"
        "83" to R.drawable.w_83_big,
        "91" to R.drawable.w_91_92_big, // Also for "92"
        "92" to R.drawable.w_91_92_big,

        // Symbols prefixed with "yo"
        "yo1"  to R.drawable.w_yo1_big,
        "yo2"  to R.drawable.w_yo2_big,
        "yo21" to R.drawable.w_yo21_big,
        "yo22" to R.drawable.w_yo22_big,
        "yo23" to R.drawable.w_yo23_big,
        "yo3"  to R.drawable.w_yo3_big,
        "yo31" to R.drawable.w_yo31_big,
        "yo32" to R.drawable.w_yo32_big,
        "yo33" to R.drawable.w_33_yo33_big,
        "yo41" to R.drawable.w_yo41_big,
        "yo42" to R.drawable.w_yo42_big,
        "yo43" to R.drawable.w_yo43_big,
        "yo51" to R.drawable.w_51_yo51_big,
        "yo52" to R.drawable.w_52_yo52_big,
        "yo53" to R.drawable.w_yo53_big,
        "yo61" to R.drawable.w_yo61_big,
        "yo62" to R.drawable.w_yo62_big,
        "yo63" to R.drawable.w_63_yo63_big,
        "yo64" to R.drawable.w_64_yo64_big,
        "yo71" to R.drawable.w_yo71_big,
        "yo72" to R.drawable.w_yo72_big,
        "yo73" to R.drawable.w_yo73_big,
        "yo81" to R.drawable.w_81_yo81_big,
        "yo82" to R.drawable.w_82_yo82_big,
        "yo83" to R.drawable.w_yo83_big,
        "yo91" to R.drawable.w_yo91_yo92_big, // Also for "yo92"
        "yo92" to R.drawable.w_yo91_yo92_big,
    )
}

/**
 * Same drawable as the "2" entry in WEATHER_DRAW_MAP; unlike the maps, it is not lazy.
 */
val DEFAULT_WEATHER_SYMBOL_RES_ID = R.drawable.w_2_big
