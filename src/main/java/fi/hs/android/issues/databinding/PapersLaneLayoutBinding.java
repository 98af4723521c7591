/*
 * Exposes one lane of the papers screen: a title, a show-all link and a RecyclerView of issues,
 * fed by a PaperData variable. The constructor stores the three views, and the inflate methods
 * create an instance from papers_lane_layout. The abstract setData is implemented by
 * PapersLaneLayoutBindingImpl, which fills in the title, the show-all visibility and click
 * listener, and the adapter from that data.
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
 * Base class for the papers_lane_layout layout (one paper's lane of issues): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class PapersLaneLayoutBinding extends ViewDataBinding {
  /**
   * Receives its adapter from PaperData.getAdapter on each rebind that has non-null data.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView issues;

  @NonNull
  public final android.widget.TextView showAll;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Read by the implementation's executeBindings; when it is null, the lane's views are left as
   * they are.
   */
  @Nullable
  protected fi.hs.android.issues.PaperData mData;

  protected PapersLaneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView issues, android.widget.TextView showAll, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.issues = issues;
    this.showAll = showAll;
    this.title = title;
  }

  @Nullable
  public fi.hs.android.issues.PaperData getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.issues.PaperData data);

  @NonNull
  public static PapersLaneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PapersLaneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the lane.
    return ViewDataBinding.<PapersLaneLayoutBinding>inflateInternal(inflater, R.layout.papers_lane_layout, root, attachToRoot, component);
  }
}
