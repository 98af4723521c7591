package fi.hs.android.dialogs

import android.content.Context
import android.view.View
import android.view.View.OnClickListener
import androidx.databinding.ViewDataBinding
import fi.hs.android.common.api.providers.NativeDialogConfiguration

/** Holds one inflated binding of a dialog part. */
interface BindingDelegate {
    val binding: ViewDataBinding
}

/** A dialog's body: its texts, its close control and the row its buttons are added to. */
interface NativeDialogBindingDelegate : BindingDelegate {
    fun addButton(view: View)
    fun setData(configuration: NativeDialogConfiguration)
    fun setDismissListener(clickListener: OnClickListener)
}

/** One button of a dialog. */
interface ButtonBindingDelegate : BindingDelegate {
    fun setText(text: (Context) -> String)
    fun setDefaultLook(defaultLook: Boolean)
    fun setClickListener(clickListener: OnClickListener)
}
