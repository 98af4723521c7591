/*
 * Exposes the archive filter row's four picker buttons, for paper, year, month and day, as fields
 * fixed at construction. It also holds one FilterDelegate.Data variable, which the subclass's
 * setData applies to them. inflate resolves issues_archive_filter to the concrete binding.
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
 * Base class for the issues_archive_filter layout (the paper and date pickers): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class IssuesArchiveFilterBinding extends ViewDataBinding {
  @NonNull
  public final com.fenravo.snap.button.SnapButton buttonDay;

  @NonNull
  public final com.fenravo.snap.button.SnapButton buttonMonth;

  @NonNull
  public final com.fenravo.snap.button.SnapButton buttonPaper;

  @NonNull
  public final com.fenravo.snap.button.SnapButton buttonYear;

  /**
   * Null until setData is first called; getData returns whatever was last stored.
   */
  @Nullable
  protected fi.hs.android.issues.archive.FilterDelegate.Data mData;

  /**
   * The subclass passes in the four buttons it found in the inflated layout. They are stored as
   * final fields and never change afterwards.
   */
  protected IssuesArchiveFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.fenravo.snap.button.SnapButton buttonDay,
      com.fenravo.snap.button.SnapButton buttonMonth,
      com.fenravo.snap.button.SnapButton buttonPaper,
      com.fenravo.snap.button.SnapButton buttonYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDay = buttonDay;
    this.buttonMonth = buttonMonth;
    this.buttonPaper = buttonPaper;
    this.buttonYear = buttonYear;
  }

  @Nullable
  public fi.hs.android.issues.archive.FilterDelegate.Data getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.issues.archive.FilterDelegate.Data data);

  @NonNull
  public static IssuesArchiveFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IssuesArchiveFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casts the inflated binding to this type, so the layout must resolve to an implementation of
    // this class.
    return ViewDataBinding.<IssuesArchiveFilterBinding>inflateInternal(inflater, R.layout.issues_archive_filter, root, attachToRoot, component);
  }
}
