/*
 * Appends the user's cookie consents to URLs as query parameters. Five boolean consent observables
 * are each mapped to 0 or 1 and joined into one observable five-digit string. The public
 * addCookieConsent overloads read that string at call time and write it into the URL. FinalUrl
 * inputs are unwrapped, rewritten as strings and wrapped again.
 */
package fi.hs.android.common.network

import com.fenravo.android.extensions.toInt
import com.fenravo.android.orThrowIfDebug
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.toFinalUrl
import fi.hs.android.common.api.providers.Consents
import info.ljungqvist.yaol.Observable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

open class CookieConsentHandler(consents: Consents) {

    private val consentStringObservable: Observable<String> = run {
        val sppdObservable = consents.sppdObservable.toInt()
        val spcxObservable = consents.spcxObservable.toInt()
        val spamObservable = consents.spamObservable.toInt()
        val spmaObservable = consents.spmaObservable.toInt()
        val spadObservable = consents.spadObservable.toInt()
        sppdObservable.join(
            spcxObservable,
            spamObservable,
            spmaObservable,
            spadObservable,
            consentStringCombiner()
        )
    }

    /**
     * Delegated property, so each access yields the latest combined string rather than a value
     * fixed at construction.
     */
    val consentString by consentStringObservable

    fun addCookieConsent(url: String): String =
        addCookieConsent(url, consentString)

    fun addCookieConsent(url: FinalUrl): FinalUrl =
        addCookieConsent(url, consentString)

    private fun addCookieConsent(url: FinalUrl, consentString: String): FinalUrl =
        addCookieConsent(url.value, consentString).toFinalUrl()

    /**
     * setQueryParameter replaces existing values, so a URL already carrying T_ccs or cc has them
     * overwritten, not duplicated. A URL that OkHttp cannot parse makes the chain null, which goes
     * to orThrowIfDebug along with the message and a fallback that returns the URL unchanged.
     */
    private fun addCookieConsent(url: String, consentString: String): String =
        url.toHttpUrlOrNull()
            ?.newBuilder()
            ?.setQueryParameter("T_ccs", consentString)
            ?.setQueryParameter("cc", "no")
            ?.build()
            ?.toString()
            .orThrowIfDebug("cannot parse $url") { url }
}

private fun Observable<Boolean>.toInt(): Observable<Int> = map { it.toInt() }

/**
 * The consents as 1 (given) or 0 in the order sppd, spcx, spam, spma, spad, e.g. "10011".
 */
private fun consentStringCombiner(): (Int, Int, Int, Int, Int) -> String =
    { sppd, spcx, spam, spma, spad -> "$sppd$spcx$spam$spma$spad" }
