/*
 * Builds a SnapButton from a Robolectric attribute set and checks the values it reads: the checked
 * and negative states, and the size of its centre drawable. It then checks that both states show
 * in the drawable state, and that toggling clears only the checked state.
 */
package com.fenravo.snap.button

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnapButtonTest {

    @Test
    fun readsItsAttributesAndShowsItsStatesInTheDrawableState() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.state_checked, "true")
            .addAttribute(R.attr.state_negative, "true")
            .addAttribute(R.attr.drawableWidth, "24px")
            .addAttribute(R.attr.drawableHeight, "10px")
            .addAttribute(R.attr.drawableCenter, "@android:drawable/ic_menu_close_clear_cancel")
            .build()
        val button = SnapButton(activity, attrs)
        // The drawable state is evaluated when the button is attached to a window.
        activity.setContentView(button)

        assertTrue(button.isChecked)
        assertTrue(button.stateNegative)
        // The centre drawable is the only compound drawable, centred on its left edge.
        val (start, top, end, bottom) = button.compoundDrawablesRelative.toList()
        // The drawable is 24 × 10 px, so it spans from −24/2 = −12 to 12 horizontally and from 0
        // to 10 vertically.
        assertEquals(Rect(-12, 0, 12, 10), start!!.bounds)
        assertTrue(listOf(top, end, bottom).all { it == null })
        assertTrue(android.R.attr.state_checked in button.drawableState)
        assertTrue(R.attr.state_negative in button.drawableState)

        // toggle flips only checked. The negative state is set separately and stays in the
        // drawable state.
        button.toggle()
        assertFalse(button.isChecked)
        assertFalse(android.R.attr.state_checked in button.drawableState)
        assertTrue(R.attr.state_negative in button.drawableState)
    }
}
