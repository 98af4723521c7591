/*
 * Shows the articles of one stored edition in a swipeable pager, loading the edition from the
 * database by the id carried in the launch intent. onCreate subscribes to that edition and, on
 * each successful result it receives, rebuilds the article id list with ads added, replaces the
 * pager adapter and refreshes the section header; the subscription is closed in onDestroy. Section
 * header, title, analytics, text-to-speech and article lookups all work from the currently shown
 * itemId and the edition's sections. The companion builds launch intents and picks the tablet or
 * portrait subclass.
 */
package fi.hs.android.edition.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.fenravo.android.ColorAttrWrapper
import com.fenravo.android.HtmlCompat
import com.fenravo.android.FenravoUtils
import com.fenravo.android.attrToColorAttrOrRes
import com.fenravo.android.extensions.isFinishingOrDestroyed
import com.fenravo.android.intentString
import com.fenravo.android.pass
import com.fenravo.android.runInUi

import fi.hs.android.article.AbstractArticleActivity
import fi.hs.android.article.addAds
import fi.hs.android.article.NestedWebViewAppBarLayout
import fi.hs.android.article.databinding.ArticleToolbarItemsBinding
import fi.hs.android.common.DeviceType
import fi.hs.android.common.deviceType
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.Id
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.DataBindingComponentsProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.api.toEditionId
import fi.hs.android.database.EditionDatabase
import fi.hs.android.database.boa.Edition
import fi.hs.android.edition.R
import fi.hs.android.edition.databinding.EditionArticleActivityBinding
import fi.hs.android.recyclerviewsegment.bindingInflaterWithComponent

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.lazyWrapper
import info.ljungqvist.yaol.android.runAndOnChangeOnMain

import org.koin.android.ext.android.inject
import fi.hs.android.database.boa.EditionSection
import mu.KLogger
import mu.KotlinLogging

/**
 * Sealed, so only subclasses in this package and module can extend it; the companion chooses
 * between EditionArticleActivityTablet and EditionArticleActivityPortrait.
 */
sealed class EditionArticleActivity : AbstractArticleActivity<EditionArticleActivityBinding>() {

    val db: EditionDatabase by inject()
    val bindingComponentsProvider: DataBindingComponentsProvider by inject()

    /**
     * Lazy, and it reads intent.editionId, so it must not be touched before the activity has its
     * intent; the one cached observable is shared by onCreate and getArticleEntry.
     */
    val editionEntry: Observable<DbResult<Edition>> by lazy {
        db.getEdition(intent.editionId)
    }

    val editionObservable by lazy {
        editionEntry.observable()
    }

    /**
     * Current value of the edition observable; setSectionHeader and setSectionTitle do nothing
     * while it is null.
     */
    val edition: Edition? by lazyWrapper {
        editionObservable
    }

    /**
     * Starts empty and is replaced with the edition's item ids plus ads on every successful
     * edition result.
     */
    override var articleIds: List<Id> = listOf()

    /**
     * Kept only so onDestroy can close the edition subscription.
     */
    private var subscription: Subscription? = null

    /**
     * Binding components are created for this edition's id, so views inflated here get
     * edition-specific components.
     */
    override val inflater by lazy {
        bindingInflaterWithComponent(
            EditionArticleActivityBinding::inflate,
            bindingComponentsProvider.createForEdition(intent.editionId)
        )
    }

    override fun getViewPager(binding: EditionArticleActivityBinding): ViewPager =
        binding.content.pager

    /**
     * Safe cast: returns null when the app bar layout is not a NestedWebViewAppBarLayout.
     */
    override fun getBarLayout(binding: EditionArticleActivityBinding): NestedWebViewAppBarLayout? =
        binding.editionAppBarLayout as? NestedWebViewAppBarLayout

    override fun getBackButton(binding: EditionArticleActivityBinding): View =
        binding.backButtonLayout.backButton

    override val EditionArticleActivityBinding.articleToolbarItems: ArticleToolbarItemsBinding
        get() = toolbarItemLayout

    override fun getToolbarWrapper(binding: EditionArticleActivityBinding): View =
        binding.editionAppBarLayout

    override fun getStatusBarBackground(binding: EditionArticleActivityBinding): View =
        binding.editionStatusBarBackground

    override val toolbarIconColorRes: ColorAttrWrapper = attrToColorAttrOrRes(R.attr.snap_color_brand_1)

    override val statusBarColorAttrOrRes: ColorAttrWrapper = attrToColorAttrOrRes(R.attr.snap_color_bg_main)

    override val toolbar: Toolbar
        get() = binding.toolbar

