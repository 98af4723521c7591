/*
 * Binds the news_teaser_xs_content layout to one NewsSegment.Data and keeps its title, a
 * MultiAppearanceTextView. The title is fixed at construction. Only the data changes over the
 * binding's life, through the abstract setData.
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
 * Base class for the news_teaser_xs_content layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTeaserXsContentBinding extends ViewDataBinding {
  public fi.hs.android.news.NewsSegment.Data mData;

  /**
   * A MultiAppearanceTextView rather than a platform TextView, so that class's own methods are
   * reachable from this field without a cast.
   */
  @NonNull
  public final fi.hs.android.common.ui.textviews.MultiAppearanceTextView title;

  public NewsTeaserXsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fi.hs.android.common.ui.textviews.MultiAppearanceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public fi.hs.android.news.NewsSegment.Data getData() {
    return mData;
  }

  public abstract void setData(fi.hs.android.news.NewsSegment.Data data);

  @NonNull
  public static NewsTeaserXsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsTeaserXsContentBinding>inflateInternal(inflater, R.layout.news_teaser_xs_content, root, attachToRoot, component);
  }
}
