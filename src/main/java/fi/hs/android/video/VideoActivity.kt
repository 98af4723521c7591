/*
 * Plays one video fullscreen, chosen by an id carried in the launching intent, and moves playback
 * to a cast device while casting is active. onCreate gives the local player its layout containers,
 * loads the content returned by the MCC repository at a saved or zero offset, and subscribes to
 * player state, player exceptions and cast activity, all kept in one CompositeDisposable that
 * onDestroy clears. currentPlayer holds whichever player is active, and the state and error
 * subscriptions switchMap onto it so they follow each switch between the local and the cast
 * player. Every lifecycle callback pushes an event into lifecycleSubject, which getCustomLifeCycle
 * exposes with consecutive repeats removed.
 */
package fi.hs.android.video

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.fenravo.android.intentInt
import fi.hs.android.common.databinding.SnapBindingActivity
import fi.hs.android.video.casting.SnapPlayerControlService
import fi.hs.android.video.databinding.VideoActivityBinding
import fi.hs.android.video.koin.VideoControls
import fi.pridarel.core.base.rx2.ActivityLifecycleProvider
import fi.pridarel.core.base.rx2.DefaultValueSubject
import fi.pridarel.core.base.utils.PlayerErrorEvent
import fi.pridarel.core.gatling.v2.GatlingRepository
import fi.pridarel.core.mcc.MccRepository
import fi.pridarel.core.opal.api.OpalApiRepository
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.googlecast.casting.GoogleCastManager
import fi.pridarel.googlecast.casting.GoogleCastManagerProvider
import fi.pridarel.player2.fragments.PlayerEnvironmentProvider
import fi.pridarel.player2.players.domain.ContentStartTime
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.PridarelPlayer
import fi.pridarel.player2.players.domain.PlayerStates
import info.ljungqvist.yaol.android.closeOnDestroy
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import mu.KotlinLogging
import org.koin.android.ext.android.inject

private val logger = KotlinLogging.logger {}

