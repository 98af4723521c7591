/*
 * Styles a vignette strip from NewsSegment.Data. The root's visibility follows showVignette, its
 * background and negative state follow the vignette, and the vignette type decides which of two
 * title views, plus the view in slot 1, are shown. There are no included layouts and no watched
 * fields, so only setData (bit 0x1) and invalidateAll (bit 0x2) start a rebind. Both lead to the
 * same full recomputation through the mask 0x3.
 */
package fi.hs.android.news.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import fi.hs.android.common.api.model.Vignette;
import fi.hs.android.common.databinding.BindingUtilsKt;
import fi.hs.android.common.ui.CustomStateLinearLayout;
import fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView;
import fi.hs.android.news.BR;
import fi.hs.android.news.R;
import fi.hs.android.news.NewsSegment;

public class NewsTeaserVignetteBindingImpl extends NewsTeaserVignetteBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final CustomStateLinearLayout mboundView0;
    public final View mboundView1;
    public final ExtendedAppearanceTextView mboundView2;
    public final ExtendedAppearanceTextView mboundView3;

    public NewsTeaserVignetteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, all views of this layout, found without ids or includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NewsTeaserVignetteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to record.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (CustomStateLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ExtendedAppearanceTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ExtendedAppearanceTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because every binding step tests the mask 0x3, which
                // includes it.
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
    public void setData(NewsSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // A data change reruns the same steps as a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        if (fi.hs.android.news.BR.data == variableId) {
            setData((NewsSegment.Data) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setData during the pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsSegment.Data data = mData;
        Drawable backgroundDrawable = null;
        String vignetteTitle;
        boolean dataNegative;
        boolean dataShowVignette;
        boolean typeM;
        boolean typeL;

        if ((dirtyFlags & 0x3L) != 0) {
                Vignette dataVignette;
                Boolean ldataNegative;
                // With null data the vignette is absent, negative unboxes to false and
                // showVignette is false.
                if (data != null) {
                    // read data.vignette
                    dataVignette = data.getVignette();
                    // read data.negative
                    ldataNegative = data.getNegative();
                    // read data.showVignette
                    dataShowVignette = data.getShowVignette();
                } else {
                    dataVignette = null;
                    ldataNegative = null;
                    dataShowVignette = false;
                }

            Vignette.Type dataVignetteType;
            // Without a vignette both type and title are null, so neither typeL nor typeM holds.
            if (dataVignette != null) {
                // read data.vignette.type
                dataVignetteType = dataVignette.getType();
                // read data.vignette.title
                vignetteTitle = dataVignette.getTitle();
            } else {
                vignetteTitle = null;
                dataVignetteType = null;
            }

            // safeUnbox maps a null Boolean to false.
            dataNegative = ViewDataBinding.safeUnbox(ldataNegative);
            // Enum constants compare by identity; a null type gives false for both.
            typeL = dataVignetteType == Vignette.Type.L;
            typeM = dataVignetteType == Vignette.Type.M;

            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= typeL ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x20 marks the M type and 0x10 any other; only 0x10 causes the
                // large-or-transparent drawable to be loaded.
                if(typeM) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            vignetteTitle = null;
            typeM = false;
            dataShowVignette = false;
            typeL = false;
            dataNegative = false;
        }

        // background used when the vignette is not the small (M) type
        Drawable largeOrTransparentDrawable = (dirtyFlags & 0x10L) != 0
                ? AppCompatResources.getDrawable(mboundView0.getContext(),
                typeL ? R.drawable.news_teaser_vignette_big_background : R.drawable.news_teaser_transparent) : null;

        // Background choice: type M gives the small background, type L the big one, and any other
        // type or no vignette the transparent drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            backgroundDrawable = typeM
                    ? AppCompatResources.getDrawable(mboundView0.getContext(),
                    R.drawable.news_teaser_vignette_small_background) : largeOrTransparentDrawable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both title views receive the same title; viewVisibleIf gets typeM for the slot-1
            // view and mboundView2 and typeL for mboundView3, so type L is true only for
            // mboundView3 and a null or other type is false for all three.
            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
            BindingUtilsKt.stateNegative(this.mboundView0, dataNegative);
            BindingUtilsKt.viewVisibleIf(this.mboundView0, dataShowVignette);
            BindingUtilsKt.viewVisibleIf(this.mboundView1, typeM);
            TextViewBindingAdapter.setText(this.mboundView2, vignetteTitle);
            BindingUtilsKt.viewVisibleIf(this.mboundView2, typeM);
            TextViewBindingAdapter.setText(this.mboundView3, vignetteTitle);
            BindingUtilsKt.viewVisibleIf(this.mboundView3, typeL);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since the constructor declared zero local fields.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
