/*
 * Base type for the onboarding_account_migration layout binding, with one variable, okAction, a
 * click listener. setVariable maps the BR.okAction id to the abstract setOkAction, so generic
 * binding code can set it by id. getOkAction returns mOkAction, which is null until set. Every
 * inflate overload ends in inflateInternal with that layout resource.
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
 * Base binding of the onboarding_account_migration layout. OnboardingAccountMigrationBindingImpl supplies the binding logic.
 */
public abstract class OnboardingAccountMigrationBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mOkAction;

  protected OnboardingAccountMigrationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOkAction(@Nullable android.view.View.OnClickListener okAction);

  @Nullable 
  public android.view.View.OnClickListener getOkAction() {
    return mOkAction;
  }

  /**
   * Returns false for any id other than BR.okAction, telling the caller this layout has no such
   * variable. A value of the wrong type for okAction fails with ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (fi.hs.android.onboarding.BR.okAction == variableId) {
      setOkAction((android.view.View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @NonNull
  public static OnboardingAccountMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingAccountMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingAccountMigrationBinding>inflateInternal(inflater, R.layout.onboarding_account_migration, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingAccountMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component, so the root view is not attached
    // and gets no layout params from a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
