/*
 * Binds the follow button, a SnapButton whose checked state and label follow data.getFollow() and
 * whose click listener comes from data. setData sets bit 0x2, and a change in the observed Follow
 * sets 0x1 through onFieldChange. executeBindings recomputes the checked state and label when
 * either of those bits or the initial flag 0x4 is set. It replaces the listener only when data or
 * the initial flag changed.
 */
package com.fenravo.snap.checkedimageview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenravo.snap.button.SnapButton;
import com.fenravo.snap.checkedimageview.R;

public class FollowButtonBindingImpl extends FollowButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FollowButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is a single binding slot, the SnapButton root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FollowButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SnapButton) bindings[0]
            );
        this.blockFollow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the 7 and 6 masks, so the first pass sets the state, label and
                // listener.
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
        if (com.fenravo.snap.checkedimageview.BR.data == variableId) {
            // Only the data variable is accepted here. Any other id returns false.
            setData((com.fenravo.snap.checkedimageview.CheckedImageViewData) variable);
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
            // Bit 0x2 falls under both masks, so new data refreshes the state, label and listener
            // together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.fenravo.snap.checkedimageview.BR.data);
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
        // Only an _all notification marks a Follow change. Other field ids return false.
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
            // The flags are copied and cleared under the lock, so a setter that runs mid-pass
            // triggers another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dataOnClickListener = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataFollowGetBlockFollowResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxDataFollowGetR0StringGenericYouAreFollowingLabelR0StringGenericStartToFollowLabel = null;
        com.fenravo.snap.checkedimageview.CheckedImageViewData data = mData;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataFollowGet = false;
        androidx.databinding.ObservableBoolean dataFollow = null;

        // 7 covers Follow, data and the initial flag. A Follow change alone (1) skips the listener
        // read but recomputes the state and label.
        long dataNotEq0AndDataFollowNeqNull = dirtyFlags & 7L;
        if (dataNotEq0AndDataFollowNeqNull != 0) {
                // The listener is read only when data or the initial flag changed, and only when
                // data is non-null.
                if ((dirtyFlags & 6L) != 0 && data != null) {
                    // read data.OnClickListener
                    dataOnClickListener = data.getOnClickListener();
                }

                if (data != null) {
                    // read data.Follow
                    dataFollow = data.getFollow();
                }
                // Observes the current Follow object in slot 0, replacing any earlier one, so
                // toggling it comes back through onFieldChange.
                updateRegistration(0, dataFollow);

                // With null data or a null Follow, the boolean stays false, which selects the
                // start-to-follow label.
                if (dataFollow != null) {
                    // read data.Follow.get()
                    androidxDatabindingViewDataBindingSafeUnboxDataFollowGet = dataFollow.get();
                }
            // The outcome is recorded in the local flag copy as 0x10 for true and 0x8 for false,
            // following the flag mapping below. The label line then picks
            // generic_youAreFollowing_label for true and generic_startToFollow_label for false.
            if((dataNotEq0AndDataFollowNeqNull) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataFollowGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read data.Follow.get() ? @string/generic_youAreFollowing_label : @string/generic_startToFollow_label
                androidxDatabindingViewDataBindingSafeUnboxDataFollowGetBlockFollowResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxDataFollowGetR0StringGenericYouAreFollowingLabelR0StringGenericStartToFollowLabel = ((androidxDatabindingViewDataBindingSafeUnboxDataFollowGet) ? (blockFollow.getResources().getString(R.string.generic_youAreFollowing_label)) : (blockFollow.getResources().getString(R.string.generic_startToFollow_label)));
        }
        // The checked state and text are applied together whenever the Follow value, data or the
        // initial flag changed.
        if ((dirtyFlags & 7L) != 0) {
            this.blockFollow.setChecked(androidxDatabindingViewDataBindingSafeUnboxDataFollowGet);
            TextViewBindingAdapter.setText(this.blockFollow, androidxDatabindingViewDataBindingSafeUnboxDataFollowGetBlockFollowResourcesGetStringAndroidxDatabindingViewDataBindingSafeUnboxDataFollowGetR0StringGenericYouAreFollowingLabelR0StringGenericStartToFollowLabel);
            this.blockFollow.setChecked(androidxDatabindingViewDataBindingSafeUnboxDataFollowGet);
        }
        if ((dirtyFlags & 6L) != 0) {
            // Null data, or data with no listener, sets a null listener on the button.
            this.blockFollow.setOnClickListener(dataOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.Follow
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.Follow.get() is false
        flag 4 (0x10L): data.Follow.get() is true
    flag mapping end*/
}
