/*
 * Builds, on each call, a bottom-menu observable by mapping the activity's remote config component
 * through BottomMenuSelector.
 */
package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig

import info.ljungqvist.yaol.Observable

internal class BottomMenuObservableFactory(private val activity: FrontActivity) :
  () -> Observable<RemoteConfig.BottomMenu> {
  override fun invoke(): Observable<RemoteConfig.BottomMenu> {
    return activity.remoteConfigComponent.map(BottomMenuSelector)
  }
}
