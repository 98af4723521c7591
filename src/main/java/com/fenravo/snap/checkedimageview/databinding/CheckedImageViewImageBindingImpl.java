/*
 * Binds the round image view of the checked-image layout, sizing its width and height to the size
 * variable. setData stores data but sets no dirty bit and requests no rebind, and executeBindings
 * never reads it. Only size changes and invalidateAll lead to a new pass.
 */
package com.fenravo.snap.checkedimageview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenravo.snap.checkedimageview.BR;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckedImageViewImageBindingImpl extends CheckedImageViewImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CheckedImageViewImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is a single binding slot, the CircleImageView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CheckedImageViewImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which fits onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[0]
            );
        this.checkedImageViewImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial flag 0x4 is in the 0x6 mask, so the first pass applies the size.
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
        if (BR.size == variableId) {
            // The value is unboxed from a Float. A null value or any other type throws.
            setSize((float) variable);
        }
        else if (BR.data == variableId) {
            setData((com.fenravo.snap.checkedimageview.CheckedImageViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenravo.snap.checkedimageview.CheckedImageViewData Data) {
        // Only stores the value. No flag is set and no rebind is requested.
        this.mData = Data;
    }
    @Override
    public void setSize(float Size) {
        this.mSize = Size;
        synchronized(this) {
            // Bit 0x2 is in the 0x6 mask checked in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Nothing is observed, so every change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float size = mSize;

        // 0x6 covers size and the initial flag. Height and width get the same value, so the image
        // stays square.
        if ((dirtyFlags & 0x6L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.setLayoutHeight(this.checkedImageViewImage, size);
            fi.hs.android.common.databinding.BindingUtilsKt.setLayoutWidth(this.checkedImageViewImage, size);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): size
        flag 2 (0x4L): null
    flag mapping end*/
}
