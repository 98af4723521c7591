package fi.fenravo.snap.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.session.MediaSessionManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.mediarouter.media.MediaRouter
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.launch.FueStep
import fi.hs.android.common.api.launch.Launch
import fi.hs.android.common.api.providers.ComponentProvider
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.selbenix.editions.internal.catalog.IssueCatalogHolder
import fi.selbenix.editions.internal.service.IssueDownloader
import fi.selbenix.maggio.reader.Maggio
import fi.selbenix.maggio.reader.MaggioGlobals
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowSystemClock
import org.xmlpull.v1.XmlPullParser

/**
 * Runs the app under Robolectric the way Android would: the manifest's Application (see this package's
 * robolectric.properties) is made once the install-time permissions are granted (the test class carries
 * @LazyApplication(LazyApplication.LazyLoad.ON)), an intent opens the activity it resolves to, and every activity that activity starts is
 * opened in turn, until the app settles on a screen. Then it tells what the screen shows: its texts, its view tree and a
 * picture of it.
 */
class AppScreen {
    init {
        // Android grants the manifest's normal permissions at install, before the app runs; Robolectric grants none
        val instrumentation = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
        ShadowInstrumentation::class.java.getDeclaredMethod("grantPermissions", Array<String>::class.java).apply { isAccessible = true }
            .invoke(instrumentation, arrayOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE))
        // What the device's GL tells the e-paper reader (Robolectric has no EGL)
        MaggioGlobals.CANVAS.MAX_TEXTURE_SIZE = 2048
        // A new process has no analytics engine yet (an earlier test in this JVM may have made one)
        Engine.EngineRunnable.shutDownEngine()
        // nor a media router (an earlier test's holds that app's platform router, which Robolectric has reset)
        dropMediaRouter()
        // Android gives every process a handler of uncaught exceptions, which Crashlytics hands them on to; this one
        // prints them as the JVM does without one
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler(PRINT_UNCAUGHT)
        // A display gives a frame every 16 ms: frames come as the clock passes them. Robolectric's choreographer gives each
        // frame at once and moves the clock on, so an endless animation (the stock ticker's scroll) never lets the main
        // thread go idle
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    val app: Application = RuntimeEnvironment.getApplication()

