/*
 * Declares the edition cover binding: a cover image, an extended-appearance header and a
 * RecyclerView. It also holds two variables, the issue layout data and the EditionCover itself.
 * The getters return the fields as last stored, null until set. The abstract setters belong to the
 * implementation, which decides how a value reaches the views. inflate takes the binding component
 * explicitly and inflates news_edition_cover.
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
 * Base class for the news_edition_cover layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsEditionCoverBinding extends ViewDataBinding {
  public fi.hs.android.common.api.issue.IssueLayoutData mLayoutData;

  public fi.hs.android.common.api.model.EditionCover mData;

  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView header;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes the views it found in the inflated layout. _localFieldCount is the number
   * of observable fields that the subclass tracks.
   */
  public NewsEditionCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView coverImage,
      fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView header,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  public fi.hs.android.common.api.issue.IssueLayoutData getLayoutData() {
    return mLayoutData;
  }

  public abstract void setLayoutData(fi.hs.android.common.api.issue.IssueLayoutData layoutData);

  public fi.hs.android.common.api.model.EditionCover getData() {
    return mData;
  }

  public abstract void setData(fi.hs.android.common.api.model.EditionCover data);

  @NonNull
  public static NewsEditionCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No overload falls back to the default component, so every caller must pass one.
    return ViewDataBinding.<NewsEditionCoverBinding>inflateInternal(inflater, R.layout.news_edition_cover, root, attachToRoot, component);
  }
}
