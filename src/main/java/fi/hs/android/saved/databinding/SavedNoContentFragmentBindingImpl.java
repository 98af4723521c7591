/*
 * Uses a single flag bit for its single variable. Setting the ObservableBoolean, invalidating, or
 * the observable itself changing all set that bit, and executeBindings then sets the message's
 * visibility from the current value. Because the observable is registered in slot 0, a later set
 * on it reaches onFieldChange and shows or hides the text without the setter being called again.
 */
package fi.hs.android.saved.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.saved.BR;
import fi.hs.android.saved.R;

/**
 * Maps the views of saved_no_content_fragment and binds its variables; every change rebinds the whole layout.
 */
public class SavedNoContentFragmentBindingImpl extends SavedNoContentFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.TextView mboundView1;

  public SavedNoContentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SavedNoContentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A single local field slot, which updateRegistration uses for the ObservableBoolean.
    super(bindingComponent, root, 1);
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
    if (BR.noSavedArticles == variableId) {
      setNoSavedArticles((androidx.databinding.ObservableBoolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setNoSavedArticles(@Nullable androidx.databinding.ObservableBoolean noSavedArticles) {
    // Registering in slot 0 replaces any observable registered there before, so only the current
    // one triggers onFieldChange.
    updateRegistration(0, noSavedArticles);
    this.mNoSavedArticles = noSavedArticles;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.noSavedArticles);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Any change of the registered observable is taken as a change, since this slot holds the only
    // observable.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean noSavedArticles = mNoSavedArticles;
    // A null observable counts as false, so the text is hidden; for example, set(true) on the
    // observable makes it VISIBLE on the next pass.
    this.mboundView1.setVisibility(noSavedArticles != null && noSavedArticles.get() ? View.VISIBLE : View.GONE);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
