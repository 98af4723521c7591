package fi.hs.android.video

import android.app.Activity
import fi.pridarel.core.base.rx2.ActivityLifecycleProvider
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.gatling.v2.GatlingRepository
import fi.pridarel.core.history.HistoryItemType
import fi.pridarel.core.mcc.MccRepository
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.player2.analytics.implementation.json.JSONSpecification
import fi.pridarel.player2.analytics.types.PlayerAnalyticsEventListener
import fi.pridarel.player2.fragments.playercontrols.ExpandedScreen
import fi.pridarel.player2.players.LocalPridarelPlayer
import fi.pridarel.player2.players.ad.AdPlayer
import fi.pridarel.player2.players.ad.video.FreeWheelVideoAdPlayer
import fi.pridarel.player2.players.businesslogic.UnfinishedPosition
import fi.pridarel.player2.players.content.ContentPlayer
import fi.pridarel.player2.players.content.DRMExoContentPlayer
import fi.pridarel.player2.players.content.NormalExoContentPlayer
import fi.pridarel.player2.players.content.RuutuExoPlayerInitHelper
import fi.pridarel.player2.players.domain.LoadContext

/**
 * The video screen's local player: ExoPlayer plays the content (the DRM player for protected
 * content), FreeWheel the ads, and the platform's logger gets the analytics. The app keeps no
 * viewing history, so unfinished positions are not stored. The screen is always full screen.
 */
class PridarelPlayerImpl(
    private val activity: Activity,
    private val lifecycleProvider: ActivityLifecycleProvider,
    private val env: PridarelEnv,
    gatlingRepository: GatlingRepository,
    mccRepository: MccRepository
) : LocalPridarelPlayer(env, gatlingRepository, mccRepository) {

    /** A content player goes on with content of its own kind: protected content needs the DRM player. */
    override fun canLoad(contentPlayer: ContentPlayer, content: MediaConfiguration): Boolean =
        (contentPlayer is DRMExoContentPlayer) == content.isDrmProtected

    override fun createContentPlayer(content: MediaConfiguration): ContentPlayer {
        val initHelper = RuutuExoPlayerInitHelper(activity, env.options.playerName)
        return if (content.isDrmProtected) DRMExoContentPlayer(activity, initHelper, env)
        else NormalExoContentPlayer(activity, initHelper, env)
    }

    override fun createAdPlayer(content: MediaConfiguration): AdPlayer =
        FreeWheelVideoAdPlayer(activity, lifecycleProvider, env)

    override fun createPlayerAnalyticsEventListener(loadContext: LoadContext, loggerIniSpec: JSONSpecification,
                                                    targetIniSpec: JSONSpecification,
                                                    passthroughVariables: Map<String, String>): PlayerAnalyticsEventListener =
        createDefaultPlayerAnalyticsEventListener(loadContext, loggerIniSpec, targetIniSpec, passthroughVariables)

    override fun saveUnfinished(data: UnfinishedPosition) {}

    override fun deleteUnfinished(contentId: String, itemType: HistoryItemType) {}

    override fun expandVideo(state: ExpandedScreen) {}

    override fun setVolume(volume: Float) {}

    override fun stopVideoPlayback() = releaseVideo()

    /** Loads the current content again. */
    override fun reloadVideo() {
        getLoadContext().take(1).subscribe { load(it) }
    }
}
