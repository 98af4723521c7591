/*
 * Binds one NewsSegment.Data to the L teaser: a state-aware root layout holding included vignette,
 * square image, full-width live indicator and content bindings, plus two spacers. Bits 0x1–0x8 of
 * mDirtyFlags record changes reported by the four nested bindings, 0x10 records setData and 0x20
 * records full invalidation. executeBindings re-reads the data and passes it to every nested
 * binding when 0x10 or 0x20 is set. It sends the fixed size "L" only on 0x20, and then runs all
 * four nested bindings.
 */
package fi.hs.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.databinding.BindingUtilsKt;
import fi.hs.android.common.ui.CustomStateConstraintLayout;
import fi.hs.android.news.BR;
import fi.hs.android.news.R;
import fi.hs.android.news.NewsBindingUtils;
import fi.hs.android.news.NewsSegment;

public class NewsTeaserLBindingImpl extends NewsTeaserLBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 the image-to-live-indicator spacer, 2–5 the four
        // includes and 6 the top spacer.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"news_teaser_vignette", "news_teaser_image_square", "news_teaser_live_indicator_full_width", "news_teaser_s_m_l_xl_content"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.news_teaser_vignette, R.layout.news_teaser_image_square,
                R.layout.news_teaser_live_indicator_full_width, R.layout.news_teaser_s_m_l_xl_content});
        sViewsWithIds = new SparseIntArray();
        // topSpacer has an id but no binding tag, so mapping finds it by id and stores it in slot
        // 6.
        sViewsWithIds.put(R.id.topSpacer, 6);
    }
    // views
    @NonNull
    public final CustomStateConstraintLayout mboundView0;

    public NewsTeaserLBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public NewsTeaserLBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed: the nested bindings, numbered as in onFieldChange (0
        // image, 1 content, 2 vignette, 3 live indicator).
        super(bindingComponent, root, 4
            , (NewsTeaserSMLXlContentBinding) bindings[5]
            , (NewsTeaserImageSquareBinding) bindings[3]
            , (Space) bindings[1]
            , (NewsTeaserLiveIndicatorFullWidthBinding) bindings[4]
            , (Space) bindings[6]
            , (NewsTeaserVignetteBinding) bindings[2]
            );
        // The click handler is taken from mBindingComponent in executeBindings, so a missing
        // component fails here rather than at bind time.
        ensureBindingComponentIsNotNull(NewsBindingUtils.class);
        setContainedBinding(this.content);
        setContainedBinding(this.image);
        this.imageToLiveIndicatorSpacer.setTag(null);
        setContainedBinding(this.liveIndicator);
        this.mboundView0 = (CustomStateConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.vignette);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is full invalidation and replaces any pending bits, including the
                // initial all-ones value.
                mDirtyFlags = 0x20L;
        }
        vignette.invalidateAll();
        image.invalidateAll();
        liveIndicator.invalidateAll();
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
        if (vignette.hasPendingBindings()) {
            return true;
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        if (liveIndicator.hasPendingBindings()) {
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
            // Bit 0x10 marks new data. OR keeps a pending 0x20 so the size constant is still sent.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each nested binding id maps to its own bit: image 0x1, content 0x2, vignette 0x4, live
        // indicator 0x8. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((NewsTeaserImageSquareBinding) object, fieldId);
            case 1 :
                return onChangeContent((NewsTeaserSMLXlContentBinding) object, fieldId);
            case 2 :
                return onChangeVignette((NewsTeaserVignetteBinding) object, fieldId);
            case 3 :
                return onChangeLiveIndicator((NewsTeaserLiveIndicatorFullWidthBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImage(NewsTeaserImageSquareBinding ImagePicture, int fieldId) {
        // Only a whole-object change (BR._all) is recorded. These bits make hasPendingBindings
        // true but fall outside the 0x30 and 0x20 tests, so they only lead to the nested bindings
        // being executed again.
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
    public final boolean onChangeVignette(NewsTeaserVignetteBinding VignetteIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveIndicator(NewsTeaserLiveIndicatorFullWidthBinding LiveIndicatorVignette, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        boolean negative = false;
        boolean highlight = false;
        NewsSegment.Data data = mData;
        java.lang.Boolean dataNegative = null;
        boolean dataShowLiveArticle = false;
        java.lang.Boolean dataHighlight = null;

        // 0x30 combines data and full invalidation. For example, setData alone leaves 0x10, and
        // 0x10 & 0x30 is non-zero, so the data is pushed again, but 0x10 & 0x20 is zero, so the
        // size is not.
        if ((dirtyFlags & 0x30L) != 0) {

                // With null data, showLiveArticle stays false and the states stay off, and null is
                // passed on to every nested binding.
                if (data != null) {
                    // read data.negative
                    dataNegative = data.getNegative();
                    // read data.showLiveArticle
                    dataShowLiveArticle = data.getShowLiveArticle();
                    // read data.highlight
                    dataHighlight = data.getHighlight();
                }

                // read ViewDataBinding.safeUnbox(data.negative)
                negative = ViewDataBinding.safeUnbox(dataNegative);
                // read ViewDataBinding.safeUnbox(data.highlight)
                highlight = ViewDataBinding.safeUnbox(dataHighlight);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    content.setData(data);
                    image.setData(data);
                    // The spacer between the image and the live indicator is visible only when
                    // data.showLiveArticle is true.
                    BindingUtilsKt.viewVisibleIf(imageToLiveIndicatorSpacer, dataShowLiveArticle);
                    liveIndicator.setData(data);
                    BindingUtilsKt.stateHighlight(mboundView0, highlight);
                    BindingUtilsKt.stateNegative(mboundView0, negative);
                    mBindingComponent.getNewsBindingUtils().onArticleClick(mboundView0, data);
                    vignette.setData(data);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                    // The content binding is told its size once per full invalidation. It does not
                    // depend on data.
                    content.setSize("L");
        }
        // Nested bindings run after receiving their data, so they bind in this same pass.
        executeBindingsOn(vignette);
        executeBindingsOn(image);
        executeBindingsOn(liveIndicator);
        executeBindingsOn(content);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
