/*
 * Binds a layout with two TextViews to defaultLook, clickListener and text, giving both views the
 * same listener and the same text. defaultLook goes to viewVisibleIf for mboundView1 and to
 * viewVisibleUnless for mboundView2, the reverse of the pairing in the bottom-dialog button
 * binding. Each setter marks one mDirtyFlags bit under the lock and requests a rebind;
 * executeBindings consumes the bits and reruns only the blocks whose mask they hit.
 */
package fi.hs.android.dialogs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.dialogs.BR;

public class DialogsButtonBindingImpl extends DialogsButtonBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without id-only views the bindings array needs only the 3 slots read by the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public DialogsButtonBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which every mask in executeBindings contains, so the first
        // rebind applies all three variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
            
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit remains, including the 0x8 set by invalidateAll.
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
            // A null Boolean becomes false through safeUnbox.
            setDefaultLook(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            // Ids this layout does not declare are reported as not set.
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
            // A listener change yields flags 0x2; 0x2 & 0xa is non-zero while 0x2 & 0xc and 0x2 &
            // 0x9 are zero, so only the listeners are reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a concurrent setter's bit survives for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean defaultLook = mDefaultLook;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String text = mText;

        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
            this.mboundView2.setOnClickListener(clickListener);
        }
        // 0xc is the text bit 0x4 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
        // 0x9 is the defaultLook bit 0x1 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView1, defaultLook);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleUnless(this.mboundView2, defaultLook);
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
