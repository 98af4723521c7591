/*
 * Click events from the podcast list, each carrying the tapped episode's guid.
 */
package fi.selbenix.booklibraryui.adapters

import fi.selbenix.common.Guid

internal sealed class PodcastListEvent {
    data class ItemClicked(val episodeGuid: Guid) : PodcastListEvent()
    data class ItemCoverClicked(val episodeGuid: Guid) : PodcastListEvent()
}
