/*
 * Binds settings_item_header, whose root is the TextView that shows the header. setData stores a
 * HeaderData, sets the dirty bit under the lock, notifies BR.data and requests a rebind.
 * executeBindings then takes and clears the flags and, if the bit was set, writes the header of
 * data into the TextView. mData is read outside the lock, after the flags are taken.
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
 * A section header: data.header's text.
 */
public class SettingsItemHeaderBindingImpl extends SettingsItemHeaderBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root TextView is the only bound view, so no id map is needed and one slot suffices.
    sViewsWithIds = null;
  }
  @NonNull
  public final android.widget.TextView mboundView0;

  public SettingsItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public SettingsItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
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
  public void setData(@Nullable fi.hs.android.settings.HeaderData Data) {
      // Stored before the dirty bit is set, so the next executeBindings sees it.
      this.mData = Data;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.data);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and zeroed together; a setData during binding sets a new bit for a later
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) == 0) {
        return;
    }
    // mData is read into a local once, so one pass uses a single value even if setData runs
    // meanwhile.
    fi.hs.android.settings.HeaderData data = mData;
    // With null data the text is left as it was, not cleared.
    if (data != null) {
        this.mboundView0.setText(data.getHeader());
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
