/*
 * Turns a dialog configuration into a dialog pinned to the bottom of the screen. Native
 * configurations are built with bottom-dialog layouts from the two factory functions here, and
 * web-view ones by createWebViewDialog. Both routes end in one shared show step, which shows the
 * dialog, restyles its window and only then hands it to the caller's callback.
 */
package fi.hs.android.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.providers.DialogConfiguration
import fi.hs.android.common.api.providers.NativeDialogConfiguration
import fi.hs.android.common.api.providers.WebViewDialogConfiguration
import fi.hs.android.dialogs.databinding.DialogsBottomDialogBinding
import fi.hs.android.dialogs.databinding.DialogsBottomDialogButtonBinding

/**
 * Provide [NativeDialogConfiguration] or [WebViewDialogConfiguration].
 *
 * The created dialog is shown full width at the bottom of the screen before it is handed to
 * [dialogCallback]. Other configurations are ignored.
 */
fun createBottomDialog(
    safeManager: SafeManager,
    context: Context,
    configuration: DialogConfiguration,
    dialogCallback: (Dialog) -> Unit,
) {
    // If the dialog has no window, run is skipped, so the dialog is neither shown nor restyled,
    // yet dialogCallback still receives it.
    val showDialog: (Dialog) -> Unit = { dialog: Dialog ->
        dialog.window?.run {
            dialog.show()
            // Fresh params are copied from the current ones, so only size, gravity and margins
            // change and every other window setting stays as it was.
            attributes = WindowManager.LayoutParams().apply {
                copyFrom(attributes)
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                horizontalMargin = 0f
                verticalMargin = 0f
            }
            // Drops the window background, leaving only the inflated layout's own background
            // visible.
            setBackgroundDrawable(null)
        }

        dialogCallback.invoke(dialog)
    }

    // For any other configuration nothing is created and dialogCallback is never called.
    when (configuration) {
        is NativeDialogConfiguration ->
            createNativeDialog(
                context = context,
                configuration = configuration,
                bindingDelegateFactory = getBindingDelegateFactory(),
                buttonFactory = getButtonDelegateFactory(),
                callback = showDialog,
            )
        is WebViewDialogConfiguration -> createWebViewDialog(safeManager, context, configuration, showDialog)
        else -> Unit // nop
    }
}

/**
 * Each call of the returned factory inflates a new bottom-dialog binding, and buttons go into its
 * buttons container in the order they are added.
 */
fun getBindingDelegateFactory(): (LayoutInflater) -> NativeDialogBindingDelegate =
    bindingDelegateFactory {
        createNativeDialogBindingDelegate(
            binding = DialogsBottomDialogBinding.inflate(it),
            addButton = { binding, view ->
                binding.buttons.addView(view)
            },
            setData = { binding, configuration ->
                binding.setData(configuration)
            },
            setDismissListener = { binding, clickListener ->
                binding.dismissListener = clickListener
            },
        )
    }

fun getButtonDelegateFactory(): (LayoutInflater) -> ButtonBindingDelegate =
    bindingDelegateFactory {
        // The text is resolved once, with the button root's context, at the moment setText is
        // called.
        createButtonBindingDelegate(
            binding = DialogsBottomDialogButtonBinding.inflate(it),
            setDefaultLook = { binding, defaultLook ->
                binding.defaultLook = defaultLook
            },
            setText = { binding, textProvider ->
                binding.text = textProvider.invoke(binding.root.context)
            },
            setClickListener = { binding, clickListener ->
                binding.clickListener = clickListener
            },
        )
    }
