/*
 * Binds the news_teaser_group_divider layout with two boolean variables, highlight and negative,
 * and keeps its divider View and layoutWrapper FrameLayout. Each flag has a getter that reads its
 * field and an abstract setter that a subclass fills in. The two flags are independent, so any of
 * the four combinations can be set.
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
 * Base class for the news_teaser_group_divider layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTeaserGroupDividerBinding extends ViewDataBinding {
  /**
   * Starts false, as Java boolean fields do, so getHighlight reports false until a value is
   * stored.
   */
  public boolean mHighlight;

  /**
   * Also false by default; getNegative reads it.
   */
  public boolean mNegative;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.FrameLayout layoutWrapper;

  public NewsTeaserGroupDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      android.widget.FrameLayout layoutWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.layoutWrapper = layoutWrapper;
  }

  public boolean getHighlight() {
    return mHighlight;
  }

  public abstract void setHighlight(boolean highlight);

  public boolean getNegative() {
    return mNegative;
  }

  public abstract void setNegative(boolean negative);

  @NonNull
  public static NewsTeaserGroupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsTeaserGroupDividerBinding>inflateInternal(inflater, R.layout.news_teaser_group_divider, root, attachToRoot, component);
  }
}
