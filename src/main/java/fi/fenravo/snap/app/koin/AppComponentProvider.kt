/*
 * Supplies the app's ComponentProvider by forwarding each intent, fragment and service-intent
 * factory method to a static factory on the matching feature activity, fragment or service, so
 * callers can build navigation targets without depending on those modules. Settings and Analytics
 * come from the Koin scope given to the constructor. Each is resolved only on first use and then
 * added to the forwarded call where the target factory takes it. Apart from those two lazy values
 * the class keeps no state of its own, so its methods need no particular call order.
 */
package fi.fenravo.snap.app.koin

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.fenravo.android.time.Duration

import fi.hs.android.article.ArticleActivity
import fi.hs.android.audio.player.AudioPlayerActivity
import fi.hs.android.audio.player.AudioPlayerFragment
import fi.hs.android.audio.playlist.AudioPlaylistActivity
import fi.hs.android.audio.playlist.AudioPlaylistFragment
import fi.hs.android.audio.sections.AudioSectionsActivity
import fi.hs.android.audioservice.AudioService
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.model.Video
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.IssuesArchiveTab
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.consent.CheckConsentActivity
import fi.hs.android.consent.EditConsentActivity
import fi.hs.android.consent.FloatingEditConsentActivity
import fi.hs.android.edition.EditionActivity
import fi.hs.android.front.FrontActivity
import fi.hs.android.inapppurchase.ui.IapProcessPurchaseActivity
import fi.hs.android.inapppurchase.ui.IapRestoreActivity
import fi.hs.android.issues.PapersFragment
import fi.hs.android.issues.archive.IssuesArchiveActivity
import fi.hs.android.library.LibraryFragment
import fi.hs.android.mediagallery.EditionArticleMediaGallery
import fi.hs.android.mediagallery.NormalArticleMediaGallery
import fi.hs.android.news.NewsFragment
import fi.hs.android.notificationsettings.NotificationSettingsActivity
import fi.hs.android.onboarding.DelayedOnboardingActivity
import fi.hs.android.personal.interest.PersonalInterestsActivity
import fi.hs.android.richiead.RichieAdEditionCoverFragment
import fi.hs.android.richiead.RichieAdFragment
import fi.hs.android.saved.SaveArticleIntentService
import fi.hs.android.saved.SavedFragment
import fi.hs.android.search.SearchActivity
import fi.hs.android.search.SearchFragment
import fi.hs.android.settings.SettingsActivity
import fi.hs.android.tag.SuggestedTagsActivity
import fi.hs.android.tag.TagActivity
import fi.hs.android.tag.TagsFragment
import fi.hs.android.video.VideoUtils
import fi.hs.android.weather.WeatherActivity
import fi.hs.android.weather.WeatherForecastFragment
import fi.fenravo.snap.launch.AbstractLaunchActivity

import org.koin.core.scope.Scope

/**
 * The scope is captured only by the two lazy initializers below and is not kept as a property, so
 * subclasses cannot reach it through this class.
 */
abstract class AppComponentProvider(scope: Scope) : ComponentProvider {

