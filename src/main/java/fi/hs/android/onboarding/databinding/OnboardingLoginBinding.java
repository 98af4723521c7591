/*
 * Binding base for onboarding_login. It holds three views located at inflation, the scroll view
 * and two shadow images, plus one variable of type OnboardingLoginFragment.Data. setVariable maps
 * BR.data to setData, and getData returns the stored object. Inflation runs through
 * inflateInternal with the onboarding_login resource. OnboardingLoginBindingImpl reads the button
 * listeners and the ordersEnabled flag from that Data when it binds.
 */
package fi.hs.android.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.onboarding.R;

/**
 * Base binding of the onboarding_login layout. OnboardingLoginBindingImpl supplies the binding logic.
 */
public abstract class OnboardingLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bottomShadow;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.ImageView topShadow;

  /**
   * Null until setData runs. The implementation treats null as no listeners on any button and the
   * order button hidden.
   */
  @Bindable
  protected fi.hs.android.onboarding.fragments.OnboardingLoginFragment.Data mData;

  protected OnboardingLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bottomShadow, android.widget.ScrollView scrollView, android.widget.ImageView topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.scrollView = scrollView;
    this.topShadow = topShadow;
  }

  public abstract void setData(@Nullable fi.hs.android.onboarding.fragments.OnboardingLoginFragment.Data data);

  @Nullable 
  public fi.hs.android.onboarding.fragments.OnboardingLoginFragment.Data getData() {
    return mData;
  }

  /**
   * Only one variable id is recognised; any other returns false. Passing a non-Data object for
   * BR.data throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (fi.hs.android.onboarding.BR.data == variableId) {
      setData((fi.hs.android.onboarding.fragments.OnboardingLoginFragment.Data) variable);
      return true;
    }
    return false;
  }

  @NonNull
  public static OnboardingLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingLoginBinding>inflateInternal(inflater, R.layout.onboarding_login, root, attachToRoot, component);
  }

  /**
   * Parentless shortcut with the default component, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static OnboardingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
