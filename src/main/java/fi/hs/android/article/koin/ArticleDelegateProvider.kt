/*
 * Hands out one delegate per article element type and wrapper id, building it on the first request
 * and returning the same instance afterwards. Each getter looks up an outer map by the delegate's
 * class and an inner map by wrapper.id. It constructs the delegate only on a miss and casts the
 * stored ArticleDelegate back to its concrete type. Services come from the Koin scope lazily and
 * are passed only into the delegates whose constructors take them. Spacers tied to a dimension
 * resource use a separate three-level cache, so one wrapper can hold a spacer for each resource
 * id. Nothing in this class removes entries, so every delegate lives as long as the provider.
 */
package fi.hs.android.article.koin

import android.content.Context
import androidx.annotation.DimenRes
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.AdvertBottomLineDelegate
import fi.hs.android.article.delegate.AdvertTopLineDelegate
import fi.hs.android.article.delegate.ArticleBodyBlockquoteDelegate
import fi.hs.android.article.delegate.ArticleBodyCitationDelegate
import fi.hs.android.article.delegate.ArticleBodyEmbeddedDelegate
import fi.hs.android.article.delegate.ArticleBodyListOrdered
import fi.hs.android.article.delegate.ArticleBodyListOrderedAdvert
import fi.hs.android.article.delegate.ArticleBodyListUnordered
import fi.hs.android.article.delegate.ArticleBodyListUnorderedAdvert
import fi.hs.android.article.delegate.ArticleBodyParagraphDelegate
import fi.hs.android.article.delegate.ArticleBodyParagraphLeftAlignedPictureDelegate
import fi.hs.android.article.delegate.ArticleBodyParagraphRightAlignedPictureDelegate
import fi.hs.android.article.delegate.ArticleBodyPictureDelegate
import fi.hs.android.article.delegate.ArticleBodySubtitle10Delegate
import fi.hs.android.article.delegate.ArticleBodySubtitle20Delegate
import fi.hs.android.article.delegate.ArticleBodyVideoDelegate
import fi.hs.android.article.delegate.ArticleButtonsDelegate
import fi.hs.android.article.delegate.ArticleCommentsDelegate
import fi.hs.android.article.delegate.ArticleDividerDelegate
import fi.hs.android.article.delegate.ArticleDividerThickDelegate
import fi.hs.android.article.delegate.ArticleFactBoxFooterDelegate
import fi.hs.android.article.delegate.ArticleFactBoxHeaderDelegate
import fi.hs.android.article.delegate.ArticleFactBoxLabelDelegate
import fi.hs.android.article.delegate.ArticleHeadDateDelegate
import fi.hs.android.article.delegate.ArticleHeadDepartmentDelegate
import fi.hs.android.article.delegate.ArticleHeadEditorsDelegate
import fi.hs.android.article.delegate.ArticleHeadLiveNotificationDelegate
import fi.hs.android.article.delegate.ArticleHeadMediaDelegate
import fi.hs.android.article.delegate.ArticleHeadMediaXlDelegate
import fi.hs.android.article.delegate.ArticleHeadMediaXxlDelegate
import fi.hs.android.article.delegate.ArticleHeadPaywallMediaDelegate
import fi.hs.android.article.delegate.ArticleHeadPaywallMediaXlDelegate
import fi.hs.android.article.delegate.ArticleHeadPaywallMediaXxlDelegate
import fi.hs.android.article.delegate.ArticleHeadSubHeaderDelegate
import fi.hs.android.article.delegate.ArticleHeadTitleDelegate
import fi.hs.android.article.delegate.ArticleLinkDelegate
import fi.hs.android.article.delegate.ArticleLinksTitleDelegate
import fi.hs.android.article.delegate.ArticlePictureBylineDelegate
import fi.hs.android.article.delegate.ArticlePictureCaptionDelegate
import fi.hs.android.article.delegate.ArticlePremiumSubscribersNoteDelegate
import fi.hs.android.article.delegate.ArticleRecipeHeaderDelegate
import fi.hs.android.article.delegate.ArticleSpacerDelegate
import fi.hs.android.article.delegate.ArticleTagsContainerDelegate
import fi.hs.android.article.delegate.ArticleTagsTitleDelegate
import fi.hs.android.article.delegate.ArticleWideSpacerDelegate
import fi.hs.android.article.delegate.DynamicSpacingDelegate
import fi.hs.android.article.delegate.PaywallIndicatorDelegate
import fi.hs.android.article.delegate.TopNotTransparentToolbarFillerDelegate
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.database.Database
import info.ljungqvist.yaol.Observable
import kotlin.reflect.KClass
import org.koin.core.scope.Scope

/**
 * Creates article delegates and caches them per delegate type and wrapper id,
 * so that each delegate is created only once for a given wrapper.
 */


