/*
 * Binding base for onboarding_component_header, with two string variables, title and text.
 * setVariable maps their BR ids to the abstract setters, and the getters read back what was
 * stored. Every inflate overload resolves to inflateInternal with the header layout resource. A
 * binding that includes the header, such as the login one, fills these values through the setters.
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
 * Base binding of the onboarding_component_header layout. OnboardingComponentHeaderBindingImpl supplies the binding logic.
 */
public abstract class OnboardingComponentHeaderBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mText;

  protected OnboardingComponentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable 
  public String getTitle() {
    return mTitle;
  }

  public abstract void setText(@Nullable String text);

  @Nullable 
  public String getText() {
    return mText;
  }

  /**
   * Only BR.title and BR.text are accepted, and both are cast to String, so a null value passes
   * the cast. Any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (fi.hs.android.onboarding.BR.title == variableId) {
      setTitle((String) variable);
      return true;
    }
    if (fi.hs.android.onboarding.BR.text == variableId) {
      setText((String) variable);
      return true;
    }
    return false;
  }

  @NonNull
  public static OnboardingComponentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed to inflateInternal and reaches binding adapters; the other
   * overloads pass DataBindingUtil's default component instead.
   */
  @NonNull
  @Deprecated
  public static OnboardingComponentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingComponentHeaderBinding>inflateInternal(inflater, R.layout.onboarding_component_header, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingComponentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
