package fi.pridarel.player2.players.domain

/**
 * One state for the whole player: ads and content each load, buffer, play and pause, and the
 * content ends. PlayerStates groups them.
 */
enum class PlayerState {
    NotLoaded,
    Loading,
    BufferingAd,
    PlayingAd,
    PausedAd,
    BufferingContent,
    PlayingContent,
    PausedContent,
    EndedContent
}
