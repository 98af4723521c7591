/*
 * Builds the gallery page binding and pushes its picture into the zoomable image. Construction
 * checks that a binding component is present, maps the root, image and play icon, and schedules a
 * first pass with bit 0x2. setPicture, or setVariable with BR.picture, stores the value, sets bit
 * 0x1 and requests a rebind. executeBindings then hands a non-null picture to the component's
 * PictureLoader.
 */
package fi.hs.android.mediagallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.databinding.PictureLoader;
import fi.hs.android.mediagallery.BR;
import fi.hs.android.mediagallery.R;

/**
 * Binding of the media_gallery_item_fragment layout: the picture is loaded into the zoomable
 * image by the binding component's PictureLoader.
 */
public class MediaGalleryItemFragmentBindingImpl extends MediaGalleryItemFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the play icon is mapped by id, at slot 2. The image at slot 1 is found through its
        // layout tag, and the root is slot 0, which gives the 3 slots below.
        sViewsWithIds.put(R.id.videoPlayIcon, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MediaGalleryItemFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MediaGalleryItemFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Construction fails here if there is no binding component, because executeBindings calls
        // its getPictureLoader.
        ensureBindingComponentIsNotNull(PictureLoader.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaGalleryImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other variable id is ignored and reported as not set.
        if (BR.picture == variableId) {
            setPicture((fi.hs.android.common.api.model.BoaPicture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicture(@Nullable fi.hs.android.common.api.model.BoaPicture Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.picture);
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so a setPicture that runs
            // during this pass sets the flags again and triggers another pass.
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.model.BoaPicture picture = mPicture;
        // A null picture skips the loader, so the image keeps whatever was loaded before. Example:
        // setPicture(null) sets 0x1, the mask check passes, and the null check stops the call.
        if ((dirtyFlags & 0x3L) != 0 && picture != null) {
            this.mBindingComponent.getPictureLoader().loadPicture(this.mediaGalleryImage, picture);
        }
    }
}
