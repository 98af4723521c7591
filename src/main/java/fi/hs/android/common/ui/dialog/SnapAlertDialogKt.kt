/*
 * Creates, shows and dismisses alert dialogs in the Snap dialog theme. Button helpers either call
 * snapDismiss or run a listener through runIfValidContext, which skips the work once the context's
 * activity is finishing or destroyed; snapShow makes the same check before showing.
 */
@file:JvmName("SnapAlertDialogKt")

package fi.hs.android.common.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenravo.android.extensions.activity
import com.fenravo.android.extensions.isFinishingOrDestroyed
import com.fenravo.android.extensions.traverseViewTree
import fi.hs.android.common.R
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * The build lambda must return the builder it configures; the default returns it unchanged, which
 * gives a plain themed dialog.
 */
fun Context.alertDialogBuilder(
    build: AlertDialog.Builder.() -> AlertDialog.Builder = { this }
): AlertDialog = AlertDialog.Builder(this, R.style.Theme_Snap_AlertDialog)
    .run {
        build().create()
    }

/**
 * The listener runs with the builder's context as receiver, and only when runIfValidContext lets
 * it through.
 */
fun AlertDialog.Builder.setPositiveButtonSnap(
    resId: Int,
    listener: (Context.(DialogInterface) -> Unit)
): AlertDialog.Builder =
    setPositiveButton(resId) { dialog, _ ->
        invokeButtonCallback(dialog, listener)
    }

fun AlertDialog.Builder.setPositiveButtonSnap(
    resId: Int
): AlertDialog.Builder =
    setPositiveButton(resId) { dialog, _ ->
        dialog.snapDismiss()
    }

fun AlertDialog.Builder.setNegativeButtonSnap(
    resId: Int,
    listener: (Context.(DialogInterface) -> Unit)
): AlertDialog.Builder = setNegativeButton(resId) { dialog, _ ->
    invokeButtonCallback(dialog, listener)
}

fun AlertDialog.Builder.setNegativeButtonSnap(
    resId: Int
): AlertDialog.Builder = setNegativeButton(resId) { dialog, _ ->
    dialog.snapDismiss()
}

fun AlertDialog.Builder.invokeButtonCallback(
    dialog: DialogInterface,
    listener: Context.(DialogInterface) -> Unit
) = runIfValidContext { context ->
    listener(context, dialog)
}

/**
 * Delegates to the Context extension with the builder's own context, the one the dialog was built
 * from.
 */
fun AlertDialog.Builder.runIfValidContext(operation: (Context) -> Unit) {
    context.runIfValidContext(operation)
}

/**
 * Shows the dialog if its context is valid and passes every view of the dialog's
 * window view tree to [viewTreeCallback].
 */
fun AlertDialog.snapShow(viewTreeCallback: (View.() -> Unit) = {}) = context.runIfValidContext {
    show()
    // The walk runs after show() so that the dialog's content views are in place; a null window
    // skips it.
    window?.decorView?.traverseViewTree { view -> viewTreeCallback(view) }
}

/** Runs [operation] unless the context is or wraps an activity that is finishing or destroyed. */
fun Context.runIfValidContext(operation: (Context) -> Unit) = when (val activity = activity) {
    is Activity -> {
        if (activity.isFinishingOrDestroyed.not()) {
            // The operation receives this original context, not the resolved activity.
            operation(this)
        } else Unit
    }
    else -> operation(this)
}

fun DialogInterface.snapDismiss() {
    try {
        dismiss()
    } catch (e: IllegalArgumentException) {
        // The exception is logged at debug level and swallowed, so a failed dismiss, such as on a
        // window that is no longer attached, does not crash.
        logger.debug(e) { "Failed to dismiss dialog" }
    }
}
