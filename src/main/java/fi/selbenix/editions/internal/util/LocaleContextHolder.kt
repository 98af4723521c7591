package fi.selbenix.editions.internal.util

import android.content.Context
import java.util.Locale

/**
 * Holds the context the editions take their texts from; configure must run before localeContext
 * is read.
 */
internal object LocaleContextHolder {
    lateinit var localeContext: LocaleContext
        private set

    fun configure(context: Context, locale: Locale?) {
        localeContext = LocaleContext(context, locale)
    }
}
