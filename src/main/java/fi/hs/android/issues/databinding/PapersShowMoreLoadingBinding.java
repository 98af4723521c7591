/*
 * Inflates the papers_show_more_loading layout through the data binding library, which returns the
 * implementation that the module's mapper registers for this layout id, typed as this abstract
 * base.
 */
package fi.hs.android.issues.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.issues.R;

/**
 * Base class for the papers_show_more_loading layout (the row at a lane's end): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class PapersShowMoreLoadingBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * PapersShowMoreLoadingBindingImpl passes 0.
   */
  protected PapersShowMoreLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PapersShowMoreLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PapersShowMoreLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this base type, so the mapper must return a subclass of it for this
    // layout.
    return ViewDataBinding.<PapersShowMoreLoadingBinding>inflateInternal(inflater, R.layout.papers_show_more_loading, root, attachToRoot, component);
  }
}
