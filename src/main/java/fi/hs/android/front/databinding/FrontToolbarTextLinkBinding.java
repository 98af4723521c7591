/*
 * Declares the bindable variables of the front_toolbar_text_link layout: a click listener and the
 * link text. The binding maps no views, so these variables are the only way to reach the link. The
 * getters read the protected fields, and the abstract setters leave storing and rebinding to the
 * implementation. Both inflate methods end in ViewDataBinding.inflateInternal with this layout's
 * id.
 */
package fi.hs.android.front.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.front.R;

/**
 * Base binding of the front_toolbar_text_link layout: a text link in the toolbar.
 */
public abstract class FrontToolbarTextLinkBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected String mText;

  protected FrontToolbarTextLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static FrontToolbarTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrontToolbarTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrontToolbarTextLinkBinding>inflateInternal(inflater, R.layout.front_toolbar_text_link, root, attachToRoot, component);
  }
}
