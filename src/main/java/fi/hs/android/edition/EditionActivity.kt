/*
 * Shows one edition as a swipeable pager of sections and ads, with a tab strip for the sections
 * and a control panel that slides away on ad pages. The edition loaded from the database is
 * observed, and each emission rebuilds the tabs, the SectionAdapter and the page listener. The
 * current page is kept as a PositionMarker rather than an index, so it can be found again in a
 * changed edition and restored from the saved state bundle. Page and tab indexes are derived from
 * that marker. Page changes, start and stop send paired appear and disappear section analytics.
 */
package fi.hs.android.edition

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.fenravo.android.ColorAttrWrapper
import com.fenravo.android.MeasureSpecBuilder
import com.fenravo.android.attrToColorAttrOrRes
import com.fenravo.android.intentString
import com.fenravo.android.isNotNull
import com.fenravo.android.runInUi
import com.fenravo.android.throwIfDebug
import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp
import fi.hs.android.common.DeviceType
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.analytics.Action
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.providers.AdFragment
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DataBindingComponentsProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.api.toEditionId
import fi.hs.android.common.databinding.SnapBindActivity
import fi.hs.android.common.deviceType
import fi.hs.android.database.EditionDatabase
import fi.hs.android.database.boa.Edition
import fi.hs.android.database.boa.EditionAd
import fi.hs.android.database.boa.EditionPart
import fi.hs.android.database.boa.EditionSection
import fi.hs.android.edition.databinding.EditionActivityBinding
import fi.hs.android.edition.databinding.EditionTabBinding
import fi.hs.android.recyclerviewsegment.bindingInflaterWithComponent
import fi.hs.android.richiead.RichieAdCacheViewModel
import fi.hs.android.richiead.SlotAdFlightPagerAdapter
import fi.selbenix.ads.AdManager
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.lazyWrapper
import info.ljungqvist.yaol.mutableObservable
import info.ljungqvist.yaol.android.closeOnDestroy
import info.ljungqvist.yaol.android.observableField
import info.ljungqvist.yaol.android.primitive
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.fenravo.android.pass
import com.fenravo.android.extensions.putEnum
import mu.KotlinLogging

sealed class EditionActivity : SnapBindActivity<EditionActivityBinding>() {
    companion object {
        var Intent.editionId by intentString().toEditionId()

        /**
         * Picks the tablet activity on tablets, or when phone activities may rotate, and the
         * portrait activity otherwise, and puts the edition id into the intent extras that
         * editionId reads back.
         */
        fun createIntent(context: Context, settings: Settings, editionId: EditionId): Intent {
            val editionClass =
                if (context.deviceType == DeviceType.TABLET || settings.rotatePhoneActivities)
                    EditionActivityTablet::class.java
                else
                    EditionActivityPortrait::class.java

            return Intent(context, editionClass).apply {
                this.editionId = editionId
            }
        }
    }

    private val componentProvider: ComponentProvider by inject()

    private val db: EditionDatabase by inject()

    private val analytics: Analytics by inject()

    private val bindingComponentsProvider: DataBindingComponentsProvider by inject()

    private val adManager: AdManager by inject()

    private val unpersistedSettings: UnpersistedSettings by inject()

    private val adCache: RichieAdCacheViewModel by viewModel()

    /**
     * Null until the first edition emission has built an adapter. Several steps test this to tell
     * the first emission from later ones.
     */
    private val sectionAdapterObservable = mutableObservable<SectionAdapter?>(null)

    private var sectionAdapter by sectionAdapterObservable

    /**
     * Follows the current adapter's fragment and is null while there is no adapter.
     */
    val currentFragmentObservable: Observable<Fragment?> = sectionAdapterObservable.flatMapNullable { it?.currentFragmentObservable }

    /**
     * Lazy because the intent, and with it the edition id, cannot be read while the activity is
     * being constructed.
     */
    private val editionObservable: Observable<Edition?> by lazy {
        db.getEdition(intent.editionId)
            .observable()
    }

    override val statusBarColorAttrOrRes: ColorAttrWrapper = (R.attr.snap_color_bg_main).attrToColorAttrOrRes()

