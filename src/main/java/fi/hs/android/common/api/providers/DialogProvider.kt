package fi.hs.android.common.api.providers

import android.content.Context
import com.fenravo.android.readOnlyProperty
import kotlin.properties.ReadOnlyProperty

/**
 * The property yields a function, so the string is read only when it is called with a Context.
 */
fun resReader(res: Int): ReadOnlyProperty<Any, (Context) -> String> = readOnlyProperty {
    { context -> context.getString(res) }
}

/**
 * A null id gives null without touching the Context.
 */
fun optResReader(res: Int?): ReadOnlyProperty<Any, (Context) -> String?> = readOnlyProperty {
    { context -> res?.let { context.getString(it) } }
}
