/*
 * Creates one Editions instance at construction and hands it to callers only after initialization
 * and a first feed refresh finish, or with null if initialization fails. Callers go through post,
 * which queues actions until onReady drains them, or observable, whose getter is rerun whenever
 * editions is set or a refresh succeeds. updateFeed allows one refresh in flight and one per
 * MAX_FEED_UPDATE_INTERVAL. The paywall token provider also goes through post.
 */
package fi.hs.android.lanecontentservice.facsimile

import android.content.Context
import com.fenravo.android.time.Timestamp.RelativeTime
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.laneContentService.RichieTokenProviderFactory
import fi.selbenix.ads.AdManager
import fi.selbenix.editions.Editions
import fi.selbenix.editions.EditionsConfiguration
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue
import java.util.WeakHashMap

class FacsimileManager(
  adManager: AdManager,
  analytics: Analytics,
  tokenProviderFactory: RichieTokenProviderFactory,
  context: Context
) {

  /**
   * FIFO queue of actions posted before readiness.
   */
  private val pendingActions: Queue<(Editions?) -> Unit> = LinkedList()

  private val isReadyObservable: MutableObservable<Boolean> = mutableObservable(false)
  var isReady by isReadyObservable

  /**
   * productTagForEdition is asked only when both uuid and editions exist; otherwise orEmpty
   * supplies the tag.
   */
  val tokenProvider = tokenProviderFactory.tokenProvider { _, dialogs, uuid ->
    post { editions ->
      dialogs.showIssuesPaywallDialog(
        "facsimile",
        uuid?.let { editions?.editionProductsProvider?.productTagForEdition(it) }.orEmpty()
      )
    }
  }
  val analyticsListener = FacsimileAnalyticsListener(analytics)

  private val observables = WeakHashMap<MutableObservable<*>, ObservableHolder<*>>()

  /**
   * A non-null value is pushed to every live holder before being stored; null leaves observers
   * unchanged.
   */
  private var editions: Editions? = null
    set(value) {
      value?.let {
        observables.values.forEach { observableHolder ->
          observableHolder.update(value)
        }
      }
      field = value
    }

  private var updatingFeed = false

  private var lastFeedUpdate: RelativeTime

  init {
    editions = Editions(
      appId = context.packageName,
      tokenProvider = tokenProvider,
      analyticsListener = analyticsListener,
      context = context,
      adManager = adManager,
      configuration = EditionsConfiguration(maxZoomFactor = context.maxZoomFactor)
    ).apply {
      logger.debug { "initializing editions" }

      // On success the feed is refreshed first and pending actions flush only if that refresh
      // succeeds; on failure they run with null.
      initialize { status ->
        logger.debug { "editions initialized $status" }
        if (status) {
          lastFeedUpdate = RelativeTime.now()
          updateFeed { updated ->
            logger.debug { "editions feed updated $updated" }
            if (updated) {
              onReady(this)
            } else {
              logger.error { "editions initialized but updating feed failed" }
            }
          }
        } else {
          logger.error { "editions initialization failed" }
          editions = null
          onReady(null)
        }
      }
    }
    // Backdated one interval so the first updateFeed passes the elapsed check.
    lastFeedUpdate = RelativeTime.now().minus(MAX_FEED_UPDATE_INTERVAL)
  }

  @Synchronized
  private fun nextPendingAction() = pendingActions.poll().also { isReady = it == null }

  @Synchronized
  fun post(action: (Editions?) -> Unit) {
    if (isReady) {
      editions?.let(action) ?: action(null)
    } else {
      pendingActions.add(action)
    }
  }

  fun postIfExists(action: (Editions) -> Unit) = post { it?.let(action) }

  @Synchronized
  fun updateFeed() {
    // Example: a call 30 seconds after the last refresh, or during one, does nothing.
    if (!updatingFeed && lastFeedUpdate.hasElapsed(MAX_FEED_UPDATE_INTERVAL)) {
      editions?.takeIf { isReady }?.let { editions ->
        updatingFeed = true
        editions.updateFeed { updated ->
          if (updated) {
            observables.values.forEach { it.update(editions) }
          } else {
            logger.error { "could updateFeed" }
          }
          // Reset on failure too, so a retry waits another full interval.
          lastFeedUpdate = RelativeTime.now()
          updatingFeed = false
        }
      }
    }
  }

  private fun onReady(editions: Editions?) {
    logger.info { "flushing pending actions due to editions ready" }
    generateSequence(::nextPendingAction).forEach { it.invoke(editions) }
  }

  fun <T> observable(getter: (Editions) -> T?): Observable<T?> {
    val mutable = mutableObservable<T?>(null)
    observables[mutable] = ObservableHolder(mutable, getter)
    post { editions ->
      mutable.value = editions?.let(getter)
      updateFeed()
    }
    return mutable
  }

  // Holds the observable weakly so that it can be garbage collected
  class ObservableHolder<T>(
    observable: MutableObservable<T?>,
    val getter: (Editions) -> T?
  ) {
    /**
     * Weak because the holder is the WeakHashMap value; a strong link back to its key would keep
     * the entry alive.
     */
    val observableRef = WeakReference(observable)

    fun update(editions: Editions) {
      observableRef.get()?.value = getter(editions)
    }
  }
}
