package fi.pridarel.player2.fragments

import fi.pridarel.core.base.rx2.DefaultValueSubject
import fi.pridarel.core.mcc.MccRepository
import fi.pridarel.core.opal.api.OpalApiRepository
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.player2.players.domain.PridarelPlayer

/**
 * The activity hosting the player controls gives them the player and the platform's clients.
 */
interface PlayerEnvironmentProvider {
    fun getPlayer(): DefaultValueSubject<PridarelPlayer>
    fun getEnvironment(): PridarelEnv
    fun getOpalApiRepository(): OpalApiRepository
    fun getMccRepository(): MccRepository
}
