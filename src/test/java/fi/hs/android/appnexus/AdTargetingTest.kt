/*
 * Plain JUnit checks of two ad rules: how page categories become sub_cat keywords, and when
 * canShowAds lets an ad through. AdMetadata and Settings are reflection fakes answering only the
 * getters each case needs.
 */
package fi.hs.android.appnexus

import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.milliseconds
import fi.hs.android.common.api.common.Size
import fi.hs.android.common.api.model.AdMetadata
import fi.hs.android.common.api.providers.AppNexusProvider.AdvertisementType.BANNER
import fi.hs.android.common.api.providers.AppNexusProvider.AdvertisementType.INTERSTITIAL
import fi.hs.android.common.api.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AdTargetingTest {

    private fun metadata(full: String?, sub: String?): AdMetadata =
        fake("pageFullCategory" to full, "pageSubCategory" to sub)

    @Test
    fun anArticlesCategoriesBecomeSubCategoryKeywords() {
        // The full category is split on slashes and commas and empty parts are dropped. The
        // sub-category is added and everything comes out in alphabetical order, so
        // news/politics,,world plus economy gives economy, news, politics, world.
        assertEquals(
            listOf("economy", "news", "politics", "world").map { "sub_cat" to it },
            metadata("news/politics,,world", "economy").subCat
        )
        // A sub-category already in the path is not sent twice
        assertEquals(
            listOf("news", "politics").map { "sub_cat" to it },
            metadata("news/politics", "politics").subCat
        )
        // With no full category the result is null, not a list holding only the sub-category.
        assertNull(metadata(null, "economy").subCat)
    }

    @Test
    fun bannersWaitForTheNoShowPeriodAfterFirstLaunch() {
        val sizes = listOf(fake<Size>("width" to 320, "height" to 250))
        val period = 60_000.milliseconds
        // timeOfFirstLaunch is now minus the given age, or null when no launch is recorded.
        fun settings(firstLaunchAgoMs: Long?): Settings = fake(
            "timeBeforeShowingAds" to null,
            "timeOfFirstLaunch" to firstLaunchAgoMs?.let { Timestamp.AbsoluteTime.now() - it },
        )

        // With a 60 s period, a banner is refused 1 s after first launch and allowed at 120 s. It
        // is also refused with no recorded launch, an empty size list or an empty code, while an
        // interstitial ignores the period.
        assertFalse(canShowAds(settings(1_000), BANNER, "code", sizes, period))
        assertTrue(canShowAds(settings(120_000), BANNER, "code", sizes, period))
        assertFalse(canShowAds(settings(null), BANNER, "code", sizes, period))
        assertTrue(canShowAds(settings(1_000), INTERSTITIAL, "code", sizes, period))
        assertFalse(canShowAds(settings(120_000), BANNER, "code", emptyList(), period))
        assertFalse(canShowAds(settings(120_000), BANNER, "", sizes, period))
    }
}
