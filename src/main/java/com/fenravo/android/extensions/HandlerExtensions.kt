/*
 * Reorders postDelayed parameters so the delay comes first, allowing trailing lambdas.
 */
package com.fenravo.android.extensions

import android.os.Handler

fun Handler.postDelayed(delayMs: Long, r: () -> Unit): Boolean = postDelayed(r, delayMs)
inline fun Handler.postDelayed(delayMs: Long, r: Runnable): Boolean = postDelayed(r, delayMs)
