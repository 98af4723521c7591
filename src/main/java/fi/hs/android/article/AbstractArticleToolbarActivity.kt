/*
 * Base activity for article screens that ties the shared toolbar buttons (text-to-speech, share,
 * save for later) to reactive state derived from the current item id. Assigning itemId drives
 * articleObservable through flatMap, and the saved-state, audio-compliance, layout, theme and
 * share-text values are all derived from it. Each button setup subscribes on the main thread and
 * closes its subscription on destroy. onCreate sets the action bar, wires the subclass-supplied
 * toolbar binding and then subscribes to survey prompts. Subclasses provide getArticleEntry and
 * the articleToolbarItems accessor.
 */
package fi.hs.android.article

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.fenravo.android.ColorAttrOrRes
import com.fenravo.android.colorResToColorAttrOrRes
import com.fenravo.android.extensions.getDrawableCompat
import com.fenravo.android.extensions.gone
import com.fenravo.android.extensions.visibleIf
import fi.hs.android.article.databinding.ArticleToolbarItemsBinding
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.themeRes
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.Id
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.config.isTtsEnabled
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.Tooltip
import fi.hs.android.common.databinding.SnapBindActivity
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.dialogs.survey.SurveyDialog
import fi.hs.android.dialogs.survey.SurveyInvitation
import fi.hs.android.dialogs.survey.SurveyManager
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.lazyWrapper
import info.ljungqvist.yaol.mutableObservable
import info.ljungqvist.yaol.android.closeOnDestroy
import info.ljungqvist.yaol.android.onChangeOnMain
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import org.koin.android.ext.android.inject

abstract class AbstractArticleToolbarActivity<B : ViewDataBinding> : SnapBindActivity<B>(), AbstractArticleViewFragment.Parent {

    /**
     * Read from binding in onCreate right after super.onCreate, so the subclass binding must
     * already be available at that point.
     */
    abstract val B.articleToolbarItems: ArticleToolbarItemsBinding
    /**
     * Set by setupToolbarWidget; stays null when a subclass passes null, and then no toolbar
     * button gets wired.
     */
    var toolbarItemContainer: ArticleToolbarItemsBinding? = null

    protected val analytics: Analytics by inject()
    protected val componentProvider: ComponentProvider by inject()
    private val dialogProvider: DialogProvider by inject()
    private val surveyManager: SurveyManager by inject()
    protected val safeLoginManager: SafeLoginManager by inject()
    protected val remoteConfigComponent: Observable<RemoteConfig> by inject()
    protected open val remoteConfig: RemoteConfig by lazyWrapper { remoteConfigComponent }
    protected val safe: Safe by inject()
    private val safeManager: SafeManager by inject()
    protected val savedArticlesService: SavedArticlesService by inject()
    protected val unpersistedSettings: UnpersistedSettings by inject()
    protected val userEntitlements: UserEntitlements by inject()

    /**
     * Starts at Id.DUMMY; any id that is not an ArticleId makes articleObservable emit
     * DbResult.Failure.NoUrl and articleSavedObservable emit false.
     */
    val itemIdObservable: MutableObservable<Id> = mutableObservable(Id.DUMMY)
    var itemId by itemIdObservable
    abstract fun getArticleEntry(articleId: ArticleId): Observable<DbResult<Article>>
    /**
     * flatMap switches to a new getArticleEntry source for each new ArticleId; being lazy, nothing
     * is built until first read.
     */
    protected val articleObservable: Observable<DbResult<Article>> by lazy {
        itemIdObservable.flatMap { itemId ->
            when (itemId) {
                is ArticleId -> getArticleEntry(itemId)
                else -> immutableObservable(DbResult.Failure.NoUrl)
            }
        }
    }
    protected val internalArticleObservable: Observable<Article?> by lazy {
        articleObservable.observable()
    }
    /**
     * Current value of internalArticleObservable, so it is null whenever that observable holds
     * null.
     */
    protected val article: Article? by lazyWrapper { internalArticleObservable }
    protected var source = ArticleSource.Builder.OTHER().build()
    /**
     * Both flags are read from source on every access, so they follow whatever source a subclass
     * assigns later.
     */
    protected val openedFromNotification: Boolean get() = source.fromNotification
    protected val openedFromWidget: Boolean get() = source.fromWidget

    protected open val toolbarIconColorRes: ColorAttrOrRes = R.color.white.colorResToColorAttrOrRes()
    /**
     * Resolved once, on first use, against this activity; overriding toolbarIconColorRes only has
     * effect if done before that first read.
     */
    val toolbarIconColor by lazy { toolbarIconColorRes.get(this) }

