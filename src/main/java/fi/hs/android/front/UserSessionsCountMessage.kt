/*
 * Builds a message with the delayed-FUE user-session count, read from settings at the moment it is
 * called.
 */
package fi.hs.android.front

import fi.hs.android.common.api.settings.Settings

internal class UserSessionsCountMessage(private val settings: Settings) : () -> Any {
  override fun invoke(): Any {
    return "UserSessions count for delayed FUE: ${settings.userSessionsCountForDelayedFUE}"
  }
}