    /**
     * Lazy for the same reason: the binding component is created for the intent's edition id.
     */
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> EditionActivityBinding by lazy {
        val inflate: (LayoutInflater, ViewGroup?, Boolean, Any?) -> EditionActivityBinding =
            EditionActivityBinding::inflate
        inflate.bindingInflaterWithComponent(
            bindingComponentsProvider.createForEdition(intent.editionId)
        )
    }

    private val currentPositionMarkerObservable = mutableObservable<PositionMarker>(ZeroPosition)

    private var currentPositionMarker by currentPositionMarkerObservable

    /**
     * Finds the first part that matches the marker: sections by laneId, ads by position. For parts
     * [section lane 3, ad, section lane 7] and marker SectionPosition(7) this gives 2. A null
     * edition or no match (-1) falls back to 0.
     */
    private val currentPageIndexObservable: Observable<Int> by lazy {
        currentPositionMarkerObservable.join(editionObservable) { currentPositionMarker, edition ->
            val currentIndex =
                edition?.parts?.indexOfFirst {
                    with(currentPositionMarker) {
                        when {
                            it is EditionSection && this is SectionPosition -> it.laneId == laneId
                            it is EditionAd && this is AdPosition -> it.position == position
                            else -> false
                        }
                    }
                }
            currentIndex?.takeIf { it >= 0 } ?: 0
        }
    }

    /**
     *  Use [currentPageIndex] if the last value is needed on a synchronous call, like in a click
     *  listener; otherwise, use [currentPageIndexObservable] to observe as needed.
     */
    private val currentPageIndex by lazyWrapper { currentPageIndexObservable }

    /**
     * Tab position for each page index, e.g. [0, 1, 1, 2] for a section, an ad and two sections.
     * Needed to convert between pages and tabs
     */
    private val pagePosToTabPosObservable: Observable<List<Int>> by lazy {
        // Each entry counts the EditionSection parts before that page. The fold appends the
        // running count after every part, and dropLast removes the total after the last part.
        editionObservable.map { edition ->
            edition?.parts?.let { sections ->
                sections.fold(listOf(0)) { acc, section -> acc + ((acc.last() + if (section is EditionSection) 1 else 0)) }.dropLast(1)
            } ?: listOf()
        }
    }

    /**
     *  Use [pagePosToTabPos] if the last value is needed on a synchronous call, like in a click
     *  listener; otherwise, use [pagePosToTabPosObservable] to observe as needed.
     */
    private val pagePosToTabPos by lazyWrapper { pagePosToTabPosObservable }

    /**
     * Set by a tab click and read by the next onPageSelected, which resets it. It stays false when
     * the clicked tab's page is already showing, so the flag is not left set for a later swipe.
     */
    private var isMenuClick = false

    /**
     * Set on return from an article so that the page change caused by that return sends no section
     * analytics.
     */
    private var backFromArticle = false

    /**
     * Set when a section appears and cleared when it disappears, so each disappear reports the
     * time since the matching appear.
     */
    private var visibilityStartTimeStamp: Timestamp.RelativeTime? = null

    /**
     * Tracks the state the panel is animating toward, not its current position. It lets repeated
     * hide or show calls do nothing.
     */
    private var controlPanelVisibility = true
    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The panel is hidden when there is no current fragment or the current fragment is an ad.
        currentFragmentObservable
            .runAndOnChangeOnMain {
                if (it == null) {
                    hideControlPanel()
                } else if (it is AdFragment) {
                    hideControlPanel()
                } else {
                    showControlPanel()
                }
            }.closeOnDestroy(this)

