/*
 * Binds a single text view that shows a picture's credit line. The text gravity comes from an int
 * variable and the text from a BoaPicture. The credit is built from the image-label string
 * resource, a colon and the picture's photographer-and-agency string, or is an empty string when
 * that string is empty or the picture is null. Gravity and picture have separate dirty bits, so
 * changing one does not reapply the other. executeBindings adds two bits of its own to choose
 * which branch of the label to compute.
 */
package fi.hs.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;

public class ArticleComponentPictureBylineBindingImpl extends ArticleComponentPictureBylineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ArticleComponentPictureBylineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the text view is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ArticleComponentPictureBylineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fi.hs.android.common.ui.textviews.MultiAppearanceTextView) bindings[0]
            );
        this.text.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.gravity == variableId) {
            setGravity((int) variable);
        }
        else if (BR.picture == variableId) {
            setPicture((fi.hs.android.common.api.model.BoaPicture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is only in mask 0x5, so a gravity change reapplies gravity and leaves the text
     * alone.
     */
    public void setGravity(int Gravity) {
        this.mGravity = Gravity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gravity);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in mask 0x6, which rebuilds the label, text and visibility but not gravity.
     */
    public void setPicture(@Nullable fi.hs.android.common.api.model.BoaPicture Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.picture);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int gravity = mGravity;
        boolean textUtilsIsEmptyPictureGetPhotographerAndAgency = false;
        fi.hs.android.common.api.model.BoaPicture picture = mPicture;
        java.lang.String pictureGetPhotographerAndAgency = null;
        java.lang.String imageLabel = null;
        java.lang.String pictureGetPhotographerAndAgencyImageLabel = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (picture != null) {
                    // read picture.photographerAndAgency
                    pictureGetPhotographerAndAgency = picture.getPhotographerAndAgency();
                }


                // read TextUtils.isEmpty(picture.photographerAndAgency)
                textUtilsIsEmptyPictureGetPhotographerAndAgency = android.text.TextUtils.isEmpty(pictureGetPhotographerAndAgency);
            // These two bits are set only on the local copy, after mDirtyFlags was cleared, and
            // record which branch the label takes in this pass.
            if((dirtyFlags & 0x6L) != 0) {
                if(textUtilsIsEmptyPictureGetPhotographerAndAgency) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Built only when the credit is not empty, so an empty credit never produces a bare label
        // and colon.
        if ((dirtyFlags & 0x8L) != 0) {
                // image label followed by photographer and agency
                pictureGetPhotographerAndAgencyImageLabel = this.text.getResources().getString(R.string.generic_image_label) + ": " + pictureGetPhotographerAndAgency;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Example: a credit of 'A / B' sets 0x8, so the text is the image label, then ':
                // ', then 'A / B'. A null picture gives a null credit, TextUtils.isEmpty is true,
                // 0x10 is set and the text is empty.
                imageLabel = textUtilsIsEmptyPictureGetPhotographerAndAgency ? "" : pictureGetPhotographerAndAgencyImageLabel;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.text.setGravity(gravity);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.text.setText1(imageLabel);
            // Visibility is decided from the raw credit string rather than from the composed
            // label.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIfNotBlank(this.text, pictureGetPhotographerAndAgency);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gravity
        flag 1 (0x2L): picture
        flag 2 (0x4L): null
        flag 3 (0x8L): photographerAndAgency is not empty
        flag 4 (0x10L): photographerAndAgency is empty
    flag mapping end*/
}
