/*
 * Hosts a ViewPager of articles (with ads mixed in by addAds) and keeps the shown article,
 * analytics and toolbar in step with swiping. parseIntent fills itemId, source and page data from
 * the intent, or from the saved state after a restore. Assigning viewPagerAdapter fires an
 * observable callback that attaches the adapter on the UI thread and jumps to the opened article.
 * From then on, each page selection comes through a weakly held listener: it sends a closing event
 * for the old id and an opening one for the new id, counts newly visited pages and refreshes the
 * section title and toolbar. The companion's Intent and Bundle extensions carry the launch extras
 * and the saved id that parseIntent reads back.
 */
package fi.hs.android.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.fenravo.android.ColorAttrOrRes
import com.fenravo.android.colorResToColorAttrOrRes
import com.fenravo.android.extensions.isFinishingOrDestroyed
import com.fenravo.android.extensions.notificationManager
import com.fenravo.android.extensions.sequenceOfNotNull
import com.fenravo.android.intentBoolean
import com.fenravo.android.intentSerializable
import com.fenravo.android.intentString
import com.fenravo.android.intentStringListOpt
import com.fenravo.android.intentStringOpt
import com.fenravo.android.map
import com.fenravo.android.runInUi
import com.fenravo.android.time.Timestamp
import fi.hs.android.analytics.FirebaseEvents
import fi.hs.android.common.SnapUtils
import fi.hs.android.common.api.AdId
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.Id
import fi.hs.android.common.api.analytics.Action
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.db.toOption
import fi.hs.android.common.api.notifications.NotificationTracker
import fi.hs.android.database.whenReady
import fi.hs.android.richiead.RichieAdCacheViewModel
import fi.selbenix.ads.AdManager
import info.ljungqvist.yaol.android.closeOnDestroy
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

abstract class AbstractArticleActivity<B : ViewDataBinding> : AbstractArticleToolbarActivity<B>() {

    val adManager: AdManager by inject()
    val firebaseEvents: FirebaseEvents by inject()
    val notificationTracker: NotificationTracker by inject()
    val adCache: RichieAdCacheViewModel by viewModel()

    override var pageId: String? = null
    var pageName: String? = null
    var intentItemIds: List<String>? = null

    /**
     * Puts the opened itemId first unless the intent list already holds it, e.g. itemId "a" with
     * list ["b","c"] gives a, b, c, while itemId "b" keeps b, c as given. With no list, only
     * itemId is used. Being lazy, it captures itemId at first read, so a read before parseIntent
     * sees the earlier value.
     */
    open val articleIds: List<Id> by lazy {
        (intentItemIds
                ?.asSequence()
                .let {
                    val sequenceOfNotNull = sequenceOfNotNull(itemId.value)
                    if (it == null) {
                        return@let sequenceOfNotNull
                    }
                    when (it.contains(itemId.value)) {
                        true -> {
                            it
                        }
                        false -> {
                            sequenceOfNotNull + it
                        }
                    }
                }.orEmpty()
                .map { ArticleId(it) }
                .toList()).addAds()
    }

    private val viewPagerAdapterObservable = mutableObservable<AbstractArticleViewPagerAdapter?>(null)
    var viewPagerAdapter by viewPagerAdapterObservable
    /**
     * Runs on the UI thread and does nothing once the activity is finishing, since the binding may
     * be gone; a null adapter only detaches the pager and refreshes the title.
     */
    private val setViewPagerAdapter: (AbstractArticleViewPagerAdapter?) -> Unit = { adapter ->
        runInUi {
            if (!isFinishingOrDestroyed) {
                getViewPager(binding).adapter = adapter
                if (adapter != null) {
                    // The start position comes from the adapter's lookup of itemId, so the pager
                    // opens on the requested article rather than on page 0.
                    currentPosition = adapter.getPositionOfPage(itemId)

                    getViewPager(binding).currentItem = currentPosition
                    previousVisitedPage = currentPosition
                    // Recording the start page here means onPageSelected will not count it a
                    // second time toward numberOfOpenedArticles.
                    visitedPages.add(currentPosition)
                }
                setSectionTitle()
            }
        }
    }

