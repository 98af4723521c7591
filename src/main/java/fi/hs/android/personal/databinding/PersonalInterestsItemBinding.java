/*
 * Base binding for one interest item: the whole layout is a single PersonalInterestsItemView,
 * exposed as a field, and personal_interests_item is inflated through the data binding library.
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
 * One interest: its picture with a check mark, and its name. PersonalInterestsItemBindingImpl supplies the binding logic.
 */
public abstract class PersonalInterestsItemBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, so no view id is needed to find it.
   */
  @NonNull
  public final fi.hs.android.personal.interest.PersonalInterestsItemView personalInterestsItemView;

  protected PersonalInterestsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, fi.hs.android.personal.interest.PersonalInterestsItemView personalInterestsItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalInterestsItemView = personalInterestsItemView;
  }

  @NonNull
  public static PersonalInterestsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInterestsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; when attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<PersonalInterestsItemBinding>inflateInternal(inflater, R.layout.personal_interests_item, root, attachToRoot, component);
  }

}
