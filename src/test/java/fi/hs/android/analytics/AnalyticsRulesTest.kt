/*
 * Plain JUnit checks of mapping rules: Kilkaya's paywall and page-type names, the analytics URL
 * derived from metadata, and the Krux consent attributes. metadata builds each case by delegating
 * to an InternalMetadata and overriding only pageType, so a test varies one input at a time.
 */
package fi.hs.android.analytics

import fi.hs.android.common.api.analytics.InternalMetadata
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.kilkaya.KilkayaImpl.Companion.getKilkayaPageType
import fi.hs.android.kilkaya.KilkayaImpl.Companion.getPaywall
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules that shape what the analytics destinations receive. */
class AnalyticsRulesTest {

    /**
     * The category Kotimaa and page id 42 are fixed so that the fallback URL is predictable.
     * pageType defaults to section.
     */
    private fun metadata(pageType: String = "section", paywallStatus: String? = null, fullUrl: String? = null,
                         hierarchy: List<String> = emptyList()): AnalyticsMetadata {
        val base = InternalMetadata("Otsikko", hierarchy)
        base.paywallStatus = paywallStatus
        base.fullUrl = fullUrl
        base.fullCategory = "Kotimaa"
        base.pageId = 42
        // Delegation hands every other member to base, including the fields assigned above.
        return object : AnalyticsMetadata by base {
            override val pageType = pageType
        }
    }

    @Test
    fun kilkayaPaywallAndPageType() {
        // paid, archived-paid, authenticated and paid-no-indicator all map to hard, metered stays
        // metered, and both free and a missing status map to open.
        assertEquals(listOf("hard", "hard", "hard", "hard", "metered", "open", "open"),
            listOf("paid", "archived-paid", "authenticated", "paid-no-indicator", "metered", "free", null)
                .map { metadata(paywallStatus = it).getPaywall() })
        // Tag maps the same way as Section, and an unlisted type such as Podcast becomes other.
        assertEquals(listOf("frontpage", "article", "section", "section", "other"),
            listOf("Frontpage", "Article", "Section", "Tag", "Podcast").map { metadata(pageType = it).getKilkayaPageType() })
    }

    @Test
    fun analyticsUrlIsLowerCaseAsciiWithoutSpaces() {
        // Scheme, host and path are all lower-cased.
        assertEquals("https://example.fi/kotimaa/art-1.html",
            metadata(fullUrl = "https://Example.fi/Kotimaa/ART-1.html").analyticsUrl(true))
        // An article without its address is named by its category and id.
        assertEquals("kotimaa/42", metadata(fullUrl = " ").analyticsUrl(true))
        // With false the URL comes from the hierarchy: spaces are removed and ä becomes a, so
        // Pääkaupunki seutu turns into paakaupunkiseutu.
        assertEquals("/uutiset/paakaupunkiseutu/aanekoski", metadata(hierarchy = listOf("Uutiset", "Pääkaupunki seutu", "Äänekoski")).analyticsUrl(false))
    }

    @Test
    fun kruxConsentOfLoggedInUsersNeedsOdcToo() {
        // A logged-in user without odc gets cd false. The next line shows that the same consents
        // without a login give cd true.
        val loggedIn = getKruxConsentAttributes(odcConsent = false, loggedIn = true, spadConsent = true)
        assertEquals(mapOf("al" to true, "dc" to true, "sh" to true, "cd" to false, "tg" to true, "re" to false), loggedIn)
        assertEquals(true, getKruxConsentAttributes(odcConsent = false, loggedIn = false, spadConsent = true)["cd"])
        // With spad refused, every attribute is false even though odc is given.
        assertEquals(setOf(false), getKruxConsentAttributes(odcConsent = true, loggedIn = true, spadConsent = false).values.toSet())
    }
}