    init {
        // Android names the app's process after its package when the manifest names none; Robolectric leaves the app's
        // process name unset, so WorkManager, which runs work only in that process, would run none
        app.applicationInfo.processName = app.packageName
        // This device has no Google Play services: nothing answers a bind to its advertising id service
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        // A TV on the phone's network, which the media router lists for a cast button's chooser (StandInTv)
        MediaRouter.getInstance(app).addProvider(StandInTv(app))
        // Android's media session service hands a controller's commands (play, seek, custom actions ...) to the session's
        // callback, and what the session sets (playback state, metadata, events, extras ...) to its controllers and their
        // callbacks; Robolectric's does neither: here a session's controller calls its callback (onPlay for play ...),
        // answers getX with the session's last setX and tells its callbacks onXChanged (onEvent for sendEvent)
        val sessions = app.getSystemService(MediaSessionManager::class.java)
        val service = MediaSessionManager::class.java.getDeclaredField("mService").apply { isAccessible = true }
        val manager = service.get(sessions)
        service.set(sessions, Proxy.newProxyInstance(manager.javaClass.classLoader, manager.javaClass.interfaces) { _, method, args ->
            val session = method.invoke(manager, *args.orEmpty())
            if (method.name != "createSession") return@newProxyInstance session
            val callbacks = method.parameterTypes.first { it.simpleName == "ISessionCallback" }
            val callback = args.first { callbacks.isInstance(it) }
            val controllers = Class.forName("android.media.session.ISessionController")
            val listeners = Class.forName("android.media.session.ISessionControllerCallback")
            val fallback = method.returnType.getMethod("getController").invoke(session)
            val binder = Binder()
            val set = HashMap<String, Any?>()
            val registered = CopyOnWriteArrayList<Any>()
            val controller = Proxy.newProxyInstance(controllers.classLoader, arrayOf(controllers)) { _, command, given ->
                val arguments = given.orEmpty()
                val on = "on" + command.name.removePrefix("send").replaceFirstChar(Char::uppercaseChar)
                val target = callbacks.methods.firstOrNull { it.name == on && it.parameterCount == arguments.size + 2 }
                val last = set[command.name.removePrefix("get")]
                when {
                    command.name == "asBinder" -> binder
                    command.name == "registerCallback" -> registered.add(arguments[1])
                    command.name == "unregisterCallback" -> registered.remove(arguments[0])
                    command.returnType.isInstance(last) -> last
                    target != null && arguments.firstOrNull() is String ->
                        target.invoke(callback, arguments[0], Process.myPid(), Process.myUid(), *arguments.drop(1).toTypedArray())
                    else -> command.invoke(fallback, *arguments)
                }
            }
            binder.attachInterface(controller as IInterface, controllers.name)
            Proxy.newProxyInstance(method.returnType.classLoader, arrayOf(method.returnType)) { _, call, given ->
                val arguments = given.orEmpty()
                if (call.name.startsWith("set")) set[call.name.removePrefix("set")] = arguments.firstOrNull()
                val on = if (call.name.startsWith("send")) "on" + call.name.removePrefix("send") else "on" + call.name.removePrefix("set") + "Changed"
                listeners.methods.firstOrNull { it.name == on }?.let { tell -> registered.forEach { tell.invoke(it, *arguments.take(tell.parameterCount).toTypedArray()) } }
                if (call.name == "getController") controller else call.invoke(session, *arguments)
            }
        })
        // Android makes the manifest's content providers as the app starts (Robolectric's runner does not)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    private val connectivityManager = app.getSystemService(ConnectivityManager::class.java)
    private val network: Network = connectivityManager.activeNetwork!!

    init {
        // Android's default network (Robolectric's active one, mobile data) is up: validated, with the internet (Robolectric's
        // has neither); the app's callbacks are told of it by step(), as Android tells them
        val capabilities = NetworkCapabilities(connectivityManager.getNetworkCapabilities(network))
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
            NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
            .forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivityManager).setNetworkCallbacksEnabled(false)
        shadowOf(connectivityManager).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivityManager).setNetworkCallbacksEnabled(true)
    }

    /**
     * Android tells a network callback the app registers (the default network's, WorkManager's for its network constraints
     * among them) of the network that is up and matches: available, its capabilities and link properties, not blocked.
     * Robolectric tells none of this on a register.
     */
    private fun tellNetworkCallbacks() {
        @Suppress("UNCHECKED_CAST")
        val registrations = ShadowConnectivityManager::class.java.getDeclaredField("networkCallbacks").apply { isAccessible = true }.get(null)
            as Map<ConnectivityManager.NetworkCallback, Any>
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return
        // A callback may register from another thread meanwhile: it is told on the next step
        runCatching { registrations.toList() }.getOrDefault(emptyList()).forEach { (callback, registration) ->
            val request = registration.field<NetworkRequest?>("request")
            if ((request == null || request.canBeSatisfiedBy(capabilities)) && registration.field<MutableSet<Network>>("availableNetworks").add(network)) {
                callback.onAvailable(network, capabilities, LinkProperties(), null, 0)
            }
        }
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /** Every intent an activity of the app started, in order. */
    val started = mutableListOf<Intent>()

    /** Every intent the app handed outside itself (to a browser, the share chooser ...): no app here answers them. */
    val handedOutside = mutableListOf<Intent>()

    /** The activity on top: the last one opened that has not finished. */
    val top: Activity? get() = controllers.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /**
     * Marks the brand's first-use steps done, as if the user had gone through them on an earlier start, and answers the
     * consent message (the first step's) with "accept all" as the user would there.
     */
    fun firstUseDone() {
        runBlocking {
            GlobalContext.get().get<Launch>().runInSplashScreen(app, this, object : Launch.Handler {
                override suspend fun fueStep(fueStep: FueStep, onlyFirstLaunch: Boolean) = fueStep.setToCurrent(app)
            })
        }
        open(GlobalContext.get().get<ComponentProvider>().createCheckConsentActivityIntent(app)) { ACCEPT_ALL in texts() }
        click(ACCEPT_ALL)
        settle { top == null }
        started.clear()
    }

    /**
     * Logs [user] in on the app's own login page as the user would: the page's form is posted to the login service and
     * its redirect handed to the page's web view client (the web view draws nothing here), until the page closes.
     */
    fun logIn(user: String, password: String, timeoutMs: Long = 60_000) {
        GlobalContext.get().get<SafeLoginManager>().openLogin(app, SafeViewType.DirectLogin)
        fun webView() = top?.window?.decorView?.visibleViews()?.filterIsInstance<WebView>()?.firstOrNull()
        settle(timeoutMs) { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = webView() ?: error("No login page: ${texts()}")
        val loginUrl = shadowOf(webView).lastLoadedUrl
        val action = loginUrl.toHttpUrl().resolve("/safe/kirjaudu")!!
        val form = FormBody.Builder().add("username", user).add("password", password)
            .add("redirect_uri", loginUrl.toHttpUrl().queryParameter("redirect_uri")!!).build()
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(action).post(form).build())
            .execute().use { it.header("Location") } ?: error("The login service refused $user")
        val page = top!!
        shadowOf(webView).webViewClient.onPageStarted(webView, action.toString(), null)
        shadowOf(webView).webViewClient.onPageFinished(webView, redirect)
        settle(timeoutMs) { page.isFinishing && GlobalContext.get().get<Safe>().isLoggedIn }
        started.clear()
    }

    /**
     * Adds the app's home-screen widget as a home screen would: the manifest's widget provider gets a new widget id and
     * its update, then the services that only a widget host may bind (the widget's RemoteViewsServices) make their
     * factories, which are asked for their rows until these stay the same for five seconds. Gives each service's rows,
     * a row as its texts.
     */
    fun addWidget(timeoutMs: Long = 60_000): Map<String, List<String>> {
        val pm = app.packageManager
        val provider = pm.queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName),
            PackageManager.GET_META_DATA).single().activityInfo
        val info = provider.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        while (info.eventType != XmlPullParser.START_TAG) info.next()
        @Suppress("UNCHECKED_CAST")
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(Class.forName(provider.name) as Class<AppWidgetProvider>,
            info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0))
        val factories = pm.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
            .filter { it.permission == Manifest.permission.BIND_REMOTEVIEWS }.associate {
                val intent = Intent().setClassName(app, it.name)
                @Suppress("UNCHECKED_CAST")
                val service = Robolectric.buildService(Class.forName(it.name) as Class<RemoteViewsService>, intent).create().get()
                it.name.substringAfterLast('.') to service.onGetViewFactory(intent).apply { onCreate() }
            }
        fun rows() = factories.mapValues { (_, factory) ->
            factory.onDataSetChanged()
            (0 until factory.count).map { row ->
                factory.getViewAt(row).apply(app, null).visibleViews().mapNotNull { (it as? TextView)?.text?.toString() }.joinToString(" | ")
            }
        }
        var rows = rows()
        var since = System.currentTimeMillis()
        val until = since + timeoutMs
        while (System.currentTimeMillis() - since < 5_000 && System.currentTimeMillis() < until) {
            step()
            rows().takeIf { it != rows }?.let { rows = it; since = System.currentTimeMillis() }
        }
        return rows
    }

    /** The launcher's intent, as the home screen sends it. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Opens [intent] and follows the activities it starts until [done] holds or [timeoutMs] passes. */
    fun open(intent: Intent, timeoutMs: Long = 60_000, done: AppScreen.() -> Boolean = { settled() }): AppScreen {
        start(intent)
        return settle(timeoutMs, done)
    }

    /** Lets the app run until [done] holds or [timeoutMs] passes. */
    fun settle(timeoutMs: Long = 60_000, done: AppScreen.() -> Boolean = { settled() }): AppScreen {
        val until = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < until) step()
        return this
    }

    /** Runs the main thread, the app's clock and the activities it started, once. */
    fun step() {
        tellNetworkCallbacks()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Android draws the screen every frame, and a view's drawing moves its slide on (computeScroll: a side menu's
        // drawer opening); Robolectric draws nothing
        roots().forEach { root -> root.visibleViews().forEach(View::computeScroll) }
        // Robolectric hands the started intents back newest first
        generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach(::start)
        (waiting.toList().also { waiting.clear() } + generateSequence { shadowOf(app).nextStartedService }).forEach(::startService)
        allowPermissions()
        Thread.sleep(20)
    }

    private var allowed: Any? = null

    /** The user allows the permissions the app asks for in the system's dialog (Robolectric shows none and answers none). */
    private fun allowPermissions() {
        val activity = top ?: return
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== allowed } ?: return
        allowed = request
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    init {
        // Android runs the app's own services that it binds (here Robolectric's real bound services: made on the bind,
        // handed the intent, their binder given to the connection), the media browser's connection included
        System.setProperty(BIND_REAL_SERVICES, "true")
    }
    private var lastStartId = 0
    /** Started intents whose service a bind has asked for but not made yet (made on the main thread's next turn). */
    private val waiting = mutableListOf<Intent>()

    /**
     * Android runs a service of the app that it starts: made once (or the one a bind made), it is handed each start
     * command, and stays while started. Robolectric lists the intents of binds among the started ones: those it skips.
     */
    private fun startService(intent: Intent) {
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo?.takeIf { it.packageName == app.packageName } ?: return
        val component = ComponentName(info.packageName, info.name)
        val records = serviceRecords()
        val record = records[component] ?: RECORD.getDeclaredConstructor(ComponentName::class.java).apply { isAccessible = true }
            .newInstance(component).also { records[component] = it; RECORD.getDeclaredMethod("create").apply { isAccessible = true }.invoke(it) }
        if (record.field<Service?>("service") == null) return run { waiting += intent }
        if (Intent.FilterComparison(intent) in record.field<Map<*, *>>("binders").keys) return
        record.field<MutableSet<ServiceConnection>>("connections") += STARTED
        record.field<Service>("service").onStartCommand(intent, 0, ++lastStartId)
    }

    private var lastLook = ""
    private var sameSince = 0L

    /** The screen has shown the same texts for ten seconds (a moving ticker's the same ones, in whatever order). */
    fun settled(): Boolean {
        val look = texts().toSortedSet().joinToString("|") + "/" + top?.javaClass?.name
        val now = System.currentTimeMillis()
        if (look != lastLook) { lastLook = look; sameSince = now }
        return top != null && now - sameSince > 10_000
    }

    private fun start(intent: Intent) {
        started += intent
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
            android.content.ComponentName(it.packageName, it.name)
        } ?: return handOutside(intent)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        controllers += Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup()
        // Its window's first frame: its views attached and laid out
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
    }

    /** Android would hand [intent] to another app, which this device has not. */
    private fun handOutside(intent: Intent) {
        handedOutside += intent
    }

    /**
     * The user leaves the app for the home screen and comes back after [away] of the app's clock: the screen on top
     * pauses, stops and saves its state as Android has it do, then restarts and resumes.
     */
    fun leaveFor(away: Duration) {
        val controller = controllers.last { it.get() === top }
        controller.pause().stop().saveInstanceState(Bundle())
        ShadowSystemClock.advanceBy(away)
        step()
        controller.restart().resume()
        step()
    }

    /** The dialogs now on screen: the top activity's (an activity's dialogs are hidden with it under the next one, as on Android). */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }.let { it == null || it === top }
    }

    private fun roots(): List<View> = listOfNotNull(top?.window?.decorView) + dialogs().mapNotNull { it.window?.decorView } + listOfNotNull(popup())

    /**
     * The popup shown over the screen (a spinner's list of choices): Robolectric gives it no window, so it is laid out here
     * at the size it asks for.
     */
    private fun popup(): View? = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.let { popup ->
        val screen = top?.window?.decorView ?: return null
        fun spec(size: Int, max: Int) =
            if (size > 0) View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) else View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
        popup.contentView.apply { measure(spec(popup.width, screen.width), spec(popup.height, screen.height)); layout(0, 0, measuredWidth, measuredHeight) }
    }

    /** The texts the screen shows, top to bottom. */
    fun texts(): List<String> = roots().flatMap { root ->
        root.visibleViews().mapNotNull { (it as? TextView)?.text?.toString()?.trim()?.takeIf(String::isNotEmpty) }
    }

    /** The shown view whose text is [text] (or, failing that, whose id name is [text]). */
    private fun find(text: String): View? {
        val views = roots().flatMap { it.visibleViews() }
        return views.firstOrNull { (it as? TextView)?.text?.toString()?.trim() == text }
            ?: views.firstOrNull { it.id != View.NO_ID && idName(it) == text }
    }

    /**
     * The view whose text or id name is [text], swiping the screen up (its largest scrolling view that can scroll down
     * scrolled by two thirds of its height, then a frame) until it shows or the screen no longer changes (at most 50 swipes).
     */
    private fun findScrolling(text: String): View? {
        fun shown(view: View) = Rect().takeIf { view.getGlobalVisibleRect(it) }?.let { it.width() * it.height() } ?: 0
        var look = texts()
        repeat(50) {
            find(text)?.let { return it }
            val scroller = roots().flatMap { it.visibleViews() }.filter { it.canScrollVertically(1) && shown(it) > 0 }.maxByOrNull(::shown) ?: return null
            if (scroller is AbsListView) scroller.scrollListBy(scroller.height * 2 / 3) else scroller.scrollBy(0, scroller.height * 2 / 3)
            step()
            if (texts() == look) return null
            look = texts()
        }
        return find(text)
    }

    /**
     * Clicks the shown view whose text is [text] (or, failing that, whose id name is [text]), scrolling down to it first
     * as the user would. A view that takes touches rather than clicks gets a tap.
     */
    fun click(text: String) {
        // A view still to come (a list loading) gets up to 60 s to show, or the screen until it settles
        settle { find(text) != null || settled() }
        val view = findScrolling(text) ?: error("Nothing on screen reads \"$text\": ${texts()}")
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AbsListView }
        val list = target?.parent as? AbsListView
        // A tap on a list's row: the list hands it to its item click listener
        if (target == null) { if (!tap(view)) error("\"$text\" takes neither clicks nor touches: ${tree()}") }
        else if (list != null && !target.isClickable) list.getPositionForView(target).let { list.performItemClick(target, it, list.getItemIdAtPosition(it)) }
        else target.performClick()
        // What the click starts (an issue's download, then its opening) gets its ten seconds to show before the screen settles
        sameSince = System.currentTimeMillis()
        step()
    }

    /**
     * A finger's tap on the middle of [view]: a down and an up there, handed to its window, which gives them to the view on
     * top at that point, as Android does. False when no view there takes the touch.
     */
    private fun tap(view: View): Boolean {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        if (!view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))) return false
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        return true
    }

    /**
     * Types [text] into the focused text field (where none has the focus, the first one shown, which the user taps first)
     * as a keyboard does, through the field's input connection, then presses the keyboard's action key: the field's action
     * (search, go, done ...) or, where it has none, enter.
     */
    fun type(text: String) {
        val fields = roots().flatMap { it.visibleViews() }.filterIsInstance<TextView>().filter { it.onCheckIsTextEditor() && it.isEnabled }
        val field = fields.firstOrNull { it.isFocused } ?: fields.firstOrNull()?.also { it.requestFocus() } ?: error("No text field on screen: ${texts()}")
        val info = EditorInfo()
        val keyboard = field.onCreateInputConnection(info) ?: error("The focused field takes no typing")
        keyboard.commitText(text, 1)
        val action = info.imeOptions and EditorInfo.IME_MASK_ACTION
        if (action == EditorInfo.IME_ACTION_NONE || action == EditorInfo.IME_ACTION_UNSPECIFIED || info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) {
            keyboard.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            keyboard.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        } else keyboard.performEditorAction(action)
        sameSince = System.currentTimeMillis()
        step()
    }

    /** The user presses the back key: the window of the screen on top hands it to its activity, as Android does. */
    fun back() {
        val decor = top?.window?.decorView ?: error("No screen to go back from")
        decor.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        decor.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        sameSince = System.currentTimeMillis()
        step()
    }

    /** The view tree of the screen, one view a line: its class, id name, text and size. */
    fun tree(): String = buildString {
        fun dump(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            append("  ".repeat(depth)).append(view.javaClass.simpleName)
            idName(view)?.let { append(" #").append(it) }
            (view as? TextView)?.text?.toString()?.trim()?.takeIf(String::isNotEmpty)?.let { append(" \"").append(it).append('"') }
            // Robolectric's web view draws no page: the address it was given to show
            (view as? WebView)?.let { shadowOf(it).lastLoadedUrl }?.let { append(" <").append(it).append('>') }
            append(" ").append(view.width).append('x').append(view.height).append('\n')
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { dump(group.getChildAt(it), depth + 1) } }
        }
        roots().forEach { dump(it, 0) }
    }

    /** Draws the screen (and a dialog on it, centred) into a PNG file. */
    fun picture(file: File): File {
        val decor = top!!.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        dialogs().mapNotNull { it.window?.decorView }.forEach { view ->
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun View.visibleViews(): List<View> =
        if (visibility != View.VISIBLE) emptyList()
        else listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).visibleViews() } } ?: emptyList())

    companion object {
        private const val ACCEPT_ALL = "Hyväksy kaikki"
        private const val BIND_REAL_SERVICES = "robolectric.bindRealServices"
        private val RECORD = Class.forName("org.robolectric.shadows.RealBoundServices\$ServiceRecord")
        /** Holds a started service, as a bound one's connection does, so that its last unbind does not end it. */
        private val STARTED = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) = Unit
            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }

        /** The app's running services by component (Robolectric's real bound services' records, which started ones join). */
        @Suppress("UNCHECKED_CAST")
        private fun serviceRecords(): MutableMap<ComponentName, Any> {
            val real = ShadowInstrumentation::class.java.getDeclaredField("realBoundServices").apply { isAccessible = true }
                .get(Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation()))
            return real.field("records")
        }

        private fun dropMediaRouter() = MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)

        @Suppress("UNCHECKED_CAST")
        private fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
        private val PRINT_UNCAUGHT = Thread.UncaughtExceptionHandler { thread, e ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            e.printStackTrace()
        }

        /**
         * Before a test: the app makes its WorkManager on demand, once per process, so the one an earlier test's app made
         * is dropped.
         */
        fun freshWorkManager() {
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            WorkManagerImpl.setDelegate(null)
        }

        /**
         * After a test: the app's Koin, WorkManager, Firebase apps and uncaught exception handlers go with it, and the e-paper libraries' once per
         * process state (the next test's app starts as in a new process).
         */
        fun close() {
            // The e-paper library's start-up (it configures its reader once per process) ends before the app goes
            val until = System.currentTimeMillis() + 5_000
            while (!Maggio.isInstanceConfigured() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            // The media router (the TV on it) goes with the app
            dropMediaRouter()
            // The app's services end with it
            serviceRecords().values.forEach { RECORD.getDeclaredMethod("unbindAndDestroy").apply { isAccessible = true }.invoke(it) }
            serviceRecords().clear()
            System.clearProperty(BIND_REAL_SERVICES)
            stopKoin()
            freshWorkManager()
            FirebaseApp.clearInstancesForTest()
            Thread.setDefaultUncaughtExceptionHandler(null)
            IssueCatalogHolder::class.java.getDeclaredField("issueCatalog").apply { isAccessible = true }.set(IssueCatalogHolder, null)
            IssueDownloader::class.java.getDeclaredField("mDownloadInfoProvider").apply { isAccessible = true }.set(IssueDownloader.INSTANCE, null)
            if (Maggio.isInstanceConfigured()) Maggio.invalidateInstance()
        }
    }
}