@Suppress("TooManyFunctions")
class ArticleDelegateProvider(scope: Scope) {

    /**
     * Each dependency below is a lazy Koin injection. It is resolved from the constructor's scope
     * on first read, not when the provider is built, so a missing definition only fails when a
     * delegate that reads it is first created.
     */
    val analytics: Analytics by scope.inject()
    val componentProvider: ComponentProvider by scope.inject()
    val consents: Consents by scope.inject()
    val db: Database by scope.inject()
    /**
     * The Observable itself is handed on to ArticleCommentsDelegate; no RemoteConfig value is read
     * in this class.
     */
    val remoteConfigComponent: Observable<RemoteConfig> by scope.inject()
    val safeManager: SafeManager by scope.inject()
    val safeUrlProvider: SafeUrlProvider by scope.inject()
    val settings: Settings by scope.inject()
    val urlUtils: UrlUtils by scope.inject()
    val userTagsService: UserTagsService by scope.inject()
    /**
     * safe goes only to ArticleButtonsDelegate, while safeManager and safeUrlProvider go only to
     * PaywallIndicatorDelegate, so each is resolved only when its delegate is first built.
     */
    val safe: Safe by scope.inject()
    val savedArticlesService: SavedArticlesService by scope.inject()
    val dialogProvider: DialogProvider by scope.inject()

    /**
     * The outer key is the delegate class and the inner key is wrapper.id. Two delegate types
     * never collide for one wrapper: articleDivider and articleDividerThick for a wrapper with id
     * 3 sit under different class keys and yield two instances. Values are typed
     * ArticleDelegate<*, *>, which is why each getter ends in a cast.
     */
    @Suppress("RulesDetekt.NoMutatedLocalVariables")
    private val cache = mutableMapOf<KClass<*>, MutableMap<Int, ArticleDelegate<*, *>>>()

    /**
     * There are three levels: delegate class, wrapper.id, then dimension resource id. Only
     * ArticleSpacerDelegate is used as an outer key. For example, a wrapper with id 5 asked for
     * two different spacing resources gets two delegates, and asking again with either resource
     * returns the matching one.
     */
    private val spacerCache = mutableMapOf<
        KClass<*>,
        MutableMap<Int, MutableMap<Int, ArticleDelegate<*, *>>>
    >()

