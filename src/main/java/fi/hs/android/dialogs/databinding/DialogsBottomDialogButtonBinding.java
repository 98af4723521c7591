/*
 * Gives typed access to one bottom dialog button's three bindable variables: text, click listener
 * and look. A subclass implements the setters, and the getters return the fields they fill.
 */
package fi.hs.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.dialogs.R;

/**
 * Views of dialogs_bottom_dialog_button plus the text, click listener and look they show. DialogsBottomDialogButtonBindingImpl
 * supplies the binding logic.
 */
public abstract class DialogsBottomDialogButtonBinding extends ViewDataBinding {
  /**
   * False until setDefaultLook runs; the two other fields start null.
   */
  @Bindable
  protected boolean mDefaultLook;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Holds the text as a ready String, set through setText.
   */
  @Bindable
  protected String mText;

  protected DialogsBottomDialogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDefaultLook(boolean defaultLook);

  public boolean getDefaultLook() {
    return mDefaultLook;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Inflates with no parent and unattached, using the default DataBindingComponent; the caller
   * places the root view.
   */
  @NonNull
  public static DialogsBottomDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogsBottomDialogButtonBinding>inflateInternal(inflater, R.layout.dialogs_bottom_dialog_button, null, false, DataBindingUtil.getDefaultComponent());
  }
}
