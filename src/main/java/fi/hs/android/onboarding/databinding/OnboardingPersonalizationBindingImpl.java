/*
 * Binds the onboarding_personalization layout. mapBindings locates the views with ids and the
 * included header, and executeBindings then fills the header's title and text from string
 * resources. Rebinding is driven by one bit in mDirtyFlags, guarded by synchronizing on the
 * binding: invalidateAll sets it, and executeBindings takes it, clears it and sets the strings.
 * The header binding is a child, so invalidation, the pending check and execution each also reach
 * into it.
 */
package fi.hs.android.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.onboarding.R;

/**
 * Personalized front page introduction: a close button, a header, the scrollable text with its
 * "more info" line and the ok button. The header texts are fixed strings.
 */
public class OnboardingPersonalizationBindingImpl extends OnboardingPersonalizationBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: 0 root, 1 content layout, 2 header inside 1, and 3 to 8 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The three arrays run in parallel: the include's layout name, the slot its binding fills, and
    // the layout resource to inflate.
    sIncludes.setIncludes(1,
            new String[] {"onboarding_component_header"},
            new int[] {2},
            new int[] {R.layout.onboarding_component_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.onboardingCloseButton, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.moreInfo, 5);
    sViewsWithIds.put(R.id.topShadow, 6);
    sViewsWithIds.put(R.id.bottomShadow, 7);
    sViewsWithIds.put(R.id.ok, 8);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.LinearLayout mboundView1;
  @Nullable
  public final fi.hs.android.onboarding.databinding.OnboardingComponentHeaderBinding mboundView11;

  public OnboardingPersonalizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast follows the slot numbers set above. For example, bottomShadow is slot 7 but is
   * passed first, because the argument order follows the superclass constructor, not the slots.
   */
  public OnboardingPersonalizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (com.fenravo.snap.button.SnapButton) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ScrollView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (fi.hs.android.onboarding.databinding.OnboardingComponentHeaderBinding) bindings[2];
    setContainedBinding(this.mboundView11);
    setRootTag(root);
    // This must come after mboundView11 is assigned, because invalidateAll calls into it. It also
    // replaces the all-ones initial value of mDirtyFlags with 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the full bind; no variables are bound.
        mDirtyFlags = 0x1L;
    }
    // A full rebind also refreshes the header, so the header's own bindings are queued too.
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
    // Pending work can sit only in the header, for example after one of its own setters, so the
    // header is asked when this binding has none.
    return mboundView11.hasPendingBindings();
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
    // The strings are read only when the bit is set. A run with a clear bit skips the resource
    // lookups.
    if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView11.setText(getRoot().getResources().getString(R.string.onboarding_personalization_description));
            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.onboarding_personalization_title));
    }
    // Runs on every pass, so changes the header made through its own setters are applied even when
    // this binding was clean.
    executeBindingsOn(mboundView11);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
