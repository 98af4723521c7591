package fi.hs.android.widget.koin

import fi.hs.android.widget.DataHandler
import org.koin.core.module.Module

/**
 * Registers one shared DataHandler; Koin resolves its constructor argument.
 */
internal val widgetModuleDefinition: Module.() -> Unit = {
    single { DataHandler(get()) }
}
