/*
 * Builds the Intents and Fragments used to open screens, start services and control audio
 * playback. Most methods take a Context and return a ready Intent. Fragment factories take no
 * Context, only arguments such as a page id. Audio commands such as play, pause, stop and seek are
 * also returned as Intents. Two enums pick the fragment the front activity opens and the first tab
 * of the library.
 */
package fi.hs.android.common.api.providers

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.fenravo.android.time.Duration
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.model.Video
import fi.hs.android.common.api.settings.Settings

interface ComponentProvider {

    /**
     * Opens the front activity on a fragment chosen by enum; the overload below picks it by id,
     * name or plain string instead, each defaulting to null.
     */
    fun createFrontActivityIntent(
        context: Context,
        openFragment: FrontActivityFragment
    ): Intent
    fun createFrontActivityIntent(
        context: Context,
        openFragmentById: String? = null,
        openFragmentByName: String? = null,
        openFragment: String? = null
    ): Intent
    /**
     * Single-argument forms of the by-id and by-name choices; the argument may be null.
     */
    fun createFrontActivityIntentById(context: Context, openFragmentById: String?): Intent
    fun createFrontActivityIntentByName(context: Context, openFragmentByName: String?): Intent
    /**
     * Both the article id and ref may be null.
     */
    fun createLaunchActivityIntent(context: Context, articleId: String?, ref: String?): Intent
    fun createLaunchActivityIntentByTag(context: Context, tagId: String?): Intent
    fun createLaunchActivityIntentTemplate(context: Context): Intent
    fun createLaunchActivityIntentWithDeepLink(context: Context, deepLinkIntent: Intent): Intent
    fun createAudioSectionActivityIntent(context: Context, finishOnUserSelection: Boolean): Intent
    fun createAudioPlaylistActivityIntent(context: Context): Intent
    fun createAudioPlayerActivityIntent(context: Context): Intent
    /**
     * Unlike the other factories, this one accepts a null Context.
     */
    fun createSaveArticleService(context: Context?, articleId: String): Intent
    fun createAudioPlayerFragment(): Fragment
    fun createAudioPlaylistFragment(): Fragment
    fun createPapersFragment(): Fragment
    fun createLibraryFragment(pageId: String, initialTab: LibraryInitialTab): Fragment
    fun createSavedFragment(pageId: String): Fragment
    fun createTagsFragment(): Fragment
    fun createTagFeedFragment(pageId: String, tag: Tag): Fragment
    fun createWeatherFragment(pageId: String): Fragment
    fun createNewsFragment(pageId: String): Fragment
    fun createSearchFragment(pageId: String): Fragment
    fun createCheckConsentActivityIntent(context: Context): Intent
    fun createEditConsentActivityIntent(context: Context): Intent
    fun createFloatingEditConsentActivityIntent(context: Context): Intent
    fun createEditionActivityIntent(context: Context, editionId: EditionId): Intent
    /**
     * Defaults to the ALL tab with no anchor.
     */
    fun createIssuesArchiveActivityIntent(
        context: Context,
        initialTab: IssuesArchiveTab = IssuesArchiveTab.ALL,
        anchor: String? = null
    ): Intent
    /**
     * Needs an Activity rather than a Context, and may return null instead of an Intent.
     */
    fun createVideoActivityIntent(activity: Activity, video: Video): Intent?
    fun createDelayedOnboardingActivity(context: Context): Intent
    fun createWeatherActivityIntent(context: Context, settings: Settings): Intent
    fun createSettingsActivityIntent(context: Context): Intent
    /**
     * Play has two overloads, with an article id and without one.
     */
    fun createAudioPlayIntent(context: Context, articleId: String): Intent
    fun createAudioPlayIntent(context: Context): Intent
    fun createAudioStopIntent(context: Context): Intent
    fun createAudioSeekIntent(context: Context, position: Duration): Intent
    fun createAudioArticleTtsPlayIntent(context: Context, articleId: String?): Intent
    /**
     * Both playback-start notifications are optional: a PendingIntent and a broadcast action
     * string, either of which may be null; articleId may be null too.
     */
    fun createAudioPageTtsPlayIntent(
        context: Context,
        pageId: String,
        pageName: String,
        articleId: String?,
        onPlaybackStartedPendingIntent: PendingIntent?,
        onPlaybackStartedBroadcastAction: String?
    ): Intent
    /**
     * Same shape as the page variant but keyed by an edition id, which may be null here.
     */
    fun createAudioEditionTtsPlayIntent(
        context: Context,
        editionId: EditionId?,
        pageName: String,
        articleId: String?,
        onPlaybackStartedPendingIntent: PendingIntent?,
        onPlaybackStartedBroadcastAction: String?
    ): Intent

    fun createAudioPauseIntent(context: Context): Intent
    fun createSearchActivityIntent(context: Context, searchQuery: String): Intent
    /**
     * The two gallery intents differ only in whether an edition id is required; mediaId may be
     * null in both.
     */
    fun createMediaGalleryActivityIntentForNormalArticle(
        context: Context,
        articleId: String,
        mediaId: String?
    ): Intent
    fun createMediaGalleryActivityIntentForEditionArticle(
        context: Context,
        editionId: EditionId,
        articleId: String,
        mediaId: String?
    ): Intent
    fun createNotificationsActivityIntent(context: Context): Intent
    fun createAudioPodcastPlayIntent(context: Context, url: String, title: String?, text: String?): Intent

    /**
     * Each ad fragment factory may return null instead of a fragment; the edition cover variant
     * also takes the edition date as a String.
     */
    fun createRichieAdFragment(
        pageIndex: Int
    ): AdFragment?

    fun createRichieAdEditionFragment(
        pageIndex: Int
    ): AdFragment?

    fun createRichieAdEditionCoverFragment(
        editionDate: String,
        pageIndex:Int
    ): AdFragment?

    fun createPersonalInterestsActivity(context: Context): Intent

    fun createSuggestedTagsActivity(context: Context): Intent

    /**
     * Only articleId and source are required; articleIds defaults to an empty list and share to
     * false.
     */
    fun createArticleActivityIntent(
        context: Context,
        articleId: String,
        source: ArticleSource,
        articleIds: List<String> = emptyList(),
        share: Boolean = false
    ): Intent

    fun createTagActivityIntent(context: Context, tagId: String): Intent

    /**
     * Both in-app purchase screens are keyed by a purchase token.
     */
    fun createInAppPurchaseFeedbackActivity(context: Context, purchaseToken: String): Intent

    fun createInAppPurchaseRestoreActivity(context: Context, purchaseToken: String): Intent

    /**
     * Choices for the enum overload of createFrontActivityIntent.
     */
    enum class FrontActivityFragment {
        PAPERS, LIBRARY
    }

    /**
     * Initial tab passed to createLibraryFragment.
     */
    enum class LibraryInitialTab {
        PODCASTS, SEARCH
    }
}
