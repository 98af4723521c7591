/*
 * Starts Koin with the richie module and a small test module whose fakes answer only the members
 * the edition screen calls. It then launches the portrait EditionActivity for edition 20240614 and
 * waits for its three section tabs. It checks their titles and that the first tab is selected,
 * then clicks the third tab and checks that the pager follows. Each fake looks up the called
 * member's name in its answers; hashCode and equals work by identity, and every other call returns
 * null.
 */
package fi.hs.android.edition

import android.Manifest
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DataBindingComponentsProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
import fi.hs.android.database.EditionDatabase
import fi.hs.android.database.standInEditionDatabase
import fi.hs.android.recyclerviewsegment.observableSegment
import fi.hs.android.richiead.koin.richieModule
import fi.selbenix.ads.AdManager
import fi.selbenix.common.awaitMain
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The digital edition as the papers page opens it, on the stand-in back-end's edition answer. */
@RunWith(RobolectricTestRunner::class)
class EditionTest {
    /**
     * The server is started for each test instance.
     */
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()

    /** Answers the named members; anything else gets null. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            answers.toMap()[method.name]?.invoke(args.orEmpty()) ?: when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> null
            }
        } as T

    /**
     * Stops the global Koin context so the next test can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun editionShowsOneTabPerSectionAndATabOpensItsSection() {
        // Permissions are granted before anything loads over the network.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        startKoin {
            androidContext(app)
            modules(richieModule.module, module {
                single<EditionDatabase> { standInEditionDatabase(server) }
                single<Analytics> { fake() }
                single<Settings> { settings(androidContext()) }
                // pauseDialogs answers an empty set.
                single<TooltipProvider> { fake("pauseDialogs" to { emptySet<Any>() }) }
                single<ComponentProvider> { fake() }
                // createForEdition answers another fake, a DataBindingComponent that returns null
                // for every member.
                single<DataBindingComponentsProvider> { fake("createForEdition" to { fake<androidx.databinding.DataBindingComponent>() }) }
                single { AdManager.create(app, "test") }
                single { UnpersistedSettings() }
                // A section's teasers are the news module's; here they are an empty list
                single<SegmentProvider> { fake("createNewsSegment" to { observableSegment(immutableObservable(Unit)) {} }) }
            })
        }
        // Opens edition 20240614 with the app's settings.
        val intent = EditionActivity.createIntent(app, settings(app), EditionId("20240614"))
        val activity = Robolectric.buildActivity(EditionActivityPortrait::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // Waits, with a limit of 15_000, until all three section tabs exist.
        awaitMain(15_000) { tabs.tabCount == 3 }

        // Each title is read from the title view inside the tab's custom view, in tab order.
        assertEquals(listOf("Kotimaa", "Maailma", "Talous"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.title).text.toString() })
        // The first section is selected on opening.
        assertEquals(true, tabs.getTabAt(0)!!.customView!!.findViewById<android.view.View>(R.id.tab).isSelected)

        // Clicks the tab view inside the third tab's custom view.
        tabs.getTabAt(2)!!.customView!!.findViewById<android.view.View>(R.id.tab).performClick()
        awaitMain { tabs.getTabAt(2)!!.customView!!.findViewById<android.view.View>(R.id.tab).isSelected }
        // Selecting the tab moves the pager to the same index, 2.
        assertEquals(2, activity.findViewById<ViewPager>(R.id.pager).currentItem)
    }
}
