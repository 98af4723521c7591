package fi.hs.android.common

import android.content.Context

/**
 * Fetch value for the String resource identified by [R.string.site_brand]
 * @return the brandName to be used in UI
 */
val Context.siteBrand: String
    get() = getString(R.string.site_brand)
