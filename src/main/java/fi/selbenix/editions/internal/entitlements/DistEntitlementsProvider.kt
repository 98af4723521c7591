/*
 * Keeps the current DistAuthorization and answers issue, product and "everything" access queries
 * from it, returning UNKNOWN until one exists. A cached response is read from cacheFile on the
 * background executor at construction and applied on the main thread. Network refreshes go through
 * DistNetworkGateway, and their kovenant successUi/failUi handlers run on the UI thread. A counter
 * lets only the most recently started refresh apply its outcome. Each outcome is written back to
 * the cache, reported to registered listeners, and used to flush callbacks that were queued by
 * authorizationBlob while no valid authorization existed.
 */
package fi.selbenix.editions.internal.entitlements

import fi.selbenix.ads.interfaces.IAppdataNetworking
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.editions.internal.catalog.CatalogEntry
import fi.selbenix.editions.internal.model.ProductAccessInformationProvider
import nl.komponents.kovenant.ui.failUi
import nl.komponents.kovenant.ui.successUi
import java.io.File
import java.net.URL
import java.util.concurrent.Executor

/**
 * Provides all the information from dist-based entitlements and releases information
 */
internal class DistEntitlementsProvider(
    private val httpAuthorizationProvider: () -> String?,
    private val maggioTokenProvider: () -> String?,
    private val onClearAuthorization: (() -> Unit)?,
    private val onTokenAuthorizationReceived: ((String) -> Unit)?,
    issuesAuthorizationUrl: URL,
    appdataNetworking: IAppdataNetworking,
    internal val jwtProvider: JwtProvider?,
    private val responseProcessor: DistAuthorizationResponseProcessor,
    private val cacheFile: File,
    private val mainThreadExecutor: Executor,
    private val backgroundExecutor: Executor
) : IssueAccessInformationProvider, AuthorizationBlobProvider, IssueAccessInformationProvider.Listener {
    /**
     * Null means no authorization is known yet or the user signed out; access queries then report
     * UNKNOWN.
     */
    private var authorization: DistAuthorization? = null
    private val entitlementsGateway: DistNetworkGateway
    private val listeners = mutableListOf<IssueAccessInformationProvider.Listener>()
    /**
     * Queued while authorization is missing or expired, then drained on the next success, failure
     * or applied cached load.
     */
    private val waitingAuthorizationBlobCallbacks = mutableListOf<(String?, Exception?) -> Unit>()
    private val productAccessInformationProvider = ProductAccessInformationProvider.INSTANCE
    /**
     * Incremented by every startNetworkUpdate; a result is applied only if its captured value
     * still equals this one.
     */
    private var promiseCounter = 0

    init {
        entitlementsGateway = DistNetworkGateway(
            httpAuthorizationProvider,
            maggioTokenProvider,
            issuesAuthorizationUrl,
            appdataNetworking,
            jwtProvider,
            mainThreadExecutor,
            backgroundExecutor
        )
        // Runs after the gateway is built; the cached result is posted to the main thread, so a
        // refresh started right after construction may finish first.
        loadCachedAuthorization()
    }

    internal fun handleResponse(response: DistAuthorizationResponse, didTryAuthentication: Boolean?) {
        // Assigned before processing whatever the result; for BAD_CREDENTIALS, signOut then clears
        // it again through deleteCachedEntitlements.
        authorization = response.authorization
        val result = responseProcessor.processResponse(response, didTryAuthentication)
        when (result) {
            DistAuthorizationResponseProcessor.Result.OK -> {
                response.maggioBearerToken?.let { token ->
                    if (token.isNotBlank()) {
                        // Blank tokens are ignored, so onTokenAuthorizationReceived only ever sees
                        // a non-blank bearer token.
                        onTokenAuthorizationReceived?.invoke(token)
                    }
                }
            }
            DistAuthorizationResponseProcessor.Result.BAD_CREDENTIALS -> signOut()
            else -> Log.warn { "Could not handle result: $result" }
        }
    }

    /**
     * Update entitlements from the network, unless there is a cached authorization that has not
     * expired yet.
     */
    fun refreshEntitlements() {
        // The `||` short-circuits, so `hasExpired!!` is only evaluated when authorization is
        // non-null and the safe call produced a value.
        authorization?.hasExpired.let { hasExpired ->
            if (authorization == null || hasExpired!!) {
                startNetworkUpdate()
            }
        }
    }

    /**
     * Update entitlements from the network. A valid cached entitlements will be ignored.
     */
    fun refreshEntitlementsIgnoringExpiry() {
        startNetworkUpdate()
    }

    /**
     * Update entitlements from the network using provided purchase details.
     *
     * @param purchaseDetails Details of a new purchase.
     */
    fun refreshEntitlements(purchaseDetails: String) {
        startNetworkUpdate(purchaseDetails)
    }

    /**
     * Force a network update regardless of cache validity.
     */
    fun forceRefreshOfEntitlements() {
        startNetworkUpdate()
    }

    /**
     * Forget all sign in information and start a fresh network update
     */
    fun onSignOut() {
        signOut()
        startNetworkUpdate()
    }

    override fun authorizationBlob(completion: (String?, Exception?) -> Unit) {
        // Each waiting caller also starts a fresh update, so the newest update supersedes earlier
        // ones, and all queued callbacks are served by whichever result wins.
        if (authorization == null || authorization!!.hasExpired) {
            waitingAuthorizationBlobCallbacks.add(completion)
            startNetworkUpdate()
            return
        }
        // A valid, unexpired authorization is answered synchronously with no network call.
        completion(authorization?.blob, null)
    }

    override fun accessToEverything(): IssueAccess {
        val authorization = authorization ?: return IssueAccess.UNKNOWN
        return if (authorization.entitlements.accessToEverything) IssueAccess.HAS_ACCESS else IssueAccess.NO_ACCESS
    }

    override fun accessToIssue(catalogEntry: CatalogEntry): IssueAccess {
        val authorization = authorization ?: return IssueAccess.UNKNOWN
        return when {
            // Free entries still report UNKNOWN when there is no authorization, because the null
            // check above returns first.
            catalogEntry.isAvailableFree -> IssueAccess.HAS_ACCESS
            authorization.entitlements.accessToEverything -> IssueAccess.HAS_ACCESS
            authorization.entitlements.hasAccessToCatalogEntry(catalogEntry) -> IssueAccess.HAS_ACCESS
            else -> IssueAccess.NO_ACCESS
        }
    }

    override fun accessToProduct(productTag: String): IssueAccess {
        val authorization = authorization ?: return IssueAccess.UNKNOWN
        if (authorization.entitlements.hasAccessToAllOfProduct(productTag)) {
            return IssueAccess.HAS_ACCESS
        }
        return IssueAccess.NO_ACCESS
    }

    override val identifier: EntitlementsSource
        get() = EntitlementsSource.LOGIN

    override fun addAccessInformationUpdatesListener(listener: IssueAccessInformationProvider.Listener) {
        // Duplicates are ignored, so each listener is notified at most once per update.
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    override fun removeAccessInformationUpdatesListener(listener: IssueAccessInformationProvider.Listener) {
        listeners.remove(listener)
    }

    /**
     * Registered elsewhere as a listener on other providers, so any of their updates forces a
     * network refresh here.
     */
    override fun issueAccessInformationProviderDidUpdateAccessInformation(issueAccessInformationProvider: IssueAccessInformationProvider) {
        forceRefreshOfEntitlements()
    }

    override fun issueAccessInformationUpdateDidFailWithError(issueAccessInformationProvider: IssueAccessInformationProvider, e: Exception) {}

    /**
     * Example: update A takes 1 and update B takes 2; if A resolves after B started, 1 != 2 and
     * A's result is dropped entirely, including listener notification.
     */
    private fun startNetworkUpdate(purchaseDetails: String? = null) {
        // Only the most recently started update may apply its result
        val current = ++promiseCounter
        entitlementsGateway.entitlements(purchaseDetails).successUi { result ->
            if (current == promiseCounter) {
                val response = result.response
                val responseString = result.responseString
                handleResponse(response, result.didTryAuthentication)
                // The raw response string is what loadCachedAuthorization parses on the next
                // construction.
                cacheEntitlementsData(responseString)
                notifyListenersOfSuccess()
            }
        }.failUi { failure ->
            if (current == promiseCounter) {
                // With authentication attempted, an invalid token signs out, an expired one only
                // clears product access, and NO_ENTITLEMENTS is reported to the JWT provider.
                if (failure.didTryAuthentication) {
                    when (failure.error) {
                        DistNetworkGateway.Error.ENTITLEMENTS_INVALID -> {
                            jwtProvider?.jwtHasExpiredOrIsInvalid()
                            signOut()
                        }
                        DistNetworkGateway.Error.ENTITLEMENTS_EXPIRED -> {
                            jwtProvider?.jwtHasExpiredOrIsInvalid()
                            resetProductAccessInformation()
                        }
                        DistNetworkGateway.Error.NO_ENTITLEMENTS -> jwtProvider?.jwtDoesNotProvideEntitlements(null)
                        else -> Log.warn { failure.toString() }
                    }
                } else {
                    // Without an authentication attempt, only ENTITLEMENTS_INVALID has an effect,
                    // and that effect is a sign-out.
                    if (failure.error == DistNetworkGateway.Error.ENTITLEMENTS_INVALID) {
                        signOut()
                    } else {
                        Log.warn { failure.error.toString() }
                    }
                }
                // Waiting authorizationBlob callbacks receive this error with a null blob and are
                // then removed.
                notifyListenersOfError(failure.error.exception)
            }
        }
    }

    /**
     * Clears the external authorization first, then product access, then the in-memory
     * authorization and cached file.
     */
    internal fun signOut() {
        onClearAuthorization?.invoke()
        resetProductAccessInformation()
        deleteCachedEntitlements()
    }

    internal fun resetProductAccessInformation() {
        productAccessInformationProvider.setProductAccessInformation(null as String?)
    }

    private fun loadCachedAuthorization() {
        backgroundExecutor.execute {
            val json = Helpers.loadStringFromDisk(cacheFile)
            val response: DistAuthorizationResponse? = if (json != null) DistAuthorizationResponseParser.parseResponse(json) else null
            mainThreadExecutor.execute {
                // A cached response is applied only when nothing has been set yet, so a network
                // result that arrived earlier is not overwritten by older disk data.
                if (response != null && this@DistEntitlementsProvider.authorization == null) {
                    // Passes null for didTryAuthentication because no request was made.
                    handleResponse(response, null)
                    notifyWaitingAuthorizationBlobCallbacks(this@DistEntitlementsProvider.authorization?.blob, null)
                }
            }
        }
    }

    internal fun cacheEntitlementsData(data: String) {
        backgroundExecutor.execute {
            Helpers.saveStringToDisk(cacheFile, data)
        }
    }

    private fun deleteCachedEntitlements() {
        authorization = null
        // The cache file is overwritten with an empty string rather than removed.
        cacheEntitlementsData("")
    }

    internal fun notifyListenersOfSuccess() {
        // Iterates over a copy so listeners can add or remove themselves during the callback.
        listeners.toList().forEach { listener: IssueAccessInformationProvider.Listener ->
            listener.issueAccessInformationProviderDidUpdateAccessInformation(this)
        }
        notifyWaitingAuthorizationBlobCallbacks(authorization?.blob, null)
    }

    internal fun notifyListenersOfError(e: Exception) {
        listeners.toList().forEach { listener: IssueAccessInformationProvider.Listener ->
            listener.issueAccessInformationUpdateDidFailWithError(this, e)
        }
        notifyWaitingAuthorizationBlobCallbacks(null, e)
    }

    private fun notifyWaitingAuthorizationBlobCallbacks(blob: String?, error: Exception?) {
        waitingAuthorizationBlobCallbacks.toList().forEach { callback: (String?, Exception?) -> Unit ->
            callback(blob, error)
        }
        // The queue is cleared after the snapshot has run, so each callback is invoked once per
        // drain.
        waitingAuthorizationBlobCallbacks.clear()
    }
}
