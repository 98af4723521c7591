/*
 * Binds the news_teaser_m layout, the richest teaser here. It keeps four nested bindings (content,
 * image, liveIndicator and vignette), two Space views and a CustomStateConstraintLayout wrapper.
 * All of them are passed to the constructor and fixed from then on. Its own NewsSegment.Data is
 * set through the abstract setData. Each nested binding carries its own data variables, which this
 * class does not fill in itself.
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
 * Base class for the news_teaser_m layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTeaserMBinding extends ViewDataBinding {
  public fi.hs.android.news.NewsSegment.Data mData;

  @NonNull
  public final fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding content;

  @NonNull
  public final fi.hs.android.news.databinding.NewsTeaserImageBinding image;

  /**
   * Space views take room in the layout without drawing anything.
   */
  @NonNull
  public final android.widget.Space imageToLiveIndicatorSpacer;

  /**
   * Typed as CustomStateConstraintLayout rather than a platform layout, so that class's own
   * methods are callable on the field without a cast.
   */
  @NonNull
  public final fi.hs.android.common.ui.CustomStateConstraintLayout layoutWrapper;

  /**
   * The same binding type that NewsTeaserXlBinding keeps under the name liveArticle; here it is
   * named liveIndicator.
   */
  @NonNull
  public final fi.hs.android.news.databinding.NewsTeaserLiveIndicatorFullWidthBinding liveIndicator;

  @NonNull
  public final android.widget.Space topSpacer;

  @NonNull
  public final fi.hs.android.news.databinding.NewsTeaserVignetteBinding vignette;

  /**
   * The arguments are stored in the order given. The two Space parameters share a type, so
   * swapping them would still compile but would bind each field to the wrong view.
   */
  public NewsTeaserMBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding content,
      fi.hs.android.news.databinding.NewsTeaserImageBinding image,
      android.widget.Space imageToLiveIndicatorSpacer,
      fi.hs.android.common.ui.CustomStateConstraintLayout layoutWrapper,
      fi.hs.android.news.databinding.NewsTeaserLiveIndicatorFullWidthBinding liveIndicator,
      android.widget.Space topSpacer,
      fi.hs.android.news.databinding.NewsTeaserVignetteBinding vignette) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.imageToLiveIndicatorSpacer = imageToLiveIndicatorSpacer;
    this.layoutWrapper = layoutWrapper;
    this.liveIndicator = liveIndicator;
    this.topSpacer = topSpacer;
    this.vignette = vignette;
  }

  public fi.hs.android.news.NewsSegment.Data getData() {
    return mData;
  }

  public abstract void setData(fi.hs.android.news.NewsSegment.Data data);

  @NonNull
  public static NewsTeaserMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsTeaserMBinding>inflateInternal(inflater, R.layout.news_teaser_m, root, attachToRoot, component);
  }
}
