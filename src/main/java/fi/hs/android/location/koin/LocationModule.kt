/*
 * Exposes the location module for Koin, built by snapModule from a LocationModuleBlock on its
 * receiver.
 */
package fi.hs.android.location.koin

import com.fenravo.android.koin.snapModule

val locationModule = snapModule { LocationModuleBlock(this) }
