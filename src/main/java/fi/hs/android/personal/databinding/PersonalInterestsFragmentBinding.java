/*
 * Base binding for the interests screen layout: it exposes the bindings of its two included
 * layouts, the list and the buttons, and it inflates personal_interests_fragment through the data
 * binding library. Callers reach the included views through these child bindings.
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
 * The interests screen: the list, with the buttons over its bottom. PersonalInterestsFragmentBindingImpl supplies the binding logic.
 */
public abstract class PersonalInterestsFragmentBinding extends ViewDataBinding {
  /**
   * This field holds the binding of the included list layout, not a view, and its RecyclerView is
   * reached through that binding.
   */
  @NonNull
  public final fi.hs.android.personal.databinding.PersonalInterestsItemContainerBinding itemContainer;

  @NonNull
  public final fi.hs.android.personal.databinding.PersonalInterestsButtonsBinding buttons;

  protected PersonalInterestsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, fi.hs.android.personal.databinding.PersonalInterestsItemContainerBinding itemContainer, fi.hs.android.personal.databinding.PersonalInterestsButtonsBinding buttons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.buttons = buttons;
  }

  @NonNull
  public static PersonalInterestsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInterestsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The cast is unchecked, so the
    // layout must map to this class.
    return ViewDataBinding.<PersonalInterestsFragmentBinding>inflateInternal(inflater, R.layout.personal_interests_fragment, root, attachToRoot, component);
  }

}