    /**
     * Every single-wrapper getter repeats this pattern. The first getOrPut creates the inner map
     * the first time this class is requested, and the second runs the constructor only when the id
     * is missing. The cast holds because this class key is filled only by this method, with this
     * class. Lookup is by id alone, so a second Wrapper object with the same id (say both have id
     * 7) receives the delegate built with the first one.
     */
    fun advertBottomLine(wrapper: Wrapper) = cache
        .getOrPut(AdvertBottomLineDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { AdvertBottomLineDelegate(wrapper) } as AdvertBottomLineDelegate

    fun advertTopLine(wrapper: Wrapper) = cache
        .getOrPut(AdvertTopLineDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { AdvertTopLineDelegate(wrapper) } as AdvertTopLineDelegate

    fun articleBodyBlockquote(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyBlockquoteDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodyBlockquoteDelegate(wrapper) }
        as ArticleBodyBlockquoteDelegate

    fun articleBodyCitation(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyCitationDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodyCitationDelegate(wrapper) }
        as ArticleBodyCitationDelegate

    /**
     * consents.spemObservable is read once, when the delegate for this wrapper id is first built.
     * Later calls return the cached delegate without reading it again. The first read also
     * triggers the lazy resolution of consents.
     */
    fun articleBodyEmbedded(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyEmbeddedDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodyEmbeddedDelegate(componentProvider, consents.spemObservable, wrapper) }
        as ArticleBodyEmbeddedDelegate

    /**
     * ArticleBodyListOrdered and its Advert variant are separate class keys, so advert and plain
     * lists for the same wrapper id are cached apart. The same holds for the unordered pair below.
     */
    fun articleBodyListOrdered(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyListOrdered::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodyListOrdered(wrapper) } as ArticleBodyListOrdered

    fun articleBodyListOrderedAdvert(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyListOrderedAdvert::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodyListOrderedAdvert(wrapper) }
        as ArticleBodyListOrderedAdvert

    fun articleBodyListUnordered(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyListUnordered::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodyListUnordered(wrapper) } as ArticleBodyListUnordered

    fun articleBodyListUnorderedAdvert(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyListUnorderedAdvert::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodyListUnorderedAdvert(wrapper) }
        as ArticleBodyListUnorderedAdvert

    fun articleBodyParagraph(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyParagraphDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodyParagraphDelegate(wrapper) }
        as ArticleBodyParagraphDelegate

    fun articleBodyParagraphLeftAlignedPicture(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyParagraphLeftAlignedPictureDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodyParagraphLeftAlignedPictureDelegate(wrapper) }
        as ArticleBodyParagraphLeftAlignedPictureDelegate

    fun articleBodyParagraphRightAlignedPicture(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyParagraphRightAlignedPictureDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodyParagraphRightAlignedPictureDelegate(wrapper) }
        as ArticleBodyParagraphRightAlignedPictureDelegate

    fun articleBodyPicture(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyPictureDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodyPictureDelegate(wrapper) }
        as ArticleBodyPictureDelegate

    fun articleBodySubtitle10(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodySubtitle10Delegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodySubtitle10Delegate(wrapper) }
        as ArticleBodySubtitle10Delegate

    fun articleBodySubtitle20(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodySubtitle20Delegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleBodySubtitle20Delegate(wrapper) }
        as ArticleBodySubtitle20Delegate

    fun articleBodyVideo(wrapper: Wrapper) = cache
        .getOrPut(ArticleBodyVideoDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) {
            // componentProvider is resolved from the scope only if this constructor runs, which
            // happens on the first call for a given wrapper id.
            ArticleBodyVideoDelegate(
                componentProvider,
                wrapper
            )
        } as ArticleBodyVideoDelegate

    fun articleButtons(wrapper: Wrapper) = cache
        .getOrPut(ArticleButtonsDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) {
            // Three services are resolved on the first miss here; a cached hit touches none of
            // them.
            ArticleButtonsDelegate(safe, savedArticlesService, dialogProvider, wrapper)
        } as ArticleButtonsDelegate

    fun articleComments(wrapper: Wrapper) = cache
        .getOrPut(ArticleCommentsDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) {
            // No other getter uses db, settings, urlUtils or the remote config observable, so all
            // four are resolved only when a comments delegate is first built. The delegate keeps
            // what it receives at construction.
            ArticleCommentsDelegate(
                analytics,
                db,
                remoteConfigComponent,
                settings,
                urlUtils,
                wrapper
            )
        } as ArticleCommentsDelegate

    fun articleDivider(wrapper: Wrapper) = cache
        .getOrPut(ArticleDividerDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleDividerDelegate(wrapper) }
        as ArticleDividerDelegate

    fun articleDividerThick(wrapper: Wrapper) = cache
        .getOrPut(ArticleDividerThickDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleDividerThickDelegate(wrapper) }
        as ArticleDividerThickDelegate

    fun articleFactBoxFooter(wrapper: Wrapper) = cache
        .getOrPut(ArticleFactBoxFooterDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleFactBoxFooterDelegate(wrapper) }
        as ArticleFactBoxFooterDelegate

    fun articleFactBoxHeader(wrapper: Wrapper) = cache
        .getOrPut(ArticleFactBoxHeaderDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleFactBoxHeaderDelegate(wrapper) }
        as ArticleFactBoxHeaderDelegate

    fun articleFactBoxLabel(wrapper: Wrapper) = cache
        .getOrPut(ArticleFactBoxLabelDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleFactBoxLabelDelegate(wrapper) }
        as ArticleFactBoxLabelDelegate

    fun articleHeadDate(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadDateDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadDateDelegate(wrapper) }
        as ArticleHeadDateDelegate

    fun articleHeadDepartment(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadDepartmentDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadDepartmentDelegate(wrapper) }
        as ArticleHeadDepartmentDelegate

    fun articleHeadEditors(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadEditorsDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadEditorsDelegate(wrapper) }
        as ArticleHeadEditorsDelegate

    fun articleHeadLiveNotification(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadLiveNotificationDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadLiveNotificationDelegate(wrapper) }
        as ArticleHeadLiveNotificationDelegate

    /**
     * The three head-media getters use separate class keys, so one wrapper id can hold a normal,
     * an Xl and an Xxl media delegate at the same time.
     */
    fun articleHeadMainMedia(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadMediaDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadMediaDelegate(componentProvider, wrapper) }
        as ArticleHeadMediaDelegate

    fun articleHeadMainMediaXl(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadMediaXlDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadMediaXlDelegate(componentProvider, wrapper) }
        as ArticleHeadMediaXlDelegate

    fun articleHeadMainMediaXxl(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadMediaXxlDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadMediaXxlDelegate(componentProvider, wrapper) }
        as ArticleHeadMediaXxlDelegate

    /**
     * The three paywall image getters follow the same split by size, but their constructors take
     * only the wrapper.
     */
    fun articleHeadMainPaywallImage(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadPaywallMediaDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadPaywallMediaDelegate(wrapper) }
        as ArticleHeadPaywallMediaDelegate

    fun articleHeadMainPaywallImageXl(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadPaywallMediaXlDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadPaywallMediaXlDelegate(wrapper) }
        as ArticleHeadPaywallMediaXlDelegate

    fun articleHeadMainPaywallImageXxl(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadPaywallMediaXxlDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadPaywallMediaXxlDelegate(wrapper) }
        as ArticleHeadPaywallMediaXxlDelegate

    fun articleHeadSubHeader(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadSubHeaderDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadSubHeaderDelegate(wrapper) }
        as ArticleHeadSubHeaderDelegate

    fun articleHeadTitle(wrapper: Wrapper) = cache
        .getOrPut(ArticleHeadTitleDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleHeadTitleDelegate(wrapper) }
        as ArticleHeadTitleDelegate

    fun articleLink(wrapper: Wrapper) = cache
        .getOrPut(ArticleLinkDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleLinkDelegate(componentProvider, wrapper) }
        as ArticleLinkDelegate

    fun articleLinksTitle(wrapper: Wrapper) = cache
        .getOrPut(ArticleLinksTitleDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleLinksTitleDelegate(wrapper) }
        as ArticleLinksTitleDelegate

    fun articlePictureByline(wrapper: Wrapper) = cache
        .getOrPut(ArticlePictureBylineDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticlePictureBylineDelegate(wrapper) }
        as ArticlePictureBylineDelegate

    fun articlePictureCaption(wrapper: Wrapper) = cache
        .getOrPut(ArticlePictureCaptionDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticlePictureCaptionDelegate(wrapper) }
        as ArticlePictureCaptionDelegate

    fun articlePremiumSubscribersNote(wrapper: Wrapper) = cache
        .getOrPut(ArticlePremiumSubscribersNoteDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticlePremiumSubscribersNoteDelegate(wrapper) }
        as ArticlePremiumSubscribersNoteDelegate

    fun articleRecipeHeader(wrapper: Wrapper) = cache
        .getOrPut(ArticleRecipeHeaderDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleRecipeHeaderDelegate(wrapper) }
        as ArticleRecipeHeaderDelegate

    fun articleTagsContainer(wrapper: Wrapper) = cache
        .getOrPut(ArticleTagsContainerDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) {
            // userTagsService is used by no other delegate here, so it is resolved only when the
            // first tags container is built.
            ArticleTagsContainerDelegate(
                componentProvider,
                userTagsService,
                wrapper,
            )
        } as ArticleTagsContainerDelegate

    fun articleTagsTitle(wrapper: Wrapper) = cache
        .getOrPut(ArticleTagsTitleDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleTagsTitleDelegate(wrapper) }
        as ArticleTagsTitleDelegate

    /**
     * Unlike articleResourceSpacer, this spacer lives in the plain cache with no resource id
     * level, so there is one instance per wrapper id.
     */
    fun articleWideSpacer(wrapper: Wrapper) = cache
        .getOrPut(ArticleWideSpacerDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { ArticleWideSpacerDelegate(wrapper) }
        as ArticleWideSpacerDelegate

    /**
     * This is also kept in the plain cache rather than spacerCache, so repeated calls for one
     * wrapper id return one instance.
     */
    fun dynamicSpacingDelegate(wrapper: Wrapper) = cache
        .getOrPut(DynamicSpacingDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { DynamicSpacingDelegate(wrapper) }
        as DynamicSpacingDelegate

    fun paywallIndicator(wrapper: Wrapper) = cache
        .getOrPut(PaywallIndicatorDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) {
            // analytics is shared with the comments delegate, and the same lazily resolved
            // instance goes to both.
            PaywallIndicatorDelegate(
                analytics,
                componentProvider,
                safeManager,
                safeUrlProvider,
                wrapper
            )
        } as PaywallIndicatorDelegate

    /**
     * As with the other wrapper-only getters, the filler is created once per wrapper id and held
     * until the provider itself is dropped.
     */
    fun topNotTransparentToolbarFiller(wrapper: Wrapper) = cache
        .getOrPut(TopNotTransparentToolbarFillerDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { TopNotTransparentToolbarFillerDelegate(wrapper) }
        as TopNotTransparentToolbarFillerDelegate

    fun articleResourceSpacer(wrapper: Wrapper, @DimenRes spaceRes: Int) = spacerCache
        .getOrPut(ArticleSpacerDelegate::class) { mutableMapOf() }
        .getOrPut(wrapper.id) { mutableMapOf() }
        .getOrPut(spaceRes) {
            // The pixel size is not looked up now. The lambda captures spaceRes and reads it from
            // whatever Context the delegate later passes in, so no Context is needed here.
            // getDimensionPixelSize converts the value to whole pixels for that Context's
            // resources and throws Resources.NotFoundException if the id does not exist.
            val dimensionProvider: (Context) -> Int = { it.resources.getDimensionPixelSize(spaceRes) }
            // This is built once per wrapper id and spaceRes. The cast at the end holds because
            // only ArticleSpacerDelegate instances are stored under this class key.
            ArticleSpacerDelegate(wrapper, dimensionProvider)
        } as ArticleSpacerDelegate

}
