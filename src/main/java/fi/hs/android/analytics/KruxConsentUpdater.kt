/*
 * Sends consent values to Krux when the foreground state, profile opt-in flag, advertising id,
 * login state or spad consent changes. The first start resolves Krux from the analytics Engine and
 * joins the five observables into one ConsentValue stream. The second start subscribes to that
 * stream and forwards each qualifying value as a consent request built by getConsentAttributes
 * inside runInUi.
 */
package fi.hs.android.analytics

import com.fenravo.android.extensions.isTrue
import com.fenravo.android.runInUi
import fi.hs.android.common.AdvertisingId
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.providers.Consents
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.fenravo.kit.sanomakit_analytics_krux.Krux
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription

object KruxConsentUpdater : KruxUpdaterInterface {

    override fun start(
        consents: Consents,
        safe: Safe,
        unpersistedSettings: UnpersistedSettings,
    ): Subscription? {

        // Engine failures are caught and logged, so the caller gets null instead of an exception.
        val krux = runCatching {
            Engine.getInstance().getKrux()
        }.onFailure { error ->
            logger.error(error) { "Could not initialise Krux" }
        }.getOrNull()

        // A null profile or null flag becomes false through isTrue. The order of the joined
        // sources must match ConsentValue, because the second start destructures it by position.
        return krux?.let { it ->
            val observable = unpersistedSettings.inForegroundObservable.join(
                safe.userProfileObservable.map { it?.odcOptIn.isTrue },
                AdvertisingId,
                safe.isLoggedInObservable,
                consents.spadObservable,
                ::ConsentValue
            )
            start(it, observable)
        }
    }

    fun start(krux: Krux, consentValueObservable: Observable<ConsentValue>): Subscription {

        logger.debug { "starting KruxConsentUpdater" }

        // The destructured components follow the constructor order of ConsentValue.
        return consentValueObservable.runAndOnChange { (inForeground, odcOptIn, advertisingId, isLoggedIn, spadConsent) ->

            val advertisingIdKruxValue: AdvertisingId? = when {
                // An emission with advertisingId NotSet, or with the app in the background, maps
                // to null, so nothing is sent for that change. For example, going to the
                // background with a known id sends nothing.
                advertisingId == AdvertisingId.NotSet -> null
                !inForeground -> null
                else -> advertisingId
            }

            // Krux consent is only set in the foreground once the advertisement id is known
            advertisingIdKruxValue?.let {

                runInUi {
                    logger.debug {
                        "Krux consent values changed to odcConsent: $odcOptIn, advertisingId: $advertisingIdKruxValue"
                    }
                    // The advertising id is sent only when it is Set. Any other state passes an
                    // empty string instead.
                    krux.setConsentRequest(
                        getConsentAttributes(
                            // need send as true/false -> not to have null as the consent value send to Krux
                            odcConsent = odcOptIn,
                            advertisingId = if (advertisingId is AdvertisingId.Set) advertisingId.id else "",
                            loggedIn = isLoggedIn,
                            spadConsent = spadConsent
                        )
                    )
                }
            }
        }
    }
}
