/*
 * Binds one NewsSegment.Data item to a medium teaser: a FrameLayout root holding a state-aware
 * wrapper with four included layouts (vignette, image, live indicator, content) and two spacers.
 * setData marks bit 0x10 and invalidateAll marks 0x20. Each include is also observed as a local
 * field, and a whole-object change in it marks one of the bits 0x1 to 0x8. executeBindings passes
 * the same data to all four includes and sets the wrapper's highlight, negative and click handling
 * through the binding component's NewsBindingUtils. It gives the content include the size "M" and
 * then runs each include's pending work in turn.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.news.BR;
import fi.hs.android.news.R;

public class NewsTeaserMBindingImpl extends NewsTeaserMBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: the four includes sit inside slot 1 (the wrapper) at slots 3 to 6,
        // slot 2 is found by tag, and topSpacer is looked up by id into slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"news_teaser_vignette", "news_teaser_image", "news_teaser_live_indicator_full_width", "news_teaser_s_m_l_xl_content"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.news_teaser_vignette, R.layout.news_teaser_image, R.layout.news_teaser_live_indicator_full_width, R.layout.news_teaser_s_m_l_xl_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topSpacer, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // runtime fields
    public long mDirtyFlags = -1L;

    public NewsTeaserMBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public NewsTeaserMBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per include, and matches ids 0 to 3 in
        // onFieldChange; the casts depend on the slot numbers in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 4
            , (fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding) bindings[6]
            , (fi.hs.android.news.databinding.NewsTeaserImageBinding) bindings[4]
            , (android.widget.Space) bindings[2]
            , (fi.hs.android.common.ui.CustomStateConstraintLayout) bindings[1]
            , (fi.hs.android.news.databinding.NewsTeaserLiveIndicatorFullWidthBinding) bindings[5]
            , (android.widget.Space) bindings[7]
            , (fi.hs.android.news.databinding.NewsTeaserVignetteBinding) bindings[3]
            );
        // Construction needs a binding component that can supply NewsBindingUtils, because
        // executeBindings calls getNewsBindingUtils() on it for the click handler.
        ensureBindingComponentIsNotNull(fi.hs.android.news.NewsBindingUtils.class);
        setContainedBinding(this.content);
        setContainedBinding(this.image);
        this.imageToLiveIndicatorSpacer.setTag(null);
        this.layoutWrapper.setTag(null);
        setContainedBinding(this.liveIndicator);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.vignette);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is invalidate all; 0x1 to 0x8 track the four includes and 0x10 tracks the data
            // variable.
            mDirtyFlags = 32L;
        }
        // Each include is invalidated too, so the next pass rebinds all of them from scratch.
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
        // Any include with queued work makes this binding report pending, since its
        // executeBindings is what runs them.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; other ids return false.
        if (BR.data == variableId) {
            setData((fi.hs.android.news.NewsSegment.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.news.NewsSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Data uses bit 0x10, above the four include bits.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order the includes were registered: 0 image, 1 content, 2
        // vignette, 3 liveIndicator; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((fi.hs.android.news.databinding.NewsTeaserImageBinding) object, fieldId);
            case 1 :
                return onChangeContent((fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding) object, fieldId);
            case 2 :
                return onChangeVignette((fi.hs.android.news.databinding.NewsTeaserVignetteBinding) object, fieldId);
            case 3 :
                return onChangeLiveIndicator((fi.hs.android.news.databinding.NewsTeaserLiveIndicatorFullWidthBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the include dirty and returns true; a specific
     * property id is ignored. The three handlers below follow the same pattern with bits 0x2, 0x4
     * and 0x8.
     */
    public final boolean onChangeImage(fi.hs.android.news.databinding.NewsTeaserImageBinding ImageNewsTeaser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContent(fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding ContentNewsTeaser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVignette(fi.hs.android.news.databinding.NewsTeaserVignetteBinding VignetteNewsTeaser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveIndicator(fi.hs.android.news.databinding.NewsTeaserLiveIndicatorFullWidthBinding LiveIndicatorNewsTeaser, int fieldId) {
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
            // The flags are read and cleared in one locked step, so a setData made during the pass
            // triggers a later rebind.
            mDirtyFlags = 0;
        }
        boolean dataNegativeBoolean = false;
        boolean dataShowLiveArticle = false;
        boolean dataHighlightBoolean = false;
        java.lang.Boolean dataNegative = null;
        java.lang.Boolean dataHighlight = null;
        fi.hs.android.news.NewsSegment.Data data = mData;

        // Bits 0x1 to 0x8 never fall into this mask; they only keep hasPendingBindings true until
        // the next pass, and in that pass the executeBindingsOn calls at the end run the includes.
        if ((dirtyFlags & 0x30L) != 0) {



                // With data null, all three reads are skipped, so negative, highlight and
                // showLiveArticle all end up false.
                if (data != null) {
                    // read data.getNegative()
                    dataNegative = data.getNegative();
                    // read data.showLiveArticle
                    dataShowLiveArticle = data.getShowLiveArticle();
                    // read data.getHighlight()
                    dataHighlight = data.getHighlight();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.getNegative())
                dataNegativeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dataNegative);
                // read androidx.databinding.ViewDataBinding.safeUnbox(data.getHighlight())
                dataHighlightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dataHighlight);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The same data object goes to all four includes; liveIndicator gets no size from
            // here, so its XL-dependent negative rule uses whatever size it already holds.
            this.content.setData(data);
            this.image.setData(data);
            // The spacer between the image and the live indicator follows showLiveArticle, which
            // is also the flag the live indicator uses for its own visibility.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.imageToLiveIndicatorSpacer, dataShowLiveArticle);
            fi.hs.android.common.databinding.BindingUtilsKt.stateHighlight(this.layoutWrapper, dataHighlightBoolean);
            fi.hs.android.common.databinding.BindingUtilsKt.stateNegative(this.layoutWrapper, dataNegativeBoolean);
            this.mBindingComponent.getNewsBindingUtils().onArticleClick(this.layoutWrapper, data);
            this.liveIndicator.setData(data);
            this.vignette.setData(data);
        }
        // "M" is a constant, so it is pushed only under invalidate all and not on each data
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.content.setSize("M");
        }
        // The includes run after their inputs are set above, so the new data reaches them in this
        // same pass.
        executeBindingsOn(vignette);
        executeBindingsOn(image);
        executeBindingsOn(liveIndicator);
        executeBindingsOn(content);
    }

    // dirty flags: 0x1L image, 0x2L content, 0x4L vignette, 0x8L liveIndicator,
    // 0x10L data, 0x20L invalidate all
}
