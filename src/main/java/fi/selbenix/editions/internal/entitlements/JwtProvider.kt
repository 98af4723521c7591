package fi.selbenix.editions.internal.entitlements

import fi.selbenix.common.Optional
import fi.selbenix.rxjava.Observable
import java.util.UUID

/**
 * DistNetworkGateway reads only jwt. Any non-blank value is sent as a bearer token.
 */
internal interface JwtProvider {

    /**
     * Inside this interface the simple name Exception means this class, so the completion's
     * Exception? is JwtProvider.Exception, not java.lang.Exception.
     */
    class Exception internal constructor(message: String) : java.lang.Exception(message)

    /**
     * The most up-to-date JWT.
     */
    val jwt: String?

    /**
     * This `Observable` will send a new value anytime `JwtProvider` has updated `jwt`.
     */
    val jwtObservable: Observable<Optional<String?>>

    /**
     * Provide a valid jwt. This can either return a jwt from the previous call (`jwt`)
     * or it can give a new jwt by asking a new one from an authentication service.
     */
    fun provideValidJwt(contentId: UUID?, completion: (jwt: String?, Exception?) -> Unit)

    /**
     * If for some reason your API can't process the jwt,
     * you can set the accessInformation as invalid.
     */
    fun jwtHasExpiredOrIsInvalid()

    /**
     * Call when the jwt does NOT protect any content.
     */
    fun jwtDoesNotProvideEntitlements(contentId: UUID?)
}