    /**
     * Positions already counted as opened articles; each position adds to numberOfOpenedArticles
     * at most once per activity instance.
     */
    var visitedPages: MutableSet<Int> = mutableSetOf()

    private val createTimestamp = Timestamp.AbsoluteTime.now()

    /**
     * Set by parseIntent only on a fresh create and cleared by the first onResume, so the share
     * sheet opens at most once.
     */
    private var openShare = false

    /**
     * Transparent, because onCreate sets layout-fullscreen flags and the content draws behind the
     * status bar.
     */
    override val statusBarColorAttrOrRes: ColorAttrOrRes = colorResToColorAttrOrRes(R.color.transparent)

    /**
     * Until the first selection has been handled, onPageSelected switches analytics to a new id
     * only when currentPosition is 0.
     */
    var hasBeenSwiped = false
    var currentPosition = 0
    /**
     * The id the activity opened with; analytics for this id keep the intent source, and every
     * other id is reported as a swipe.
     */
    var originalItemId: Id = Id.DUMMY

    private var previousVisitedPage: Int? = null

    /*
     * A stop/resume of the activity doesn't mean that the article is no longer visible
     * This value will track actual visibility
     */
    var visibilityStartTimeStamp = System.currentTimeMillis()

    open fun parseIntent(intent: Intent, savedInstanceState: Bundle?) {
        val isFirstCreate = savedInstanceState == null
        // A saved id wins over the intent so a restored activity reopens the page last shown,
        // which may differ from the one it was launched with.
        itemId = savedInstanceState?.getSavedId() ?: intent.articleId
        intentItemIds = intent.articleIdList
        pageId = intent.pageId
        pageName = intent.source.pageName
        source = intent.source.copy(
                pageId = pageId,
                pageName = pageName,
                singleArticlePlaylist = pageId == "search" || intent.source.singleArticlePlaylist
        )
        // Share is opened only on a fresh start, not when restoring state
        openShare = isFirstCreate && intent.shareKey
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pager does not restore its own state; the position is rebuilt from the saved id
        // through setViewPagerAdapter instead.
        getViewPager(binding).isSaveEnabled = false
        viewPagerAdapterObservable.onChange(setViewPagerAdapter)

        parseIntent(intent, savedInstanceState)

        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Runs once now and again on every itemId change, cancelling the notification tied to each
        // article shown; blank ids are skipped.
        itemIdObservable.runAndOnChange {
            (it.value.takeIf { it.isNotBlank() }?.let(SnapUtils::articleNotificationId))?.let {
                notificationTracker.cancelNotification(notificationManager, it)
            }
        }.closeOnDestroy(this)

        title = ""

        getBackButton(binding).setOnClickListener { onBackPressed() }

        getViewPager(binding).addOnPageChangeListener(PageChangeListener(this@AbstractArticleActivity))

        originalItemId = itemId
        // The toolbar follows whichever fragment the current adapter exposes, falling back to a
        // null observable while no adapter is set.
        setupArticleActivityToolbarHandler(
                context = this,
                fragmentObservable = viewPagerAdapterObservable.flatMap { it?.currentFragmentObservable ?: immutableObservable(null) },
                themeObservable = themeObservable,
                useTransparentBackgroundObservable = layoutModelObservable.map { it?.getOptions()?.topStyle == ArticleTopStyle.TRANSPARENT },
                textToSpeechActiveObservable = textToSpeechActiveObservable,
                appBarLayout = getBarLayout(binding),
                fadingViews = listOf(getToolbarWrapper(binding), getStatusBarBackground(binding))
        ).forEach { it.closeOnDestroy(this) }
        unpersistedSettings.numberOfOpenedArticles++
    }

    override fun onStart() {
        super.onStart()
        setSectionTitle()
        sendAnalytics(itemId, true)
    }

