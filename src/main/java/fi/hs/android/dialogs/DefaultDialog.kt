/*
 * Shows a dialog configuration as a plain dialog, leaving its window as built. Native
 * configurations use the default layouts from the two factory values here, and web-view ones go to
 * createWebViewDialog. Both pass the result through showDialog, which shows the dialog before
 * handing it on.
 */
package fi.hs.android.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.providers.DialogConfiguration
import fi.hs.android.common.api.providers.NativeDialogConfiguration
import fi.hs.android.common.api.providers.WebViewDialogConfiguration
import fi.hs.android.common.ui.addScrollPossibleIndicators
import fi.hs.android.dialogs.databinding.DialogsButtonBinding
import fi.hs.android.dialogs.databinding.DialogsDefaultBinding

/**
 * Each call inflates a new default binding, so every dialog gets its own view tree. The scroll
 * view is linked to the top and bottom shadow views right after inflation.
 */
val bindingDelegateFactory: (LayoutInflater) -> NativeDialogBindingDelegate = { inflater ->
    createNativeDialogBindingDelegate(
        binding = DialogsDefaultBinding.inflate(inflater)
            .apply {
                scrollView.addScrollPossibleIndicators(topShadow, bottomShadow)
            },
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

/**
 * As in the bottom variant, the button text comes from the provider, called with the button root's
 * context.
 */
val buttonDelegateFactory: (LayoutInflater) -> ButtonBindingDelegate = { inflater ->
    createButtonBindingDelegate(
        binding = DialogsButtonBinding.inflate(inflater),
        setDefaultLook = { binding, defaultLook -> binding.defaultLook = defaultLook },
        setText = { binding, textProvider -> binding.text = textProvider.invoke(binding.root.context) },
        setClickListener = { binding, clickListener -> binding.clickListener = clickListener },
    )
}

/**
 * Shows [NativeDialogConfiguration] or [WebViewDialogConfiguration] as a plain dialog before it is
 * handed to [dialogCallback]. Other configurations are ignored.
 */
fun createDefaultDialog(
    safeManager: SafeManager,
    context: Context,
    configuration: DialogConfiguration,
    dialogCallback: (Dialog) -> Unit,
) {
    // Unlike the bottom dialog, the window is left exactly as the builder made it.
    val showDialog: (Dialog) -> Unit = { dialog ->
        dialog.show()
        dialogCallback.invoke(dialog)
    }
    // There is no else branch, so any other configuration creates nothing and dialogCallback is
    // not called.
    when (configuration) {
        is NativeDialogConfiguration ->
            createNativeDialog(context, configuration, bindingDelegateFactory, buttonDelegateFactory, showDialog)
        is WebViewDialogConfiguration -> createWebViewDialog(safeManager, context, configuration, showDialog)
    }
}
