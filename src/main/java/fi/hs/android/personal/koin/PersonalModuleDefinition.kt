@file:JvmName("PersonalModuleKt")

package fi.hs.android.personal.koin

import fi.hs.android.personal.interest.PersonalInterestsHelper
import org.koin.core.module.Module

/**
 * Applied to a Koin module. It registers a single shared PersonalInterestsHelper for injection.
 */
val personalModule: Module.() -> Unit = {
    single { PersonalInterestsHelper() }
}
