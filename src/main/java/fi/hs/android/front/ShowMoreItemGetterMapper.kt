/*
 * Turns a remote config into a function that builds the bottom-navigation show-more item. The menu
 * icon lookup and item creation happen each time that function runs, not when it is mapped.
 */
package fi.hs.android.front

import fi.hs.android.bottomnavigation.BottomNavigationView
import fi.hs.android.common.api.config.RemoteConfig

internal class ShowMoreItemGetterMapper(private val activity: FrontActivity) : (RemoteConfig) -> (() -> BottomNavigationView.Item) {
  override fun invoke(config: RemoteConfig): () -> BottomNavigationView.Item {
    return {
      // If the menu icon is missing, inactive falls back to orEmpty's empty value and active
      // becomes null.
      val icon = config.icons["menu"]
      activity.createShowMoreNavigationItem(icon?.inactive.orEmpty(), icon?.active)
    }
  }
}
