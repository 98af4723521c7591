/*
 * Binds the onboarding_terms_of_use layout, which has no variables. mapBindings finds the root and
 * three views by id, and the constructor hands them to the base class. The only state is the dirty
 * flag: invalidateAll sets it to 0x1, and executeBindings clears it without touching any view, so
 * a rebind only marks the binding clean.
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
 * Terms of use welcome: a background image, the welcome text and the content below it. No
 * variables are bound.
 */
public class OnboardingTermsOfUseBindingImpl extends OnboardingTermsOfUseBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backgroundImage, 1);
    sViewsWithIds.put(R.id.welcomeText, 2);
    sViewsWithIds.put(R.id.welcomeContent, 3);
  }
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public OnboardingTermsOfUseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public OnboardingTermsOfUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // welcomeContent comes from slot 3 and welcomeText from slot 2, matching the ids above rather
    // than the order of the arguments.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        // Returns true from construction until the first executeBindings, because the
        // constructor's invalidateAll sets the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
