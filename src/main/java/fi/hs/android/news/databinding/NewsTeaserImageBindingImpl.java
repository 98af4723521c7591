/*
 * Binds a news segment's picture data and an optional gradient drawable onto a four-view teaser
 * image layout: a root FrameLayout, a RatioImageView for the picture, an overlay view for the
 * gradient and an ImageView marking video. setData stores the data, sets bit 0x2 and requests a
 * rebind. executeBindings takes the flags, then recomputes the data-derived values when bit 0x2 or
 * 0x4 is set and the gradient-derived values when bit 0x1 or 0x4 is set. Pictures are loaded
 * through the binding component's PictureLoader, so the component has to supply one.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.news.BR;

public class NewsTeaserImageBindingImpl extends NewsTeaserImageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.RatioImageView mboundView1;
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;

    public NewsTeaserImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views, in the order the constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NewsTeaserImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Checks up front for a binding component, since executeBindings calls
        // mBindingComponent.getPictureLoader().
        ensureBindingComponentIsNotNull(fi.hs.android.common.databinding.PictureLoader.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.RatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 overlaps both masks 0x5 and 0x6, so both the data and gradient groups
                // run on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(@Nullable fi.hs.android.news.NewsSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is the data bit; it selects only the picture, frame and video-icon bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        if (fi.hs.android.news.BR.data == variableId) {
            // A variable of another type throws ClassCastException, while null is accepted and
            // clears the data.
            setData((fi.hs.android.news.NewsSegment.Data) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable gradient = mGradient;
        boolean isPictureTypeVideo = false;
        boolean showPicture = false;
        // mData is read through the NewsElementData type, so NewsSegment.Data must be assignable
        // to it.
        fi.hs.android.common.newspage.NewsElementData data = mData;
        fi.hs.android.common.api.model.BoaPicture picture = null;
        boolean gradientNotNull = false;

        // 0x5 is the gradient bit or the invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {
            gradientNotNull = gradient != null;
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // With null data the defaults stay: showPicture false hides the root frame, and
                // loadPicture receives a null picture.
                if (data != null) {
                    isPictureTypeVideo = data.isPictureTypeVideo();
                    showPicture = data.getShowPicture();
                    picture = data.getPicture();
                }
        }
        // Same mask as the block above, so the values computed there are always fresh when used
        // here.
        if ((dirtyFlags & 0x6L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, showPicture);
            mBindingComponent.getPictureLoader().loadPicture(this.mboundView1, picture);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView3, isPictureTypeVideo);
        }
        // the gradient overlay is shown only when a gradient is set
        if ((dirtyFlags & 0x5L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView2, gradientNotNull);
            // With a null gradient the overlay is hidden and its background is set to null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, gradient);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gradient
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
