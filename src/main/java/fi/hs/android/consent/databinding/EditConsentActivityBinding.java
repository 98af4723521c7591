/*
 * Typed entry point for inflating edit_consent_activity. Both inflate overloads end in
 * inflateInternal with that layout id. inflateInternal finds the concrete binding through the
 * module's mapper by the root view's tag.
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
 * The screen for editing consent: a progress spinner until the consent message arrives. EditConsentActivityBindingImpl supplies the
 * binding logic.
 */
public abstract class EditConsentActivityBinding extends ViewDataBinding {

  /**
   * The local field count is the number of observables the binding watches; the implementation
   * passes 0.
   */
  protected EditConsentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EditConsentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent was set as the default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditConsentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast result is the binding the mapper chose for this layout, an
    // EditConsentActivityBindingImpl.
    return ViewDataBinding.<EditConsentActivityBinding>inflateInternal(inflater, R.layout.edit_consent_activity, root, attachToRoot, component);
  }
}
