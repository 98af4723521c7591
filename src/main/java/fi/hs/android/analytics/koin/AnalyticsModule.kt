/*
 * Creates the analytics Koin module from the AnalyticsModuleSetup declaration.
 */
package fi.hs.android.analytics.koin

import com.fenravo.android.koin.snapModule

val analyticsModule = snapModule(moduleDeclaration = AnalyticsModuleSetup)
