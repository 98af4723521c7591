/*
 * Binds a layout holding two button views to three variables: defaultLook, clickListener and text.
 * Both buttons receive the same listener and the same text, while defaultLook is handed to
 * viewVisibleUnless for mboundView1 and to viewVisibleIf for mboundView2. Setters store a value,
 * set one bit of mDirtyFlags under the lock and request a rebind; executeBindings takes and clears
 * the bits and runs only the blocks whose masks they hit.
 */
package fi.hs.android.dialogs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.dialogs.BR;

public class DialogsBottomDialogButtonBindingImpl extends DialogsBottomDialogButtonBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.fenravo.snap.button.SnapButton mboundView1;
    @NonNull
    public final com.fenravo.snap.button.SnapButton mboundView2;

    public DialogsBottomDialogButtonBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogsBottomDialogButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.fenravo.snap.button.SnapButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.fenravo.snap.button.SnapButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit shared by all three masks in executeBindings (0xa, 0xc, 0x9), so
                // setting it forces a full pass.
                mDirtyFlags = 0x8L;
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
        if (BR.defaultLook == variableId) {
            // safeUnbox turns a null Boolean into false instead of throwing.
            setDefaultLook(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultLook(boolean DefaultLook) {
        this.mDefaultLook = DefaultLook;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultLook);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // Setting text gives flags 0x4; only 0xc matches it, so the next pass runs just the
            // two setText calls.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a setter racing with this pass
        // re-marks its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean defaultLook = mDefaultLook;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String text = mText;

        // 0xa covers the click listener bit (0x2) and the invalidate bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
            this.mboundView2.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
        // 0x9 covers defaultLook (0x1) and invalidate (0x8); both buttons get the same value
        // through the two differently named helpers.
        if ((dirtyFlags & 0x9L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleUnless(this.mboundView1, defaultLook);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView2, defaultLook);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultLook
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
