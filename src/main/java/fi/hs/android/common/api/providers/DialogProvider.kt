package fi.hs.android.common.api.providers

import android.app.Dialog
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

/**
 * Builds the app's dialogs. The landing page selector is returned at once; the others are shown
 * by the provider and then handed to the callback, which by default does nothing more.
 */
interface DialogProvider {
    fun landingPageSelectorDialog(context: Context): Dialog
    fun loginDialog(context: Context, callback: (Dialog) -> Unit = {})
    fun bottomDialog(context: Context, configuration: DialogConfiguration, callback: (Dialog) -> Unit = {})
    fun defaultDialog(context: Context, configuration: DialogConfiguration, callback: (Dialog) -> Unit)
}
