/*
 * Declares the typed handle on the ad row's FrameLayout and the inflate entry points that produce
 * a binding for R.layout.appnexus_ad_segment.
 */
package fi.hs.android.appnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.appnexus.R;

/**
 * The row an ad layout is put into in a feed. AppnexusAdSegmentBindingImpl supplies the binding
 * logic.
 */
public abstract class AppnexusAdSegmentBinding extends ViewDataBinding {
  /**
   * The container the ad view is added to; it is set once in the constructor.
   */
  @NonNull
  public final FrameLayout layout;

  protected AppnexusAdSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static AppnexusAdSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds, such as the one
    // setDataBindingComponent installs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppnexusAdSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as Object, so callers need no cast. inflateInternal finds the binding
    // class for this layout through the registered mappers.
    return ViewDataBinding.<AppnexusAdSegmentBinding>inflateInternal(inflater, R.layout.appnexus_ad_segment, root, attachToRoot, component);
  }
}
