package fi.pridarel.player2.players.domain

/**
 * What every player (content, ad and the whole player) does.
 */
interface BasePlayerActions {
    fun initialize()
    fun load(loadContextValue: LoadContext)
    fun pause()
    fun resume()
    fun release()
}
