/*
 * A side menu entry as parsed from JSON: pages is required, while name and showFirst may be absent
 * or null.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SideMenuSection(val name: String?, val pages: List<String>, val showFirst: Int?)
