/*
 * Declares the binding for the edition cover's load button: one SnapButton view and an
 * IssueLayoutData variable. getLayoutData returns the last stored value, which is null until the
 * implementation's setLayoutData runs. inflate inflates news_edition_cover_load_button with the
 * component the caller passes.
 */
package fi.hs.android.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.R;

/**
 * Base class for the news_edition_cover_load_button layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsEditionCoverLoadButtonBinding extends ViewDataBinding {
  public fi.hs.android.common.api.issue.IssueLayoutData mLayoutData;

  @NonNull
  public final com.fenravo.snap.button.SnapButton loadButton;

  /**
   * The subclass supplies the button found in the inflated layout, and this class only keeps the
   * reference.
   */
  public NewsEditionCoverLoadButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.fenravo.snap.button.SnapButton loadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadButton = loadButton;
  }

  public fi.hs.android.common.api.issue.IssueLayoutData getLayoutData() {
    return mLayoutData;
  }

  public abstract void setLayoutData(fi.hs.android.common.api.issue.IssueLayoutData layoutData);

  @NonNull
  public static NewsEditionCoverLoadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // There is no default-component overload, so every caller chooses the component.
    return ViewDataBinding.<NewsEditionCoverLoadButtonBinding>inflateInternal(inflater, R.layout.news_edition_cover_load_button, root, attachToRoot, component);
  }
}
