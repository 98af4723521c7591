package fi.hs.android.dialogs

import android.view.LayoutInflater
import fi.hs.android.common.ui.addScrollPossibleIndicators
import fi.hs.android.dialogs.databinding.DialogsDefaultBinding

/**
 * Every invocation inflates a new binding of the default dialog layout.
 */
val bindingDelegateFactory: (LayoutInflater) -> NativeDialogBindingDelegate = { inflater ->
    createNativeDialogBindingDelegate(
        binding = DialogsDefaultBinding.inflate(inflater)
            .apply {
                // The shadows are attached to the scroll view once, when the binding is inflated.
                scrollView.addScrollPossibleIndicators(topShadow, bottomShadow)
            },
        addButton = { binding, view ->
            binding.buttonContainer.addView(view)
        },
        setData = { binding, configuration ->
            binding.setData(configuration)
        },
        setDismissListener = { binding, clickListener ->
            binding.closeButton.setOnClickListener(clickListener)
        },
    )
}
