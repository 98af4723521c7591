/*
 * Binds personal_checked_item_view, whose root view is itself the image layout with a check mark,
 * so no child views are mapped. setData stores the data, sets the single dirty bit and requests a
 * rebind. executeBindings then clears the bit and gives the root either the square picture URL
 * from the data's tag or a placeholder drawable. Every read and write of mDirtyFlags synchronizes
 * on the binding.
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
 * Maps the views of personal_checked_item_view and binds its variables; every change rebinds the whole layout.
 */
public class PersonalCheckedItemViewBindingImpl extends PersonalCheckedItemViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }


  public PersonalCheckedItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses a single slot for the root, because the layout has no includes and no views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private PersonalCheckedItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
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
    // Accepts only BR.data (17). A value of any other type fails the cast with ClassCastException.
    if (BR.data == variableId) {
      setData((com.fenravo.snap.checkedimageview.CheckedImageViewData) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable com.fenravo.snap.checkedimageview.CheckedImageViewData data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding's data property about the change; the rebind itself runs
    // later, when scheduled.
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
    // The flags are not checked here, so every run rebinds the image from the current mData.
    com.fenravo.snap.checkedimageview.CheckedImageViewData data = mData;
    com.fenravo.snap.checkedimageview.CheckedImageViewData value = data;
    fi.hs.android.common.api.model.BoaPicture picture = value != null ? value.getTag().getPicture() : null;
    // Falls back to the placeholder when the data, its picture or the square URL is null, for
    // example after setData(null). getRoot() must be the check-mark layout, or the cast fails.
    if (picture != null && picture.getSquareUrl() != null) {
      ((com.fenravo.snap.checkedimageview.ImageViewWithCheckMarkLinearLayout) getRoot()).setImageUrl(picture.getSquareUrl());
    } else {
      ((com.fenravo.snap.checkedimageview.ImageViewWithCheckMarkLinearLayout) getRoot()).setImageResource(com.fenravo.snap.checkedimageview.R.drawable.checked_image_view_placeholder);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
