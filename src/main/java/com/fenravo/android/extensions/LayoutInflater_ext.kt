/*
 * Returns a new inflater cloned onto context.withTheme(theme), leaving the original unchanged.
 */
package com.fenravo.android.extensions

import android.view.LayoutInflater

import androidx.annotation.StyleRes

fun LayoutInflater.withTheme(@StyleRes theme: Int): LayoutInflater = cloneInContext(context.withTheme(theme))
