/*
 * Tests KeyValueStore's expiry and persistence with a clock the test controls. Each read of store
 * builds a new instance over the same JSON file, so any value it returns must have reached disk.
 * The inline executor makes writes finish before set returns.
 */
package fi.selbenix.ads

import java.io.File
import java.nio.file.Files
import java.util.Date
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {
    private val file = File(Files.createTempDirectory("kv").toFile(), "params.json")
    private var now = 1_000_000L
    private val store get() = KeyValueStore(file, Executor { it.run() }) { Date(now) }

    @Test
    fun valuesExpireAfterTheirMaxAgeAndSurviveARestart() {
        val kv = store
        kv.set("short", "1", 10.0)
        kv.set("long", "2")
        kv.set("gone", "3")
        kv.set("gone", null)

        // Exactly 10 000 ms after writing, the 10.0 max age still holds; 1 ms later it has
        // expired.
        now += 10_000
        assertEquals("1", store.get("short"))
        now += 1
        assertNull(kv.get("short"))
        assertEquals("2", store.get("long"))
        assertNull(store.get("gone"))
    }

    @Test
    fun oldFormatEntriesKeepSixMonths() {
        file.writeText("""{"old": {"value": "x", "date": $now}}""")
        now += 180L * 86_400_000
        assertEquals("x", store.get("old"))
        now += 1
        assertNull(store.get("old"))
    }
}
