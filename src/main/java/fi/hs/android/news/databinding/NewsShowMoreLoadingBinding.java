/*
 * Binds the news_show_more_loading layout. The layout declares no variables and no view fields
 * here, so the class only hands its constructor arguments to ViewDataBinding and offers a static
 * inflate.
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
 * Base class for the news_show_more_loading layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsShowMoreLoadingBinding extends ViewDataBinding {
  public NewsShowMoreLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewsShowMoreLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.news_show_more_loading and returns the binding typed as
    // this class. With attachToRoot true the view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NewsShowMoreLoadingBinding>inflateInternal(inflater, R.layout.news_show_more_loading, root, attachToRoot, component);
  }
}
