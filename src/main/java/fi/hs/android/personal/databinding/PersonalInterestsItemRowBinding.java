/*
 * Base binding for one row of the interests grid: it exposes the LinearLayout that holds the row's
 * items and inflates personal_interests_item_row through the data binding library.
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
 * One row of the interests grid. PersonalInterestsItemRowBindingImpl supplies the binding logic.
 */
public abstract class PersonalInterestsItemRowBinding extends ViewDataBinding {
  /**
   * Container for the items of a row, set once in the constructor.
   */
  @NonNull
  public final android.widget.LinearLayout items;

  protected PersonalInterestsItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  @NonNull
  public static PersonalInterestsItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInterestsItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked cast relies on personal_interests_item_row mapping to this binding class.
    return ViewDataBinding.<PersonalInterestsItemRowBinding>inflateInternal(inflater, R.layout.personal_interests_item_row, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root to a
   * view group itself.
   */
  @NonNull
  public static PersonalInterestsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
