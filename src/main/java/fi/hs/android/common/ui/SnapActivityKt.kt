/*
 * Finds the SnapActivity behind a Context or View through findParent, giving null when no match is
 * a SnapActivity.
 */
@file:JvmName("SnapActivityKt")

package fi.hs.android.common.ui

import android.content.Context
import android.view.View
import com.fenravo.android.extensions.findParent
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

val Context.snapActivity: SnapActivity?
    get() = findParent { it is SnapActivity } as? SnapActivity

val View.snapActivity: SnapActivity?
    get() = context.snapActivity
