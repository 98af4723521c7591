/*
 * Holds typed references to the six views with ids in the onboarding_personalization layout, so
 * callers reach them without findViewById. The static inflate methods pass the layout to
 * ViewDataBinding.inflateInternal, which builds the concrete binding and sets these fields through
 * the protected constructor. Each field is final and set once there, so a view reference never
 * changes while the binding lives. The layout declares no variables, so setVariable accepts none.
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
 * Base binding of the onboarding_personalization layout. OnboardingPersonalizationBindingImpl supplies the binding logic.
 */
public abstract class OnboardingPersonalizationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bottomShadow;

  @NonNull
  public final android.widget.TextView moreInfo;

  @NonNull
  public final com.fenravo.snap.button.SnapButton ok;

  @NonNull
  public final android.widget.ImageView onboardingCloseButton;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.ImageView topShadow;

  protected OnboardingPersonalizationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bottomShadow, android.widget.TextView moreInfo, com.fenravo.snap.button.SnapButton ok, android.widget.ImageView onboardingCloseButton, android.widget.ScrollView scrollView, android.widget.ImageView topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.moreInfo = moreInfo;
    this.ok = ok;
    this.onboardingCloseButton = onboardingCloseButton;
    this.scrollView = scrollView;
    this.topShadow = topShadow;
  }

  /**
   * Returns false for every id because the layout has no variables, so a caller can tell its value
   * was not applied.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @NonNull
  public static OnboardingPersonalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated layout is added to root. The
   * binding is returned in either case.
   */
  @NonNull
  @Deprecated
  public static OnboardingPersonalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingPersonalizationBinding>inflateInternal(inflater, R.layout.onboarding_personalization, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static OnboardingPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
