/*
 * Binds one NewsSegment.Data to the M link teaser: a state-aware root layout holding an included
 * image binding and an included content binding. Bit 0x1 of mDirtyFlags records image changes, 0x2
 * content changes, 0x4 setData and 0x8 full invalidation. executeBindings pushes data and the
 * highlight and negative states when 0x4 or 0x8 is set, and sends size "M" only on 0x8. It finally
 * runs both nested bindings.
 */
package fi.hs.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.databinding.BindingUtilsKt;
import fi.hs.android.common.ui.CustomStateConstraintLayout;
import fi.hs.android.news.BR;
import fi.hs.android.news.R;
import fi.hs.android.news.NewsBindingUtilsKt;
import fi.hs.android.news.NewsSegment;

public class NewsTeaserLinkMBindingImpl extends NewsTeaserLinkMBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 the root, 1 the image include and 2 the content include, both
        // placed inside view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"news_teaser_image", "news_teaser_s_m_l_xl_content"},
            new int[] {1, 2},
            new int[] {R.layout.news_teaser_image, R.layout.news_teaser_s_m_l_xl_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final CustomStateConstraintLayout mboundView0;

    public NewsTeaserLinkMBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NewsTeaserLinkMBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, image as 0 and content as 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (NewsTeaserSMLXlContentBinding) bindings[2]
            , (NewsTeaserImageBinding) bindings[1]
            );
        setContainedBinding(this.content);
        setContainedBinding(this.image);
        this.mboundView0 = (CustomStateConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting all bits at construction makes the first pass send the data and the "M" size.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full invalidation and overwrites the initial all-ones value.
                mDirtyFlags = 0x8L;
        }
        image.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((NewsSegment.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable NewsSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 marks new data. OR keeps a pending 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 are not tracked and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((NewsTeaserImageBinding) object, fieldId);
            case 1 :
                return onChangeContent((NewsTeaserSMLXlContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImage(NewsTeaserImageBinding HeaderPicture, int fieldId) {
        // Only BR._all is recorded, as 0x1. That bit is outside 0xc, so it leads only to the
        // nested bindings running again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContent(NewsTeaserSMLXlContentBinding ContentInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        NewsSegment.Data data = mData;
        java.lang.Boolean dataHighlight = null;
        boolean highlight = false;
        boolean negative = false;
        java.lang.Boolean dataNegative = null;

        // 0xc is 0x4 | 0x8, so either new data or full invalidation re-reads highlight and
        // negative. Null data gives false for both through safeUnbox.
        if ((dirtyFlags & 0xcL) != 0) {

                if (data != null) {
                    // read data.highlight
                    dataHighlight = data.getHighlight();
                    // read data.negative
                    dataNegative = data.getNegative();
                }

                // read ViewDataBinding.safeUnbox(data.highlight)
                highlight = ViewDataBinding.safeUnbox(dataHighlight);
                // read ViewDataBinding.safeUnbox(data.negative)
                negative = ViewDataBinding.safeUnbox(dataNegative);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    content.setData(data);
                    image.setData(data);
                    BindingUtilsKt.stateHighlight(mboundView0, highlight);
                    BindingUtilsKt.stateNegative(mboundView0, negative);
                    // The click handler is bound through the static NewsBindingUtilsKt function,
                    // so this layout needs nothing from mBindingComponent.
                    NewsBindingUtilsKt.onArticleClick(mboundView0, data);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                    // The size is a constant. It is sent only on full invalidation, so repeated
                    // setData calls do not re-send it.
                    content.setSize("M");
        }
        // Runs the image binding, then the content binding, right after they received their data.
        executeBindingsOn(image);
        executeBindingsOn(content);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
