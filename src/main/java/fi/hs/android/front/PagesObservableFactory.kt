/*
 * Builds, on each call, a pages observable by mapping the activity's remote config component
 * through PagesSelector.
 */
package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig

import info.ljungqvist.yaol.Observable

internal class PagesObservableFactory(private val activity: FrontActivity) : () -> Observable<RemoteConfig.Pages> {
  override fun invoke(): Observable<RemoteConfig.Pages> {
    return activity.remoteConfigComponent.map(PagesSelector)
  }
}
