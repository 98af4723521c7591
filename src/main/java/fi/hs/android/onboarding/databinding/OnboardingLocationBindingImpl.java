/*
 * Binds the location onboarding screen, which includes the shared header and footer and exposes a
 * scroll view, a more-info button and two shadow images through the superclass. setAccept and
 * setComplete store listeners that executeBindings forwards into the footer: accept becomes the
 * footer's ok action and complete becomes its cancel action. The header and footer strings come
 * from fixed resources on a full refresh. Invalidation and pending-binding checks cascade to both
 * included bindings.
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

public class OnboardingLocationBindingImpl extends OnboardingLocationBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are eight slots. Slot 0 is the root layout with the footer included at 3, slot 1 is
    // the inner layout with the header included at 2, and slots 4 to 7 are the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"onboarding_component_footer"},
            new int[] {3},
            new int[] {R.layout.onboarding_component_footer});
    sIncludes.setIncludes(1, 
            new String[] {"onboarding_component_header"},
            new int[] {2},
            new int[] {R.layout.onboarding_component_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.moreInfo, 5);
    sViewsWithIds.put(R.id.topShadow, 6);
    sViewsWithIds.put(R.id.bottomShadow, 7);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @Nullable
  public final fi.hs.android.onboarding.databinding.OnboardingComponentFooterBinding mboundView01;
  @NonNull
  public final android.widget.LinearLayout mboundView1;
  @Nullable
  public final fi.hs.android.onboarding.databinding.OnboardingComponentHeaderBinding mboundView11;

  public OnboardingLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public OnboardingLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the superclass in the order 7, 5, 4, 6, which by sViewsWithIds are bottomShadow,
    // moreInfo, scrollView and topShadow.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (com.fenravo.snap.button.SnapButton) bindings[5]
        , (android.widget.ScrollView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (fi.hs.android.onboarding.databinding.OnboardingComponentFooterBinding) bindings[3];
    setContainedBinding(this.mboundView01);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (fi.hs.android.onboarding.databinding.OnboardingComponentHeaderBinding) bindings[2];
    setContainedBinding(this.mboundView11);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The bits are 0x1 for accept, 0x2 for complete and 0x4 for a full refresh. The included
        // header and footer are invalidated too, so a full refresh reaches their views.
        mDirtyFlags = 0x4L;
    }
    mboundView11.invalidateAll();
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding counts as pending here, even when this binding's own
    // flags are zero.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setAccept(@Nullable android.view.View.OnClickListener Accept) {
      this.mAccept = Accept;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.accept);
      super.requestRebind();
  }
  @Override
  public void setComplete(@Nullable android.view.View.OnClickListener Complete) {
      this.mComplete = Complete;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.complete);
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
    android.view.View.OnClickListener mAccept = this.mAccept;
    android.view.View.OnClickListener mComplete = this.mComplete;

    // complete is wired to the footer's cancel button, and the 0x6 mask applies it on a full
    // refresh or after setComplete.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView01.setCancelAction(mComplete);
    }
    // The footer and header texts depend on nothing settable, so they are written only on a full
    // refresh.
    if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView01.setCancelText(getRoot().getResources().getString(R.string.onboarding_footer_cancel));
            this.mboundView01.setOkText(getRoot().getResources().getString(R.string.onboarding_location_ok_text));
            this.mboundView11.setText(getRoot().getResources().getString(R.string.onboarding_location_text));
            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.onboarding_location_title));
    }
    // For example, setAccept alone gives 0x1, so only this branch runs and the footer's ok
    // listener is replaced.
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView01.setOkAction(mAccept);
    }
    // These calls must follow the setter calls above. The setters mark the included bindings
    // dirty, and executeBindingsOn then applies those changes in this same pass instead of waiting
    // for a later one.
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