class VideoActivity :
    SnapBindingActivity<VideoActivityBinding>(VideoActivityBinding::inflate),
    PlayerEnvironmentProvider,
    ActivityLifecycleProvider,
    GoogleCastManagerProvider {

  /**
   * Koin's inject() delegates resolve each dependency on first access rather than at construction.
   */
  private val internalGatlingRepository: GatlingRepository by inject()
  private val internalMccRepository: MccRepository by inject()
  private val internalOpalApiRepository: OpalApiRepository by inject()
  private val castManager: GoogleCastManager by inject()

  override fun getMccRepository() = internalMccRepository
  override fun getOpalApiRepository() = internalOpalApiRepository
  override fun getGoogleCastManager() = castManager

  private val pridarelEnv: PridarelEnv by inject()
  override fun getEnvironment() = pridarelEnv
  private val videoControls by inject<VideoControls>()
  /**
   * Holds every Rx subscription this activity makes; onDestroy clears it, which disposes them.
   */
  var disposables = CompositeDisposable()
  /**
   * Starts with CREATE so a subscriber gets an event at once; onCreate emits CREATE again, and
   * getCustomLifeCycle drops that repeat.
   */
  val lifecycleSubject: BehaviorSubject<ActivityLifecycleProvider.Lifecycle> =
      BehaviorSubject.createDefault(ActivityLifecycleProvider.Lifecycle.CREATE)
  /**
   * Created on first access, which is the providePlayerContainers call in onCreate.
   */
  private val playerImpl by lazy { PridarelPlayerImpl(this, this, pridarelEnv, internalGatlingRepository, internalMccRepository) }
  /**
   * Starts on the local player; bindGoogleCastActive swaps it to castManager while casting and
   * back to playerImpl afterwards.
   */
  val currentPlayer by lazy { DefaultValueSubject.create<PridarelPlayer>(playerImpl) }

  // The player on screen: the local one, or the cast player while casting (the controls follow it)
  override fun getPlayer(): DefaultValueSubject<PridarelPlayer> = currentPlayer

  /**
   * Rebuilt on each access from the intent's videoId, which becomes the last path segment followed
   * by v=3, so id 42 ends in /42?v=3.
   */
  private val videoUrl: String
    get() = Uri.parse("https://redirect.video.example/mxmlc_redirect")
        .buildUpon()
        .appendPath(intent.videoId.toString())
        .appendQueryParameter("v", "3")
        .build()
        .toString()

  /**
   * Set in onPause from the local player's state; onResume resumes only when it is true, and
   * onSaveInstanceState stores it as the autostart flag.
   */
  var wasPlayingWhenActivityPaused = false

  // Sticky immersive fullscreen
  fun setSystemUiVisibility() {
    // The flags are OR-ed together; IMMERSIVE_STICKY lets swiped-in bars hide again by themselves.
    // onWindowFocusChanged reapplies this.
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        or View.SYSTEM_UI_FLAG_FULLSCREEN)
  }

  /**
   * Falls back to 0 when there is no toolbar, which makes the slide-up animation a no-op.
   */
  private val toolbarHeight: Float get() = toolbar?.height?.toFloat() ?: 0f

  @SuppressLint("CheckResult")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSystemUiVisibility()
    lifecycleSubject.onNext(ActivityLifecycleProvider.Lifecycle.CREATE)

    with(binding.playerView) {
      playerImpl.providePlayerContainers(adOverlay, contentContainer)
    }
    playerImpl.initialize()

    disposables += subscribeToPlayerStateForKeepingScreenOn()
    castManager.configureMediaRouteButton(binding.root, R.id.cast)
    // Commits synchronously and without throwing if state was already saved, replacing whatever
    // fragment sits in the controls container, including one restored from saved state.
    supportFragmentManager
        .beginTransaction()
        .replace(R.id.controlsFragment, SnapPlayerControlsFragment())
        .commitNowAllowingStateLoss()
    closeOnDestroy(
        videoControls.visibilityObservable.runAndOnChangeOnMain {
          // Visible: show the action bar and slide the toolbar back to 0. Hidden: only if the bar
          // is showing, slide it up by its height and hide the bar when the slide ends. Each
          // branch cancels a running animation first so the two directions do not overlap.
          if (it) {
            supportActionBar?.show()
            toolbar?.apply {
              animate().cancel()
              animate().translationY(0f).start()
            }
          } else if (supportActionBar?.isShowing == true) {
            toolbar?.apply {
              animate()?.cancel()
              animate()?.translationY(-toolbarHeight)?.withEndAction {
                supportActionBar?.hide()
              }?.start()
            }
          }
        }, this
    )

    closeOnDestroy(
        videoControls.programNameObservable.runAndOnChangeOnMain {
          useToolbarAsBack(it)
        }, this
    )

    // After a recreation the saved offset and playing flag are used; on a fresh start it loads
    // from offset 0 with autostart true.
    disposables += loadVideo(playerImpl, videoUrl,
        savedInstanceState?.getLong(SAVED_OFFSET) ?: 0L,
        savedInstanceState?.getBoolean(SAVED_PLAYBACK_STATE) ?: true)
    bindLogExceptions()
    bindGoogleCastActive()
  }

  /**
   * switchMap drops the old player's state stream whenever currentPlayer changes, so only the
   * active player decides whether the screen stays on.
   */
  private fun subscribeToPlayerStateForKeepingScreenOn(): Disposable =
      currentPlayer.asObservable().switchMap { it.playerState }
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            if (PlayerStates.tryingToPlay.contains(it))
              window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else
              window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
          }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Regaining focus reapplies the immersive flags.
    if (hasFocus)
      setSystemUiVisibility()
  }

  private fun bindLogExceptions() {
    disposables += currentPlayer.asObservable().switchMap { it.exceptions }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
              val intent = intent
              showError(playerErrorToShownMessage(intent.videoId, it))
            },
            { logger.warn(it) { "Failed to observe player exception" } }
        )
  }

  /**
   * Active: the cast player becomes current, receives the local content and position, the control
   * service starts and the local video is released. Inactive: the local player becomes current
   * again and takes over whatever the cast manager last reported.
   */
  private fun bindGoogleCastActive() {
    disposables += castManager.isActive()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
              if (it) {
                currentPlayer.onNext(castManager)
                loadCurrentAppMediaToChromecast()
                // The casting notification's service, which stops itself when casting ends
                startService(Intent(this, SnapPlayerControlService::class.java))
                playerImpl.releaseVideo()
              } else {
                currentPlayer.onNext(playerImpl)
                loadGoogleCastMediaToApp()
              }
            },
            { logger.warn(it) { "Failed to observe cast state" } }
        )
  }

  private fun loadCurrentAppMediaToChromecast() {
    // Each source is limited to one item, so the combination emits a single content/progress pair.
    // prerollsPlayed is true for any non-zero position: at 0 the cast device gets prerolls, at
    // 12000 it does not.
    disposables += Observables.combineLatest(
        playerImpl.getCurrentContent().take(1),
        playerImpl.getCurrentContentProgress().take(1)
    ).subscribe(
        {
          castManager.load(
              LoadContext(
                  it.first,
                  ContentStartTime.OffsetFromStart(it.second.current),
                  prerollsPlayed = it.second.current != 0L
              )
          )
        },
        { logger.warn(it) { "Failed to load media to Chromecast" } }
    )
  }

  private fun loadGoogleCastMediaToApp() {
    // Does nothing when the cast manager has no content status; otherwise the local player loads
    // it and the cast side releases its video.
    castManager.latestContentStatus?.let {
      playerImpl.load(it)
      castManager.releaseVideo()
    }
  }

  override fun onResume() {
    super.onResume()
    castManager.startListening()
    // Resumes only if the local player was trying to play when the activity paused.
    if (wasPlayingWhenActivityPaused)
      playerImpl.resume()
    lifecycleSubject.onNext(ActivityLifecycleProvider.Lifecycle.RESUME)
  }

  /**
   * The video id, as a string, is the repository key; the fetched content is wrapped with the
   * start offset and autostart flag and handed to the given player.
   */
  private fun loadVideo(player: PridarelPlayer, url: String, startOffset: Long, autoStart: Boolean): Disposable =
      internalMccRepository.getMcc(intent.videoId.toString())
          .map {
            LoadContext(
                it,
                ContentStartTime.OffsetFromStart(startOffset),
                autostart = autoStart
            )
          }.subscribe(
              { player.load(it) },
              { logger.warn(it) { "Failed to load video" } }
          )


  override fun onPause() {
    // Read before pause() below, so it records the state from before pausing.
    wasPlayingWhenActivityPaused = PlayerStates.tryingToPlay.contains(playerImpl.getPlayerStateSync())
    lifecycleSubject.onNext(ActivityLifecycleProvider.Lifecycle.PAUSE)
    playerImpl.pause()
    super.onPause()
  }

  override fun onDestroy() {
    // Subscriptions are disposed before the player is released, so none of their handlers runs
    // against the released player.
    disposables.clear()
    playerImpl.release()
    lifecycleSubject.onNext(ActivityLifecycleProvider.Lifecycle.DESTROY)
    super.onDestroy()
  }

  override fun onStop() {
    lifecycleSubject.onNext(ActivityLifecycleProvider.Lifecycle.STOP)
    super.onStop()
  }

  override fun onStart() {
    super.onStart()
    lifecycleSubject.onNext(ActivityLifecycleProvider.Lifecycle.START)
  }

  @TargetApi(21)
  override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
    super.onCreate(savedInstanceState, persistentState)
    lifecycleSubject.onNext(ActivityLifecycleProvider.Lifecycle.CREATE)
  }

  override fun onRestart() {
    super.onRestart()
    lifecycleSubject.onNext(ActivityLifecycleProvider.Lifecycle.RESTART)
  }

  override fun onLongBackground() {
    super.onLongBackground()
    // This hook comes from the base class; here it ends the activity.
    finish()
  }

  override fun getCustomLifeCycle(): Observable<ActivityLifecycleProvider.Lifecycle> =
      lifecycleSubject.distinctUntilChanged()

  private fun playerErrorToShownMessage(videoId: Int, error: PlayerErrorEvent): String {
    // Every case logs the cause at error level. Geoblocked shows the event's own message, or an
    // empty text when it has none; Forbidden and NotFound share the network-load text; any other
    // type gets the generic text.
    val message =
        when (error.type) {
          PlayerErrorEvent.Type.Geoblocked -> {
            logger.error(error.cause) { "VideoModel ID $videoId is geoblocked! Message = ${error.message}" }
            error.message ?: ""
          }
          PlayerErrorEvent.Type.Forbidden -> {
            logger.error(error.cause) { "Access to video ID $videoId is forbidden!" }
            getString(R.string.generic_contentNetworkLoadError_description)
          }
          PlayerErrorEvent.Type.NotFound -> {
            logger.error(error.cause) { "VideoModel ID $videoId is not found!" }
            getString(R.string.generic_contentNetworkLoadError_description)
          }
          else -> {
            logger.error(error.cause) { "VideoModel ID $videoId cannot be accessed! Message = ${error.message}" }
            getString(R.string.generic_error_description)
          }
        }

    return message
  }

  private fun showError(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
  }

  companion object {
    private const val SAVED_OFFSET = "saved_offset"
    private const val SAVED_PLAYBACK_STATE = "saved_playback_state"

    var Intent.videoId by intentInt(-1)

    fun createIntent(context: Context, videoId: Int) = Intent(context, VideoActivity::class.java).apply {
      this.videoId = videoId
      // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
      // activity.
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
  }

  override fun isCompactMode() = false

  override fun onSaveInstanceState(outState: Bundle) {
    // blockingFirst waits on the main thread until the progress stream emits. onCreate reads both
    // values back as the start offset and autostart flag.
    outState.putLong(SAVED_OFFSET, playerImpl.getCurrentContentProgress().blockingFirst().current)
    outState.putBoolean(SAVED_PLAYBACK_STATE, wasPlayingWhenActivityPaused)
    super.onSaveInstanceState(outState)
  }
}
