package fi.hs.android.widget.koin

import fi.hs.android.widget.DataHandler
import fi.hs.android.widget.DataHandlerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Registers one shared DataHandler; Koin resolves its constructor arguments.
 */
internal val widgetModuleDefinition: Module.() -> Unit = {
    single<DataHandler> { DataHandlerImpl(get(), get(), get(), get(), get(), androidContext()) }
}
