/*
 * Gives typed access to the edition_tab layout: a LinearLayout for the tab and a TextView for its
 * title. It also holds one variable, the MagazineTabState that drives them. The getter returns the
 * stored state, while setState is abstract: the subclass both stores the state and schedules the
 * views' update. Both inflate methods end in ViewDataBinding.inflateInternal with this layout's
 * id.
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
 * Base class for the edition_tab layout (one section tab of the edition): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class EditionTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout tab;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Null until setState is called; while it is null, the subclass leaves the tab's views as they
   * are.
   */
  @Nullable
  protected fi.hs.android.edition.MagazineTabState mState;

  protected EditionTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout tab, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.title = title;
  }

  @Nullable
  public fi.hs.android.edition.MagazineTabState getState() {
    return mState;
  }

  public abstract void setState(@Nullable fi.hs.android.edition.MagazineTabState state);

  @NonNull
  public static EditionTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditionTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditionTabBinding>inflateInternal(inflater, R.layout.edition_tab, root, attachToRoot, component);
  }
}
