/*
 * Exposes widgetModuleDefinition's declarations as a module built through snapModule.
 */
package fi.hs.android.widget.koin

import com.fenravo.android.koin.snapModule

val widgetModule = snapModule(moduleDeclaration = widgetModuleDefinition)