    /**
     * Resolved once, by the first method that reads it, under a lock so that concurrent first
     * calls share one lookup. If the lookup throws, the value stays unset and the next access
     * tries again. Many factories below read it, so the scope must be able to supply Settings by
     * the time any of them runs, not when this object is built.
     */
    val settings: Settings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<Settings>() }
    /**
     * Resolved lazily under a lock like settings, but only createVideoActivityIntent reads it, so
     * Analytics is never looked up unless a video intent is requested.
     */
    val analytics: Analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<Analytics>() }

    // ---------- Intent / Activity Creation ----------

    override fun createLaunchActivityIntentTemplate(context: Context): Intent {
        // Template variant of the launch intent; unlike the three launch methods below, it carries
        // no article, tag or deep-link payload.
        return AbstractLaunchActivity.createIntentTemplateNewTask(context, settings)
    }

    override fun createLaunchActivityIntent(context: Context, articleId: String?, ref: String?): Intent {
        // articleId and ref may both be null and are passed through unchanged, so handling null is
        // left to the launch activity's factory.
        return AbstractLaunchActivity.createIntent(context, settings, articleId, ref)
    }

    override fun createLaunchActivityIntentByTag(context: Context, tagId: String?): Intent {
        return AbstractLaunchActivity.createIntentByTag(context, settings, tagId)
    }

    override fun createLaunchActivityIntentWithDeepLink(context: Context, deepLinkIntent: Intent): Intent {
        // The incoming deep-link intent is handed over whole, so the launch factory decides what
        // to read from it.
        return AbstractLaunchActivity.createIntentByDeepLink(context, settings, deepLinkIntent)
    }

    override fun createFrontActivityIntent(
        context: Context,
        openFragmentById: String?,
        openFragmentByName: String?,
        openFragment: String?,
    ): Intent {
        // All three optional ways of choosing the opening fragment are forwarded together, while
        // the ById, ByName and typed overloads below each pass only one of them.
        return FrontActivity.createIntent(context, settings, openFragmentById, openFragmentByName, openFragment)
    }

    override fun createFrontActivityIntentByName(context: Context, openFragmentByName: String?): Intent {
        return FrontActivity.createIntentByName(context, settings, openFragmentByName)
    }

    override fun createFrontActivityIntentById(context: Context, openFragmentById: String?): Intent {
        return FrontActivity.createIntentById(context, settings, openFragmentById)
    }

    override fun createFrontActivityIntent(context: Context, openFragment: ComponentProvider.FrontActivityFragment): Intent {
        return FrontActivity.createIntent(context, settings, openFragment)
    }

    override fun createArticleActivityIntent(
        context: Context,
        articleId: String,
        source: ArticleSource,
        articleIds: List<String>,
        share: Boolean,
    ): Intent {
        // All five inputs reach the article factory unchanged along with settings; nothing here
        // checks that articleId is one of articleIds.
        return ArticleActivity.createIntent(context, settings, articleId, source, articleIds, share)
    }

    override fun createMediaGalleryActivityIntentForNormalArticle(context: Context, articleId: String, mediaId: String?): Intent {
        // Neither gallery factory takes Settings, so opening a gallery never forces the lazy
        // settings lookup; a null mediaId is passed on for the gallery to interpret.
        return NormalArticleMediaGallery.createIntent(context, articleId, mediaId)
    }

    override fun createMediaGalleryActivityIntentForEditionArticle(context: Context, editionId: EditionId, articleId: String, mediaId: String?): Intent {
        // Differs from the normal-article gallery only by the editionId forwarded ahead of the
        // article and media ids.
        return EditionArticleMediaGallery.createIntent(context, editionId, articleId, mediaId)
    }

    override fun createEditionActivityIntent(context: Context, editionId: EditionId): Intent {
        return EditionActivity.createIntent(context, settings, editionId)
    }

    override fun createSearchActivityIntent(context: Context, searchQuery: String): Intent {
        // searchQuery is forwarded without trimming or an emptiness check.
        return SearchActivity.createIntent(context, searchQuery)
    }

    override fun createSettingsActivityIntent(context: Context): Intent {
        return SettingsActivity.getSettingsActivityLaunchIntent(context, settings)
    }

    override fun createNotificationsActivityIntent(context: Context): Intent {
        return NotificationSettingsActivity.createIntent(context, settings)
    }

    override fun createTagActivityIntent(context: Context, tagId: String): Intent {
        return TagActivity.createIntent(context, settings, tagId)
    }

    override fun createPersonalInterestsActivity(context: Context): Intent {
        return PersonalInterestsActivity.createIntent(context)
    }

    override fun createSuggestedTagsActivity(context: Context): Intent {
        return SuggestedTagsActivity.createIntent(context, settings)
    }

    override fun createVideoActivityIntent(activity: Activity, video: Video): Intent? {
        // This is the only factory here with a nullable result. A null from VideoUtils is returned
        // as-is, so callers must handle the case where no video intent is built. It also needs an
        // Activity rather than a plain Context.
        return VideoUtils.createOpenVideoIntent(activity, video, analytics)
    }

    override fun createWeatherActivityIntent(context: Context, settings: Settings): Intent {
        // The settings parameter shadows the class property, so the weather screen receives the
        // caller's Settings and this method never triggers the lazy lookup.
        return WeatherActivity.createIntent(context, settings)
    }

    override fun createAudioSectionActivityIntent(context: Context, finishOnUserSelection: Boolean): Intent {
        // finishOnUserSelection is passed straight through next to settings.
        return AudioSectionsActivity.createIntent(context, settings, finishOnUserSelection)
    }

    override fun createAudioPlaylistActivityIntent(context: Context): Intent {
        return AudioPlaylistActivity.createIntent(context, settings)
    }

    override fun createAudioPlayerActivityIntent(context: Context): Intent {
        return AudioPlayerActivity.createIntent(context, settings)
    }

    override fun createIssuesArchiveActivityIntent(context: Context, initialTab: IssuesArchiveTab, anchor: String?): Intent {
        // initialTab and a possibly null anchor go to the archive factory without settings.
        return IssuesArchiveActivity.createIntent(context, initialTab, anchor)
    }

    override fun createCheckConsentActivityIntent(context: Context): Intent {
        return CheckConsentActivity.createIntent(context, settings)
    }

    override fun createEditConsentActivityIntent(context: Context): Intent {
        return EditConsentActivity.createIntent(context, settings)
    }

    override fun createFloatingEditConsentActivityIntent(context: Context): Intent {
        return FloatingEditConsentActivity.createIntent(context, settings)
    }

    override fun createInAppPurchaseFeedbackActivity(context: Context, purchaseToken: String): Intent {
        // Here the argument order is token then settings, the reverse of most factories above; the
        // restore method below uses the same order.
        return IapProcessPurchaseActivity.createIntent(context, purchaseToken, settings)
    }

    override fun createInAppPurchaseRestoreActivity(context: Context, purchaseToken: String): Intent {
        return IapRestoreActivity.createIntent(context, purchaseToken, settings)
    }

    override fun createDelayedOnboardingActivity(context: Context): Intent {
        return DelayedOnboardingActivity.createIntent(context, settings)
    }


    // ---------- Fragment Creation ----------

    override fun createNewsFragment(pageId: String): Fragment {
        // The fragment factories take neither Settings nor Analytics, so creating a fragment never
        // triggers the lazy lookups.
        return NewsFragment.createFragment(pageId)
    }

    override fun createLibraryFragment(pageId: String, initialTab: ComponentProvider.LibraryInitialTab): Fragment {
        return LibraryFragment.createFragment(pageId, initialTab)
    }

    override fun createPapersFragment(): Fragment {
        return PapersFragment.createFragment()
    }

    override fun createWeatherFragment(pageId: String): Fragment {
        return WeatherForecastFragment.createFragment(pageId)
    }

    override fun createSearchFragment(pageId: String): Fragment {
        // Always passes null as the search fragment's second argument, whatever pageId is given.
        return SearchFragment.createFragment(pageId, null)
    }

    override fun createTagsFragment(): TagsFragment {
        // Returns the concrete TagsFragment type rather than Fragment, as the RichieAd methods
        // below do with their own types.
        return TagsFragment.createFragment()
    }

    override fun createSavedFragment(pageId: String): Fragment {
        return SavedFragment.createFragment(pageId)
    }

    override fun createRichieAdFragment(pageIndex: Int): RichieAdFragment {
        return RichieAdFragment.createFragment(pageIndex)
    }

    override fun createRichieAdEditionFragment(pageIndex: Int): RichieAdFragment {
        // Builds exactly what createRichieAdFragment builds, a RichieAdFragment from pageIndex
        // alone, with no edition-specific argument.
        return RichieAdFragment.createFragment(pageIndex)
    }

    override fun createRichieAdEditionCoverFragment(editionDate: String, pageIndex: Int): RichieAdEditionCoverFragment {
        // editionDate stays a String and is forwarded unparsed together with the page index.
        return RichieAdEditionCoverFragment.createFragment(editionDate, pageIndex)
    }

    override fun createAudioPlaylistFragment(): Fragment {
        return AudioPlaylistFragment.createFragment()
    }

    override fun createAudioPlayerFragment(): Fragment {
        return AudioPlayerFragment.createFragment()
    }

    // ---------- Service Intents ----------

    override fun createSaveArticleService(context: Context?, articleId: String): Intent {
        // The non-null assertion makes a null context throw NullPointerException here, before the
        // save service factory runs, even though the signature accepts null.
        return SaveArticleIntentService.createIntent(context!!, articleId)
    }

    override fun createAudioEditionTtsPlayIntent(
        context: Context,
        editionId: EditionId?,
        pageName: String,
        articleId: String?,
        onPlaybackStartedPendingIntent: PendingIntent?,
        onPlaybackStartedBroadcastAction: String?,
    ): Intent {
        // editionId may be null. The two completion hooks, a PendingIntent and a broadcast action
        // name, are both optional and forwarded together, so the service factory decides which to
        // use.
        return AudioService.createEditionTtsPlayIntent(
            context,
            editionId,
            pageName,
            articleId,
            onPlaybackStartedPendingIntent,
            onPlaybackStartedBroadcastAction,
        )
    }

    override fun createAudioPageTtsPlayIntent(
        context: Context,
        pageId: String,
        pageName: String,
        articleId: String?,
        onPlaybackStartedPendingIntent: PendingIntent?,
        onPlaybackStartedBroadcastAction: String?,
    ): Intent {
        // Has the same shape as the edition variant, but is keyed by a non-null pageId instead of
        // an edition id.
        return AudioService.createPageTtsPlayIntent(
            context,
            pageId,
            pageName,
            articleId,
            onPlaybackStartedPendingIntent,
            onPlaybackStartedBroadcastAction,
        )
    }

    override fun createAudioArticleTtsPlayIntent(context: Context, articleId: String?): Intent {
        // A null articleId is forwarded unchanged, leaving its meaning to the service factory.
        return AudioService.createArticleTtsPlayIntent(context, articleId)
    }

    override fun createAudioPodcastPlayIntent(context: Context, url: String, title: String?, text: String?): Intent {
        // Only url is required; a null title or text is forwarded unchanged.
        return AudioService.createPodcastPlayIntent(context, url, title, text)
    }

    override fun createAudioPlayIntent(context: Context, articleId: String): Intent {
        // This overload goes through AudioService.playIntent, while the context-only overload
        // below uses createPlayIntent, so the two use different service factories.
        return AudioService.playIntent(context, articleId)
    }

    override fun createAudioPlayIntent(context: Context): Intent {
        // Plain play command with no article, forwarding only the context, like the stop and pause
        // commands below.
        return AudioService.createPlayIntent(context)
    }

    override fun createAudioStopIntent(context: Context): Intent {
        return AudioService.createStopIntent(context)
    }

    override fun createAudioPauseIntent(context: Context): Intent {
        return AudioService.createPauseIntent(context)
    }

    override fun createAudioSeekIntent(context: Context, position: Duration): Intent {
        // position is handed to the service untouched; no check against track length or negative
        // values happens here.
        return AudioService.createSeekIntent(context, position)
    }
}
