/*
 * Maps one nullable gravity property onto each listed layout-params class by runtime type, so
 * callers can read or write gravity without knowing which class they hold. The getter and setter
 * check the same classes in the same order, and the first matching branch wins.
 */
package com.fenravo.android.extensions

import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

/**
 * Gravity of these layout params. Reads `null` for unsupported types and for
 * [GridLayout.LayoutParams], whose gravity can only be set. Setting `null` is ignored.
 */
var ViewGroup.LayoutParams.gravity: Int?
    get() = when (this) {
        is ActionBar.LayoutParams -> gravity
        is FrameLayout.LayoutParams -> gravity
        is CoordinatorLayout.LayoutParams -> gravity
        is DrawerLayout.LayoutParams -> gravity
        is GridLayout.LayoutParams -> null
        is android.app.ActionBar.LayoutParams -> gravity
        is LinearLayout.LayoutParams -> gravity
        is LinearLayoutCompat.LayoutParams -> gravity
        is WindowManager.LayoutParams -> gravity
        is ViewPager.LayoutParams -> gravity
        else -> null
    }
    set(value) {
        // The early return smart-casts value to Int for the branches below, so a null write leaves
        // the current gravity untouched.
        value ?: return
        // With no else branch, a type outside the list is a silent no-op: assigning gravity on a
        // plain ViewGroup.LayoutParams changes nothing and throws nothing, and reading it back
        // still gives null.
        when (this) {
            is ActionBar.LayoutParams -> gravity = value
            is FrameLayout.LayoutParams -> gravity = value
            is CoordinatorLayout.LayoutParams -> gravity = value
            is DrawerLayout.LayoutParams -> gravity = value
            is GridLayout.LayoutParams -> setGravity(value)
            is android.app.ActionBar.LayoutParams -> gravity = value
            is LinearLayout.LayoutParams -> gravity = value
            is LinearLayoutCompat.LayoutParams -> gravity = value
            is WindowManager.LayoutParams -> gravity = value
            is ViewPager.LayoutParams -> gravity = value
        }
    }
