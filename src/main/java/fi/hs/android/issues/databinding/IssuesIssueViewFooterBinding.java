/*
 * Binds the footer layout used by every cover binding, which holds a title TextView and a date
 * TextView. It has four variables: an IssueLayoutData, a date string, a title string and a title
 * line count. Each getter returns its protected field as it is, and each setter is abstract, so
 * the way these values reach the two TextViews is decided in the concrete subclass.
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
 * Base class for the issues_issue_view_footer layout (the title and date under a cover): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class IssuesIssueViewFooterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dateView;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Nullable, like the three other variables; getters perform no null checks.
   */
  @Nullable
  protected fi.hs.android.common.api.issue.IssueLayoutData mData;

  @Nullable
  protected String mDate;

  @Nullable
  protected String mTitle;

  /**
   * Boxed so that null can stand for no line count; unboxing it to an int without a check would
   * throw a NullPointerException.
   */
  @Nullable
  protected Integer mTitleLines;

  protected IssuesIssueViewFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dateView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.titleView = titleView;
  }

  @Nullable
  public fi.hs.android.common.api.issue.IssueLayoutData getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.common.api.issue.IssueLayoutData data);

  @Nullable
  public String getDate() {
    return mDate;
  }

  /**
   * Date and title are separate from the data variable, so a caller can set them independently of
   * the IssueLayoutData.
   */
  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public Integer getTitleLines() {
    return mTitleLines;
  }

  public abstract void setTitleLines(@Nullable Integer titleLines);

  @NonNull
  public static IssuesIssueViewFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IssuesIssueViewFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the footer view.
    return ViewDataBinding.<IssuesIssueViewFooterBinding>inflateInternal(inflater, R.layout.issues_issue_view_footer, root, attachToRoot, component);
  }
}
