/*
 * Picks the remote-config page the front activity should open, based on the extras of its launch
 * intent. Each lookup goes through a FrontActivity static getter. The first lookup that yields a
 * page is kept, and later lookups are skipped. A null intent, or no lookup that matches, returns
 * null.
 */
package fi.hs.android.front

import android.content.Intent

import fi.hs.android.common.api.config.RemoteConfig

internal class PageFromIntentResolver(
  private val intent: Intent?,
  private val activity: FrontActivity
) : (RemoteConfig.Pages) -> RemoteConfig.Page? {
  // Resolution order: feature page, then page name, then page id
  override fun invoke(pages: RemoteConfig.Pages): RemoteConfig.Page? {
    var result: RemoteConfig.Page? = null
    // With a null intent, no lookup runs and the result stays null.
    intent?.let { openIntent ->
      val openFragment = FrontActivity.getOpenFragment(openIntent)
      if (openFragment != null) {
        // Only PAPERS_OPEN and LIBRARY_OPEN map to pages, each to the first feature page of its
        // type. Any other value is logged and yields null, as does a type that has no pages.
        val page = when (openFragment) {
          "PAPERS_OPEN" -> {
            logger.debug(PapersOpenLogMessage)
            pages.featurePages(RemoteConfig.Page.FeatureType.PAPERS).firstOrNull()
          }
          "LIBRARY_OPEN" -> {
            logger.debug(LibraryOpenLogMessage)
            pages.featurePages(RemoteConfig.Page.FeatureType.LIBRARY).firstOrNull()
          }
          else -> {
            logger.debug(UnknownOpenLogMessage)
            null
          }
        }
        if (page != null) {
          result = page
        }
      }
      // This step also runs when an open-fragment value matched nothing, so an unknown value does
      // not block the name and id lookups.
      if (result == null) {
        FrontActivity.getOpenFragmentByName(openIntent)?.let { pageName ->
          result = pages.find { it.name == pageName }
        }
      }
      if (result == null) {
        FrontActivity.getOpenFragmentById(openIntent)?.let { pageId ->
          result = if (pageId == "podcasts") {
            activity.FAKE_PAGE_PODCASTS
          } else {
            pages.pageById(pageId)
          }
        }
      }
    }
    return result
  }
}
