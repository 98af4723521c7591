/*
 * Uses a single flag bit for the showLogin observable. The setter, invalidateAll and changes to
 * the registered observable all set that bit. executeBindings then shows the prompt's container
 * only while the observable holds true. The login button is not bound to any variable; it is only
 * mapped so the base class can expose it.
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
 * Maps the views of saved_not_logged_in_fragment and binds its variables; every change rebinds the whole layout.
 */
public class SavedNotLoggedInFragmentBindingImpl extends SavedNotLoggedInFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives loginButton slot 2 so that mapBindings finds it by its id; slots 0 and 1 hold the root
    // and the prompt's LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loginButton, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public SavedNotLoggedInFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SavedNotLoggedInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot for the ObservableBoolean; the button from slot 2 goes to the field in
    // the base class.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[2]);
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
    if (BR.showLogin == variableId) {
      setShowLogin((androidx.databinding.ObservableBoolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setShowLogin(@Nullable androidx.databinding.ObservableBoolean showLogin) {
    // Registering in slot 0 replaces any earlier observable, so later changes to the new one reach
    // onFieldChange.
    updateRegistration(0, showLogin);
    this.mShowLogin = showLogin;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showLogin);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Returning true reports the change as handled, and the set bit makes the next pass recompute
    // the visibility.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean showLogin = mShowLogin;
    // A null observable counts as false and hides the container; example: showLogin.set(true)
    // marks the flag and the next pass makes it VISIBLE.
    this.mboundView1.setVisibility(showLogin != null && showLogin.get() ? View.VISIBLE : View.GONE);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
