/*
 * An analytics event with a fixed name and an optional activity. Instances come only from the
 * create factories and are filled through chained withAttribute calls.
 */
package fi.selbenix.common.analytics

import android.app.Activity
import androidx.collection.SimpleArrayMap

public class Event {
    public val name: String
    public val activity: Activity?

    public var attributes: SimpleArrayMap<String, Any?>? = null

    public companion object {
        @JvmStatic
        public fun create(name: String): Event {
            return Event(name, null)
        }

        @JvmStatic
        public fun create(name: String, activity: Activity?): Event {
            return Event(name, activity)
        }
    }

    private constructor(name: String, activity: Activity?) {
        this.name = name
        this.activity = activity
    }

    public fun withAttribute(key: String, value: Any?): Event {
        setAttribute(key, value)
        return this
    }

    public fun setAttribute(key: String, value: Any?) {
        // The map is created on the first attribute with capacity 1, so events without attributes
        // keep it null. Putting a key again replaces its earlier value.
        if (attributes == null) {
            attributes = SimpleArrayMap(1)
        }

        attributes?.put(key, value)
    }

    override fun toString(): String {
        return "Event{" +
            "name='" + name + '\''.toString() +
            ", attributes=" + attributes +
            '}'.toString()
    }
}
