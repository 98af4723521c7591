/*
 * Gives typed access to the edition_toolbar_left_title layout, whose only mapped view is a
 * TextView exposed as title. The layout has no variables, so whoever holds the binding sets the
 * text on that view directly. Both inflate methods end in ViewDataBinding.inflateInternal with
 * this layout's id; the three-argument one passes DataBindingUtil's default component.
 */
package fi.hs.android.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.edition.R;

/**
 * Base class for the edition_toolbar_left_title layout (the section title at the toolbar's start): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class EditionToolbarLeftTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  /**
   * title is final and is set once here, from the view the implementation found by id.
   */
  protected EditionToolbarLeftTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static EditionToolbarLeftTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditionToolbarLeftTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditionToolbarLeftTitleBinding>inflateInternal(inflater, R.layout.edition_toolbar_left_title, root, attachToRoot, component);
  }
}
