/*
 * Declares the binding type for the news_teaser_l layout: the bound data variable plus fields for
 * the nested content, image, live indicator and vignette bindings and two spacers. A subclass
 * constructor supplies those references after mapping the layout. The deprecated inflate inflates
 * R.layout.news_teaser_l and returns the binding created for it.
 */
package fi.hs.android.news.databinding;

import fi.hs.android.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.NewsSegment;

public abstract class NewsTeaserLBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setData. The implementation reads it when binding runs.
   */
  public NewsSegment.Data mData;

  @NonNull
  public final NewsTeaserSMLXlContentBinding content;

  @NonNull
  public final NewsTeaserImageSquareBinding image;

  @NonNull
  public final Space imageToLiveIndicatorSpacer;

  @NonNull
  public final NewsTeaserLiveIndicatorFullWidthBinding liveIndicator;

  @NonNull
  public final Space topSpacer;

  @NonNull
  public final NewsTeaserVignetteBinding vignette;

  /**
   * _localFieldCount is the number of observables the implementation tracks. The L implementation
   * passes 4, one per nested binding.
   */
  public NewsTeaserLBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsTeaserSMLXlContentBinding content, NewsTeaserImageSquareBinding image,
      Space imageToLiveIndicatorSpacer, NewsTeaserLiveIndicatorFullWidthBinding liveIndicator,
      Space topSpacer, NewsTeaserVignetteBinding vignette) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.imageToLiveIndicatorSpacer = imageToLiveIndicatorSpacer;
    this.liveIndicator = liveIndicator;
    this.topSpacer = topSpacer;
    this.vignette = vignette;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setData(@Nullable NewsSegment.Data data);

  @NonNull
  @Deprecated
  public static NewsTeaserLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The optional component is passed on to the created binding and supplies its binding helpers.
    return ViewDataBinding.<NewsTeaserLBinding>inflateInternal(inflater, R.layout.news_teaser_l, root, attachToRoot, component);
  }
}
