/*
 * Base binding for the interests grid layout: it holds the LinearLayout that the rows go into, and
 * it inflates personal_interests_container through the data binding library, which returns the
 * subclass that matches the layout.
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
 * The interests grid: rows of interests. PersonalInterestsContainerBindingImpl supplies the binding logic.
 */
public abstract class PersonalInterestsContainerBinding extends ViewDataBinding {
  /**
   * Final and non-null, set once in the constructor from the view mapped to the container id.
   */
  @NonNull
  public final android.widget.LinearLayout interestViewContainer;

  protected PersonalInterestsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout interestViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestViewContainer = interestViewContainer;
  }

  @NonNull
  public static PersonalInterestsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInterestsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalInterestsContainerBinding>inflateInternal(inflater, R.layout.personal_interests_container, root, attachToRoot, component);
  }

}
