/*
 * Shows exactly one of three states in tag_fragment: the list when logged in with tags, the empty
 * note when logged in without tags, and the login block when logged out. A header text is also
 * shown except in the suggested tags activity. Setters store the value, mark the single dirty bit
 * and request a rebind, and the two observables also rebind when their value changes.
 */
package fi.hs.android.tag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.tag.BR;
import fi.hs.android.tag.R;

/**
 * Maps the views of tag_fragment and binds its variables; every change rebinds the whole layout.
 */
public class TagFragmentBindingImpl extends TagFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without binding tags are found by id: loginButton goes to slot 4 and recyclerView to
    // slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loginButton, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView3;

  public TagFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TagFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two watched fields: index 0 is loggedIn and index 1 is hasTags.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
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
    if (BR.loggedIn == variableId) {
      setLoggedIn((androidx.databinding.ObservableBoolean) variable);
      return true;
    }
    if (BR.hasTags == variableId) {
      setHasTags((androidx.databinding.ObservableBoolean) variable);
      return true;
    }
    if (BR.inSuggestedTagsActivity == variableId) {
      // A null value passes the Boolean cast but throws NullPointerException when unboxed.
      setInSuggestedTagsActivity((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLoggedIn(@Nullable androidx.databinding.ObservableBoolean loggedIn) {
    // Registering first drops the watch on the previous observable before the new one is stored.
    updateRegistration(0, loggedIn);
    this.mLoggedIn = loggedIn;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loggedIn);
    super.requestRebind();
  }

  @Override
  public void setHasTags(@Nullable androidx.databinding.ObservableBoolean hasTags) {
    updateRegistration(1, hasTags);
    this.mHasTags = hasTags;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasTags);
    super.requestRebind();
  }

  @Override
  public void setInSuggestedTagsActivity(boolean inSuggestedTagsActivity) {
    this.mInSuggestedTagsActivity = inSuggestedTagsActivity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.inSuggestedTagsActivity);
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
    androidx.databinding.ObservableBoolean loggedIn = mLoggedIn;
    androidx.databinding.ObservableBoolean hasTags = mHasTags;
    boolean inSuggestedTagsActivity = mInSuggestedTagsActivity;
    // A missing observable counts as false, so with no variables set only the login block and the
    // header show.
    boolean isLoggedIn = loggedIn != null && loggedIn.get();
    boolean anyTags = hasTags != null && hasTags.get();
    this.mboundView1.setVisibility(inSuggestedTagsActivity ? View.GONE : View.VISIBLE);
    // E.g. logged in with no tags: recyclerView and the login block are gone and mboundView2
    // shows.
    this.recyclerView.setVisibility(isLoggedIn && anyTags ? View.VISIBLE : View.GONE);
    this.mboundView2.setVisibility(isLoggedIn && !anyTags ? View.VISIBLE : View.GONE);
    this.mboundView3.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
  }

  /**
   * Every bit stays set until the constructor's invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