    override fun onLongBackground() {
        super.onLongBackground()
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (openShare) {
            openShare = false
            // Waits until articleObservable holds an article, then opens share and returns true to
            // stop listening; until then it returns false and keeps waiting.
            val disposable = articleObservable.runAndOnChangeUntilTrue {
                it.toOption()?.let {
                    openShare()
                    true
                } ?: false
            }
            disposable.closeOnDestroy(this)
        }
    }

    override fun onStop() {
        super.onStop()
        sendAnalytics(itemId, false)
    }

    fun fade(show: Boolean, v: View) {
        SnapUtils.animateVisibilityChange(show, v,
                R.anim.slide_in_top_no_fade,
                R.anim.slide_out_top_no_fade)
    }

    fun View.fadeIn() {
        fade(true, this)
    }

    fun View.fadeOut() {
        fade(false, this)
    }

    abstract fun setSectionTitle()

    open fun setSectionHeader(id: Id) {}

    override fun onUserInteraction() {
        super.onUserInteraction()
        analytics.onUserInteraction()
    }

    /*
     * Save the id of the this article so we can reopen it reliably
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        var itemId: Id? = itemId
        if (itemId is AdId) {
            itemId = viewPagerAdapter?.getNearbyArticle(itemId)
        }
        outState.putSavedId(itemId)
    }

    fun onPageSelected(position: Int) {
        analytics.sendEvent("gesture", "swipe", "from-article: ${itemId.value}")
        // Re-expands the app bar without animation so each new page starts with the toolbar shown.
        getBarLayout(binding)?.setExpanded(true, false)

        if (hasBeenSwiped || currentPosition == 0) {
            sendAnalytics(itemId, false)
            // Falls back to Id.DUMMY when there is no adapter or the position has no page.
            itemId = viewPagerAdapter?.getPageOnPosition(position) ?: Id.DUMMY
            sendAnalytics(itemId, true)
        }

        // Updated after the analytics calls, so getActionRef can compare the pager's new item with
        // the previous position.
        currentPosition = position
        hasBeenSwiped = true

        setSectionTitle()
        setSectionHeader(itemId)

        if (!visitedPages.contains(position)) {
            visitedPages.add(position)
            unpersistedSettings.numberOfOpenedArticles++
        }
        previousVisitedPage = position

        updateToolbarWidget(position)
    }

    abstract fun getViewPager(binding: B): ViewPager

    abstract fun getBarLayout(binding: B): NestedWebViewAppBarLayout?

    abstract fun getStatusBarBackground(binding: B): View

    abstract fun getToolbarWrapper(binding: B): View

    abstract fun getBackButton(binding: B): View

    /**
     * A closing call (appear false) reports whole seconds since the last opening, e.g. opened at
     * 10,000 ms and closed at 25,500 ms gives 15. An opening call resets the timer and reports 0.
     */
    fun sendAnalytics(id: Id, appear: Boolean, skipCheck: Boolean = false) {
        val forward = !appear
        if (forward) {
            val visibilityTime = (System.currentTimeMillis() - visibilityStartTimeStamp) / 1000
            sendAnalyticsInternal(id, appear, skipCheck, 1, visibilityTime)
        } else {
            visibilityStartTimeStamp = System.currentTimeMillis()
            sendAnalyticsInternal(id, appear, skipCheck, 1, 0)
        }
    }

