/*
 * Binds the fixed-height facsimile cover layout, whose image is a RatioImageView rather than a
 * plain ImageView. It also holds nested footer and loading-overlay bindings and one
 * FacsimileLayoutData variable. Instances come from the inflate methods, the abstract setData is
 * where a subclass applies the data, and getData returns mData, which stays null until it is
 * assigned.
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
 * Base class for the issues_facsimile_view_fixed_height layout (one issue's cover): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class IssuesFacsimileViewFixedHeightBinding extends ViewDataBinding {
  @NonNull
  public final fi.hs.android.issues.databinding.IssuesIssueViewFooterBinding footer;

  @NonNull
  public final fi.hs.android.common.ui.RatioImageView image;

  @NonNull
  public final fi.hs.android.issues.databinding.IssuesIssueViewLoadingOverlayBinding overlay;

  /**
   * Nullable; getData returns this field as it stands, with no check and no default value.
   */
  @Nullable
  protected fi.hs.android.common.api.issue.FacsimileLayoutData mData;

  protected IssuesFacsimileViewFixedHeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fi.hs.android.issues.databinding.IssuesIssueViewFooterBinding footer,
      fi.hs.android.common.ui.RatioImageView image,
      fi.hs.android.issues.databinding.IssuesIssueViewLoadingOverlayBinding overlay) {
    // The base class first sets up the root and the local field slots; the three assignments after
    // it only store view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.image = image;
    this.overlay = overlay;
  }

  @Nullable
  public fi.hs.android.common.api.issue.FacsimileLayoutData getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.common.api.issue.FacsimileLayoutData data);

  @NonNull
  public static IssuesFacsimileViewFixedHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes along the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IssuesFacsimileViewFixedHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only to supply layout parameters for the inflated
    // view.
    return ViewDataBinding.<IssuesFacsimileViewFixedHeightBinding>inflateInternal(inflater, R.layout.issues_facsimile_view_fixed_height, root, attachToRoot, component);
  }
}
