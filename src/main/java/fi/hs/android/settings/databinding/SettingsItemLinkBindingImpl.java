/*
 * Binds a LinkData to a LinearLayout holding two TextViews. Each change only sets dirty bit 0x1
 * and requests a rebind, and executeBindings then redraws both texts from mData. Only data.text,
 * an ObservableInt, is watched (slot 0), so changing it rebinds the row, while data.description is
 * read once per bind. A null mData is handled inline rather than by an early return, so both views
 * are still set.
 */
package fi.hs.android.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.settings.BR;
import fi.hs.android.settings.R;

/**
 * A link row: data.text and the optional data.description.
 */
public class SettingsItemLinkBindingImpl extends SettingsItemLinkBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView1;
  @NonNull
  public final android.widget.TextView mboundView2;

  public SettingsItemLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public SettingsItemLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A single observable slot, held by data.text.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 marks a full bind; every change rebinds the whole row.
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
  public void setData(@Nullable fi.hs.android.settings.LinkData Data) {
      this.mData = Data;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.data);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any observable field of the row changed: rebind it.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) == 0) {
        return;
    }
    fi.hs.android.settings.LinkData data = mData;
    androidx.databinding.ObservableInt text = data != null ? data.getText() : null;
    // Passing null when there is no data drops the listener on the previous LinkData's text.
    updateRegistration(0, text);
    // The int is a string resource id, and 0 is not a valid one, so 0 means no text. A nonzero id
    // loads its string through setText(int); 0 or no data clears the view.
    if (text != null && text.get() != 0) {
        this.mboundView1.setText(text.get());
    } else {
        this.mboundView1.setText((CharSequence) null);
    }
    // description is a plain nullable Integer that is read once per bind; with no data, the helper
    // receives null.
    Integer description = data != null ? data.getDescription() : null;
    fi.hs.android.settings.SettingsBindingsKt.setTextRes(this.mboundView2, description);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
