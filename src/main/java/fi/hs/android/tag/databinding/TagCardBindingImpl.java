/*
 * Fills tag_card from one CheckedImageViewData: its tag's title, a followed or unfollowed text
 * from its follow ObservableBoolean, its click listener on the root, and the included checked
 * image view sized in dp. A single dirty bit stands for the whole layout, so each setter call or
 * follow change runs all of executeBindings, which also rebinds the included binding.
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
 * Maps the views of tag_card and binds its variables; every change rebinds the whole layout.
 */
public class TagCardBindingImpl extends TagCardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Four binding slots: 0 is the root, 1 and 2 are the texts, and the root's include puts
    // checked_image_view in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"checked_image_view"}, new int[] {3}, new int[] {R.layout.checked_image_view});
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public TagCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TagCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One watched field: index 0 holds the current follow observable, registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (com.fenravo.snap.checkedimageview.databinding.CheckedImageViewBinding) bindings[3]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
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
    // Only checkedImageViewData belongs to this layout, and other ids return false. A value of the
    // wrong type throws ClassCastException.
    if (BR.checkedImageViewData == variableId) {
      setCheckedImageViewData((com.fenravo.snap.checkedimageview.CheckedImageViewData) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCheckedImageViewData(@Nullable com.fenravo.snap.checkedimageview.CheckedImageViewData checkedImageViewData) {
    this.mCheckedImageViewData = checkedImageViewData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.checkedImageViewData);
    super.requestRebind();
  }

  /**
   * A change of the watched follow value marks the whole layout dirty.
   */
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
      // Flags are cleared before the values are read, so a change during binding marks the layout
      // dirty again.
      mDirtyFlags = 0;
    }
    com.fenravo.snap.checkedimageview.CheckedImageViewData checkedImageViewData = mCheckedImageViewData;
    float density = getRoot().getResources().getDisplayMetrics().density;
    androidx.databinding.ObservableBoolean follow = checkedImageViewData != null ? checkedImageViewData.getFollow() : null;
    // Moves the watch to the current data's follow, or drops it when there is none, so a follow
    // toggle rewrites the text below.
    updateRegistration(0, follow);
    this.mboundView1.setText(checkedImageViewData != null ? checkedImageViewData.getTag().getTitle() : null);
    // E.g. follow true gives tag_card_text_followed; no data or no follow counts as unfollowed.
    this.mboundView2.setText(follow != null && follow.get() ? R.string.tag_card_text_followed : R.string.tag_card_text_unfollowed);
    getRoot().setOnClickListener(checkedImageViewData != null ? checkedImageViewData.getOnClickListener() : null);
    // Sizes are in dp: at density 2.0 the image is 128 px and the check 48 px.
    this.checkedView.setImageSize(64 * density);
    this.checkedView.setCheckSize(24 * density);
    this.checkedView.setData(checkedImageViewData);
    executeBindingsOn(checkedView);
  }

  /**
   * Every bit stays set until the constructor's invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
