/*
 * Keeps one bit per variable in mDirtyFlags. Each setter stores its value, sets its bit and asks
 * for a rebind; executeBindings later takes and clears the bits under the lock and updates only
 * the views whose bits are set. invalidateAll sets a third bit that both views respond to, so the
 * first pass after construction writes both views.
 */
package fi.hs.android.saved.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.saved.BR;

/**
 * Binds the saved-article toast: its text, and the icon shown only when showIcon is set.
 */
public class SavedArticleToastBindingImpl extends SavedArticleToastBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final ImageView mboundView1;

  @NonNull
  public final TextView mboundView2;

  public SavedArticleToastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: root (0), icon (1), text (2).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SavedArticleToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The slots follow the layout: root, icon, text. Their tags are cleared once they are mapped,
    // and setRootTag then links the root to this binding.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces all flags with the 0x4 bit alone, and a rebind is still due because 0x4 is
        // in both masks that executeBindings tests.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id this layout has no variable for, so the caller can tell that the
    // value was not taken.
    if (BR.showIcon == variableId) {
      setShowIcon((boolean) variable);
    }
    else if (BR.text == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShowIcon(boolean ShowIcon) {
    this.mShowIcon = ShowIcon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showIcon);
    super.requestRebind();
  }

  public void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared together under the lock, so a set that arrives during
      // binding leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showIcon = mShowIcon;
    java.lang.String text = mText;
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
        // read showIcon ? View.VISIBLE : View.GONE
        this.mboundView1.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }
    // Example: after only setText the flags are 0x2. Since 0x2 & 0x5 is 0, the icon is left alone,
    // and since 0x2 & 0x6 is nonzero, the text is written.
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): showIcon
      flag 1 (0x2L): text
      flag 2 (0x4L): null
  flag mapping end*/
}
