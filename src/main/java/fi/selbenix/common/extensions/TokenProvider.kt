/*
 * Turns the callback-based token request into a Single of Optional, with the request started on
 * the UI executor.
 */
package fi.selbenix.common.extensions

import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.Optional
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers

fun TokenProvider.token(
    reason: TokenProvider.RequestReason,
    trigger: TokenProvider.TokenRequestTrigger
): Single<Optional<String?>> =
    Single
        .create<Optional<String?>> { emitter ->

            token(reason, trigger) {
                // A null token still counts as success, arriving wrapped in Optional.
                emitter.onSuccess(Optional(it))
            }
        }.subscribeOn(
            Schedulers.from(ExecutorPool.uiExecutor)
        )
