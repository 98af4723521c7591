/*
 * Holds the optional address parts of a location, printed with short labels. Locale.ROOT keeps the
 * output the same on every device, and a null part prints as null.
 */
package com.zallavex.spns.client.android

import java.util.Locale

data class SPNSGeotags(

        var countryCode: String? = null,
        var administrativeArea: String? = null,
        var subAdministrativeArea: String? = null,
        var locality: String? = null,
        var subLocality: String? = null,
        var postalCode: String? = null
) {

    override fun toString(): String {
        return String.format(Locale.ROOT, "[CC=%s, AA=%s, SAA=%s, L=%s, SL=%s, PC=%s]",
                countryCode, administrativeArea, subAdministrativeArea, locality, subLocality, postalCode)
    }
}
