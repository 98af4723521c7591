/*
 * Typed entry point for inflating transparent_consent_activity. Both inflate overloads reach
 * inflateInternal with that layout id. inflateInternal uses the module's mapper and the root
 * view's tag to create the concrete binding.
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
 * The transparent screen that checks consent on start: a progress spinner until the consent message arrives. TransparentConsentActivityBindingImpl supplies the
 * binding logic.
 */
public abstract class TransparentConsentActivityBinding extends ViewDataBinding {

  /**
   * The local field count sets how many observables the binding tracks; the implementation gives
   * 0.
   */
  protected TransparentConsentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TransparentConsentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default one held by DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransparentConsentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For this layout id the mapper yields TransparentConsentActivityBindingImpl, which the cast
    // relies on.
    return ViewDataBinding.<TransparentConsentActivityBinding>inflateInternal(inflater, R.layout.transparent_consent_activity, root, attachToRoot, component);
  }
}
