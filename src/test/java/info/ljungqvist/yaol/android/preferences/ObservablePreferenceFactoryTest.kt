package info.ljungqvist.yaol.android.preferences

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObservablePreferenceFactoryTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun valuesPersistAndReachObserversOfAnotherFactory() {
        val writer = ObservablePreferenceFactory.create(context, "test")
        val reader = createObservablePreferenceFactory(context, "test")
        val count = writer.intPreference("count") { 7 }
        val seen = mutableListOf<Int>()
        reader.intPreference("count").onChange { seen += it }
        count.value = 8
        assertEquals(listOf(8), seen)
        assertEquals(8, ObservablePreferenceFactory.create(context, "test").intPreference("count") { 1 }.value)
    }

    @Test
    fun defaultIsStoredWhenTheKeyIsMissing() {
        var calls = 0
        val first = ObservablePreferenceFactory.create(context, "test").longPreference("random") { ++calls * 100L }
        val second = ObservablePreferenceFactory.create(context, "test").longPreference("random") { ++calls * 100L }
        assertEquals(100L, first.value)
        assertEquals(100L, second.value)
        assertEquals(1, calls)
    }

    @Test
    fun optionalStringNullRemovesTheKey() {
        val token = ObservablePreferenceFactory.create(context, "test").stringOptPreference("token")
        token.value = "abc"
        token.value = null
        assertNull(ObservablePreferenceFactory.create(context, "test").stringOptPreference("token").value)
        assertEquals(false, context.getSharedPreferences("test", 0).contains("token"))
    }
}
