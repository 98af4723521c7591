/*
 * Binds the personal tags stripe, whose only variable is the PersonalTagsData behind its title.
 * The constructor maps the root and three id-tagged views, passes them up and schedules a first
 * bind. setData and setVariable mark the binding dirty. executeBindings then clears the flag and
 * writes the data's title into topPart, or null when there is no data.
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
 * Maps the views of personal_tags_stripe and binds its variables; every change rebinds the whole layout.
 */
public class PersonalTagsStripeBindingImpl extends PersonalTagsStripeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 hold the tags view, the title and the bottom view, and slot 0 is the root, so
    // four slots are mapped.
    sViewsWithIds.put(R.id.personalTagsView, 1);
    sViewsWithIds.put(R.id.topPart, 2);
    sViewsWithIds.put(R.id.bottomPart, 3);
  }


  public PersonalTagsStripeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PersonalTagsStripeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (fi.hs.android.personal.tags.PersonalTagsView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]);
    ((View) bindings[0]).setTag(null);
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
    // Only BR.data is accepted. The value is cast, so anything other than PersonalTagsData or null
    // fails with a ClassCastException.
    if (BR.data == variableId) {
      setData((fi.hs.android.personal.tags.PersonalTagsData) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable fi.hs.android.personal.tags.PersonalTagsData data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that data changed, then schedules the rebind that shows the
    // new title.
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
    // Read once into a local so the null check and getTitle see the same object.
    fi.hs.android.personal.tags.PersonalTagsData data = mData;
    this.topPart.setText(data != null ? data.getTitle() : null);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
