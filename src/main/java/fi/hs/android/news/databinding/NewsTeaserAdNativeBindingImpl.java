/*
 * Binds a NewsSegment.Data to a native ad teaser row: a click handler on the root, a vignette
 * title, a picture, a video badge, a headline, an ingress and embedded HTML in a frame. setData
 * sets bit 0x1 and invalidateAll replaces the bits with 0x2; both request a rebind.
 * executeBindings takes and clears the bits under the lock and, for either bit, rereads every
 * value from the data and applies all of them. Clicks, picture loading and HTML embedding go
 * through the DataBindingComponent, so the binding needs a component that supplies them.
 */
package fi.hs.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.BR;

public class NewsTeaserAdNativeBindingImpl extends NewsTeaserAdNativeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView4;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView5;
    @NonNull
    public final android.widget.FrameLayout mboundView6;

    public NewsTeaserAdNativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per bound view, with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public NewsTeaserAdNativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Throws at construction when no binding component was supplied, because executeBindings
        // calls the component's getters on every pass without a null check.
        ensureBindingComponentIsNotNull(fi.hs.android.news.NewsBindingUtils.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; executeBindings tests the mask 0x3, so it rebinds
                // exactly as it does for new data.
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

    /**
     * The field is written before the bit is set, so the requested pass reads the new item;
     * BR.data observers are notified too.
     */
    @Override
    public void setData(@Nullable fi.hs.android.news.NewsSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only BR.data is accepted, cast to NewsSegment.Data; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        if (fi.hs.android.news.BR.data == variableId) {
            setData((fi.hs.android.news.NewsSegment.Data) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step lets a concurrent setData schedule a
        // further pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContentModelVignetteTitle = null;
        java.lang.String dataContentModelMainHeader = null;
        java.lang.String dataContentModelIngress = null;
        fi.hs.android.common.api.model.BoaPicture dataContentModelPicture = null;
        boolean isVideo = false;
        fi.hs.android.news.NewsSegment.Data data = mData;
        fi.hs.android.common.api.model.Vignette dataContentModelVignette = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With null data all strings and the picture stay null and isVideo stays false.
            if (data != null) {
                // read data.isPictureTypeVideo()
                isVideo = data.isPictureTypeVideo();
                // read data.getVignette()
                dataContentModelVignette = data.getVignette();
                // read data.getMainHeader()
                dataContentModelMainHeader = data.getMainHeader();
                // read data.getPicture()
                dataContentModelPicture = data.getPicture();
                // read data.getIngress()
                dataContentModelIngress = data.getIngress();
            }


            // The vignette title is read only when the vignette exists; otherwise it stays null.
            if (dataContentModelVignette != null) {
                // read data.getVignette().getTitle()
                dataContentModelVignetteTitle = dataContentModelVignette.getTitle();
            }
        }
        // All seven views are bound in each pass, even with null data: onArticleClick and
        // embedHtml then get null data, and loadPicture gets a null picture.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getNewsBindingUtils().onArticleClick(this.mboundView0, data);
            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.mboundView1, dataContentModelVignetteTitle);
            this.mBindingComponent.getPictureLoader().loadPicture(this.mboundView2, dataContentModelPicture);
            // The video badge's visibility follows isPictureTypeVideo() of the data.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView3, isVideo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataContentModelMainHeader);
            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.mboundView5, dataContentModelIngress);
            this.mBindingComponent.getNewsBindingUtils().embedHtml(this.mboundView6, data);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
