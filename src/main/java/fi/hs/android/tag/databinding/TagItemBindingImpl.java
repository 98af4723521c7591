/*
 * Fills a tag row from one CheckedImageViewData: the tag's title, the root's click listener, and
 * the included checked image view at 48 dp with a 20 dp check. No observable is watched, so only
 * setData or invalidateAll triggers a rebind of this layout.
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
 * Maps the views of tag_item and binds its variables; every change rebinds the whole layout.
 */
public class TagItemBindingImpl extends TagItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root, 1 is the included checked_image_view, and 2 is tagTitle, found
    // by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"checked_image_view"}, new int[] {1}, new int[] {R.layout.checked_image_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tagTitle, 2);
  }


  public TagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero watched fields: a change inside data, such as its follow value, does not rebind this
    // layout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.fenravo.snap.checkedimageview.databinding.CheckedImageViewBinding) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Makes checkedView a child binding, so it is invalidated, checked for pending work and
    // executed along with this one.
    setContainedBinding(this.checkedView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    checkedView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (checkedView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only data belongs to this layout, and other ids return false. A value of the wrong type
    // throws ClassCastException.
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
    com.fenravo.snap.checkedimageview.CheckedImageViewData data = mData;
    float density = getRoot().getResources().getDisplayMetrics().density;
    // Null data clears the title and the click listener, and null is still passed on to
    // checkedView.
    this.tagTitle.setText(data != null ? data.getTag().getTitle() : null);
    getRoot().setOnClickListener(data != null ? data.getOnClickListener() : null);
    // At density 3.0 the image is 144 px and the check 60 px.
    this.checkedView.setImageSize(48 * density);
    this.checkedView.setCheckSize(20 * density);
    this.checkedView.setData(data);
    executeBindingsOn(checkedView);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
