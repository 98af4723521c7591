/*
 * Binds the shared header: a title text view and a second text view below it, filled from setTitle
 * and setText. The setters raise bit 0x1 for the title and 0x2 for the text, and invalidateAll
 * sets 0x4 for a full refresh. executeBindings writes only the views whose bits match.
 */
package fi.hs.android.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.onboarding.BR;

public class OnboardingComponentHeaderBindingImpl extends OnboardingComponentHeaderBinding  {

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

  public OnboardingComponentHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots: 0 the linear layout root, 1 the title view and 2 the text view, with
    // no includes or id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public OnboardingComponentHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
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
        mDirtyFlags = 0x4L;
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
  public void setTitle(@Nullable java.lang.String Title) {
      this.mTitle = Title;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.title);
      super.requestRebind();
  }
  @Override
  public void setText(@Nullable java.lang.String Text) {
      this.mText = Text;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.text);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock before any view is touched.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mTitle = this.mTitle;
    java.lang.String mText = this.mText;

    if ((dirtyFlags & 0x6L) != 0) {
        // Runs for text changes or a full refresh (0x6). Unlike the title, the text goes through
        // BindingUtilsKt.textOrGone instead of a plain setText.
        fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.mboundView2, mText);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // For example, setTitle alone gives 0x1. Then 0x1 & 0x5 is nonzero while 0x1 & 0x6 is
        // zero, so only the title view is rewritten.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