        editionObservable
            .runAndOnChangeOnMain { edition ->
                edition?.let {
                    // On a re-emission the old adapter still exists, so the section it was showing
                    // is reported as disappeared before everything is rebuilt.
                    if (sectionAdapter.isNotNull) {
                        sendAnalytics(currentPageIndex, false, false, 0)
                    }

                    // This runs on every edition emission. On the first one, the marker comes from
                    // the bundle given to onCreate if there was one, otherwise from the first part.
                    // Later emissions keep the current marker.
                    if (sectionAdapter == null) {
                        currentPositionMarker = savedInstanceState?.getPositionMarker()
                            ?: edition.parts.firstOrNull()?.positionMarker()
                                    ?: ZeroPosition
                    }

                    // Runs before the adapter is replaced. If the edition has no parts, init
                    // resets the marker to ZeroPosition, so the lines below work with index 0.
                    init(edition)

                    // Measured directly because the panel may not be laid out yet. The same height
                    // is used as the sections' top padding and as the offset that hides the panel.
                    val controlPanelHeight = measureControlPanel()

                    val adapter = SectionAdapter(
                        this@EditionActivity,
                        adManager = adManager,
                        componentProvider = componentProvider,
                        fm = supportFragmentManager,
                        adCache = adCache,
                        editionId = intent.editionId,
                        edition = edition,
                        sectionTopPadding = controlPanelHeight
                    )
                    sectionAdapter = adapter

                    val listener = OnPageChangeListener(
                        binding.tabs,
                        it,
                        adapter
                    )
                    // Clear the old listeners first so a re-emitted edition does not leave two
                    // listeners reporting the same page change.
                    // A new adapter puts the pager at its first page, so it is moved back to the kept
                    // marker's page before the listener is added.
                    binding.pager.run {
                        clearOnPageChangeListeners()
                        this.adapter = adapter
                        currentItem = adapter.toPosition(currentPageIndex)
                        addOnPageChangeListener(listener)
                    }
                    // When restoring onto an ad page, the panel is placed hidden at once without
                    // an animation. The flag is cleared so that a later showControlPanel animates
                    // it back.
                    if(currentPositionMarker is AdPosition){
                        with(binding.controlPanel){
                            translationY = -controlPanelHeight.toFloat()
                            controlPanelVisibility = false
                        }
                    }
                    setToolbarTitle(edition)
                    // Reports the shown section as appeared. The adapter now exists, so
                    // sendAnalytics can resolve it.
                    sendAnalytics(currentPageIndex, true, false, 0)
                }
            }.closeOnDestroy(this)

