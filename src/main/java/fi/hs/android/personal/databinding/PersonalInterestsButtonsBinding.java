/*
 * Holds final references to the ready and skip buttons of personal_interests_buttons, set once by
 * the protected constructor when the concrete binding is built. The static inflate overloads pass
 * the layout to ViewDataBinding.inflateInternal, which creates that binding. The three-argument
 * overload uses the default component from DataBindingUtil.
 */
package fi.hs.android.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.personal.R;

/**
 * The ready and skip buttons under the interests. PersonalInterestsButtonsBindingImpl supplies the binding logic.
 */
public abstract class PersonalInterestsButtonsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button readyButton;

  @NonNull
  public final android.widget.Button skipButton;

  /**
   * The buttons arrive already cast from the mapped views. The order, readyButton then skipButton,
   * must match the call made by the concrete binding.
   */
  protected PersonalInterestsButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button readyButton, android.widget.Button skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readyButton = readyButton;
    this.skipButton = skipButton;
  }

  @NonNull
  public static PersonalInterestsButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInterestsButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated layout is added to root before
    // the binding is returned.
    return ViewDataBinding.<PersonalInterestsButtonsBinding>inflateInternal(inflater, R.layout.personal_interests_buttons, root, attachToRoot, component);
  }

}
