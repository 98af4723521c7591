/*
 * Binds the checked-image layout: a root ImageViewWithCheckMarkLinearLayout containing a
 * FrameLayout with two included layouts, one for the image and one for the check mark. The setters
 * store checkSize, imageSize or data, set a dirty bit and request a rebind. executeBindings then
 * loads the tag picture's square URL through the component's TagPictureLoader, sets the checked
 * state from data.getFollow(), and passes data and sizes to the two child bindings before running
 * them. A change in the observed Follow boolean arrives through onFieldChange as bit 0x1, so only
 * the checked state is refreshed.
 */
package com.fenravo.snap.checkedimageview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenravo.snap.checkedimageview.ImageViewWithCheckMarkLinearLayout;
import com.fenravo.snap.checkedimageview.R;
import com.fenravo.snap.checkedimageview.TagPictureLoader;

public class CheckedImageViewBindingImpl extends CheckedImageViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: 0 is the root, 1 is the FrameLayout, and 2 and 3 are the
        // included image and check layouts. These match the bindings[] indices read in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes are attached under slot 1, the FrameLayout. The image goes to slot 2 and
        // the check to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"checked_image_view_image", "checked_image_view_check"},
            new int[] {2, 3},
            new int[] {R.layout.checked_image_view_image,
                R.layout.checked_image_view_check});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final com.fenravo.snap.checkedimageview.databinding.CheckedImageViewImageBinding mboundView11;
    @NonNull
    public final com.fenravo.snap.checkedimageview.databinding.CheckedImageViewCheckBinding mboundView12;

    public CheckedImageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-entry array in the slot order above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CheckedImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches: slot 0, used for
        // data.Follow.
        super(bindingComponent, root, 1
            , (ImageViewWithCheckMarkLinearLayout) bindings[0]
            );
        // Fails early if the binding component is absent, because executeBindings needs it to
        // supply the TagPictureLoader.
        ensureBindingComponentIsNotNull(TagPictureLoader.class);
        this.checkedImageView.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.fenravo.snap.checkedimageview.databinding.CheckedImageViewImageBinding) bindings[2];
        // Links the included binding to this one as its parent. The same is done for the check
        // binding below.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.fenravo.snap.checkedimageview.databinding.CheckedImageViewCheckBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial "null" flag, and every mask in executeBindings contains it
                // (0x18, 0x19, 0x14, 0x12). So after this call, every part rebinds.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so executeBindingsOn refreshes them completely.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in either child counts as pending for this binding.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.fenravo.snap.checkedimageview.BR.checkSize == variableId) {
            // Casting the Object to float unboxes a Float. A null value or any other type throws.
            setCheckSize((float) variable);
        }
        else if (com.fenravo.snap.checkedimageview.BR.imageSize == variableId) {
            setImageSize((float) variable);
        }
        else if (com.fenravo.snap.checkedimageview.BR.data == variableId) {
            setData((com.fenravo.snap.checkedimageview.CheckedImageViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckSize(float CheckSize) {
        this.mCheckSize = CheckSize;
        synchronized(this) {
            // Bit 0x2 is matched only by the 0x12 check, so a new checkSize resizes only the
            // check-mark child.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.fenravo.snap.checkedimageview.BR.checkSize);
        super.requestRebind();
    }
    @Override
    public void setImageSize(float ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            // Bit 0x4 is matched only by the 0x14 check, which resizes the image child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.fenravo.snap.checkedimageview.BR.imageSize);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.fenravo.snap.checkedimageview.CheckedImageViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 is in both 0x18 and 0x19, so new data reloads the URL, re-reads Follow and
            // is passed on to both children.
            mDirtyFlags |= 0x8L;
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
        // Only an _all notification counts as a change. Any other fieldId is ignored and returns
        // false.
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
            // The flags are copied and cleared under the lock. A setter that runs during binding
            // therefore marks a new pass instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float checkSize = mCheckSize;
        float imageSize = mImageSize;
        com.fenravo.snap.checkedimageview.CheckedImageViewData data = mData;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataFollowGet = false;
        java.lang.String dataTagPictureSquareUrl = null;
        androidx.databinding.ObservableBoolean dataFollow = null;
        fi.hs.android.common.api.model.BoaPicture dataTagPicture = null;
        fi.hs.android.common.api.providers.Tag dataTag = null;

        // 0x19 covers Follow, data and the initial flag. A Follow change alone (0x1) re-reads the
        // boolean but skips the URL chain.
        long dataFollowGetAndCheckedImageViewDataTagPictureSquareUrl = dirtyFlags & 0x19L;
        if (dataFollowGetAndCheckedImageViewDataTagPictureSquareUrl != 0) {
            // The tag, picture and URL are read only when data or the initial flag changed. Each
            // step checks for null, so a missing tag or picture leaves the URL null.
            if ((dirtyFlags & 0x18L) != 0) {
                if (data != null) {
                    // read fi.hs.android.common.api.providers.Tag
                    dataTag = data.getTag();
                }
                if (dataTag != null) {
                    // read fi.hs.android.common.api.providers.Tag.Picture
                    dataTagPicture = dataTag.getPicture();
                }
                if (dataTagPicture != null) {
                    // read fi.hs.android.common.api.providers.Tag.Picture.SquareUrl
                    dataTagPictureSquareUrl = dataTagPicture.getSquareUrl();
                }
            }

            if (data != null) {
                // read data.Follow
                dataFollow = data.getFollow();
            }
            // Observes the current Follow object in slot 0 and replaces any earlier one, so a
            // later change to it comes back through onFieldChange.
            updateRegistration(0, dataFollow);

            // With null data or a null Follow, the checked state stays false.
            if (dataFollow != null) {
                // read data.Follow.get()
                androidxDatabindingViewDataBindingSafeUnboxDataFollowGet = dataFollow.get();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Example: calling setData alone (dirty 0x8) runs this block and the 0x19 block, but
            // neither size block.
            this.mBindingComponent.getTagPictureLoader().checkedImageViewImageUrl(this.checkedImageView, dataTagPictureSquareUrl);
            this.mboundView11.setData(data);
            this.mboundView12.setData(data);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.fenravo.snap.checkedimageview.ImageViewWithCheckMarkLinearLayoutKt.checkedImageViewIsChecked(this.checkedImageView, androidxDatabindingViewDataBindingSafeUnboxDataFollowGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView11.setSize(imageSize);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView12.setSize(checkSize);
        }
        // The children run their own pending bindings after receiving data and sizes from the
        // steps above.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.Follow
        flag 1 (0x2L): checkSize
        flag 2 (0x4L): imageSize
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
