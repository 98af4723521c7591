package info.ljungqvist.yaol

import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableTest {

    @Test
    fun observersHearOnlyRealChangesUntilClosed() {
        val source = mutableObservable(1)
        val seen = mutableListOf<Int>()
        val subscription = source.runAndOnChange { seen += it }
        source.value = 2
        source.value = 2
        subscription.close()
        source.value = 3
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun mapAndJoinFollowTheirSources() {
        val number = mutableObservable(1)
        val name = mutableObservable("a")
        val doubled = number.map { it * 2 }
        // Both inputs of the join come from number, so each change must be seen once, whole.
        val joined = number.join(doubled, name) { n, d, s -> "$s$n/$d" }
        val seen = mutableListOf<String>()
        val subscription = joined.onChange { seen += it }
        number.value = 2
        name.value = "b"
        assertEquals(listOf("a2/4", "b2/4"), seen)
        subscription.close()
        number.value = 5
        assertEquals("b5/10", joined.value)
        assertEquals(listOf("a2/4", "b2/4"), seen)
    }

    @Test
    fun flatMapFollowsTheCurrentInnerObservable() {
        val first = mutableObservable(1)
        val second = mutableObservable(10)
        val useFirst = mutableObservable(true)
        val followed = useFirst.flatMap { if (it) first else second }
        val seen = mutableListOf<Int>()
        followed.onChange { seen += it }
        first.value = 2
        useFirst.value = false
        first.value = 3
        second.value = 11
        assertEquals(listOf(2, 10, 11), seen)
    }

    @Test
    fun twoWayMapWritesThroughTheReverseMapping() {
        val stored = mutableObservable(0)
        val mode = stored.twoWayMap({ Mode.values()[it] }, { _, value -> value.ordinal })
        val seen = mutableListOf<Mode>()
        mode.onChange { seen += it }
        mode.value = Mode.B
        assertEquals(1, stored.value)
        stored.value = 0
        assertEquals(listOf(Mode.B, Mode.A), seen)
    }

    @Test
    fun onChangeUntilTrueStopsAfterTrue() {
        val source = mutableObservable(0)
        val seen = mutableListOf<Int>()
        source.onChangeUntilTrue { seen += it; it >= 2 }
        (1..4).forEach { source.value = it }
        assertEquals(listOf(1, 2), seen)
    }

    private enum class Mode { A, B }
}
