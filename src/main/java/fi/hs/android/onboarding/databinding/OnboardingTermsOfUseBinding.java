/*
 * Exposes the three views with ids in the onboarding_terms_of_use layout as final fields: a
 * background image, the welcome text and the welcome content container. The static inflate
 * overloads pass that layout to ViewDataBinding.inflateInternal, which builds the concrete binding
 * and calls the protected constructor to set the fields once. There are no variables, so
 * setVariable rejects every id.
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
 * Base binding of the onboarding_terms_of_use layout. OnboardingTermsOfUseBindingImpl supplies the binding logic.
 */
public abstract class OnboardingTermsOfUseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.LinearLayout welcomeContent;

  @NonNull
  public final android.widget.TextView welcomeText;

  protected OnboardingTermsOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backgroundImage, android.widget.LinearLayout welcomeContent, android.widget.TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.welcomeContent = welcomeContent;
    this.welcomeText = welcomeText;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @NonNull
  public static OnboardingTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case attachToRoot has no effect and the root element's layout
    // params are not resolved against a parent.
    return ViewDataBinding.<OnboardingTermsOfUseBinding>inflateInternal(inflater, R.layout.onboarding_terms_of_use, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
