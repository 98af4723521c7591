/*
 * Decides whether media is geo-blocked. A blank geo block URL gives NOT_BLOCKED at once; otherwise
 * GatlingApi calls that URL, sending the account's OVP token via asBearerToken when one is held,
 * and GeoBlock.parse reads the body.
 */
package fi.pridarel.core.gatling.v2

import fi.pridarel.core.authentication.AuthenticationState
import fi.pridarel.core.gatling.data.GeoBlock
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.player.PridarelEnv
import io.reactivex.Observable

open class GatlingRepository(
    val gatlingApi: GatlingApi,
    pridarelEnv: PridarelEnv
) {
    val account: AuthenticationState = pridarelEnv.account

    open fun geoblock(mediaConfiguration: MediaConfiguration): Observable<GeoBlock> {
        return if (mediaConfiguration.geoBlockUrl.isBlank()) {
            Observable.just(GeoBlock.NOT_BLOCKED)
        } else {
            // An empty token is passed as null rather than converted.
            val bearerToken = if (account.ovpAuthTokenSynchronous.isEmpty()) {
                null
            } else {
                account.ovpAuthTokenSynchronous.asBearerToken()
            }
            // Any failure while checking the geo block is treated as not blocked
            gatlingApi.getGeoBlock(mediaConfiguration.geoBlockUrl, bearerToken)
                .toObservable()
                .map { GeoBlock.parse(it.string()) }
                .onErrorReturn { GeoBlock.NOT_BLOCKED }
        }
    }
}