    // Looks up the currently shown item, not [articleId], among the edition's articles.
    override fun getArticleEntry(articleId: ArticleId): Observable<DbResult<Article>> =
        editionEntry.map { result ->
            when (result) {
                is DbResult.Success -> result.value.articles
                    .find { it.id == itemId.value }
                    ?.let { article -> result.map { article } }
                    ?: DbResult.Failure.NoDataError(result.reload)
                is DbResult.Failure -> result
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscription = editionEntry.runAndOnChangeOnMain { result: DbResult<Edition> ->
            when (result) {
                is DbResult.Success -> {
                    // A result can arrive after the activity has started finishing, and touching
                    // the binding or fragment manager then is skipped.
                    if (!isFinishingOrDestroyed) {
                        val edition = result.value
                        binding.editionActivityTitle?.title?.text =
                            edition.getDateForCoverOrTitleBar(this)
                        // Pager positions index into this list, so the adapter below is rebuilt
                        // with the same list rather than with raw item ids.
                        articleIds = edition.itemIds.addAds()
                        viewPagerAdapter = EditionArticleViewPagerAdapter(
                            supportFragmentManager,
                            adManager,
                            componentProvider,
                            adCache,
                            articleIds,
                            intent.editionId
                        )
                        // The adapter was just replaced, so the header for the shown item is set
                        // again.
                        setSectionHeader(itemId)
                    }
                }
                is DbResult.Failure -> pass
            }
        }
    }

    override fun onDestroy() {
        // Closed before super.onDestroy so no edition update reaches the binding of a destroyed
        // activity.
        FenravoUtils.close(subscription)
        subscription = null
        super.onDestroy()
    }

    override fun setSectionHeader(id: Id) {
        logger.debug { "setSectionHeader" }

        edition?.let { edition ->
            runInUi {
                // A null section, meaning the id is in no section, leaves the header text and
                // visibility unchanged.
                val section = edition.getSectionForArticle(id)
                section?.also {
                    val articles = it.articles

                    val indexOfCurrentArticle =
                        it.articles.indexOfFirst { it.id == id.value }.coerceAtLeast(0)
                    binding.content.sectionHeader.text =
                        getString(R.string.edition_section_header).format(indexOfCurrentArticle + 1, articles.size)
                    binding.content.sectionHeaderLayout.fadeIn()
                }
            }
        }
    }

    override fun setSectionTitle() {
        // Stays null when the edition is not loaded, so the activity result is then RESULT_OK with
        // no data.
        var result: Intent? = null
        edition?.let { edition ->
            val article = article
            binding.editionActivityLeftTitle.title.apply {
                // Cleared first so a title from a previously shown article is not left behind.
                text = ""
                // Prefers the edition section's title (parsed as HTML), falls back to the
                // article's own sectionTitle, and hides the toolbar and section header when
                // neither exists.
                edition.getSectionForArticle(itemId)?.also { section ->
                    text = SpannableString(HtmlCompat.fromHtml(section.title, 0))
                    toolbar.fadeIn()
                } ?: article?.let { a ->
                    text = SpannableString(a.sectionTitle)
                    toolbar.fadeIn()
                } ?: run {
                    toolbar.fadeOut()
                    binding.content.sectionHeaderLayout.fadeOut()
                }
            }
            // The result carries the section name under "articleSection" with the same priority as
            // the title: edition section first, then the article.
            result = Intent().apply {
                edition.getSectionForArticle(itemId)?.also { section ->
                    putExtra("articleSection", section.title)
                } ?: article?.also { a ->
                    putExtra("articleSection", a.sectionTitle)
                }
            }
        }
        setResult(Activity.RESULT_OK, result)
    }

    override fun sendAnalyticsInternal(
        id: Id,
        appear: Boolean,
        skipCheck: Boolean,
        tryNr: Int,
        visibilityTimeInSeconds: Long
    ) {
        // The passed id is ignored and the shown itemId is reported instead.
        super.sendAnalyticsInternal(
            id = itemId,
            appear = appear,
            skipCheck = skipCheck,
            tryNr = tryNr,
            visibilityTimeInSeconds = visibilityTimeInSeconds
        )
    }

    override fun createTtsPlayServiceIntent(): Intent {
        // Uses the shown item's id and the edition title string, with the last two arguments left
        // null.
        return componentProvider.createAudioEditionTtsPlayIntent(
            this,
            intent.editionId,
            getString(R.string.edition_title),
            itemId.value,
            null,
            null
        )
    }

    companion object {

        /**
         * Stores the edition id as a string extra on the intent and converts it back on read.
         */
        var Intent.editionId: EditionId by intentString().toEditionId()

        fun getActivityLaunchIntent(
            context: Context,
            settings: Settings,
            editionId: EditionId,
            articleId: String,
            source: ArticleSource
        ): Intent {
            return Intent(context, when {
                // Tablets, and phones with rotatePhoneActivities on, get the tablet class; every
                // other case gets the portrait class.
                context.deviceType == DeviceType.TABLET || settings.rotatePhoneActivities -> {
                    EditionArticleActivityTablet::class.java
                }
                else -> EditionArticleActivityPortrait::class.java
            }).addAttributes(
                context, articleId, source
            ).also {
                // Set after addAttributes so the edition id travels on the same intent as the
                // article id and source.
                it.editionId = editionId
            }
        }
    }
}

/**
 * Linear scan returning the first section whose articles include the id, or null when no section
 * does.
 */
fun Edition.getSectionForArticle(id: Id): EditionSection? =
    editionSections.find { section -> section.articles.any { it.id == id.value } }

/**
 * Top-level logger shared by this file's code.
 */
val logger: KLogger = KotlinLogging.logger {}
