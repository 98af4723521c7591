/*
 * Runs the full-screen audio player. It picks which activity class to open based on the device,
 * adds the player fragment, and binds toolbar actions to the shared AudioServiceStatus. Playback
 * is controlled by sending stop or pause intents, built by componentProvider, through
 * startService. The status observable closes the screen when an article item completes. The
 * current-item observable decides whether save-for-later and share are enabled, and it also
 * updates itemId.
 */
package fi.hs.android.audio.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import com.fenravo.android.ColorAttrOrRes
import com.fenravo.android.colorResToColorAttrOrRes
import com.fenravo.android.getPass

import fi.hs.android.article.AbstractArticleToolbarActivity
import fi.hs.android.article.databinding.ArticleToolbarItemsBinding
import fi.hs.android.audio.R
import fi.hs.android.audio.databinding.AudioPlayerActivityBinding
import fi.hs.android.common.DeviceType
import fi.hs.android.common.deviceType
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.Id
import fi.hs.android.common.api.audio.ArticlePlaylistItem
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.PodcastPlaylistItem
import fi.hs.android.common.api.audio.Status
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.closeOnDestroy
import info.ljungqvist.yaol.android.onChangeOnMain
import info.ljungqvist.yaol.immutableObservable

import org.koin.android.ext.android.inject

open class AudioPlayerActivity : AbstractArticleToolbarActivity<AudioPlayerActivityBinding>() {

    companion object {
        /**
         * Tablets, and phones where rotatePhoneActivities is true, get this class; other
         * phones get AudioPlayerActivityPortrait.
         */
        fun createIntent(context: Context, settings: Settings): Intent = Intent(
            context,
            when {
                // For example, a phone with rotatePhoneActivities false gets the portrait
                // subclass, while a tablet gets this class whatever the setting is.
                context.deviceType != DeviceType.TABLET && !settings.rotatePhoneActivities -> AudioPlayerActivityPortrait::class.java
                else -> AudioPlayerActivity::class.java
            }
        )
    }

    override val AudioPlayerActivityBinding.articleToolbarItems: ArticleToolbarItemsBinding
        get() = toolbarItemLayout

    override fun isAudioButtonEnabled(): Boolean = false

    override val inflater: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) ->
    AudioPlayerActivityBinding = AudioPlayerActivityBinding::inflate

    val articleDb: ArticleDatabase by inject()
    override fun getArticleEntry(articleId: ArticleId): Observable<DbResult<Article>> = articleDb.getArticle(articleId)

    override val statusBarColorAttrOrRes: ColorAttrOrRes = colorResToColorAttrOrRes(R.color.audio_unnamed1)

    val statusService: AudioServiceStatus by inject()

    override var pageId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this window paint the system bar backgrounds itself, so a status bar colour set on
        // the window takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        binding.apply {
            status = statusService
            backButton.setOnClickListener {
                // close() runs before finish() so that the analytics event is sent and any podcast
                // is stopped before the screen goes away.
                close()
                finish()
            }
            // The widget shows the subscribe button when shouldBeShown, else its (empty) text, and
            // its action pauses playback rather than stopping it.
            subscribeButtonData = FrontTopCenterWidgetData.create(componentProvider, analytics, remoteConfigComponent, FrontTopCenterWidgetData.shouldBeShown(remoteConfigComponent, safe)
                .map {
                    if (it.not()) FrontTopCenterWidgetData.Type.TEXT else FrontTopCenterWidgetData.Type.SUBSCRIBE_BUTTON
                }, immutableObservable(""), { pauseAudio() })
        }

        val page = componentProvider.createAudioPlayerFragment()

        // The listener is released when the activity is destroyed. On COMPLETED it finishes the
        // screen only when the current item is an article, so a completed podcast leaves the
        // player open.
        closeOnDestroy(statusService.statusObservable.onChangeOnMain {
            if (statusService.currentPlaylistItem is ArticlePlaylistItem) {
                if (it == Status.COMPLETED) {
                    finish()
                }
            } else getPass()
        }, this)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment, page).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // When request code 534 returns RESULT_OK, playback is stopped and RESULT_OK is passed
            // on to this activity's own caller before closing.
            534 -> if (resultCode == RESULT_OK) {
                stopAudio()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling, so pressing back also sends the minify event and
        // stops podcast playback.
        close()
    }

    override fun onLongBackground() {
        super.onLongBackground()
        finish()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so that every exit path, including the status listener and
        // onLongBackground, leaves with the audio animations.
        overridePendingTransition(R.anim.audio_keep_in_place, R.anim.audio_article_out)
    }

    fun stopAudio() = startService(componentProvider.createAudioStopIntent(this))
    fun pauseAudio() = startService(componentProvider.createAudioPauseIntent(this))

    fun close() {
        // The event is sent on every close, whatever the item type; only podcast items are
        // stopped.
        analytics.sendEvent("audio", "minify-player", "success")
        if (statusService.currentPlaylistItem is PodcastPlaylistItem) {
            stopAudio()
        } else getPass()
    }

    /**
     * Lazy, so the save-for-later and share getters share one mapped observable. For an article
     * item it also sets itemId to the item's id, or to Id.DUMMY when the id is null. Any other
     * item leaves itemId unchanged and yields false.
     */
    val saveForLaterAndShareEnabledObservable: Observable<Boolean> by lazy {
        val currentItem = statusService.currentPlaylistItemObservable
        currentItem.map { item ->
            val isArticle = item is ArticlePlaylistItem
            if (isArticle) {
                itemId =
                    item.id?.let(::ArticleId) ?: Id.DUMMY
            }
            isArticle
        }
    }

    override val saveForLaterEnabledObservable: Observable<Boolean>
        get() = saveForLaterAndShareEnabledObservable

    override val shareButtonEnabledObservable: Observable<Boolean>
        get() = saveForLaterAndShareEnabledObservable

}
