/*
 * Parses a JSON app-version policy into Apps with Gson. It checks that the snake_case keys land in
 * their fields and that absent keys (recommended_version and the request parameters) keep their
 * default values.
 */
package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppsTest {
    @Test
    fun appVersionPolicyIsReadAndMissingKeysKeepTheirDefaults() {
        val apps = Gson().fromJson(
            """{"modified":"2024-05-01","apps":[{
                "minimum_version":{"version_number":"5.0","error_text":"Päivitä sovellus"},
                "blacklisted_versions":{"version_number":["5.1.0","5.1.1"]},
                "cdp_config":{"isEnabled":true}}]}""",
            Apps::class.java
        )

        // single() fails unless exactly one app was parsed.
        val app = apps.apps.single()
        assertEquals("2024-05-01", apps.modified)
        assertEquals("5.0", app.minimumVersion.versionNumber)
        assertEquals("Päivitä sovellus", app.minimumVersion.errorText)
        assertEquals(listOf("5.1.0", "5.1.1"), app.blacklistedVersions.versionNumber)
        assertTrue(app.cdpConfig.isEnabled)
        // recommended_version is absent from the JSON, so its version number stays an empty
        // string.
        assertEquals("", app.recommendedVersion.versionNumber)
        // Compared by equals with a newly built RequestParameters.
        assertEquals(RequestParameters(), apps.requestParameters)
    }
}
