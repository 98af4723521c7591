/*
 * Gives the archive screen's activity layout a typed binding to inflate. It declares no variables
 * and no view fields, so the binding only wraps the inflated root.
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
 * Base class for the issues_archive_activity layout (the archive screen hosting IssuesArchiveFragment): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class IssuesArchiveActivityBinding extends ViewDataBinding {
  protected IssuesArchiveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IssuesArchiveActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IssuesArchiveActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates issues_archive_activity and returns the binding that the mapper builds for its root
    // tag.
    return ViewDataBinding.<IssuesArchiveActivityBinding>inflateInternal(inflater, R.layout.issues_archive_activity, root, attachToRoot, component);
  }
}
