/*
 * An immutable album record holding its identity, display text, kind, optional cover and version,
 * and its ordered track ids.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Guid
import java.net.URL

data class Album(
    val guid: Guid,
    val artist: String,
    val title: String,
    val kind: Kind,
    val coverImageUrl: URL?,
    val archiveVersion: Int?,
    val trackGuids: List<Guid>,
)
