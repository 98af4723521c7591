/*
 * Exposes a ViewGroup's current children as a list snapshot, in index order.
 */
package com.fenravo.android.extensions

import android.view.View
import android.view.ViewGroup

inline val ViewGroup.children get() = List(childCount) { getChildAt(it) }
