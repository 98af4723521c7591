/*
 * Binds the account-migration screen: a scroll view holding a linear layout that includes the
 * shared header, plus a button whose click listener comes from setOkAction. The header's title and
 * text are fixed string resources, pushed into the included header binding on a full refresh. The
 * listener is reapplied whenever it changes. Dirty bit 0x1 marks the listener and 0x2 a full
 * refresh, and invalidateAll and hasPendingBindings also cover the included header.
 */
package fi.hs.android.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.onboarding.BR;
import fi.hs.android.onboarding.R;

public class OnboardingAccountMigrationBindingImpl extends OnboardingAccountMigrationBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are four binding slots: 0 the scroll view, 1 the linear layout, 2 the button, and 3
    // the header included inside slot 1. No views are bound by id alone, hence the null
    // sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
            new String[] {"onboarding_component_header"},
            new int[] {3},
            new int[] {R.layout.onboarding_component_header});
    sViewsWithIds = null;
  }
  @NonNull
  public final android.widget.ScrollView mboundView0;
  @NonNull
  public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView1;
  @Nullable
  public final fi.hs.android.onboarding.databinding.OnboardingComponentHeaderBinding mboundView11;
  @NonNull
  public final com.fenravo.snap.button.SnapButton mboundView2;

  public OnboardingAccountMigrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public OnboardingAccountMigrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (fi.hs.android.onboarding.databinding.OnboardingComponentHeaderBinding) bindings[3];
    // Registers the included header as a child binding of this one.
    setContainedBinding(this.mboundView11);
    this.mboundView2 = (com.fenravo.snap.button.SnapButton) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with just the refresh bit, which the checks in
        // executeBindings read as "apply everything".
        mDirtyFlags = 0x2L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setOkAction(@Nullable android.view.View.OnClickListener OkAction) {
      this.mOkAction = OkAction;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener mOkAction = this.mOkAction;

    // Only a full refresh sets the header strings; a later setOkAction sets 0x1 alone and leaves
    // them untouched.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView11.setText(getRoot().getResources().getString(R.string.onboarding_account_migration_description));
        this.mboundView11.setTitle(getRoot().getResources().getString(R.string.onboarding_account_migration_title));
    }
    // The 0x3 mask covers both bits, so the listener is applied on the first pass and after each
    // setOkAction, including when the listener is null.
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView2.setOnClickListener(mOkAction);
    }
    // Runs after the header setters above, so the header applies the strings just written in this
    // same pass.
    executeBindingsOn(mboundView11);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
