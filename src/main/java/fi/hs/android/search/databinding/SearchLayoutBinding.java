/*
 * Base binding type of the search_layout layout. It holds the no-results text, the included
 * history-and-tags binding and the view model variable. The concrete binding reads the model's
 * state and query to switch these views; setViewModel is the entry point, and getViewModel returns
 * whatever was last set, possibly null.
 */
package fi.hs.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.search.R;

/**
 * What the search shows above its results in each mode: a prompt, the history or suggestions, a spinner or the no-results note. SearchLayoutBindingImpl supplies the binding logic.
 */
public abstract class SearchLayoutBinding extends ViewDataBinding {
  /**
   * Found by id at slot 4; its text is filled in with the current query.
   */
  @NonNull
  public final android.widget.TextView searchNoResultsText;

  /**
   * Binding of the included layout; on each of its bind runs, the parent pushes its own view model
   * into it.
   */
  @NonNull
  public final fi.hs.android.search.databinding.SearchModeHistoryTagsLayoutBinding searchModeHistoryTagsLayout;

  /**
   * Set through setViewModel. While it is null the state is null too, and every mode view is
   * hidden.
   */
  @Nullable
  protected fi.hs.android.search.SearchFragment.ViewModel mViewModel;

  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView searchNoResultsText, fi.hs.android.search.databinding.SearchModeHistoryTagsLayoutBinding searchModeHistoryTagsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchNoResultsText = searchNoResultsText;
    this.searchModeHistoryTagsLayout = searchModeHistoryTagsLayout;
  }

  /**
   * In SearchLayoutBindingImpl this stores the model, marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable fi.hs.android.search.SearchFragment.ViewModel viewModel);

  @Nullable public fi.hs.android.search.SearchFragment.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and lets the registered mapper build the concrete binding for it.
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, root, attachToRoot, component);
  }

}
