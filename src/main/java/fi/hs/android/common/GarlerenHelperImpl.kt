/*
 * Drives the Garleren manager from ad-tracking consent and the location setting, and exposes the
 * tags it delivers. init() builds the initGarleren lambda, then subscribes to the joined status.
 * Each status change posts startGarleren work to one handler thread, where the first successful
 * start initializes the manager. Location changes are posted to the same thread. Tags from manager
 * callbacks and its cache go into one mutable observable, from which tags, cityCode and countyCode
 * are read.
 */
package fi.hs.android.common

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.HandlerThread
import com.fenravo.android.extensions.coerceIntRange
import fi.hs.android.common.api.GarlerenHelper
import fi.hs.android.common.api.location.LocationProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.settings.Settings
import fi.fenravo.kit.sanomakit_garleren.GarlerenException
import fi.fenravo.kit.sanomakit_garleren.GarlerenManager
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.lazyWrapper
import info.ljungqvist.yaol.mutableObservable

// TODO: This does not handle all use cases: if garleren tracking is disabled and consent is revoked,
//  garleren data should be removed.
internal class GarlerenHelperImpl(consents: Consents, settings: Settings, val context: Context, private val locationProvider: LocationProvider) : GarlerenHelper {

    /**
     * Set true only after initGarleren returns true and never reset here, so the manager's init
     * succeeds at most once.
     */
    var garlerenInitialized = false
    /**
     * Gates startCollectData; cleared directly by the status subscription on DISABLED and set by
     * handler work when collection starts.
     */
    var garlerenRunning = false
    /**
     * Assigned only in init() when Garleren is in use. startGarleren is reached only from the status
     * subscription created after this assignment.
     */
    lateinit var initGarleren: (forceIpOnly: Boolean) -> Boolean

    /**
     * Example: consent false gives DISABLED whatever the location setting; consent true gives
     * WITH_LOCATION if location is on, otherwise NO_LOCATION.
     */
    private val garlerenStatusObservable: Observable<GarlerenHelper.TrackingStatus> = consents.spadObservable.join(settings.isLocationEnabledObservable) { isAdTrackingEnabled, isLocationEnabled ->
        when {
            !isAdTrackingEnabled -> GarlerenHelper.TrackingStatus.DISABLED
            isLocationEnabled -> GarlerenHelper.TrackingStatus.WITH_LOCATION
            else -> GarlerenHelper.TrackingStatus.NO_LOCATION
        }
    }
    private var garlerenStatusSubscription: Subscription? = null
    /**
     * The tags observable below reads this during construction, so getInstance() runs when the
     * helper is built.
     */
    private val garlerenManager by lazy { GarlerenManager.getInstance() }
    /**
     * startGarleren and updateLocation run their work on this one thread, in the order it was posted.
     */
    private val handler = HandlerThread("GarlerenHelper")
        .apply { start() }
        .run { Handler(looper) }

    /**
     * Seeded with the manager's current tags, or an empty map when it has none.
     */
    private val internalMapOfTagsObservable: MutableObservable<Map<String, List<String>>> = mutableObservable(garlerenManager.mapOfTags ?: emptyMap())
    private val mapOfTagsObservable: Observable<Map<String, List<String>>> = internalMapOfTagsObservable
    private val mapOfTags by mapOfTagsObservable
    /**
     * Takes the first value under key kvg103, or null when the key is missing or its list is
     * empty.
     */
    val cityCodeObservable: Observable<String?> by lazy { mapOfTagsObservable.map { it["kvg103"]?.firstOrNull() } }
    override val cityCode: String? by lazyWrapper { cityCodeObservable }
    val countyCodeObservable: Observable<String?> by lazy { mapOfTagsObservable.map { it["kvg102"]?.firstOrNull() } }
    override val countyCode: String? by lazyWrapper { countyCodeObservable }
    /**
     * Returns a HashMap copy, so changes made by callers do not reach the observable's map.
     */
    override val tags: Map<String, List<String>> get() = HashMap(mapOfTags)

    private var locationSubscription: Subscription? = null

    override fun init() {
        if (context.garlerenInUse) {

            initGarleren = { forceIpOnly ->
                try {
                    // On each callback the observable gets the manager's whole mapOfTags, not the
                    // list passed in.
                    garlerenManager.init(context, context.getGarlerenApiToken, forceIpOnly, GARLEREN_CACHE_TIMEOUT.toSeconds.coerceIntRange()) { list ->
                        logger.info { "Garleren event: user tags arrived: $list" }
                        internalMapOfTagsObservable.value = garlerenManager.mapOfTags ?: emptyMap()
                    }
                    garlerenManager.updateGeoFixDecimals(3)

                    // Replaces the seeded value with the manager's cached tags, or an empty map
                    // when there are none.
                    val cachedTags = garlerenManager.cachedTags ?: emptyMap()
                    logger.info { "Garleren using cachedTags: $cachedTags" }
                    internalMapOfTagsObservable.value = cachedTags
                    logger.debug { "Garleren initialized" }
                    true
                } catch (e: GarlerenException) {
                    // A failure returns false, so garlerenInitialized stays false and the next status
                    // change retries init.
                    logger.error(e) { "Garleren initialization failed" }
                    false
                }
            }

            // Example: consent on with location off gives NO_LOCATION, which posts
            // startGarleren(context, true).
            garlerenStatusSubscription = garlerenStatusObservable.runAndOnChange { status ->
                logger.info { "Garleren status changed to: $status" }
                when (status) {
                    GarlerenHelper.TrackingStatus.DISABLED -> garlerenRunning = false
                    GarlerenHelper.TrackingStatus.NO_LOCATION -> startGarleren(context, true)
                    GarlerenHelper.TrackingStatus.WITH_LOCATION -> startGarleren(context, false)
                }
            }

            // Always update location, even while Garleren is not running
            locationSubscription = locationProvider.locationObservable.runAndOnChange {
                updateLocation(it)
            }
        } else logger.debug { "Garleren is not in use" }
    }


    /**
     * After initialization, each call pushes the new forceIpOnly value and calls startCollectData
     * only when garlerenRunning is false.
     */
    private fun startGarleren(context: Context, forceIpOnly: Boolean) {
        handler.post {
            if (!garlerenInitialized) {
                if (initGarleren(forceIpOnly)) {
                    garlerenInitialized = true
                    garlerenRunning = true
                }
            } else {
                garlerenManager.updateForceIpOnly(forceIpOnly)
                if (!garlerenRunning) {
                    garlerenManager.startCollectData(context)
                    garlerenRunning = true
                }
            }
        }
    }

    /**
     * A mock location reaches the manager only once initialized; while running, every location
     * change also calls startCollectData again.
     */
    private fun updateLocation(location: Location) {
        handler.post {
            if (garlerenInitialized) {
                logger.debug { "garleren updateMockLocation $location" }
                garlerenManager.updateMockLocation(location)
            }
            if (garlerenRunning) {
                garlerenManager.startCollectData(context)
            }
        }
    }
}
