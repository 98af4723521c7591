/*
 * Declares the typed binding for personal_interests_activity, which exposes no views and no
 * variables. Both static inflate overloads pass the layout to ViewDataBinding.inflateInternal,
 * which creates the concrete binding. The three-argument overload supplies the default component
 * from DataBindingUtil.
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
 * The personal interests screen: it holds the interests fragment. PersonalInterestsActivityBindingImpl supplies the binding logic.
 */
public abstract class PersonalInterestsActivityBinding extends ViewDataBinding {
  protected PersonalInterestsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonalInterestsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInterestsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the layout is inflated detached, and attachToRoot has no effect.
    return ViewDataBinding.<PersonalInterestsActivityBinding>inflateInternal(inflater, R.layout.personal_interests_activity, root, attachToRoot, component);
  }

}
