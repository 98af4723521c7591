/*
 * Base binding for the personal tags stripe layout: it exposes the tags view, the title text and
 * the bottom view, holds the data variable and inflates personal_tags_stripe through the data
 * binding library. The subclass implements setData and rebinds the title from the data.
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
 * The personal tags stripe: its title and the tags in a row. PersonalTagsStripeBindingImpl supplies the binding logic.
 */
public abstract class PersonalTagsStripeBinding extends ViewDataBinding {
  @NonNull
  public final fi.hs.android.personal.tags.PersonalTagsView personalTagsView;

  @NonNull
  public final android.widget.TextView topPart;

  @NonNull
  public final android.view.View bottomPart;

  /**
   * The last value given to setData, null until then; getData returns it.
   */
  @Nullable
  protected fi.hs.android.personal.tags.PersonalTagsData mData;

  protected PersonalTagsStripeBinding(Object _bindingComponent, View _root, int _localFieldCount, fi.hs.android.personal.tags.PersonalTagsView personalTagsView, android.widget.TextView topPart, android.view.View bottomPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalTagsView = personalTagsView;
    this.topPart = topPart;
    this.bottomPart = bottomPart;
  }

  /**
   * The subclass stores data, marks the binding dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable fi.hs.android.personal.tags.PersonalTagsData data);

  @Nullable public fi.hs.android.personal.tags.PersonalTagsData getData() {
    return mData;
  }

  @NonNull
  public static PersonalTagsStripeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalTagsStripeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked cast relies on the layout mapping to this class.
    return ViewDataBinding.<PersonalTagsStripeBinding>inflateInternal(inflater, R.layout.personal_tags_stripe, root, attachToRoot, component);
  }

}
