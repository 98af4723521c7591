/*
 * Declares the binding for tag_loading_fragment, which has no views or variables to expose;
 * inflate creates it from R.layout.tag_loading_fragment.
 */
package fi.hs.android.tag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.tag.R;

/**
 * The spinner shown while a tag page loads. TagLoadingFragmentBindingImpl supplies the binding
 * logic.
 */
public abstract class TagLoadingFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed through; the Impl gives 0 and watches nothing.
   */
  protected TagLoadingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TagLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding as this type.
    return ViewDataBinding.<TagLoadingFragmentBinding>inflateInternal(inflater, R.layout.tag_loading_fragment, root, attachToRoot, component);
  }
}
