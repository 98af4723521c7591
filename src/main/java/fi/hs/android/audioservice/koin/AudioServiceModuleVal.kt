/*
 * Evaluates getAudioServiceModule once, when this file's class is initialised, and keeps the
 * result.
 */
package fi.hs.android.audioservice.koin

import com.fenravo.android.koin.SnapModule

val audioServiceModule: SnapModule = getAudioServiceModule()
