/*
 * Presents a template context to Mustache so that every value found prints as JSON. get and
 * containsKey resolve a plain key or a dotted path through nested maps, and each result is wrapped
 * for JSON output. Nothing here fills the HashMap it extends, so entries, keys and values come
 * back from that empty superclass. size, isEmpty and containsValue report on sourceContext
 * instead.
 */
package fi.selbenix.common.analytics.http

import com.samskivert.mustache.Mustache
import java.util.HashMap

class JsonificatorContext(private val sourceContext: Map<String, Any?>) : HashMap<String, Any?>() {

    /**
     * Captured once at construction, so size does not follow later changes to sourceContext, while
     * isEmpty reads it live.
     */
    private val sourceSize = sourceContext.size

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() = super.entries

    override val keys: MutableSet<String>
        get() = super.keys

    override val values: MutableCollection<Any?>
        get() = super.values

    override val size: Int
        get() = sourceSize

    /**
     * A direct key match wins. Otherwise each dotted segment must exist, and every segment but the
     * last must hold a Map: a.b is found when a maps to {b: 1}, but not when a holds a string.
     */
    override fun containsKey(key: String): Boolean {
        if (!sourceContext.containsKey(key)) {
            val keys = key.split(".")
            var map = sourceContext

            keys.forEachIndexed { index, it ->
                if (!map.containsKey(it)) {
                    return false
                }

                if (index == keys.lastIndex) {
                    return@forEachIndexed
                }

                map = map[it] as? Map<String, Any?> ?: return false
            }
        }
        return true
    }

    override fun containsValue(value: Any?): Boolean {
        return sourceContext.containsValue(value)
    }

    override fun get(key: String): Any? {
        // A non-null direct entry is returned first, so a literal key containing dots shadows the
        // nested path.
        var value = sourceContext[key]

        if (value != null) {
            return wrapValue(value)
        }

        var map = sourceContext

        // Each segment is looked up in the map reached so far; a non-map value leaves that map in
        // place for the next segment. Example: a.b with a = {b: 5} gives 5.
        key.split(".").forEach {
            value = map[it]
            map = value as? Map<String, Any?> ?: return@forEach
        }

        return wrapValue(value)
    }

    override fun isEmpty(): Boolean {
        return sourceContext.isEmpty()
    }

    private fun wrapValue(obj: Any?) : Any? {
        // Lambdas and booleans pass through as is; other values are rendered as JSON.
        return when (obj) {
            null -> {
                null
            }
            is Mustache.Lambda -> {
                obj
            }
            is Boolean -> {
                // Kept raw so Mustache can still use the value as a section condition.
                obj
            }
            is Iterable<*> -> {
                AnalyticsJsonWrapperArray(obj)
            }
            else -> {
                AnalyticsJsonWrapper(obj)
            }
        }

    }
}
