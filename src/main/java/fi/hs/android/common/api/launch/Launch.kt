package fi.hs.android.common.api.launch

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Entry point to launch the application.*/
interface Launch {

  /**
   * Runs the launch work during the splash screen and passes fue steps to [Handler].
   */
  suspend fun runInSplashScreen(context: Context, scope: CoroutineScope, handler: Handler)

  /** Receives fue steps during launch. */
  fun interface Handler {
    // Every call also carries the onlyFirstLaunch flag.
    suspend fun fueStep(fueStep: FueStep, onlyFirstLaunch: Boolean)
  }
}
