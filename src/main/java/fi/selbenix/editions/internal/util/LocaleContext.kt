package fi.selbenix.editions.internal.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import fi.selbenix.common.Log
import java.util.Locale

/**
 * [Context]'s can be configured with any [Locale]. Use this class to obtain localized Context's. The advantage of the Context is that it automatically provides
 * localized [Resources] and therefore localized String's, dimensions, etc.
 */
@SuppressLint("AppBundleLocaleChanges")
internal class LocaleContext(context: Context, locale: Locale?) {

    private val context: Context
    val locale: Locale

    init {
        if (locale != null) {
            // A blank Configuration overrides only the locale; all other settings come from the
            // base context.
            val config = Configuration()
            config.setLocale(locale)

            // This makes a new context whose resources resolve for the locale. The passed context
            // is left unchanged.
            this.context = context.createConfigurationContext(config)
            this.locale = locale
        } else {
            Log.debug("Operating system too old or no locale given, using Context that was used for configuration.")
            this.context = context
            // Strings then come from the given context's own configuration, while locale reports
            // ROOT.
            this.locale = Locale.ROOT
        }
    }

    val resources: Resources
        get() = context.resources

    fun getString(resourceId: Int): String {
        return context.getString(resourceId)
    }

    fun getString(resourceId: Int, vararg formatArgs: Any): String {
        return context.getString(resourceId, *formatArgs)
    }
}
