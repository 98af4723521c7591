/*
 * Declares the binding for one edition cover subtitle row, which holds a single String variable
 * and exposes no child views. getSubtitle returns the last stored value, which is null before any
 * set. The abstract setSubtitle belongs to the implementation. inflate takes the binding component
 * explicitly.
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
 * Base class for the news_edition_cover_subtitle layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsEditionCoverSubtitleBinding extends ViewDataBinding {
  public java.lang.String mSubtitle;

  /**
   * Only the root is passed, because the layout exposes no named views.
   */
  public NewsEditionCoverSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public java.lang.String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setSubtitle(java.lang.String subtitle);

  @NonNull
  public static NewsEditionCoverSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsEditionCoverSubtitleBinding>inflateInternal(inflater, R.layout.news_edition_cover_subtitle, root, attachToRoot, component);
  }
}
