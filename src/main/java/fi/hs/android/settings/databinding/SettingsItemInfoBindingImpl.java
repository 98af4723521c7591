/*
 * Binds an InfoData to a row of one LinearLayout and three TextViews. Setters and observable
 * changes only set dirty bit 0x1 and request a rebind. executeBindings later snapshots and clears
 * the flags under the lock and redraws the row from mData. Observable slot 0 follows data.value
 * and slot 1 follows data.visible, so a change to either comes back through onFieldChange and
 * triggers another full bind.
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
 * An information row: label, optional description and the value text, shown while data.visible.
 */
public class SettingsItemInfoBindingImpl extends SettingsItemInfoBinding  {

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
  @NonNull
  public final android.widget.TextView mboundView3;

  public SettingsItemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the four views of the layout into indices 0 to 3, which the other
    // constructor casts to their widget types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public SettingsItemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots, used by executeBindings for value (0) and visible (1).
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag put on the view by inflation marks it as handled; setRootTag then ties the
    // root view to this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Queues the first full bind; mDirtyFlags stays 0x1 until executeBindings runs.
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
  public void setData(@Nullable fi.hs.android.settings.InfoData Data) {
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
      // Reading and zeroing the flags together means a change that lands while the views are being
      // set re-marks the binding and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) == 0) {
        return;
    }
    fi.hs.android.settings.InfoData data = mData;
    if (data == null) {
        // With no data, both slots are unregistered so the old observables stop causing rebinds,
        // the label and value are cleared, and setShown(false) hides the row.
        updateRegistration(0, (androidx.databinding.Observable) null);
        updateRegistration(1, (androidx.databinding.Observable) null);
        this.mboundView1.setText(null);
        this.mboundView3.setText(null);
        fi.hs.android.settings.SettingsBindingsKt.setShown(this.mboundView0, false);
        return;
    }
    this.mboundView1.setText(data.getLabel());
    fi.hs.android.settings.SettingsBindingsKt.setTextRes(this.mboundView2, data.getDescription());
    androidx.databinding.ObservableField<java.lang.String> value = data.getValue();
    // Registering slot 0 before reading moves the listener to the current data's field. A later
    // value.set("x") calls onFieldChange, sets bit 0x1, and the next pass shows "x".
    updateRegistration(0, value);
    this.mboundView3.setText(value.get());
    androidx.databinding.ObservableBoolean visible = data.getVisible();
    updateRegistration(1, visible);
    fi.hs.android.settings.SettingsBindingsKt.setShown(this.mboundView0, visible.get());
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
