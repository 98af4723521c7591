/*
 * Fills the body of the extra-small teaser from a NewsSegment.Data item. It shows a three-part
 * title, an ingress, an embedded HTML container, a picture with a video marker, a state-styled
 * inner layout with a live indicator, and an info row fed with the article info data. setData sets
 * bit 0x1 and requests a rebind. executeBindings reads and clears the flags; when bit 0x1 or 0x2
 * is set it reads every value from the data and its lane item and pushes them to the views. It
 * pushes fixed info-row options only on a full invalidation, then runs the two included children's
 * pending bindings.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import fi.hs.android.common.databinding.BindingUtilsKt;
import fi.hs.android.news.R;

public class NewsTeaserXsContentBindingImpl extends NewsTeaserXsContentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The info row is included in view 0 at slot 9 and the live indicator in view 1 at slot 8
        // of the 10-entry array; slots 0 to 7 hold this layout's own views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"news_teaser_info"},
            new int[] {9},
            new int[] {fi.hs.android.news.R.layout.news_teaser_info});
        sIncludes.setIncludes(1, 
            new String[] {"news_teaser_live_indicator_20"},
            new int[] {8},
            new int[] {fi.hs.android.news.R.layout.news_teaser_live_indicator_20});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final fi.hs.android.news.databinding.NewsTeaserInfoBinding mboundView01;
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView3;
    public final android.widget.FrameLayout mboundView4;
    public final android.widget.FrameLayout mboundView5;
    public final android.widget.ImageView mboundView6;
    public final android.widget.ImageView mboundView7;
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView1;
    public final fi.hs.android.news.databinding.NewsTeaserLiveIndicator20Binding mboundView11;

    public NewsTeaserXsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public NewsTeaserXsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the title view, passed to the superclass and later filled with the three
        // title parts.
        super(bindingComponent, root, 0
            , (fi.hs.android.common.ui.textviews.MultiAppearanceTextView) bindings[2]
            );
        // Checks that the component provides NewsBindingUtils, which executeBindings calls for
        // embedHtml.
        ensureBindingComponentIsNotNull(fi.hs.android.news.NewsBindingUtils.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (fi.hs.android.news.databinding.NewsTeaserInfoBinding) bindings[9];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (fi.hs.android.news.databinding.NewsTeaserLiveIndicator20Binding) bindings[8];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes both the 0x3 mask and the 0x2 mask in executeBindings, so all
                // data values and the fixed info-row options are pushed.
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated too, so their next pass also rebinds everything.
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setData(fi.hs.android.news.NewsSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks data as changed; it reaches only the data block, not the fixed
            // info-row options.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fi.hs.android.news.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a later setData sets bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLaneItemStoryLogo = null;
        fi.hs.android.common.api.model.BoaPicture dataPicture = null;
        java.lang.Boolean dataNegative = null;
        boolean dataPictureNotNull = false;
        boolean dataHighlightValue = false;
        java.lang.String dataLaneItemSectionTheme = null;
        boolean dataNegativeValue = false;
        boolean dataIsPictureTypeVideo = false;
        java.lang.String dataLaneItemMainHeader = null;
        boolean dataLaneItemStoryLogoEmpty = false;
        java.lang.String dataIngress = null;
        fi.hs.android.news.NewsSegment.Data data = mData;
        java.lang.String resourceStringTitleSeparator = null;
        java.lang.Boolean dataHighlight = null;
        fi.hs.android.common.api.model.Teaser dataLaneItem = null;
        fi.hs.android.news.ArticleInfoData dataArticleInfoData = null;

        // Example: after setData the flags are 0x1, so this block runs. The block at the 0x2 check
        // is skipped because 0x1 & 0x2 = 0, leaving premium and department unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every read value stays null and every boolean, including the
                // video flag, stays false.
                if (data != null) {
                    // read data.negative
                    dataNegative = data.getNegative();
                    // read data.picture
                    dataPicture = data.getPicture();
                    // read data.pictureTypeVideo
                    dataIsPictureTypeVideo = data.isPictureTypeVideo();
                    // read data.highlight
                    dataHighlight = data.getHighlight();
                    // read data.ingress
                    dataIngress = data.getIngress();
                    // read data.laneItem
                    dataLaneItem = data.getLaneItem();
                    // read data.articleInfoData()
                    dataArticleInfoData = data.articleInfoData();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(data.negative)
            dataNegativeValue = androidx.databinding.ViewDataBinding.safeUnbox(dataNegative);
            // read data.picture != null
            dataPictureNotNull = (dataPicture) != (null);
            // read androidx.databinding.ViewDataBinding.safeUnbox(data.highlight)
            dataHighlightValue = androidx.databinding.ViewDataBinding.safeUnbox(dataHighlight);


                // A null lane item leaves logo, section theme and main header null.
                if (dataLaneItem != null) {
                    // read data.laneItem.storyLogo
                    dataLaneItemStoryLogo = dataLaneItem.getStoryLogo();
                    // read data.laneItem.sectionTheme
                    dataLaneItemSectionTheme = dataLaneItem.getSectionTheme();
                    // read data.laneItem.mainHeader
                    dataLaneItemMainHeader = dataLaneItem.getMainHeader();
                }
            // read TextUtils.isEmpty(data.laneItem.storyLogo)
            dataLaneItemStoryLogoEmpty = android.text.TextUtils.isEmpty(dataLaneItemStoryLogo);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataLaneItemStoryLogoEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(data.laneItem.storyLogo) ? "" : @string/news_title_separator
                resourceStringTitleSeparator = dataLaneItemStoryLogoEmpty ? "" : title.getResources().getString(R.string.news_title_separator);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The info row receives the same highlight and negative values as the inner layout, so
            // both show matching states.
            this.mboundView01.setData(dataArticleInfoData);
            this.mboundView01.setHighlight(dataHighlightValue);
            this.mboundView01.setNegative(dataNegativeValue);
            BindingUtilsKt.stateHighlight(this.mboundView1, dataHighlightValue);
            BindingUtilsKt.stateNegative(this.mboundView1, dataNegativeValue);
            // The section theme is null when there is no lane item or data.
            BindingUtilsKt.stateSectionTheme(this.mboundView1, dataLaneItemSectionTheme);
            this.mboundView11.setData(data);
            BindingUtilsKt.textOrGone(this.mboundView3, dataIngress);
            // embedHtml receives the whole data object together with the container frame.
            mBindingComponent.getNewsBindingUtils().embedHtml(this.mboundView4, data);
            // The frame is toggled by the picture-present check and the overlay image by the video
            // flag; both are false for null data.
            BindingUtilsKt.viewVisibleIf(this.mboundView5, dataPictureNotNull);
            mBindingComponent.getPictureLoader().loadPicture(this.mboundView6, dataPicture);
            BindingUtilsKt.viewVisibleIf(this.mboundView7, dataIsPictureTypeVideo);
            this.title.setText1(dataLaneItemStoryLogo);
            this.title.setText2(resourceStringTitleSeparator);
            this.title.setText3(dataLaneItemMainHeader);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // These fixed values are sent only on a full invalidation, so a setData alone never
            // resends them.
            this.mboundView01.setPremium(false);
            this.mboundView01.setShowDepartment(true);
        }
        // Children bind after this pass has set their data.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
