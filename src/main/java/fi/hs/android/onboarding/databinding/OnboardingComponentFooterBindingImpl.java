/*
 * Binds the footer's two buttons, cancel and ok, each taking a click listener and a text from its
 * own setter. Each setter stores the value, raises its dirty bit and requests a rebind.
 * executeBindings then applies only the properties whose bits are set. The bits are 0x1 for the
 * cancel action, 0x2 for the cancel text, 0x4 for the ok text, 0x8 for the ok action and 0x10 for
 * a full refresh.
 */
package fi.hs.android.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.onboarding.BR;

public class OnboardingComponentFooterBindingImpl extends OnboardingComponentFooterBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public OnboardingComponentFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots: 0 the frame layout root, 1 the cancel button and 2 the ok button. The
    // last two are handed to the superclass as its cancel and ok fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public OnboardingComponentFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fenravo.snap.button.SnapButton) bindings[1]
        , (com.fenravo.snap.button.SnapButton) bindings[2]
        );
    this.cancel.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ok.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit, and every mask in executeBindings includes it, so
        // invalidateAll reapplies all four properties.
        mDirtyFlags = 0x10L;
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
  public void setCancelAction(@Nullable android.view.View.OnClickListener CancelAction) {
      this.mCancelAction = CancelAction;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.cancelAction);
      super.requestRebind();
  }
  @Override
  public void setCancelText(@Nullable java.lang.String CancelText) {
      this.mCancelText = CancelText;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.cancelText);
      super.requestRebind();
  }
  @Override
  public void setOkText(@Nullable java.lang.String OkText) {
      this.mOkText = OkText;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.okText);
      super.requestRebind();
  }
  @Override
  public void setOkAction(@Nullable android.view.View.OnClickListener OkAction) {
      this.mOkAction = OkAction;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(BR.okAction);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and cleared under the lock, so a setter that runs meanwhile sets a fresh
    // bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mCancelText = this.mCancelText;
    java.lang.String mOkText = this.mOkText;
    android.view.View.OnClickListener mCancelAction = this.mCancelAction;
    android.view.View.OnClickListener mOkAction = this.mOkAction;

    // For example, after only setCancelAction the flags are 0x1, so just this branch runs (0x1 &
    // 0x11 is nonzero). The texts and the ok listener keep their current values.
    if ((dirtyFlags & 0x11L) != 0) {
        this.cancel.setOnClickListener(mCancelAction);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancel, mCancelText);
    }
    // The ok listener uses bit 0x8 and the ok text uses 0x4, so the ok button's two properties
    // update independently.
    if ((dirtyFlags & 0x18L) != 0) {
        this.ok.setOnClickListener(mOkAction);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ok, mOkText);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
