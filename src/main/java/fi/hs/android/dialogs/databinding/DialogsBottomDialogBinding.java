/*
 * Gives typed access to the bottom dialog's button row and to two bindable variables, the dismiss
 * listener and the configuration. A subclass implements both setters, and the getters return the
 * fields those setters fill.
 */
package fi.hs.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.api.providers.NativeDialogConfiguration;
import fi.hs.android.dialogs.DialogButtonLayout;
import fi.hs.android.dialogs.R;

/**
 * Views of dialogs_bottom_dialog plus the configuration and dismiss listener they show.
 * DialogsBottomDialogBindingImpl supplies the binding logic.
 */
public abstract class DialogsBottomDialogBinding extends ViewDataBinding {
  /**
   * Handed in by the subclass constructor and fixed for the binding's life.
   */
  @NonNull
  public final DialogButtonLayout buttons;

  /**
   * Both fields start null, so each getter returns null until its setter runs.
   */
  @Bindable
  protected View.OnClickListener mDismissListener;

  @Bindable
  protected NativeDialogConfiguration mData;

  protected DialogsBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogButtonLayout buttons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
  }

  public abstract void setDismissListener(@Nullable View.OnClickListener dismissListener);

  @Nullable
  public View.OnClickListener getDismissListener() {
    return mDismissListener;
  }

  public abstract void setData(@Nullable NativeDialogConfiguration data);

  @Nullable
  public NativeDialogConfiguration getData() {
    return mData;
  }

  /**
   * Inflates with no parent and unattached, using the default DataBindingComponent, so the caller
   * must add the root view itself.
   */
  @NonNull
  public static DialogsBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogsBottomDialogBinding>inflateInternal(inflater, R.layout.dialogs_bottom_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
