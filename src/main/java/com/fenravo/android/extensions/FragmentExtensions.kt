/*
 * Helpers that run work only while a fragment is attached to an activity with its view created,
 * plus lazy creation of its arguments bundle.
 */
package com.fenravo.android.extensions

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.fenravo.android.runInUi

import mu.KotlinLogging

/**
 * The attachment check happens when the posted block runs, so a fragment detached during the delay
 * skips f.
 */
inline fun Fragment.runInUiIfAttached(delayMs: Long = 0, crossinline f: () -> Unit) =
  runInUi(delayMs) { if (isAttachedToActivityAndViewIsCreated()) f() }

fun Fragment.isAttachedToActivityAndViewIsCreated() = activity != null && isAdded && !isRemoving && view != null

inline fun <T> Fragment.ifContext(body: (Context) -> T?): T? = context?.let(body)

inline fun <T> Fragment.whenAttachedToActivityAndViewIsCreated(body: Context.() -> T): T? =
  context?.takeIf { isAttachedToActivityAndViewIsCreated() }?.body()

private val logger = KotlinLogging.logger {}

/**
 * The new bundle is stored back, so later reads and writes share it.
 */
fun Fragment.getOrCreateArguments() = arguments ?: Bundle().also { arguments = it }
