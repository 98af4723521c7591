/*
 * Binds the check-mark ImageView. Its width and height both follow the size variable, and its
 * visibility follows data.getFollow(). setData and setSize set dirty bits and request a rebind,
 * and a change in the observed Follow boolean sets bit 0x1 through onFieldChange. executeBindings
 * takes the flags once and applies only the parts they select.
 */
package com.fenravo.snap.checkedimageview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenravo.snap.checkedimageview.BR;

public class CheckedImageViewCheckBindingImpl extends CheckedImageViewCheckBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CheckedImageViewCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is a single binding slot, the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CheckedImageViewCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[0]
            );
        this.checkedImageViewCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial flag 0x8 is in both the 0xc size mask and the 0xb Follow mask, so
                // both parts bind.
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
        if (com.fenravo.snap.checkedimageview.BR.data == variableId) {
            setData((com.fenravo.snap.checkedimageview.CheckedImageViewData) variable);
        }
        else if (BR.size == variableId) {
            // The value is unboxed from a Float. A null value or any other type throws.
            setSize((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenravo.snap.checkedimageview.CheckedImageViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 falls only under the 0xb mask, so new data refreshes the visibility but not
            // the size.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.fenravo.snap.checkedimageview.BR.data);
        super.requestRebind();
    }
    @Override
    public void setSize(float Size) {
        this.mSize = Size;
        synchronized(this) {
            // Bit 0x4 falls only under the 0xc mask, so a new size skips the Follow read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataFollow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataFollow(androidx.databinding.ObservableBoolean DataFollow, int fieldId) {
        // Only _all notifications mark the Follow change. Other field ids return false.
        if (fieldId == com.fenravo.snap.checkedimageview.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a setter that runs during binding schedules
            // another pass.
            mDirtyFlags = 0;
        }
        com.fenravo.snap.checkedimageview.CheckedImageViewData data = mData;
        float size = mSize;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataFollowGet = false;
        androidx.databinding.ObservableBoolean dataFollow = null;

        // 0xb covers Follow, data and the initial flag. A size change alone (0x4) does not enter
        // this block.
        long dataFollowGetAndAndroidxDatabindingViewDataBindingSafeUnboxDataFollowGetViewVISIBLEViewGONE = dirtyFlags & 0xbL;
        if (dataFollowGetAndAndroidxDatabindingViewDataBindingSafeUnboxDataFollowGetViewVISIBLEViewGONE != 0) {
                if (data != null) {
                    // read data.Follow
                    dataFollow = data.getFollow();
                }
                // Observes the current Follow object in slot 0, replacing any earlier one.
                updateRegistration(0, dataFollow);

                // With null data or a null Follow, the boolean stays false.
                if (dataFollow != null) {
                    // read data.Follow.get()
                    androidxDatabindingViewDataBindingSafeUnboxDataFollowGet = dataFollow.get();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Height and width both take the same value, so the check mark stays square. For
            // example, size 24 gives a 24 by 24 view.
            fi.hs.android.common.databinding.BindingUtilsKt.setLayoutHeight(this.checkedImageViewCheck, size);
            fi.hs.android.common.databinding.BindingUtilsKt.setLayoutWidth(this.checkedImageViewCheck, size);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Receives false whenever data or its Follow is null.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.checkedImageViewCheck, androidxDatabindingViewDataBindingSafeUnboxDataFollowGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.Follow
        flag 1 (0x2L): data
        flag 2 (0x4L): size
        flag 3 (0x8L): null
    flag mapping end*/
}
