/*
 * Gets JWTs from the shared token provider for edition downloads and republishes each token it
 * receives. Every request path stores the returned token in jwt, whose observable delegate pushes
 * it, wrapped in Optional, to jwtPublisher. Subscribers to jwtObservable therefore see each new
 * value, including null. The three request methods differ only in the request reason they pass.
 */
package fi.selbenix.editions.internal

import fi.selbenix.common.Optional
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.editions.internal.entitlements.JwtProvider
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.subjects.PublishSubject
import java.util.UUID
import kotlin.properties.Delegates

internal class JwtTokenProvider(
    private val tokenProvider: TokenProvider,
) : JwtProvider {

    /**
     * The observer fires on every assignment, even when the new token equals the old one.
     */
    override var jwt: String? by Delegates.observable<String?>(null) { _, _, new ->
        jwtPublisher.onNext(Optional(new))
    }

    override val jwtObservable: Observable<Optional<String?>>
        get() = jwtPublisher

    internal val jwtPublisher: PublishSubject<Optional<String?>> =
        PublishSubject.create<Optional<String?>>()

    override fun provideValidJwt(
        contentId: UUID?,
        completion: (String?, JwtProvider.Exception?) -> Unit,
    ) {
        return tokenProvider.token(
            TokenProvider.RequestReason.NoToken(contentId),
            TokenProvider.TokenRequestTrigger.EDITION_DOWNLOAD
        ) { jwt ->
            this.jwt = jwt
            // jwt is assigned before completion runs, so subscribers are notified first. The
            // exception argument is always null here.
            completion(jwt, null)
        }
    }

    /**
     * There is no completion here; the new token reaches callers only through jwt and
     * jwtObservable.
     */
    override fun jwtHasExpiredOrIsInvalid() {
        return tokenProvider.token(
            TokenProvider.RequestReason.NoAccess,
            TokenProvider.TokenRequestTrigger.EDITION_DOWNLOAD
        ) { jwt ->
            this.jwt = jwt
        }
    }

    override fun jwtDoesNotProvideEntitlements(contentId: UUID?) {
        return tokenProvider.token(
            TokenProvider.RequestReason.NoEntitlements(contentId),
            TokenProvider.TokenRequestTrigger.EDITION_DOWNLOAD
        ) { jwt ->
            this.jwt = jwt
        }
    }
}
