/*
 * Builds audioPlayerModule by handing the snapModule receiver to AudioPlayerModuleBlock.
 */
package fi.hs.android.audioplayer.koin

import com.fenravo.android.koin.snapModule

val audioPlayerModule = snapModule { AudioPlayerModuleBlock(this) }
