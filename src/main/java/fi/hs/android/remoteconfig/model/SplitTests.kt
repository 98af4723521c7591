/*
 * Reads split test definitions from remote config JSON and builds a SplitTests object that answers
 * which variant of each test is active. Each named test's variants get consecutive ranges from
 * their shares, and the normal pick comes from the test's randomizedVariant with the shared
 * AppRandom. The personalized front page setting can override this for its single test when it is
 * enabled and the mode is OPT_IN or OPT_OUT. The helpers at the end split test.variant strings on
 * dots.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.orThrowIfDebug
import com.squareup.moshi.Types
import fi.hs.android.common.api.AppRandom
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.api.settings.Settings.PersonalizedFrontPageMode.OPT_IN
import fi.hs.android.common.api.settings.Settings.PersonalizedFrontPageMode.OPT_OUT
import fi.hs.android.common.api.settings.Settings.PersonalizedFrontPageMode.RANDOM
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser
import java.lang.reflect.ParameterizedType

fun Parser.splitTestsRaw() = parseJson<List<SplitTestRaw>>(
        Key.SPLIT_TESTS,
        getType()
) ?: listOf()

fun splitTests(
        appRandom: AppRandom,
        personalizedFrontPageSetting: RemoteConfig.PersonalizedFrontPageSetting,
        settings: Settings,
        splitTests: List<SplitTestRaw>
) = object: RemoteConfig.SplitTests {
    // Tests without a name are dropped, and if two tests share a name, associateBy keeps the last
    // one.
    val tests = splitTests.mapNotNull {
        val name = it.name ?: return@mapNotNull null
        // forSplit is the total of all shares, for example 30 and 70 give 100.
        val forSplit = it.variants.sumBy { it.share }
        val randomIndex = it.randomIndex?.toInt() ?: 0
        // Consecutive cumulative shares give each variant its range; the upper bound is exclusive
        val splits = it.variants.map(VariantRaw::name).zip(
                it.variants.runningFold(0) { acc, variant -> acc + variant.share }.windowed(2)
        ).map { (variantName, bounds) ->
            SplitTest.Variant(variantName, bounds[0], bounds[1] - 1)
        }
        // With shares 30 and 70, runningFold gives 0, 30, 100, and the windows give variants (0,
        // 29) and (30, 99), so the upper bound passed on is inclusive.
        SplitTest(forSplit, name, randomIndex, splits)
    }.associateBy(SplitTest::name)

    // Gives the forced variant of the personalized front page test, or null when the setting is
    // off, the mode is RANDOM, or the configured variant name is null.
    fun getOptInOutVariant(): Name? {
        if (!personalizedFrontPageSetting.enabled) {
            return null
        }
        return when (settings.personalizedFrontPageMode) {
            RANDOM -> null
            OPT_IN -> personalizedFrontPageSetting.optedInVariantName
            OPT_OUT -> personalizedFrontPageSetting.optedOutVariantName
        }?.let { Name.create(personalizedFrontPageSetting.splitTestName, it) }
    }

    override fun isVariantActive(testName: String, variantName: String): Boolean =
            isVariantActive(Name.create(testName, variantName))

    override fun isVariantActive(fullyQualifiedVariantName: String): Boolean =
            isVariantActive(Name.create(fullyQualifiedVariantName))

    // Only the personalized front page test is affected by the setting, and in RANDOM mode it
    // still uses the random pick like every other test.
    private fun isVariantActive(name: Name): Boolean =
            if (personalizedFrontPageSetting.enabled && name.test == personalizedFrontPageSetting.splitTestName) {
                when (settings.personalizedFrontPageMode) {
                    RANDOM -> isRandomizedVariantActive(name)
                    OPT_IN -> personalizedFrontPageSetting.optedInVariantName == name.variant
                    OPT_OUT -> personalizedFrontPageSetting.optedOutVariantName == name.variant
                }
            } else {
                isRandomizedVariantActive(name)
            }

    // A test missing from tests gives null here, which equals no non-null variant name.
    private fun isRandomizedVariantActive(name: Name) =
            tests[name.test]?.randomizedVariant(appRandom)?.name == name.variant

    // This is recomputed on each read. A forced variant applies only to the test it names, and
    // every other test takes its random pick.
    override val activeFullyQualifiedVariantNames get() = tests.map { (_, test) ->
        val variantName = getOptInOutVariant().let { it?.takeIf { it.test == test.name } }?.variant
                ?: test.randomizedVariant(appRandom).name
        Name.create(test.name, variantName).getFullyQualified()
    }

    // Takes the first two dot-separated parts and ignores any more, so "a.b.c" looks up test a and
    // variant b. Null input, a string without a dot, or an unknown test gives null.
    override fun getSplitTestVariantName(splitTestVariant: String?) = splitTestVariant
            ?.split(".")?.takeIf { it.size > 1 }
            ?.let { (testAnalyticsName, variantAnalyticsName) ->
                tests[testAnalyticsName]?.getVariantByNameOrNull(variantAnalyticsName)?.name
            }
}

/**
 * With no dot, the whole string is returned.
 */
val String.testName: String
    get() = split(".")[0]

/**
 * A string with no dot has no second part, so orThrowIfDebug receives null together with the
 * message and the fallback.
 */
val String.variantName: String
    get() = this.split(".").getOrNull(1)
            .orThrowIfDebug("$this is invalid fully qualified split test variant name") { "" }

/**
 * This is private to the file, so StickyCards.kt can declare its own getType.
 */
private fun getType(): ParameterizedType = Types.newParameterizedType(List::class.java, SplitTestRaw::class.java)
