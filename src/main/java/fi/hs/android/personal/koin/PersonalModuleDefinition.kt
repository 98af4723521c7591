@file:JvmName("PersonalModuleKt")

package fi.hs.android.personal.koin

import fi.hs.android.personal.interest.PersonalInterestsHelper
import com.fenravo.android.koin.snapModule

/**
 * It registers a single shared PersonalInterestsHelper, made at start so it follows logins from then on.
 */
val personalModule = snapModule {
    single(createdAtStart = true) { PersonalInterestsHelper(get(), get(), get(), get(), get()) }
}
