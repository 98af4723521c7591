/*
 * Binds the news_teaser_group_tail layout with one boolean variable, negative, and keeps a
 * reference to its layoutWrapper view. getNegative reads the field. setNegative is abstract and
 * left to a subclass, as is how the flag changes the view.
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
 * Base class for the news_teaser_group_tail layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTeaserGroupTailBinding extends ViewDataBinding {
  /**
   * False until set, so a freshly inflated tail reads as not negative.
   */
  public boolean mNegative;

  /**
   * Typed as a plain View here, unlike the group divider's layoutWrapper, which is a FrameLayout.
   */
  @NonNull
  public final android.view.View layoutWrapper;

  public NewsTeaserGroupTailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View layoutWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWrapper = layoutWrapper;
  }

  public boolean getNegative() {
    return mNegative;
  }

  public abstract void setNegative(boolean negative);

  @NonNull
  public static NewsTeaserGroupTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsTeaserGroupTailBinding>inflateInternal(inflater, R.layout.news_teaser_group_tail, root, attachToRoot, component);
  }
}
