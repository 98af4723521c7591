/*
 * Binding base for onboarding_notifications. The scroll view and two shadow images are located at
 * inflation. Two click-listener variables, accept and complete, are set by id or through the
 * abstract setters. OnboardingNotificationsBindingImpl passes complete to the footer's cancel
 * action and accept to its ok action. Each inflate overload ends in inflateInternal with the
 * onboarding_notifications resource.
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
 * Base binding of the onboarding_notifications layout. OnboardingNotificationsBindingImpl supplies the binding logic.
 */
public abstract class OnboardingNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bottomShadow;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.ImageView topShadow;

  /**
   * Both listeners are null until their setters run; the getters return them unchanged.
   */
  @Bindable
  protected android.view.View.OnClickListener mAccept;

  @Bindable
  protected android.view.View.OnClickListener mComplete;

  /**
   * Takes views in the order bottomShadow, scrollView, topShadow. Because two of them are
   * ImageViews, swapping those arguments would still compile but would mislabel the shadows.
   */
  protected OnboardingNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bottomShadow, android.widget.ScrollView scrollView, android.widget.ImageView topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.scrollView = scrollView;
    this.topShadow = topShadow;
  }

  public abstract void setAccept(@Nullable android.view.View.OnClickListener accept);

  @Nullable 
  public android.view.View.OnClickListener getAccept() {
    return mAccept;
  }

  public abstract void setComplete(@Nullable android.view.View.OnClickListener complete);

  @Nullable 
  public android.view.View.OnClickListener getComplete() {
    return mComplete;
  }

  /**
   * Accepts only BR.accept and BR.complete, and any other id returns false. The cast to
   * View.OnClickListener throws ClassCastException for any other object type.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (fi.hs.android.onboarding.BR.accept == variableId) {
      setAccept((android.view.View.OnClickListener) variable);
      return true;
    }
    if (fi.hs.android.onboarding.BR.complete == variableId) {
      setComplete((android.view.View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @NonNull
  public static OnboardingNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingNotificationsBinding>inflateInternal(inflater, R.layout.onboarding_notifications, root, attachToRoot, component);
  }

  /**
   * Parentless shortcut with the default component, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static OnboardingNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
