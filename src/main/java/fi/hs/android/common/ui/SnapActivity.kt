/*
 * Base activity that inflates a layout, binds an optional toolbar as the action bar, and keeps the
 * window's status and navigation bar colors in step with night mode and the theme. onCreate calls
 * onCreateLayout first, then subscribes to the night-mode and status-bar-color observables, and
 * ties both subscriptions to the activity's destruction. Tooltips wait in a set while the activity
 * is paused and are retried on each resume. Activity results and permission results are passed to
 * lists of registered callbacks, and configuration changes are pushed into an observable.
 */
package fi.hs.android.common.ui

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar

import com.fenravo.android.ColorAttrOrRes
import com.fenravo.android.attrToColorAttrOrRes
import com.fenravo.android.colorFromAttr
import com.fenravo.android.isColorLight
import com.fenravo.android.extensions.isFinishingOrDestroyed
import com.fenravo.android.extensions.viewOpt
import com.fenravo.android.extensions.withTheme

import fi.hs.android.common.Permission
import fi.hs.android.common.PermissionProvider
import fi.hs.android.common.R
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.AnalyticsValues
import fi.hs.android.common.api.providers.Tooltip
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.fenravo.kit.sanomakit_analytics_base.events.AppEvent

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.lazyMutableWrapper
import info.ljungqvist.yaol.mutableObservable
import info.ljungqvist.yaol.android.closeOnDestroy
import info.ljungqvist.yaol.android.onChangeOnMain
import info.ljungqvist.yaol.android.runAndOnChangeOnMain

import java.lang.ref.WeakReference

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

/**
 * Subclasses pass the layout to inflate; a layoutResource of -1 makes the default onCreateLayout
 * throw.
 */
@Suppress("ktlint")
abstract class SnapActivity(val layoutResource: Int) : AppCompatActivity() {

    companion object {
        /** Also the subclasses' logger. */
        val logger = mu.KotlinLogging.logger {}
    }

    private val analytics: Analytics by inject()

    /**
     * Lazy, so the Koin lookup and permission creation happen only on first use, not at
     * construction.
     */
    val locationPermission: Permission by lazy { getKoin().get<PermissionProvider>().createLocationPermission(this) }

    val settings: Settings by inject()

    val tooltipProvider: TooltipProvider by inject()

    open val toolbar: Toolbar? by viewOpt<Toolbar>(R.id.toolbar)

    /**
     * Add and remove reassign a new list, so a listener that removes itself during dispatch does
     * not disturb the loop in onRequestPermissionsResult.
     */
    private var onRequestPermissionListeners: List<(Int, Array<out String>, IntArray) -> Unit> = emptyList()

    private var tooltipsToShowOnResume: MutableSet<Tooltip> = mutableSetOf()
    private var isPaused = true // default to true, in case onResume gets called without initial paused.

    var onActivityResultListeners: List<(Int, Int, Intent?) -> Boolean> = emptyList()

    /**
     * Starts from resources.configuration when first read, and onConfigurationChanged replaces it
     * through the configuration property.
     */
    val internalConfigurationObservable by lazy { mutableObservable(this.resources.configuration) }
    /**
     * Reads and writes go through internalConfigurationObservable, so assigning configuration
     * notifies its observers.
     */
    var configuration by lazyMutableWrapper { internalConfigurationObservable }

    open val themeObservable: Observable<Int?> = immutableObservable(null)

    open val statusBarColorAttrOrRes = attrToColorAttrOrRes(R.attr.snap_color_header_bg)

    /**
     * A null theme resolves the color against the activity itself; otherwise a context wrapped
     * with that theme resolves it.
     */
    val statusBarColorObservable by lazy {
        themeObservable.map { theme ->
            val themedContext = theme?.let { withTheme(it) } ?: this
            statusBarColorAttrOrRes.get(themedContext)
        }
    }

    open fun getTooltipTargetView(tooltip: Tooltip): View? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // In case of `onActivityResultListener` returning `true`,
        // it will be removed from future listener updates.
        onActivityResultListeners = onActivityResultListeners
            .mapNotNull { if (it.invoke(requestCode, resultCode, data)) null else it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateLayout()

        // The weak reference keeps the night-mode callback from holding the activity, and takeIf
        // skips recreate once it is finishing or destroyed.
        val weakContext = WeakReference<SnapActivity>(this)
        settings.nightModeObservable.onChangeOnMain {
            weakContext.get()?.takeIf { it.isFinishingOrDestroyed.not() }?.recreate()
        }.closeOnDestroy(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Night mode only: the navigation bar becomes the brand black, and other modes keep
            // the window's default.
            if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                window.navigationBarColor = colorFromAttr(R.attr.snap_color_brand_black)
            }
        }