        setSupportActionBar(binding.toolbar)
        binding.backButton.backButton.setOnClickListener { onBackPressed() }
        isMenuClick = false
        backFromArticle = false
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the marker is saved. On restore, the first edition emission in onCreate turns it
        // back into a page.
        outState.putPositionMarker(currentPositionMarker)
        super.onSaveInstanceState(outState)
    }

    /**
     * Uses unspecified measure specs on both axes, so the result is the panel's natural height,
     * independent of the parent.
     */
    protected fun measureControlPanel(): Int {
        binding.controlPanel.measure(
            MeasureSpecBuilder.unspecified,
            MeasureSpecBuilder.unspecified
        )
        return binding.controlPanel.measuredHeight
    }

    /**
     * Rebuilds the tabs, sets the indicator color and shows the panel when the current page is a
     * section. Ad pages are left to the fragment observer and the ad branch in onCreate.
     */
    private fun init(edition: Edition) {
        val sections = edition.parts
        createCustomTabs(sections)
        // currentPageIndex already falls back to 0, so this branch is reached only when the
        // edition has no parts.
        if (currentPageIndex !in sections.indices) {
            throwIfDebug(
                "Edition parts is empty for '${intent.editionId}' having id=${edition.id.value} " +
                    "sections.size=${sections.size} currentPosition=${currentPageIndex}"
            )
            // Set current position to zero instead of crashing
            currentPositionMarker = ZeroPosition
        }

        edition.setSectionColor(currentPageIndex, binding.tabs::setSelectedTabIndicatorColor)

        if (sections.getOrNull(currentPageIndex) is EditionSection) {
            showControlPanel()
        }
    }

    /**
     * Adds a tab only for EditionSection parts but uses the part's page index. The tab's selected
     * state observes whether currentPageIndex equals that index, so an ad page selects no tab.
     */
    private fun createCustomTabs(sections: List<EditionPart>) {
        binding.tabs.removeAllTabs()
        sections.forEachIndexed { index, item ->
            if (item is EditionSection) {
                val customTabBinding = EditionTabBinding.inflate(layoutInflater, binding.tabs, false).apply {
                    state = MagazineTabState(
                        currentPageIndexObservable.map { it == index }.primitive(),
                        item.title.immutableObservable().observableField()
                    )
                    tab.setOnClickListener {
                        sectionAdapter?.let { adapter ->
                            val position = adapter.toPosition(index)
                            // The pager is moved through the adapter's position for the page
                            // index, not through the tab index.
                            isMenuClick = position != binding.pager.currentItem
                            binding.pager.currentItem = position
                        }
                    }
                }
                binding.tabs.newTab()
                    .apply {
                        customView = customTabBinding.root
                    }.also {
                        binding.tabs.addTab(it)
                    }
            }
        }
    }

    /**
     * Uses black when the page at that position is an ad or is out of range.
     */
    fun Edition.setSectionColor(position: Int, setter: (Int) -> Unit) {
        runInUi {
            setter((parts.getOrNull(position) as? EditionSection)?.color ?: Color.BLACK)
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts the visibility timer for the current section. Before the first adapter exists
        // this sends nothing, because sendAnalytics needs sectionAdapter.
        sendAnalytics(currentPageIndex, true, false, 0)
        unpersistedSettings.magazineWasOpened = true
    }

    override fun onStop() {
        super.onStop()
        sendAnalytics(currentPageIndex, false, false, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with an OK result is handled. The returned section title, if
        // present, moves the pager to that section, and backFromArticle keeps that move out of
        // analytics.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            backFromArticle = true

            sectionAdapter?.let { adapter ->
                data?.getStringExtra("articleSection")?.also { sectionTitle ->
                    binding.pager.currentItem = adapter.getSectionPosition(sectionTitle)
                }
            }
        }
    }

    private fun setToolbarTitle(edition: Edition) {
        binding.toolbarTitle.title.text = edition.getDateForCoverOrTitleBar(this)
        binding.toolbar.title = ""
    }

    /**
     * Cancels a running show animation and animates from the current translation to minus the
     * panel height, so a reversal mid-animation does not jump. A new animator is created only if
     * no hide animation is already running.
     */
    protected fun hideControlPanel() {
        if (controlPanelVisibility) {
            showAnimator?.cancel()
            if (hideAnimator == null || hideAnimator?.isRunning == false) {
                val animationView = binding.controlPanel
                hideAnimator = createControlPanelAnimator(
                    animationView, animationView.translationY, -animationView.height.toFloat()
                ).also {
                    it.start()
                }
            }
            controlPanelVisibility = false
        }
    }

    /**
     * Mirror of hideControlPanel: cancels a hide animation and animates back to a translation of
     * zero.
     */
    protected fun showControlPanel() {
        if (!controlPanelVisibility) {
            hideAnimator?.cancel()
            if (showAnimator == null || showAnimator?.isRunning == false) {
                val animationView = binding.controlPanel
                showAnimator = createControlPanelAnimator(animationView, animationView.translationY, 0f).also {
                    it.start()
                }
            }
            controlPanelVisibility = true
        }
    }

    protected fun createControlPanelAnimator(view: View, from: Float, to: Float): ValueAnimator {
        return ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener { valueAnimator: ValueAnimator ->
                val value = valueAnimator.animatedValue as Float
                view.translationY = value
            }
            duration = 500L
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Does nothing when the adapter does not resolve the page index to a section, for example on
     * an ad page. An appear restarts the timer and sends no duration. A disappear sends the
     * elapsed time and clears the timer.
     */
    fun sendAnalytics(pageIndex: Int, appear: Boolean, isMenuClick: Boolean, swipeDirection: Int) {
        sectionAdapter?.getEditionSection(pageIndex)?.let { section ->
            val visibilityTime: Duration?
            if (appear) {
                visibilityStartTimeStamp = Timestamp.RelativeTime.now()
                visibilityTime = null
            } else {
                visibilityTime = visibilityStartTimeStamp?.elapsed
                visibilityStartTimeStamp = null
            }

            // Positive swipeDirection means a higher page index. A move from page 1 to page 3
            // gives 2 and SwipeRightCat, unless it came from a menu click.
            val action =
                when {
                    isMenuClick -> Action.Click
                    swipeDirection > 0 -> Action.SwipeRightCat
                    else -> Action.SwipeLeftCat
                }
            val eventType =
                when {
                    appear && isMenuClick -> EventType.Click
                    appear -> EventType.Appear
                    else -> EventType.Disappear
                }

            logger.debug {
                "Send analytics for section ${section.title} ${if (appear) "opening" else "closing"} with parameters: ${
                    if (isMenuClick) "menu click" else if (swipeDirection > 0) "swipe right" else "swipe left"
                }, visibilityTime = $visibilityTime"
            }

            // The action is sent only for a real page move. Calls from onCreate, onStart and
            // onStop pass direction 0 and send no action, even when isMenuClick is set.
            analytics.sendSectionView(
                activity = this,
                metadata = section.analyticsMetadata,
                eventType = eventType,
                action = action.takeIf { swipeDirection != 0 },
                duration = visibilityTime,
            )
        }
    }

    /**
     * Translates pager positions into page indexes with the adapter, and page indexes into tab
     * indexes with pagePosToTabPos, before forwarding to the tab layout's own listener.
     */
    private inner class OnPageChangeListener(
        tabLayout: TabLayout,
        private val edition: Edition,
        private val adapter: SlotAdFlightPagerAdapter<*>,
    ) : ViewPager.OnPageChangeListener {
        private val tabLayoutOnPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)

        override fun onPageScrollStateChanged(state: Int) {
            tabLayoutOnPageChangeListener.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(pagePos: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val sectionPos = adapter.toPageIndex(pagePos)
            val tabPos = pagePosToTabPos[sectionPos]

            // While an ad page is scrolling, the tab offset is zeroed so the indicator stays on
            // its tab instead of sliding.
            if (editionObservable.value?.parts?.get(sectionPos) is EditionAd) {
                tabLayoutOnPageChangeListener.onPageScrolled(tabPos, 0f, 0)
            } else {
                tabLayoutOnPageChangeListener.onPageScrolled(tabPos, positionOffset, positionOffsetPixels)
            }
        }

        override fun onPageSelected(pagePos: Int) {
            val newPageIndex = adapter.toPageIndex(pagePos)
            logger.debug("Current page pos is $currentPageIndex, new page pos is $newPageIndex")

            if (!backFromArticle) {
                // Must run before the marker is updated below, because currentPageIndex is derived
                // from it and would otherwise already point at the new page.
                sendAnalytics(currentPageIndex, false, isMenuClick, newPageIndex - currentPageIndex)
                sendAnalytics(newPageIndex, true, isMenuClick, newPageIndex - currentPageIndex)
            }

            // The marker is what the page index is recomputed from, and what survives a re-emitted
            // edition or a saved state.
            currentPositionMarker = edition.parts.getOrNull(newPageIndex)?.positionMarker() ?: ZeroPosition
            isMenuClick = false
            backFromArticle = false
            sectionAdapter?.currentPosition = newPageIndex

            val newTabPosition = pagePosToTabPos[newPageIndex]
            logger.debug("New tab pos is $newTabPosition")

            edition.setSectionColor(newPageIndex, binding.tabs::setSelectedTabIndicatorColor)
            tabLayoutOnPageChangeListener.onPageSelected(newTabPosition)
        }
    }
}

