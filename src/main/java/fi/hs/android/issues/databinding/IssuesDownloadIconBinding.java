/*
 * Binds the download mark on an issue cover to one IssueLayoutData value. The subclass implements
 * setData, getData returns the stored value, and inflate builds the layout.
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
 * Base class for the issues_download_icon layout (the download mark on a cover): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class IssuesDownloadIconBinding extends ViewDataBinding {
  /**
   * Nullable: a binding can exist before any issue is set, so readers of getData must handle null.
   */
  @Nullable
  protected fi.hs.android.common.api.issue.IssueLayoutData mData;

  protected IssuesDownloadIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public fi.hs.android.common.api.issue.IssueLayoutData getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.common.api.issue.IssueLayoutData data);

  @NonNull
  public static IssuesDownloadIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IssuesDownloadIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates issues_download_icon and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<IssuesDownloadIconBinding>inflateInternal(inflater, R.layout.issues_download_icon, root, attachToRoot, component);
  }
}
