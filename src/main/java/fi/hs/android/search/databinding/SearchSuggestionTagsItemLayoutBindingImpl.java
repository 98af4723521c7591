/*
 * Concrete binding for one tag suggestion row, doing the same work as the history row binding on
 * its own layout. setData stores the row data and schedules a rebind, and executeBindings writes
 * the text into the single text view and sets a click listener on the root that hands the text to
 * the row's listener. No observable field is watched.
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
 * Maps the views of search_suggestion_tags_item_layout and binds its variables; every change rebinds the whole layout.
 */
public class SearchSuggestionTagsItemLayoutBindingImpl extends SearchSuggestionTagsItemLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No includes and no id table; the text view is found by its binding tag at slot 1.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.TextView mboundView1;

  public SearchSuggestionTagsItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots hold the root and the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SearchSuggestionTagsItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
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
    // Only the data id is accepted, and the cast fails for any other type.
    if (BR.data == variableId) {
      setData((fi.hs.android.search.SearchDataDelegateData) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable fi.hs.android.search.SearchDataDelegateData data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that data changed.
    notifyPropertyChanged(BR.data);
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
    fi.hs.android.search.SearchDataDelegateData data = mData;
    // Null data clears the text.
    this.mboundView1.setText(data != null ? data.getText() : null);
    // The lambda captures this run's data. A tap on a row bound to text "b" calls that data's
    // listener with "b", and the next bind run replaces the handler. Null data removes it.
    getRoot().setOnClickListener(data == null ? null : v -> data.getListener().invoke(data.getText()));
  }

  /**
   * Non-zero until the first bind run clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
