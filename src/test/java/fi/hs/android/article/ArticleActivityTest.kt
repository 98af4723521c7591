package fi.hs.android.article

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenravo.android.extensions.StringJsonAdapter
import com.fenravo.android.time.DurationJsonAdapter
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import fi.hs.android.article.koin.getArticleModule
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.notifications.NotificationTracker
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.providers.DataBindingComponentsProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.network.urlUtils
import fi.hs.android.common.settings
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.dialogs.survey.SurveyManager
import fi.hs.android.database.Database
import fi.hs.android.remoteconfig.koin.remoteConfigModule
import fi.hs.android.remoteconfig.remoteConfigJsonFactories
import fi.hs.android.richiead.RichieAdCacheViewModel
import fi.hs.android.analytics.FirebaseEvents
import fi.selbenix.ads.AdManager
import info.ljungqvist.yaol.mutableObservable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.WildcardType
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 15: the article screen opened on an article of the stand-in's Boa endpoint shows its title and
 * body, through the article module's Koin graph and the shipped remote config defaults; the app's
 * other services answer empty values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleActivityTest {
    private val articles = StandInArticles()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun theArticleScreenShowsTheArticlesTitleAndBody() {
        startKoin {
            androidContext(app)
            modules(remoteConfigModule.module, getArticleModule().module, module {
                single { Moshi.Builder().apply { remoteConfigJsonFactories.forEach { add(it) } }
                    .add(StringJsonAdapter.type, StringJsonAdapter).add(DurationJsonAdapter()).build() }
                single<Settings> { settings(app) }
                single { UnpersistedSettings() }
                single<ArticleDatabase> { articles.database() }
                single<Database> { articles.db }
                single<UrlUtils> { urlUtils(app, get(), get(), get()) }
                single { UserEntitlements.create(get(), get(), app) }
                single { AdManager(false) }
                single { FirebaseEvents(this) }
                viewModel { RichieAdCacheViewModel() }
                single<BuildConfigProvider> {
                    object : BuildConfigProvider {
                        override val buildType = BuildConfigProvider.BuildType.RELEASE
                        override val appCenterAppId = ""
                        override val googleAppId = "1:000000000000:android:0000000000000000"
                    }
                }
                single<FirebaseUserProperties> { fake() }
                single<Analytics> { fake() }
                single<TooltipProvider> { fake() }
                single<ComponentProvider> { fake() }
                single<DialogProvider> { fake() }
                single<SurveyManager> { fake() }
                single<SafeLoginManager> { fake() }
                single<Safe> { fake() }
                single<SafeManager> { fake() }
                single<SafeUrlProvider> { fake() }
                single<SavedArticlesService> { fake() }
                single<UserTagsService> { fake() }
                single<Consents> { fake() }
                single<NotificationTracker> { fake() }
                single<AdFactoryProvider> { fake() }
                single<SegmentProvider> { fake() }
                single<DataBindingComponentsProvider> { fake() }
            })
        }
        val intent = ArticleActivity.createIntent(app, settings(app), "2001", ArticleSource.Builder.OTHER().build())
        val activity = Robolectric.buildActivity(ArticleActivity::class.java, intent.setClass(app, ArticleActivity::class.java)).setup().get()

        val end = System.currentTimeMillis() + 10_000
        while ("Uusia koteja tulee kolmelle asemalle." !in texts(activity.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Näin kaupunki kasvaa" in shown)
        assertTrue(shown.toString(), "Kaupunki kasvaa nopeammin kuin ennustettiin." in shown)
        assertTrue(shown.toString(), "Uusia koteja tulee kolmelle asemalle." in shown)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * An implementation of [T] answering empty values: false, 0, "", empty collections, an
     * observable of such a value, or a like implementation of an interface it returns.
     */
    private inline fun <reified T> fake(): T = fakeOf(T::class.java) as T

    private fun fakeOf(type: Class<*>): Any = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> type.simpleName
            else -> if (method.isDefault) java.lang.invoke.MethodHandles.privateLookupIn(type, java.lang.invoke.MethodHandles.lookup())
                .unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments(*(args ?: emptyArray()))
            else emptyOf(method.genericReturnType)
        }
    }

    private fun emptyOf(type: java.lang.reflect.Type): Any? {
        val raw = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is WildcardType -> return emptyOf(type.upperBounds[0])
            else -> return null
        }
        return when {
            raw == Boolean::class.javaPrimitiveType || raw == java.lang.Boolean::class.java -> false
            raw == Int::class.javaPrimitiveType || raw == java.lang.Integer::class.java -> 0
            raw == Long::class.javaPrimitiveType || raw == java.lang.Long::class.java -> 0L
            raw == Float::class.javaPrimitiveType -> 0f
            raw == String::class.java -> ""
            List::class.java.isAssignableFrom(raw) -> emptyList<Any>()
            Set::class.java.isAssignableFrom(raw) -> emptySet<Any>()
            Map::class.java.isAssignableFrom(raw) -> emptyMap<Any, Any>()
            raw == info.ljungqvist.yaol.Observable::class.java || raw.name.startsWith("info.ljungqvist.yaol.") && raw.isInterface ->
                mutableObservable(emptyOf((type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java))
            raw.isEnum -> raw.enumConstants.first()
            raw.isInterface -> fakeOf(raw)
            else -> null
        }
    }
}
