/*
 * Models the rows of a podcast list as a sealed hierarchy with a header variant and an episode
 * variant. Each variant carries a Type tag, so code can branch on that tag instead of on the
 * class.
 */
package fi.selbenix.booklibraryui.viewmodel

import fi.selbenix.common.Guid
import java.net.URL

sealed class PodcastViewModelItem {
    /**
     * Each subclass fixes this through a default constructor argument.
     */
    abstract val type: Type

    data class Header(
        val title: String,
        val description: String?,
        val coverUrl: URL?,
        override val type: Type = Type.HEADER
    ): PodcastViewModelItem()

    data class Episode(
        val title: String,
        val description: String?,
        val coverUrl: URL?,
        val guid: Guid,
        val playerState: PlayerState,
        val index: Int,
        override val type: Type = Type.EPISODE
    ): PodcastViewModelItem()

    enum class Type {
        HEADER,
        EPISODE
    }

    enum class PlayerState {
        PLAYING,
        PAUSED,
        NONE
    }
}
