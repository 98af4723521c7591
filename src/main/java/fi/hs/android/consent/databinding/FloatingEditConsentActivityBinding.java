/*
 * Typed entry point for inflating floating_edit_consent_activity. Each inflate overload passes
 * that layout id to inflateInternal. inflateInternal inflates the layout and picks the concrete
 * binding through the module's mapper by matching the root's tag.
 */
package fi.hs.android.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.consent.R;

/**
 * The floating screen for editing consent: a progress spinner until the consent message arrives. FloatingEditConsentActivityBindingImpl supplies the
 * binding logic.
 */
public abstract class FloatingEditConsentActivityBinding extends ViewDataBinding {

  /**
   * The subclass passes 0 as the local field count, as the layout has no observable fields to
   * watch.
   */
  protected FloatingEditConsentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FloatingEditConsentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload without a component falls back to the default DataBindingComponent registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatingEditConsentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper returns FloatingEditConsentActivityBindingImpl for this layout, so the cast holds
    // for it.
    return ViewDataBinding.<FloatingEditConsentActivityBinding>inflateInternal(inflater, R.layout.floating_edit_consent_activity, root, attachToRoot, component);
  }
}
