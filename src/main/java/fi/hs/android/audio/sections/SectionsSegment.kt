/*
 * Builds the rows of the audio sections list. The observable joins remote config with whether
 * saved articles are empty, maps each configured audio source to a Section, and drops sources it
 * cannot resolve. It recomputes whenever either input changes. The update block turns each Section
 * into a SectionData row, choosing its TTS content and texts, and places a divider between
 * consecutive rows. SectionData carries the services that the click handler later uses to play,
 * pause and send analytics.
 */
package fi.hs.android.audio.sections

import android.content.Context

import fi.hs.android.audio.R
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.TtsContent
import fi.hs.android.common.api.audio.TtsDeeplink
import fi.hs.android.common.api.audio.TtsEdition
import fi.hs.android.common.api.audio.TtsFeedPage
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.Observable

class SectionsSegment(
  private val analytics: Analytics,
  private val statusService: AudioServiceStatus,
  private val componentProvider: ComponentProvider,
  remoteConfigComponent: Observable<out RemoteConfig>,
  savedArticlesService: SavedArticlesService,
  urlUtils: UrlUtils,
  userEntitlements: UserEntitlements,
  context: Context,
  private val finishOnUserSelection: Boolean
) : Segment<List<SectionsSegment.Section>>() {
  /**
   * Used only for string lookups in update.
   */
  private val applicationContext = context.applicationContext

  private val savedArticlesEmptyObservable = savedArticlesService.stateObservable
    .map { it.isEmpty() }

  override val observable = savedArticlesEmptyObservable.join(remoteConfigComponent) { isSavedArticlesEmpty, remoteConfig ->
    remoteConfig.audio.sources.mapNotNull {
      when (it) {
        is RemoteConfig.Audio.Source.Page -> {
          val feedPage = remoteConfig.pages.feedPage(it.id)
          if (feedPage != null) Section.FeedPage(userEntitlements, feedPage) else null
        }
        is RemoteConfig.Audio.Source.Edition -> {
          Section.Edition(userEntitlements, it.name)
        }
        is RemoteConfig.Audio.Source.Deep -> {
          Section.DeepLink(userEntitlements, it.name, urlUtils.getUrl(it.url))
        }
        is RemoteConfig.Audio.Source.SavedArticles -> {
          val feedPage = remoteConfig.pages.feedPage(it.id)
          if (feedPage != null) Section.SavedArticles(userEntitlements, feedPage, isSavedArticlesEmpty) else null
        }
        is RemoteConfig.Audio.Source.Unknown -> null
      }
    }
  }

  override val update: SegmentTransaction.(List<Section>) -> Unit = { sections ->
    sections.forEachIndexed { index, s ->
      var infoText: String? = null
      var progressText: String? = null
      var showTextInfo = false
      // SavedArticles is a FeedPage, so it has to be matched first
      val content: TtsContent = when (s) {
        is Section.SavedArticles -> {
          showTextInfo = s.isSavedArticlesEmpty
          // A saved articles row shows its info text only when the saved list is empty, and its
          // content still targets the feed page.
          if (showTextInfo) infoText = applicationContext.getString(R.string.audio_sections_no_saved_articles)
          TtsFeedPage(s.page.id, s.page.name)
        }
        is Section.FeedPage -> TtsFeedPage(s.page.id, s.page.name)
        is Section.Edition -> {
          // An edition row shows the no-rights text when the user cannot access editions, and it
          // always carries the loading label as progress text.
          showTextInfo = !s.userEntitlements.canAccessEdition
          if (showTextInfo) infoText = applicationContext.getString(R.string.audio_sections_no_rights_for_edition)
          progressText = applicationContext.getString(R.string.generic_loading_label)
          TtsEdition(s.pageName)
        }
        is Section.DeepLink -> TtsDeeplink(s.link, s.pageName)
      }
      val data = SectionData(
        content.name,
        infoText,
        progressText,
        showTextInfo,
        content,
        statusService,
        componentProvider,
        analytics,
        finishOnUserSelection
      )
      add(sectionDelegate, data)
      // Dividers go only between rows. For three sections the result is section, divider, section,
      // divider, section, because index 2 fails 2 < 2.
      if (index < sections.size - 1) add(dividerDelegate, 1)
    }
  }

  /**
   * Only Edition rows read the entitlements in update. Each subtype holds the data needed to build
   * its TtsContent.
   */
  sealed class Section(val userEntitlements: UserEntitlements) {
    open class FeedPage(userEntitlements: UserEntitlements, val page: RemoteConfig.Page.FeedPage) : Section(userEntitlements)
    class Edition(userEntitlements: UserEntitlements, val pageName: String) : Section(userEntitlements)
    class SavedArticles(userEntitlements: UserEntitlements, page: RemoteConfig.Page.FeedPage, val isSavedArticlesEmpty: Boolean) : FeedPage(userEntitlements, page)
    class DeepLink(userEntitlements: UserEntitlements, val pageName: String, val link: FinalUrl) : Section(userEntitlements)
  }
}
