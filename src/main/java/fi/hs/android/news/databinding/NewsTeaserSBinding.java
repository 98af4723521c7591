/*
 * Binds the news_teaser_s layout, holding three nested bindings: the shared content binding, a
 * NewsTeaserLiveIndicator20Binding and the vignette. Its NewsSegment.Data field and setData
 * parameter are annotated nullable, as in the link_m teaser.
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
 * Base class for the news_teaser_s layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTeaserSBinding extends ViewDataBinding {
  @Nullable
  public fi.hs.android.news.NewsSegment.Data mData;

  @NonNull
  public final fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding content;

  /**
   * Uses NewsTeaserLiveIndicator20Binding, whereas the m and xl teasers use the full-width live
   * indicator binding.
   */
  @NonNull
  public final fi.hs.android.news.databinding.NewsTeaserLiveIndicator20Binding liveIndicator;

  @NonNull
  public final fi.hs.android.news.databinding.NewsTeaserVignetteBinding vignette;

  /**
   * The three children are bound once here. Each field is final, so none is reassigned afterwards.
   */
  public NewsTeaserSBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding content,
      fi.hs.android.news.databinding.NewsTeaserLiveIndicator20Binding liveIndicator,
      fi.hs.android.news.databinding.NewsTeaserVignetteBinding vignette) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.liveIndicator = liveIndicator;
    this.vignette = vignette;
  }

  public fi.hs.android.news.NewsSegment.Data getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.news.NewsSegment.Data data);

  @NonNull
  public static NewsTeaserSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsTeaserSBinding>inflateInternal(inflater, R.layout.news_teaser_s, root, attachToRoot, component);
  }
}
