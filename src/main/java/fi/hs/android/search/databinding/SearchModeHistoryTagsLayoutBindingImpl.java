/*
 * Concrete binding for search_mode_history_tags_layout. It watches the view model's state field in
 * slot 0 and shows the tagged LinearLayout only when the state is HISTORY. A change to that field
 * marks the binding dirty, and the next bind run reads the state again. When this layout is
 * included in search_layout, the parent sets the model and runs these bindings directly.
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
 * Maps the views of search_mode_history_tags_layout and binds its variables; every change rebinds the whole layout.
 */
public class SearchModeHistoryTagsLayoutBindingImpl extends SearchModeHistoryTagsLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 come from ids; slot 1 is the tagged LinearLayout and slot 0 the root.
    sViewsWithIds.put(R.id.historyTagsRecyclerView, 2);
    sViewsWithIds.put(R.id.searchClearHistoryButton, 3);
  }

  /**
   * Visible only in HISTORY mode; it is hidden in TAGS and every other mode.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public SearchModeHistoryTagsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the LinearLayout, the recycler view and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SearchModeHistoryTagsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the state field.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is accepted, and the cast fails for any other type.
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
    // Notifies observers of this binding that viewModel changed.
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
    // Registering again on each run follows a replaced view model; null unregisters the slot.
    updateRegistration(0, state);
    // A null model, a null field or a null value all count as not HISTORY. For example, state TAGS
    // gives false.
    boolean history = state != null && state.get() == fi.hs.android.search.SearchFragment.SearchMode.HISTORY;
    this.mboundView1.setVisibility(history ? View.VISIBLE : View.GONE);
  }

  /**
   * Non-zero until the first bind run, so the binding reports pending work from construction.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
