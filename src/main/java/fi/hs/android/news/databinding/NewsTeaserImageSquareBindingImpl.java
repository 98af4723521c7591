/*
 * Binds segment data and an optional gradient drawable onto a square teaser layout: a
 * CustomStateConstraintLayout root, a FrameLayout around the picture, an ImageView for the
 * picture, an overlay view for the gradient and an ImageView marking video. Unlike the plain image
 * binding, the picture frame's visibility follows whether the data has a picture at all, not a
 * showPicture flag. setData sets bit 0x2 and requests a rebind. executeBindings takes the flags
 * under the lock and runs the data group when bit 0x2 or 0x4 is set and the gradient group when
 * bit 0x1 or 0x4 is set.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.news.BR;

public class NewsTeaserImageSquareBindingImpl extends NewsTeaserImageSquareBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final fi.hs.android.common.ui.CustomStateConstraintLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView4;

    public NewsTeaserImageSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views, in the order the constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NewsTeaserImageSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // executeBindings loads pictures through mBindingComponent.getPictureLoader(), so a
        // binding component is required from the start.
        ensureBindingComponentIsNotNull(fi.hs.android.common.databinding.PictureLoader.class);
        this.mboundView0 = (fi.hs.android.common.ui.CustomStateConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass binds picture, frame, video icon and gradient together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 overlaps both masks 0x5 and 0x6.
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
            // Bit 0x2 marks only the data group for recomputation.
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
            // Null clears the data; a value of another type throws ClassCastException.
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
        // The defaults are only read inside branches gated by the same bits that recompute them.
        boolean dataPictureNull = true;
        fi.hs.android.common.newspage.NewsElementData data = mData;
        boolean dataIsPictureTypeVideo = false;
        fi.hs.android.common.api.model.BoaPicture dataPicture = null;
        boolean gradientNotNull = false;

        if ((dirtyFlags & 0x5L) != 0) {
            gradientNotNull = gradient != null;
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // Null data leaves dataPicture null, so the frame is hidden and the video icon
                // stays hidden.
                if (data != null) {
                    dataIsPictureTypeVideo = data.isPictureTypeVideo();
                    dataPicture = data.getPicture();
                }


                // Derived from the picture even when data is present: data whose picture is null
                // gives dataPictureNull true, and the frame is hidden.
                dataPictureNull = (dataPicture) == (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the picture frame is shown only when there is a picture
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView1, !dataPictureNull);
            // loadPicture receives null whenever there is no data or no picture.
            mBindingComponent.getPictureLoader().loadPicture(this.mboundView2, dataPicture);
            // The video icon is shown only when the data reports a video picture type.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView4, dataIsPictureTypeVideo);
        }
        // 0x5 is the gradient bit or the invalidate bit; with a null gradient the overlay is
        // hidden and its background set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView3, gradientNotNull);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, gradient);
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
