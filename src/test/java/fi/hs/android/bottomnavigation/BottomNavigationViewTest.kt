/*
 * Checks BottomNavigationView's selection in a Robolectric activity. Items are set from a menu
 * list and the first is selected. Clicks on the item views then move the activated state, report
 * the new position to the selection listener, or call the refresh callback on a repeat tap. The
 * third item is built with its last Item argument false, and tapping it is expected to report
 * position 2 while the activated state stays on item 1.
 */
package fi.hs.android.bottomnavigation

import android.app.Activity
import android.app.Application
import android.os.Looper
import fi.hs.android.bottomnavigation.BottomNavigationView.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomNavigationViewTest {

    @Test
    fun tappingAnItemSelectsItAndTellsTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BottomNavigationView(activity)
        activity.setContentView(view)
        val selected = mutableListOf<Int>()
        var refreshes = 0
        view.setSelectionListener(BottomNavigationView.selectionListener({ _, position -> selected += position }, { refreshes++ }))
        view.menu = listOf(
            Item("Etusivu", "https://localhost/etusivu.png", null, true),
            Item("Lehdet", "https://localhost/lehdet.png", null, true),
            Item("Lisää", "https://localhost/lisaa.png", null, false)
        )
        // Runs any work posted to the main looper while the menu was set, before the test selects
        // and reads items.
        shadowOf(Looper.getMainLooper()).idle()
        view.select(0)

        fun item(position: Int) = view.getItem(position) as BottomNavigationItem
        assertEquals(listOf("Etusivu", "Lehdet", "Lisää"), (0 until view.getSize()).map { item(it).text.text.toString() })
        assertEquals(listOf(true, false, false), (0..2).map { item(it).isActivated })
        // The activated item's top padding is the reference. An item that isn't activated is
        // expected to have a larger one.
        val activePadding = item(0).paddingTop

        item(1).performClick()
        assertEquals(listOf(1), selected)
        assertEquals(listOf(false, true, false), (0..2).map { item(it).isActivated })
        assertEquals(activePadding, item(1).paddingTop)
        assertTrue(item(0).paddingTop > activePadding)

        // A second tap on the item already selected adds no position, which the later list [1, 2]
        // confirms. It calls the refresh callback instead.
        item(1).performClick()
        assertEquals(1, refreshes)

        item(2).performClick()
        assertEquals(listOf(1, 2), selected)
        assertFalse(item(2).isActivated)
        assertTrue(item(1).isActivated)
    }
}
