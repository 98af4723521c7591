/*
 * Shows one AdView for a page index, filled from an ad cache shared with other fragments, and
 * tells that view when it appears or disappears. onCreateView builds a new AdView, disposes the
 * previous one and configures the new one from the cache entry for pageIndex. The configure
 * callback sets loaded, while onResume and onPause set resumed. A joined observable combines both,
 * and its changes call didAppear or didDisappear through a subscription held from onAttach to
 * onDetach.
 */
package fi.hs.android.richiead

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenravo.android.FenravoUtils
import com.fenravo.android.extensions.argumentInt
import com.fenravo.android.extensions.ifContext

import fi.hs.android.common.api.providers.AdFragment
import fi.selbenix.ads.AdView

import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.join
import info.ljungqvist.yaol.mutableObservable

import mu.KotlinLogging

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class RichieAdFragment : AdFragment() {

    private var adVisibleSubscription: Subscription? = null
    var adView: AdView? = null

    val adCache: RichieAdCacheViewModel by sharedViewModel()

    private val resumedObservable = mutableObservable(false)

    var resumed by resumedObservable

    private val loadedObservable = mutableObservable(false)

    var loaded by loadedObservable

    // The ad counts as visible only while the fragment is resumed and the ad has loaded
    private val adVisibleObservable =
        join(observables = listOf(resumedObservable, loadedObservable)) { values ->
            values.all { it }
        }

    open var pageIndex by argumentInt()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adVisibleSubscription = adVisibleObservable.onChange { isAppearing ->
            val localAdView = adView ?: return@onChange
            logger.debug { "AdView did appear: $isAppearing - $localAdView" }
            if (isAppearing) localAdView.didAppear() else localAdView.didDisappear()
        }
    }

    override fun onDetach() {
        FenravoUtils.close(adVisibleSubscription)
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ifContext { it ->
        try {
            AdView(it).also { adView ->
                try {
                    // The old AdView is disposed before the new one replaces it; a dispose failure
                    // is only logged so the new view is still stored and loaded.
                    this.adView?.dispose()
                } catch (e: Exception) {
                    logger.error(e) { "failed to dispose AdView" }
                }
                this.adView = adView
                loadAd(adView, pageIndex)
            }
        } catch (e: Exception) {
            logger.error(e) { "failed to create AdView" }
            // Returning null leaves the fragment without a view.
            null
        }
    }

    override fun onDestroy() {
        try {
            adView?.dispose()
        } catch (e: Exception) {
            logger.error(e) { "failed to dispose AdView" }
        }
        // Cleared so later visibility changes skip the disposed view.
        adView = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    fun loadAd(
        adView: AdView,
        pageIndex: Int
    ) {
        logger.debug { "loading ad for '$pageIndex'" }
        // With no cached ad for this index nothing is configured and loaded stays false, so
        // didAppear is never called.
        adCache[pageIndex]?.let {
            logger.debug { "got ad for '$pageIndex': $it" }
            adView.configure(it) { advert ->
                logger.info { "ad ready: $advert" }
                loaded = true
            }
        }
    }

    companion object {
        /**
         * pageIndex is set on the new instance, so onCreateView can read it later.
         */
        fun createFragment(pageIndex: Int) =
            RichieAdFragment().apply { this.pageIndex = pageIndex }
    }
}

internal val logger = KotlinLogging.logger {}
