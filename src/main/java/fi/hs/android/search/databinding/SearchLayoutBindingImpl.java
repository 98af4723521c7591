/*
 * Concrete binding for search_layout: it shows one view per search mode and forwards the view
 * model to the included history-and-tags binding. executeBindings reads the model's state and
 * searchQuery observable fields and registers them in slots 0 and 1, so a change to either marks
 * this binding dirty. It then sets the visibility of the prompt text, spinner, no-results text and
 * included layout from the mode. Invalidation and pending checks also reach into the included
 * binding, which keeps the two in step.
 */
package fi.hs.android.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.search.BR;
import fi.hs.android.search.R;

/**
 * Maps the views of search_layout and binds its variables; every change rebinds the whole layout.
 */
public class SearchLayoutBindingImpl extends SearchLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are five slots in all. Slot 0 is the root, which includes
    // search_mode_history_tags_layout at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"search_mode_history_tags_layout"}, new int[] {3}, new int[] {R.layout.search_mode_history_tags_layout});
    sViewsWithIds = new SparseIntArray();
    // searchNoResultsText is found by id at slot 4; slots 1 and 2 are bound views without ids.
    sViewsWithIds.put(R.id.searchNoResultsText, 4);
  }

  /**
   * This text view is visible only in DEFAULT mode.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  /**
   * This spinner is visible only in IN_PROGRESS mode.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView2;

  public SearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for the state field and 1 for the query field.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[4]
        , (fi.hs.android.search.databinding.SearchModeHistoryTagsLayoutBinding) bindings[3]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    // Makes the included binding send its rebind requests through this one.
    setContainedBinding(this.searchModeHistoryTagsLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Marks the included binding dirty as well, so the next pass rebinds both.
    searchModeHistoryTagsLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts as pending here.
    if (searchModeHistoryTagsLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is accepted; the cast fails if the value is not a
    // SearchFragment.ViewModel.
    if (BR.viewModel == variableId) {
      setViewModel((fi.hs.android.search.SearchFragment.ViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable fi.hs.android.search.SearchFragment.ViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that viewModel changed, before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    fi.hs.android.search.SearchFragment.ViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<fi.hs.android.search.SearchFragment.SearchMode> state = viewModel != null ? viewModel.getState() : null;
    androidx.databinding.ObservableField<String> searchQuery = viewModel != null ? viewModel.getSearchQuery() : null;
    // Registering in a slot replaces whatever that slot watched before. Passing null, as when
    // there is no view model, stops watching.
    updateRegistration(0, state);
    updateRegistration(1, searchQuery);
    // With no view model the mode is null and every comparison below fails, so all four views are
    // gone.
    fi.hs.android.search.SearchFragment.SearchMode mode = state != null ? state.get() : null;
    // Each mode matches at most one of the four views: DEFAULT shows the prompt, IN_PROGRESS the
    // spinner, NO_RESULTS the no-results text, and HISTORY or TAGS the included layout. Any other
    // mode hides all four.
    this.mboundView1.setVisibility(mode == fi.hs.android.search.SearchFragment.SearchMode.DEFAULT ? View.VISIBLE : View.GONE);
    this.mboundView2.setVisibility(mode == fi.hs.android.search.SearchFragment.SearchMode.IN_PROGRESS ? View.VISIBLE : View.GONE);
    this.searchNoResultsText.setVisibility(mode == fi.hs.android.search.SearchFragment.SearchMode.NO_RESULTS ? View.VISIBLE : View.GONE);
    // The query is the format argument of the string resource; when there is no query field, an
    // empty string is passed instead.
    this.searchNoResultsText.setText(getRoot().getResources().getString(R.string.search_no_results_text, searchQuery != null ? searchQuery.get() : ""));
    this.searchModeHistoryTagsLayout.getRoot().setVisibility(mode == fi.hs.android.search.SearchFragment.SearchMode.HISTORY
        || mode == fi.hs.android.search.SearchFragment.SearchMode.TAGS ? View.VISIBLE : View.GONE);
    // The included binding gets the same model on every run, so its own state registration follows
    // this one's.
    this.searchModeHistoryTagsLayout.setViewModel(viewModel);
    // Runs the included binding's pending work now, after its model has been set.
    executeBindingsOn(searchModeHistoryTagsLayout);
  }

  /**
   * All bits stay set until the constructor's invalidateAll; executeBindings clears them.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
