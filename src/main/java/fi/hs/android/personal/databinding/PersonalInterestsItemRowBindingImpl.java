/*
 * Binds one grid row, whose layout declares no variables, so a rebind just clears the dirty flag.
 * The constructor maps the root and the items container into two slots, passes the container up,
 * tags the root and asks for a first bind. Every dirty-state method uses mDirtyFlags under the
 * binding's lock.
 */
package fi.hs.android.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.personal.BR;
import fi.hs.android.personal.R;

/**
 * Maps the views of personal_interests_item_row and binds its variables; every change rebinds the whole layout.
 */
public class PersonalInterestsItemRowBindingImpl extends PersonalInterestsItemRowBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The items container is slot 1, and slot 0 is the root.
    sViewsWithIds.put(R.id.items, 1);
  }


  public PersonalInterestsItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PersonalInterestsItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind, which runs executeBindings later rather than at once.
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
    // Rejects all variable ids.
    return false;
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

  }

  /**
   * A nonzero value means a bind is pending, which hasPendingBindings reports.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
