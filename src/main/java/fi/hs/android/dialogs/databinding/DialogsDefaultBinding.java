/*
 * Gives typed access to the default dialog's views, among them the title and text views, the close
 * icon, the button row and the scroll view. It also holds two bindable variables, the dismiss
 * listener and the configuration. A subclass implements both setters, and the getters return the
 * fields they fill.
 */
package fi.hs.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.api.providers.NativeDialogConfiguration;
import fi.hs.android.dialogs.R;

/**
 * Views of dialogs_default plus the configuration and dismiss listener they show.
 * DialogsDefaultBindingImpl supplies the binding logic.
 */
public abstract class DialogsDefaultBinding extends ViewDataBinding {
  /**
   * The seven views are handed to the constructor in alphabetical order of their names, which the
   * subclass's arguments must follow.
   */
  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topShadow;

  /**
   * Both variables start null, so their getters return null until set.
   */
  @Bindable
  protected View.OnClickListener mDismissListener;

  @Bindable
  protected NativeDialogConfiguration mData;

  /**
   * Each view argument is stored unchanged in the final field of the same name.
   */
  protected DialogsDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomShadow, LinearLayout buttons, ImageView closeIcon, ScrollView scrollView,
      TextView text, TextView title, ImageView topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.buttons = buttons;
    this.closeIcon = closeIcon;
    this.scrollView = scrollView;
    this.text = text;
    this.title = title;
    this.topShadow = topShadow;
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
   * Inflates with no parent and unattached, using the default DataBindingComponent.
   */
  @NonNull
  public static DialogsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogsDefaultBinding>inflateInternal(inflater, R.layout.dialogs_default, null, false, DataBindingUtil.getDefaultComponent());
  }
}
