/*
 * Exposes a link row with a title TextView, a description TextView and one variable of type
 * PageLinkDelegate.Data. The constructor stores both views, and the inflate methods build the
 * binding from papers_page_link. setData is abstract, so filling in the texts from the data is up
 * to the concrete subclass. getData returns mData unchanged, which may be null.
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
 * Base class for the papers_page_link layout (a link to an archive tab): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class PapersPageLinkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Nullable; getData hands this field out without a check.
   */
  @Nullable
  protected fi.hs.android.issues.PageLinkDelegate.Data mData;

  protected PapersPageLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
  }

  @Nullable
  public fi.hs.android.issues.PageLinkDelegate.Data getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.issues.PageLinkDelegate.Data data);

  @NonNull
  public static PapersPageLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PapersPageLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true, the new row is added to root before the binding is returned.
    return ViewDataBinding.<PapersPageLinkBinding>inflateInternal(inflater, R.layout.papers_page_link, root, attachToRoot, component);
  }
}