internal val logger = KotlinLogging.logger {}

/**
 * The type is read back as an index into PositionType.values(). A missing key defaults to -1 and
 * gives ZeroPosition.
 */
internal fun Bundle.getPositionMarker(): PositionMarker {
    val positionTypeValue = getInt("currentPositionType", -1)
    return when (positionTypeValue.takeIf { it >= 0 }?.let { PositionType.values()[it] }) {
        null -> ZeroPosition
        PositionType.SECTION -> SectionPosition(getLong("currentPositionValue"))
        PositionType.AD -> AdPosition(getString("currentPositionValue") ?: "")
    }
}

internal fun EditionPart.positionMarker(): PositionMarker = when (this) {
    is EditionSection -> SectionPosition(laneId)
    is EditionAd -> AdPosition(position)
}

/**
 * ZeroPosition writes no keys, so reading the bundle back gives ZeroPosition again through the
 * missing-key default.
 */
internal fun Bundle.putPositionMarker(positionMarker: PositionMarker) {
    when (positionMarker) {
        is SectionPosition -> {
            putEnum("currentPositionType", PositionType.SECTION)
            putLong("currentPositionValue", positionMarker.laneId)
        }
        is AdPosition -> {
            putEnum("currentPositionType", PositionType.AD)
            putString("currentPositionValue", positionMarker.position)
        }
        ZeroPosition -> pass
    }
}