    open fun sendAnalyticsInternal(
        id: Id,
        appear: Boolean,
        skipCheck: Boolean,
        tryNr: Int,
        visibilityTimeInSeconds: Long
    ) {
        // Only articles are reported; ads and other ids are ignored.
        val articleId = (id as? ArticleId)
        if (articleId != null) {
            // Analytics wait until the article entry is ready, so the event may be sent after the
            // user has moved on.
            getArticleEntry(articleId)?.whenReady { articleEntry ->
                articleEntry.toOption()?.let { article ->
                    logger.debug {
                        "Send analytics for article $id (${article.mainHeader}) " +
                                "${if (appear) "opening" else "closing"} with parameters: " +
                                "notification = $openedFromNotification, " +
                                "widget = $openedFromWidget, " +
                                "swipe right = ${getViewPager(binding).currentItem < currentPosition}, " +
                                "swipe left = ${getViewPager(binding).currentItem > currentPosition}, " +
                                "visibility time = $visibilityTimeInSeconds"
                    }
                    val source = if (id == originalItemId) {
                        source
                    } else {
                        ArticleSource.Builder.SWIPE(pageId, pageName).build()
                    }
                    analytics.articleViewBuilder(article, source, getActionRef(skipCheck), visibilityTimeInSeconds, appear)
                            .sendAnalytics(this)

                    // The paywall event is sent only on opening, with a type that depends on
                    // whether the article's paidType is "authenticated".
                    if (appear && userEntitlements.shouldShowHardPaywall(article)) {
                        val paywallType =
                                if (article.paidType == "authenticated")
                                    "show kirjautumismuuri"
                                else
                                    "show kovamuuri"
                        firebaseEvents.sendEvent("paywall", paywallType, "v1", null)
                    }
                }
            }
        }
    }

    /**
     * Checks run in order, so skipCheck, then notification, then widget outrank swipe direction. A
     * pager item below currentPosition counts as SwipeRightArticle, and one above it as
     * SwipeLeftArticle.
     */
    fun getActionRef(skipCheck: Boolean): Action {
        return when {
            skipCheck -> Action.Click
            openedFromNotification -> Action.Notif
            openedFromWidget -> Action.Widget
            getViewPager(binding).currentItem < currentPosition -> Action.SwipeRightArticle
            getViewPager(binding).currentItem > currentPosition -> Action.SwipeLeftArticle
            else -> Action.Click
        }
    }

    class PageChangeListener<B : ViewDataBinding>(
            activity: AbstractArticleActivity<B>
    ) : ViewPager.OnPageChangeListener {

        /**
         * Held weakly so the pager's listener list does not keep a destroyed activity alive;
         * events after that are dropped.
         */
        val weakActivity = WeakReference<AbstractArticleActivity<B>>(activity)

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            weakActivity.get()?.onPageSelected(position)
        }
    }

    companion object {

        /**
         * Fills the extras that parseIntent reads. pageId is copied from source, and articleIdList
         * is only written when a list is given, so an existing list on the intent is kept.
         */
        fun Intent.addAttributes(
                context: Context,
                articleId: String,
                source: ArticleSource,
                intentItemIds: List<String>? = null,
                openShare: Boolean = false
        ): Intent {
            this.articleId = ArticleId(articleId)
            this.source = source
            this.shareKey = openShare
            this.pageId = source.pageId
            if (intentItemIds != null) {
                this.articleIdList = intentItemIds
            }
            if (context !is Activity) {
                // anything that starts from outside of an Activity needs this
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return this
        }

        /**
         * These delegates store values as intent extras; articleId is stored as its string value
         * and wrapped back into ArticleId on read.
         */
        var Intent.articleIdList: List<String>? by intentStringListOpt()
        var Intent.pageId: String? by intentStringOpt()
        var Intent.articleId: ArticleId by intentString().map({ ArticleId(it) }) { it.value }
        var Intent.shareKey: Boolean by intentBoolean(false)
        var Intent.source: ArticleSource by intentSerializable()

        fun Bundle.putSavedId(savedId: Id?) {
            putSerializable("savedId", savedId)
        }

        /*
         * Restoring after process death.
         * Null value is valid regardless of what onSaveInstanceState has done, but it can also mean
         * whatever onSaveInstanceState was not called
         */
        fun Bundle.getSavedId(): Id? {
            // Returns null when no id was saved, which parseIntent treats like a first launch by
            // falling back to the intent's articleId.
            return getSerializable("savedId") as Id?
        }
    }

}
