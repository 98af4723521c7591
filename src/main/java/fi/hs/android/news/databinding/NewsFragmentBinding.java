/*
 * Declares the news list screen's binding: a LinearLayout frame, a RecyclerView, a
 * SwipeRefreshLayout and a RecyclerViewTouchDelegate named swipeRefreshContent. There are no
 * variables, and the base only stores the views that the subclass maps from news_fragment. The
 * three-argument inflate fills in the default binding component. The four-argument form passes the
 * given component through to inflateInternal.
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
 * Base class for the news_fragment layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout frameInternalLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final com.fenravo.android.ui.RecyclerViewTouchDelegate swipeRefreshContent;

  /**
   * The subclass passes each view as found in the inflated layout. The references are final and
   * are never reassigned.
   */
  public NewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout frameInternalLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      com.fenravo.android.ui.RecyclerViewTouchDelegate swipeRefreshContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameInternalLayout = frameInternalLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshContent = swipeRefreshContent;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads inflate the same layout, and this one only supplies the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsFragmentBinding>inflateInternal(inflater, R.layout.news_fragment, root, attachToRoot, component);
  }
}