        // Each emitted color is applied to the window; light colors set the light-status-bar flag
        // so the icons turn dark.
        statusBarColorObservable.runAndOnChangeOnMain(false) { statusBarColor ->
            window.statusBarColor = statusBarColor

            // if we are on API 23 (M) or later we must also check if the color is light
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && statusBarColor.isColorLight) {
                // some kind of light color, reverse the status bar colors (make icons dark)
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Clears only that one flag and keeps the other system UI visibility bits.
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }.closeOnDestroy(this)
    }

    override fun onResume() {
        super.onResume()

        isPaused = false

        // Retries every queued tooltip; one with no target view, or that showTooltip reports as
        // not shown, stays queued. With {A, B} queued, A lacking a target and B shown, the set
        // becomes {A}.
        val unshownTooltips = mutableListOf<Tooltip>().also { unshownTooltips ->
            tooltipsToShowOnResume.forEach { tooltip ->

                val isTooltipShown = when (val target = getTooltipTargetView(tooltip)) {
                    null -> false
                    else -> tooltipProvider.showTooltip(this, tooltip, target)
                }
                if (isTooltipShown.not()) unshownTooltips.add(tooltip)
            }
        }
        tooltipsToShowOnResume = unshownTooltips.toMutableSet()
    }

    override fun onPause() {
        isPaused = true
        // Whatever pauseDialogs returns joins the queue before super.onPause, so it is retried on
        // the next resume.
        tooltipsToShowOnResume.addAll(tooltipProvider.pauseDialogs())
        super.onPause()
    }

    /**
     * While paused the tooltip is queued. Once resumed it is shown at once, and if it has no
     * target view it is neither shown nor queued.
     */
    fun enqueueTooltip(tooltip: Tooltip) {
        when {
            isPaused ->
                tooltipsToShowOnResume.add(tooltip)
            else ->
                getTooltipTargetView(tooltip)?.let { tooltipProvider.showTooltip(this, tooltip, it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // if flagged as root, send an app close event when it is destroyed
        if (intent.getBooleanExtra("root", false)) {
            Engine.send(AppEvent(AppEvent.AppEventType.Close))
        }
    }

    @CallSuper
    open fun onCreateLayout() {
        when {
            // -1 means no layout, which this default implementation rejects.
            layoutResource != -1 -> {
                setContentView(layoutResource)
            }
            else -> throw RuntimeException("layout should not be inflated for ${this::class.java.simpleName}")
        }
        // Each toolbar step is skipped when toolbar is null.
        toolbar?.let { setSupportActionBar(it) } // bind toolbar to activity
        toolbar?.logo = null // don't set logo in toolbar
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    open fun onLongBackground() {
        logger.debug { "onLongBackground ${this@SnapActivity}" }
    }

    fun addOnRequestPermissionResultCallback(listener: (Int, Array<out String>, IntArray) -> Unit) {
        onRequestPermissionListeners += listener
    }

    fun removeOnRequestPermissionResultCallback(listener: (Int, Array<out String>, IntArray) -> Unit) {
        onRequestPermissionListeners -= listener
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every registered listener gets every result, whatever the request code, so listeners
        // must filter by requestCode themselves.
        for (listener in onRequestPermissionListeners) {
            listener.invoke(requestCode, permissions, grantResults)
        }
    }

    fun requestLocationPermission(callback: (granted: Boolean, newRequest: Boolean) -> Unit) {
        locationPermission.request(callback)
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    fun useToolbarAsBack(titleResId: Int) {
        useToolbarAsBack(resources.getString(titleResId))
    }

    /**
     * Uses the shared toolbar_title layout as the custom view.
     */
    fun useToolbarAsBack(title: String? = null) {
        useToolbarAsBackWithCustomView(title, R.layout.toolbar_title)
    }

    fun useToolbarAsBackWithCustomView(
        title: String? = null,
        @LayoutRes customViewResId: Int,
        layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ),
    ) {
        // Does nothing when no support action bar is set, for example when onCreateLayout found no
        // toolbar.
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowCustomEnabled(true)
            // Inflated without a parent, so its layout params come only from
            // toolbarCustomViewLayoutParams.
            val customView = this.layoutInflater.inflate(customViewResId, null)
            it.setCustomView(customView, toolbarCustomViewLayoutParams(layoutParams))
            // The title is set only if the custom view contains R.id.toolbarTitle; a null title
            // clears it.
            customView?.findViewById<TextView>(R.id.toolbarTitle)?.text = title
            it.setHomeAsUpIndicator(AppCompatResources.getDrawable(this, R.drawable.back_icon))
            toolbar?.setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * Keeps the given width and height and centers the view; subclasses may override the gravity
     * or size.
     */
    open fun toolbarCustomViewLayoutParams(layoutParams: ViewGroup.LayoutParams): ActionBar.LayoutParams =
        ActionBar.LayoutParams(
            layoutParams.width,
            layoutParams.height,
            Gravity.CENTER,
        )

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        configuration = newConfig
    }

    fun sendLinkEvent(intent: Intent, pageId: String?, pageName: String? = null) {
        val action = intent.data?.host
        val shareUrl = intent.data?.getQueryParameter("share")
        // A missing share value or pageId is sent as an empty string.
        analytics.sendEvent(
            "link",
            AnalyticsValues.Action.getOpenAction(action, pageName),
            shareUrl ?: "",
            pageId ?: "",
        )
    }

    val supportReferrer: Uri?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            referrer
        } else {
            null
        }
}
