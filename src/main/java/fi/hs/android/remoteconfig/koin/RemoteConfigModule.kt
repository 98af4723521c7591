/*
 * Declares the remote config module; RemoteConfigModuleInit receives snapModule's lambda receiver.
 */
package fi.hs.android.remoteconfig.koin

import com.fenravo.android.koin.snapModule

val remoteConfigModule = snapModule { RemoteConfigModuleInit(this) }
