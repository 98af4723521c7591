/*
 * Binds the loading overlay of a cover, which contains two ProgressBars and a percentage TextView
 * and is driven by one IssueLayoutData variable. The constructor stores the three views, and the
 * inflate methods create instances from the layout resource. setData is left abstract for a
 * concrete subclass, and getData returns mData as stored, which may be null.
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
 * Base class for the issues_issue_view_loading_overlay layout (download progress over a cover): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class IssuesIssueViewLoadingOverlayBinding extends ViewDataBinding {
  /**
   * Both progress bars and the percentage text are exposed as final fields, so callers can update
   * them directly without searching the view tree.
   */
  @NonNull
  public final android.widget.ProgressBar laneContentRowLoadingProgress;

  @NonNull
  public final android.widget.ProgressBar laneContentRowSpinner;

  @NonNull
  public final android.widget.TextView progressPercentage;

  @Nullable
  protected fi.hs.android.common.api.issue.IssueLayoutData mData;

  protected IssuesIssueViewLoadingOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar laneContentRowLoadingProgress,
      android.widget.ProgressBar laneContentRowSpinner,
      android.widget.TextView progressPercentage) {
    // The base setup must run before the field assignments, which only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.laneContentRowLoadingProgress = laneContentRowLoadingProgress;
    this.laneContentRowSpinner = laneContentRowSpinner;
    this.progressPercentage = progressPercentage;
  }

  @Nullable
  public fi.hs.android.common.api.issue.IssueLayoutData getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.common.api.issue.IssueLayoutData data);

  @NonNull
  public static IssuesIssueViewLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IssuesIssueViewLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is the inflated overlay layout; that root is attached to root
    // only if attachToRoot is true.
    return ViewDataBinding.<IssuesIssueViewLoadingOverlayBinding>inflateInternal(inflater, R.layout.issues_issue_view_loading_overlay, root, attachToRoot, component);
  }
}