    val textToSpeechActiveObservable: MutableObservable<Boolean> = mutableObservable(false)
    var textToSpeechActive by textToSpeechActiveObservable

    protected open val saveForLaterEnabledObservable: Observable<Boolean> = immutableObservable(true)

    protected open val shareButtonEnabledObservable: Observable<Boolean> = immutableObservable(true)

    /**
     * Initialized during construction, unlike its lazy neighbours, so reading it forces
     * internalArticleObservable and articleObservable to be created then.
     */
    override val themeObservable: Observable<Int?> = internalArticleObservable.map { it?.themeRes }
    protected val layoutModelObservable by lazy { internalArticleObservable.map { it?.layoutModel } }

    protected open fun isAudioButtonEnabled(): Boolean = isTtsEnabled
    private val isArticleAudioCompliantObservable by lazy {
        // True only for a Success whose article is audio compliant; every other result counts as
        // false.
        articleObservable.map { (it as? DbResult.Success)?.value?.isAudioCompliant == true }
    }
    protected fun isArticleAudioCompliant(): Observable<Boolean> = isArticleAudioCompliantObservable
    val articleSavedObservable by lazy {
        itemIdObservable.flatMap { itemId ->
            when (itemId) {
                is ArticleId -> savedArticlesService.isSetObservable(itemId.value)
                else -> immutableObservable(false)
            }
        }
    }
    val articleCanBeSavedObservable by lazy {
        layoutModelObservable.map { it.getOptions().canBeSaved }
    }
    /**
     * Null while no article is available, in which case openShare does nothing.
     */
    protected open val shareText: ArticleUtils.ShareText? by lazyWrapper { articleObservable.observable().map { it?.let(ArticleUtils::shareTextForArticle) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        setupToolbarWidget(binding.articleToolbarItems)
        subscribeForSurveyPrompts()
    }

    protected fun subscribeForSurveyPrompts() {
        // A prompt is shown only if the activity is at least RESUMED when it arrives; null prompts
        // and prompts arriving in other states are dropped, not queued here.
        surveyManager.surveyInvitationPrompts
            .onChangeOnMain {
                it ?: return@onChangeOnMain
                when {
                    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> {
                        showDigitalistDialog(it)
                    }
                }
            }
            .closeOnDestroy(lifecycle)
        // runAndOnChange also fires at once with the current value, so an already loaded article
        // is reported to surveyManager as active immediately.
        articleObservable.runAndOnChange {
            (it as? DbResult.Success)?.value?.also(surveyManager::onArticleActive)
        }.closeOnDestroy(lifecycle)
    }

    private fun showDigitalistDialog(invitation: SurveyInvitation) {
        val invitedArticle = invitation.article
        val invitationData = invitation.invitationData
        // Shows the dialog only when the invitation is for the article currently shown and has not
        // been displayed; it is marked displayed after showNow so it is not offered again.
        if (itemId.value == invitedArticle.id && !surveyManager.getSurveyDisplayed(invitedArticle)) {
            SurveyDialog.createDialog(
                footer = invitationData.footer,
                button = invitationData. button,
                invite = invitationData.invite,
                url = invitationData.url
            ).showNow(supportFragmentManager, "SurveyDialog")
            surveyManager.setSurveyDisplayed(invitedArticle)
        }
    }

    /**
     * When audio is disabled the button is hidden and no subscriptions are made; otherwise
     * visibility tracks audio compliance and the activated state tracks textToSpeechActive.
     */
    protected fun setupTTSMenu(view: ImageButton) {
        logger.debug { "setupTTSMenu" }
        if (isAudioButtonEnabled()) {
            view.setColorFilter(toolbarIconColor, PorterDuff.Mode.SRC_IN)
            view.setOnClickListener {
                startActivity(componentProvider.createAudioPlaylistActivityIntent(this@AbstractArticleToolbarActivity))
                // The playlist screen is started first; the play service starts only if an intent
                // is produced.
                createTtsPlayServiceIntent()?.let { intent ->
                    startService(intent)
                }
            }
            // onChangeOnMain does not run for the current value, so isActivated stays unset until
            // textToSpeechActive first changes.
            textToSpeechActiveObservable.onChangeOnMain {
                view.isActivated = it
            }.closeOnDestroy(this)
            isArticleAudioCompliant().runAndOnChangeOnMain { isAudioCompliant: Boolean ->
                view.visibleIf { isAudioCompliant }
            }.closeOnDestroy(this)
        } else {
            view.gone()
        }
    }

    /**
     * Chooses in order: single-article playlist, then page playback when source has a pageId, then
     * article playback for a non-empty itemId, else a stop intent. Example: pageId set and
     * pageName null gives a page intent with an empty name and the current item id.
     */
    protected open fun createTtsPlayServiceIntent(): Intent? {
        return if (source.singleArticlePlaylist) {
            componentProvider.createAudioArticleTtsPlayIntent(this@AbstractArticleToolbarActivity, itemId.value)
        } else if (source.pageId != null) {
            source.pageId?.let { pageId ->
                componentProvider.createAudioPageTtsPlayIntent(this@AbstractArticleToolbarActivity, pageId, source.pageName ?: "", itemId.value, null, null)
            }
        } else {
            if (itemId.value.isNotEmpty()) {
                componentProvider.createAudioArticleTtsPlayIntent(this@AbstractArticleToolbarActivity, itemId.value)
            } else {
                componentProvider.createAudioStopIntent(this)
            }
        }
    }

    protected fun setupShareMenu(view: ImageButton) {
        logger.debug { "setupShareMenu" }

        // The share icon is always tinted; only its visibility depends on
        // shareButtonEnabledObservable.
        view.setColorFilter(toolbarIconColor, PorterDuff.Mode.SRC_IN)
        view.setOnClickListener { openShare() }
        shareButtonEnabledObservable.runAndOnChangeOnMain { isEnabled: Boolean ->
            view.visibleIf { isEnabled }
        }.closeOnDestroy(this)
    }

    protected fun openShare() {
        shareText?.let { startActivity(ArticleUtils.getOpenShareIntent(it, this)) }
    }

    protected fun setupSaveForLaterMenu(saveForLaterIcon: ImageButton) {
        logger.trace { "setupSaveForLaterMenu" }

        // Each saved-state change updates isActivated first, because updateSaveForLaterIcon reads
        // it to decide whether to tint.
        articleSavedObservable.runAndOnChangeOnMain { isArticleSaved: Boolean ->
            saveForLaterIcon.isActivated = isArticleSaved

            updateSaveForLaterIcon(saveForLaterIcon, this)
        }.closeOnDestroy(this)

        // The tooltip request runs for the current value and again each time the article becomes
        // saveable.
        articleCanBeSavedObservable.runAndOnChangeOnMain { articleCanBeSaved: Boolean ->
            if (articleCanBeSaved) {
                tooltipProvider.showTooltip(this, Tooltip.ArticleSavedArticles, saveForLaterIcon)
            }
        }.closeOnDestroy(this)

        // Toggling a save requires login; logged-out users get the login dialog instead.
        saveForLaterIcon.setOnClickListener {
            if (safe.isLoggedIn) {
                savedArticlesService.toggle(itemId.value)
            } else {
                dialogProvider.loginDialog(it.context)
            }
        }

        // The icon is visible only when saving is enabled for this screen and the article layout
        // allows saving.
        val canBeVisibleObservable = saveForLaterEnabledObservable.join(articleCanBeSavedObservable) { enabled, canBeSaved ->
            enabled && canBeSaved
        }
        canBeVisibleObservable.runAndOnChangeOnMain { isVisible: Boolean ->
            saveForLaterIcon.visibleIf { isVisible }
        }.closeOnDestroy(this)
    }

    /**
     * Tints the icon only when not activated, so a saved article keeps the selector's own colours
     * while an unsaved one uses the toolbar icon colour.
     */
    private fun updateSaveForLaterIcon(button: ImageButton, activity: AbstractArticleToolbarActivity<B>) =
        getMenuDrawable(activity, R.drawable.article_saved_background_selector, !button.isActivated)?.run {
            button.setImageDrawable(this)
        }

    private fun getMenuDrawable(activity: AbstractArticleToolbarActivity<B>, @DrawableRes drawableId: Int, applyIconColor: Boolean): Drawable? {
        // mutate gives this drawable its own state, so the colour filter does not leak to other
        // users of the same resource.
        return activity.getDrawableCompat(drawableId)?.mutate()?.also {
            if (applyIconColor) it.setColorFilter(activity.toolbarIconColor, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Stores the container before wiring so toolbarItemContainer is set even when the container is
     * null and wiring is skipped.
     */
    protected open fun setupToolbarWidget(toolbarItemContainer: ArticleToolbarItemsBinding?) {
        logger.debug { "setupToolbarWidget" }

        this.toolbarItemContainer = toolbarItemContainer

        toolbarItemContainer?.run {
            toolbarItemTts.run { setupTTSMenu(this) }
            setupShareMenu(toolbarItemShare)
            setupSaveForLaterMenu(toolbarItemSaveForLaterItem)
        }
    }

    /**
     * Default implementation only logs the position; subclasses override it to react to position
     * changes.
     */
    protected open fun updateToolbarWidget(position: Int) {
        logger.debug { "updateToolbarWidget $position" }
    }
}
