/*
 * Tests the condition processor on the shipped end-of-life default and on single expressions. Each
 * expression is registered under its own text and checked by whether getValue picks the
 * conditional value over the default.
 */
package fi.hs.android.remoteconfig

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConditionProcessorTest {

    /**
     * Also used in the app.id term, which holds only while both match.
     */
    private val appId = "1:000000000000:android:0000000000000000"

    @Test
    fun theShippedEndOfLifeConditionFollowsThePlatformVersion() {
        fun eolEnabled(platformVersion: String) =
            remoteConfigDefaults(conditionProcessor(mapOf("platformVersion" to platformVersion), "1.0", appId))["eol_enabled"]

        // Platform version 25 turns the flag on, and 26 and above turn it off.
        assertEquals("true", eolEnabled("25"))
        assertEquals("false", eolEnabled("26"))
        assertEquals("false", eolEnabled("34"))
    }

    @Test
    fun conditionsAreEvaluatedTermByTermAndTheFirstActiveOneWins() {
        val processor = conditionProcessor(mapOf("backendType" to "test", "platformVersion" to "30"), "7.2.1", appId)
        // Registers the expression under its own text as the name, so conditions added here don't
        // clash on this shared processor.
        fun holds(expression: String) = processor.also { it.addCondition(expression, expression) }
            .getValue("false", ConditionalValue(expression, "true")) == "true"

        assertTrue(holds("app.userProperty['backendType'].exactlyMatches(['test'])"))
        assertFalse(holds("app.userProperty['backendType'].exactlyMatches(['prod'])"))
        assertTrue(holds("""app.userProperty['platformVersion'] \u003e= 30 && app.version.contains(['7.2'])"""))
        assertTrue(holds("""dateTime \u003e= dateTime('2020-01-01T00:00:00', 'Europe/Helsinki')"""))
        assertTrue(holds("app.id == '$appId' && device.os == 'android'"))
        // A term no evaluator knows is false, and so is the whole condition
        assertFalse(holds("device.os == 'android' && device.language in ['fi']"))

        processor.addCondition("a", "device.os == 'android'")
        processor.addCondition("b", "device.os == 'android'")
        // Both conditions hold, and A wins even though b is passed first, so the order in which
        // conditions were added decides.
        assertEquals("A", processor.getValue("-", ConditionalValue("b", "B"), ConditionalValue("a", "A")))
        // An unknown condition name leaves the default.
        assertEquals("-", processor.getValue("-", ConditionalValue("c", "C")))
    }
}
