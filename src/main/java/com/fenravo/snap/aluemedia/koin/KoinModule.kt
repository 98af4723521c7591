/*
 * Builds the dependency-injection module for this app variant with snapModule, binding shared
 * singles for ads, notifications, user tags, saved articles, analytics, settings and component
 * creation, plus a Launch factory. Each definition block runs with the Koin Scope as `this`, which
 * is handed to the creator functions so they can resolve their own dependencies from the same
 * graph. Nothing is built until a type is first requested. The analytics bindings read
 * AnalyticsSwitch at that moment. The private helpers at the end of the file feed the ad and
 * component bindings.
 */
package com.fenravo.snap.aluemedia.koin

import androidx.fragment.app.Fragment
import com.fenravo.android.koin.SnapModule
import com.fenravo.android.koin.snapModule
import com.fenravo.snap.aluemedia.aluemediaLaunchProvider
import fi.hs.android.analytics.AnalyticsSwitch
import fi.hs.android.appnexus.adFactoryProvider
import fi.hs.android.common.NotificationsManager
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.analytics.Kilkaya
import fi.hs.android.common.api.analytics.BriteRio
import fi.hs.android.common.api.launch.Launch
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.kilkaya.KilkayaImpl
import fi.hs.android.briterio.dummyBriteRio
import fi.hs.android.briterio.briteRio
import fi.hs.android.notifications.notificationsManager
import fi.hs.android.notificationsettings.NotificationsHelper
import fi.hs.android.notificationsettings.R
import fi.hs.android.saved.createSavedArticlesService
import fi.hs.android.settings.SettingsProvider
import fi.hs.android.tag.TagFeedFragment
import fi.hs.android.tag.createUserTagsService
import fi.fenravo.snap.app.koin.AppComponentProvider
import kotlin.LazyThreadSafetyMode
import org.koin.core.scope.Scope

fun getKoinModule(): SnapModule = snapModule {

    // The layout filter set is the file-level articleAdLayoutFilters, and an empty set is passed
    // for paid types, so no paid type is listed.
    single<AdFactoryProvider> {
        adFactoryProvider(
            scope = this,
            articleAdLayoutFilters = articleAdLayoutFilters,
            articleAdPaidTypeFilters = setOf()
        )
    }

    // One notification item is offered, and the onboarding set names the same "Breaking" tag
    // string as that item.
    single<NotificationsManager> {
        notificationsManager(
            scope = this,
            allTags = listOf(
                NotificationsHelper.notificationItem(
                    titleResId = R.string.notification_settings_item_1_title,
                    subtitleResId = R.string.notification_settings_item_1_subtitle,
                    tag = "Breaking",
                    iconResId = R.drawable.notification_settings_icon
                )
            ),
            onboardingTags = setOf("Breaking")
        )
    }

    single<UserTagsService> { createUserTagsService(this) }

    single<SavedArticlesService> { createSavedArticlesService(this) }

    // Declared as a factory, so every request for Launch calls aluemediaLaunchProvider again,
    // unlike the singles around it.
    factory<Launch> { aluemediaLaunchProvider() }

    single<BriteRio> {
        // The lazy value is read right away in the same block, so get() for AnalyticsSwitch runs
        // once, during this single's creation.
        val analyticsSwitch: Lazy<AnalyticsSwitch> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

        // The switch is read once, when this single is first resolved, so the chosen
        // implementation stays even if briteRioEnabled changes later.
        if (analyticsSwitch.value.briteRioEnabled) {
            briteRio(this)
        } else {
            dummyBriteRio()
        }
    }

    single<Kilkaya> {
        val analyticsSwitch: Lazy<AnalyticsSwitch> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

        // As with BriteRio, kilkayaEnabled is captured once at creation. The instance is always
        // KilkayaImpl; only its enabled flag depends on the switch.
        KilkayaImpl.create(
            scope = this,
            enabled = analyticsSwitch.value.kilkayaEnabled,
            client = get(),
            urlUtils = get()
        )
    }

    single<SettingsProvider> { settingsProvider(scope = this) }

    single<ComponentProvider> { componentProvider(this) }
}

/**
 * Anonymous AppComponentProvider bound to the given scope; tag feed fragments are built from the
 * tag's id and title.
 */
private fun componentProvider(scope: Scope) = object : AppComponentProvider(scope) {
    override fun createTagFeedFragment(pageId: String, tag: Tag): Fragment {
        return TagFeedFragment.createFragment(tag.id, tag.title)
    }
}

/**
 * Five layout models, shared by the AdFactoryProvider single above as its layout filter.
 */
private val articleAdLayoutFilters: Set<Article.LayoutModel> = setOf(
    Article.LayoutModel.ARTICLE_LAYOUT_ADVERT,
    Article.LayoutModel.ARTICLE_LAYOUT_TOTALHTML,
    Article.LayoutModel.ARTICLE_LAYOUT_XXL,
    Article.LayoutModel.ARTICLE_LAYOUT_XL_PICTURE_TOP,
    Article.LayoutModel.ARTICLE_LAYOUT_XL_TITLE_TOP
)
