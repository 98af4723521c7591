/*
 * Binds a NewsSegment.Data item into an extra-large news teaser. A picture, a live-article
 * indicator, a vignette and a content block each receive the data, and a three-part title joins
 * the lane item's story logo, a separator and its main header. setData sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the dirty flags under the lock, pushes
 * values only for the bits that were set, and then runs the pending bindings of the three included
 * child bindings. The fixed size "XL" reaches two children only on a full invalidation.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import fi.hs.android.common.databinding.BindingUtilsKt;
import fi.hs.android.news.R;

public class NewsTeaserXlBindingImpl extends NewsTeaserXlBinding  {

    /**
     * Maps included layouts to slots of the 9-entry bindings array: the vignette goes in slot 5
     * inside view 0, the content block in slot 7 inside view 1, and the live indicator in slot 6
     * inside view 3. mapBindings uses this to fill the array the second constructor reads.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"news_teaser_vignette"},
            new int[] {5},
            new int[] {fi.hs.android.news.R.layout.news_teaser_vignette});
        sIncludes.setIncludes(1, 
            new String[] {"news_teaser_s_m_l_xl_content"},
            new int[] {7},
            new int[] {fi.hs.android.news.R.layout.news_teaser_s_m_l_xl_content});
        sIncludes.setIncludes(3, 
            new String[] {"news_teaser_live_indicator_full_width"},
            new int[] {6},
            new int[] {fi.hs.android.news.R.layout.news_teaser_live_indicator_full_width});
        sViewsWithIds = new android.util.SparseIntArray();
        // The overlay view has an id but no binding expression; it lands in slot 8, which the
        // constructor passes to the superclass.
        sViewsWithIds.put(fi.hs.android.news.R.id.overlay, 8);
    }
    // views
    public final fi.hs.android.news.databinding.NewsTeaserVignetteBinding mboundView0;
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView01;
    public final android.widget.LinearLayout mboundView1;
    public final fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding mboundView11;
    public final fi.hs.android.common.ui.textviews.MultiAppearanceTextView mboundView4;

    public NewsTeaserXlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 must cover the highest slot used (8), or the casts in the next constructor
        // would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NewsTeaserXlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; field 0 is the live indicator binding in
        // slot 6, handled by onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (fi.hs.android.news.databinding.NewsTeaserLiveIndicatorFullWidthBinding) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Checks that the binding component supplies NewsBindingUtils, which executeBindings calls
        // to attach the article click handler.
        ensureBindingComponentIsNotNull(fi.hs.android.news.NewsBindingUtils.class);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.content.setTag(null);
        this.image.setTag(null);
        // Registering each included binding as contained links its rebinds to this parent binding.
        setContainedBinding(this.liveArticle);
        this.mboundView0 = (fi.hs.android.news.databinding.NewsTeaserVignetteBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView4 = (fi.hs.android.common.ui.textviews.MultiAppearanceTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x4, so the first executeBindings pushes every data value and the
        // fixed "XL" size.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits with the
                // full-invalidation bit 0x4. 0x4 & 0x6 is nonzero, so the data block also runs.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        liveArticle.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any of the three children counts as pending, so
        // nested changes are reported too.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (liveArticle.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setData(fi.hs.android.news.NewsSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the data variable as changed; executeBindings tests it with mask 0x6,
            // together with the full-invalidation bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fi.hs.android.news.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false and nothing changes.
        if (fi.hs.android.news.BR.data == variableId) {
            setData((fi.hs.android.news.NewsSegment.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the live indicator binding that the constructor passes as the
                // one observed field.
                return onChangeLiveArticle((fi.hs.android.news.databinding.NewsTeaserLiveIndicatorFullWidthBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveArticle(fi.hs.android.news.databinding.NewsTeaserLiveIndicatorFullWidthBinding LiveArticle, int fieldId) {
        // Only a whole-object change (BR._all) of the live indicator sets bit 0x1 and returns
        // true; any other field id returns false.
        if (fieldId == fi.hs.android.news.BR._all) {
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
            // The flags are copied and cleared under the lock, so a setData that arrives during
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLaneItemStoryLogo = null;
        fi.hs.android.news.NewsSegment.Data data = mData;
        java.lang.String dataLaneItemMainHeader = null;
        java.lang.String resourceStringTitleSeparator = null;
        fi.hs.android.common.api.model.BoaPicture dataPicture = null;
        fi.hs.android.common.api.model.ArticleBase dataLaneItem = null;
        java.lang.Boolean dataNegative = null;
        boolean dataNegativeValue = false;
        boolean dataLaneItemStoryLogoEmpty = false;

        // Example: just after construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so values are
        // read here. After a later setData the flags are 0x2, and 0x2 & 0x6 = 0x2, which also
        // passes.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data every derived value keeps its default: null strings, null picture
                // and a false negative state.
                if (data != null) {
                    // read data.laneItem
                    dataLaneItem = data.getLaneItem();
                    // read data.negative
                    dataNegative = data.getNegative();
                    // read data.picture
                    dataPicture = data.getPicture();
                }


                if (dataLaneItem != null) {
                    // read data.laneItem.storyLogo
                    dataLaneItemStoryLogo = dataLaneItem.getStoryLogo();
                    // read data.laneItem.mainHeader
                    dataLaneItemMainHeader = dataLaneItem.getMainHeader();
                }
            // safeUnbox turns a null Boolean into false, so a missing negative flag gives the
            // normal state.
            dataNegativeValue = androidx.databinding.ViewDataBinding.safeUnbox(dataNegative);
            // read TextUtils.isEmpty(data.laneItem.storyLogo)
            dataLaneItemStoryLogoEmpty = android.text.TextUtils.isEmpty(dataLaneItemStoryLogo);
            if((dirtyFlags & 0x6L) != 0) {
                if(dataLaneItemStoryLogoEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(data.laneItem.storyLogo) ? "" : @string/news_title_separator
                resourceStringTitleSeparator = dataLaneItemStoryLogoEmpty ? "" : mboundView4.getResources().getString(R.string.news_title_separator);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The picture loader comes from the binding component; with null data it receives a
            // null picture.
            mBindingComponent.getPictureLoader().loadPicture(this.image, dataPicture);
            this.liveArticle.setData(data);
            this.mboundView0.setData(data);
            // The root layout takes both the negative state and the click handler, and the handler
            // receives the whole data object.
            BindingUtilsKt.stateNegative(this.mboundView01, dataNegativeValue);
            mBindingComponent.getNewsBindingUtils().onArticleClick(this.mboundView01, data);
            this.mboundView11.setData(data);
            this.mboundView4.setText1(dataLaneItemStoryLogo);
            this.mboundView4.setText2(resourceStringTitleSeparator);
            this.mboundView4.setText3(dataLaneItemMainHeader);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only bit 0x4, set by invalidateAll, sends the fixed size; a later setData alone does
            // not resend it.
            this.liveArticle.setSize("XL");
            this.mboundView11.setSize("XL");
        }
        // Children bind after this method has set their data, so they render this pass's values.
        executeBindingsOn(mboundView0);
        executeBindingsOn(liveArticle);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
