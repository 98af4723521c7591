/*
 * Binding base for onboarding_component_footer, a two-button footer. cancel and ok are the button
 * views located at inflation, and four variables carry each button's label and click listener.
 * setVariable dispatches BR ids to the four abstract setters, so a parent binding or generic code
 * can fill the footer by id. The getters return the last stored values, which are null until set.
 * Inflation always ends in inflateInternal with the footer layout resource.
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
 * Base binding of the onboarding_component_footer layout. OnboardingComponentFooterBindingImpl supplies the binding logic.
 */
public abstract class OnboardingComponentFooterBinding extends ViewDataBinding {
  /**
   * Final button references, fixed at construction and pointing into this binding's own view tree
   * for its whole life.
   */
  @NonNull
  public final com.fenravo.snap.button.SnapButton cancel;

  @NonNull
  public final com.fenravo.snap.button.SnapButton ok;

  /**
   * The four variable fields start null; the abstract setters are the only path by which values
   * arrive from outside.
   */
  @Bindable
  protected android.view.View.OnClickListener mCancelAction;

  @Bindable
  protected String mCancelText;

  @Bindable
  protected String mOkText;

  @Bindable
  protected android.view.View.OnClickListener mOkAction;

  protected OnboardingComponentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenravo.snap.button.SnapButton cancel, com.fenravo.snap.button.SnapButton ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.ok = ok;
  }

  public abstract void setCancelAction(@Nullable android.view.View.OnClickListener cancelAction);

  @Nullable 
  public android.view.View.OnClickListener getCancelAction() {
    return mCancelAction;
  }

  public abstract void setCancelText(@Nullable String cancelText);

  @Nullable 
  public String getCancelText() {
    return mCancelText;
  }

  public abstract void setOkText(@Nullable String okText);

  @Nullable 
  public String getOkText() {
    return mOkText;
  }

  public abstract void setOkAction(@Nullable android.view.View.OnClickListener okAction);

  @Nullable 
  public android.view.View.OnClickListener getOkAction() {
    return mOkAction;
  }

  /**
   * Checks ids in turn: cancelAction, cancelText, okText, okAction. For example, a call with
   * BR.okText and "OK" reaches setOkText("OK") and returns true. An unknown id returns false and
   * stores nothing. A value of the wrong type for a known id throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (fi.hs.android.onboarding.BR.cancelAction == variableId) {
      setCancelAction((android.view.View.OnClickListener) variable);
      return true;
    }
    if (fi.hs.android.onboarding.BR.cancelText == variableId) {
      setCancelText((String) variable);
      return true;
    }
    if (fi.hs.android.onboarding.BR.okText == variableId) {
      setOkText((String) variable);
      return true;
    }
    if (fi.hs.android.onboarding.BR.okAction == variableId) {
      setOkAction((android.view.View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @NonNull
  public static OnboardingComponentFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingComponentFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingComponentFooterBinding>inflateInternal(inflater, R.layout.onboarding_component_footer, root, attachToRoot, component);
  }

  /**
   * Parentless shortcut that behaves the same as inflate(inflater, null, false) with the default
   * component.
   */
  @NonNull
  public static OnboardingComponentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
