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
 * Base class for the issues_no_content layout (a plain text row): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class IssuesNoContentBinding extends ViewDataBinding {
  protected IssuesNoContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /** The layout is a single TextView. */
  @NonNull
  @Override
  public android.widget.TextView getRoot() {
    return (android.widget.TextView) super.getRoot();
  }

  @NonNull
  public static IssuesNoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IssuesNoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IssuesNoContentBinding>inflateInternal(inflater, R.layout.issues_no_content, root, attachToRoot, component);
  }
}
