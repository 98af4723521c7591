/*
 * Builds, on each call, an icons observable by mapping the activity's remote config component
 * through IconsSelector.
 */
package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig

import info.ljungqvist.yaol.Observable

internal class IconsObservableFactory(private val activity: FrontActivity) : () -> Observable<RemoteConfig.Icons> {
  override fun invoke(): Observable<RemoteConfig.Icons> {
    return activity.remoteConfigComponent.map(IconsSelector)
  }
}
