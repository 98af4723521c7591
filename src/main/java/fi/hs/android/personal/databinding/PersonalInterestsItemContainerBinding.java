/*
 * Base binding for the list part of the interests screen: it exposes the RecyclerView and inflates
 * personal_interests_item_container through the data binding library. The screen binding holds an
 * instance of it for its included list.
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
 * The list of the interests screen: the intro card and the interests grid. PersonalInterestsItemContainerBindingImpl supplies the binding logic.
 */
public abstract class PersonalInterestsItemContainerBinding extends ViewDataBinding {
  /**
   * Set once from the view with the recyclerView id and non-null after construction.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected PersonalInterestsItemContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PersonalInterestsItemContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInterestsItemContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the built binding. The inflated root is attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<PersonalInterestsItemContainerBinding>inflateInternal(inflater, R.layout.personal_interests_item_container, root, attachToRoot, component);
  }

}
