/*
 * Builds native dialogs from a configuration through binding delegates, which hide each concrete
 * data-binding class behind a small interface by capturing per-type lambdas. createNativeDialog
 * creates the AlertDialog first and then inflates the content. It adds one button per configured
 * button, sets the data and the view, and passes the dialog to the callback without showing it.
 */
package fi.hs.android.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.fenravo.android.extensions.layoutInflater
import fi.hs.android.common.api.providers.DialogButton
import fi.hs.android.common.api.providers.NativeDialogConfiguration
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.snapDismiss

/**
 * The returned factory just forwards to createDelegate, so each call inflates a new binding.
 */
fun <T : BindingDelegate> bindingDelegateFactory(
    createDelegate: (LayoutInflater) -> T,
): (LayoutInflater) -> T = { createDelegate(it) }

/**
 * The lambdas keep the concrete binding type T, while the returned object exposes the binding only
 * as ViewDataBinding.
 */
fun <T : ViewDataBinding> createNativeDialogBindingDelegate(
    binding: T,
    addButton: (T, View) -> Unit,
    setData: (T, NativeDialogConfiguration) -> Unit,
    setDismissListener: (T, OnClickListener) -> Unit,
): NativeDialogBindingDelegate = object : NativeDialogBindingDelegate {
    override val binding: ViewDataBinding = binding

    // The two-argument call resolves to the lambda parameter, not to this one-argument member, so
    // it does not recurse.
    override fun addButton(view: View): Unit = addButton(binding, view)
    override fun setData(configuration: NativeDialogConfiguration): Unit = setData(binding, configuration)
    override fun setDismissListener(clickListener: OnClickListener): Unit = setDismissListener(binding, clickListener)
}

fun <T : ViewDataBinding> createButtonBindingDelegate(
    binding: T,
    setDefaultLook: (T, Boolean) -> Unit,
    setText: (T, (Context) -> String) -> Unit,
    setClickListener: (T, OnClickListener) -> Unit,
): ButtonBindingDelegate = object : ButtonBindingDelegate {
    override val binding: ViewDataBinding = binding
    override fun setText(text: (Context) -> String): Unit = setText(binding, text)
    override fun setDefaultLook(defaultLook: Boolean): Unit = setDefaultLook(binding, defaultLook)
    override fun setClickListener(clickListener: OnClickListener): Unit = setClickListener(binding, clickListener)
}

fun createNativeDialog(
    context: Context,
    configuration: NativeDialogConfiguration,
    bindingDelegateFactory: (LayoutInflater) -> NativeDialogBindingDelegate,
    buttonFactory: (LayoutInflater) -> ButtonBindingDelegate,
    callback: (Dialog) -> Unit,
) {
    // The dialog is created before any listener is built, because both the dismiss listener and
    // the button listeners capture it.
    val dialog: AlertDialog = context.alertDialogBuilder()

    val inflater = context.layoutInflater

    bindingDelegateFactory.invoke(inflater).apply {
        // The dialog is dismissed first, and then configuration.onDismiss runs with the clicked
        // view.
        setDismissListener { view ->
            dialog.snapDismiss()
            configuration.onDismiss.invoke(view)
        }
    }.also { bindingDelegate ->
        configuration.buttons
            .map { button -> createDialogButton(buttonFactory, inflater, dialog, button) }
            .map(ButtonBindingDelegate::binding)
            .map(ViewDataBinding::getRoot)
            .forEach(bindingDelegate::addButton)
        // Buttons are added in configuration order, and the data is set only after all of them are
        // in place.
        bindingDelegate.setData(configuration)
        dialog.setView(bindingDelegate.binding.root)
    }

    // Showing the dialog is left to the callback; here the dialog only has its view set.
    callback.invoke(dialog)
}

private fun createDialogButton(
    buttonFactory: (LayoutInflater) -> ButtonBindingDelegate,
    inflater: LayoutInflater,
    dialog: AlertDialog,
    button: DialogButton,
): ButtonBindingDelegate =
    buttonFactory.invoke(inflater).apply {
        setDefaultLook(button.isDefault)
        setText(button.text)
        // Like the dismiss listener, every button dismisses the dialog before its own onClick runs
        // with the clicked view.
        setClickListener(clickListener = button.buttonClickListener(dialog))
    }

private fun DialogButton.buttonClickListener(dialog: AlertDialog): OnClickListener =
    OnClickListener { view ->
        dialog.snapDismiss()
        onClick.invoke(view)
    }
