/*
 * Binds one news teaser to a NewsSegment.Data, the only variable, with bit 0x1 for data and 0x2
 * for full invalidation. It fills the teaser's own texts, embed frame and picture, then feeds
 * three included bindings: a vignette, a live indicator and the article info row. The view helpers
 * come from the DataBindingComponent, which the constructor requires. executeBindings clears the
 * mask, reads everything from data and the teaser's lane item, writes the views, and then runs the
 * included bindings' pending work in the same pass.
 */
package fi.hs.android.news.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.BR;
import fi.hs.android.news.R;

public class NewsTeaserKBindingImpl extends NewsTeaserKBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10-slot array holds the root at slot 0 with the vignette included at slot 7. The
        // LinearLayout at slot 1 includes the live indicator at slot 8 and the info row at slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"news_teaser_vignette"}
            , new int[] {7}
            , new int[] {R.layout.news_teaser_vignette});
        sIncludes.setIncludes(1
            , new String[] {"news_teaser_live_indicator_20", "news_teaser_info"}
            , new int[] {8, 9}
            , new int[] {R.layout.news_teaser_live_indicator_20,
                R.layout.news_teaser_info});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView01;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @Nullable
    public final fi.hs.android.news.databinding.NewsTeaserLiveIndicator20Binding mboundView11;
    @Nullable
    public final fi.hs.android.news.databinding.NewsTeaserInfoBinding mboundView12;
    @NonNull
    public final fi.hs.android.common.ui.textviews.MultiAppearanceTextView mboundView2;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView3;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView4;
    @NonNull
    public final android.widget.FrameLayout mboundView5;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView mboundView6;
    @Nullable
    public final fi.hs.android.news.databinding.NewsTeaserVignetteBinding mboundView0;

    public NewsTeaserKBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public NewsTeaserKBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        // Fails at construction when no binding component was given, since executeBindings calls
        // getNewsBindingUtils and getPictureLoader on it.
        ensureBindingComponentIsNotNull(fi.hs.android.news.NewsBindingUtils.class);
        this.mboundView0 = (fi.hs.android.news.databinding.NewsTeaserVignetteBinding) bindings[7];
        // Registers each included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (fi.hs.android.news.databinding.NewsTeaserLiveIndicator20Binding) bindings[8];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (fi.hs.android.news.databinding.NewsTeaserInfoBinding) bindings[9];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (fi.hs.android.common.ui.textviews.MultiAppearanceTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (de.hdodenhof.circleimageview.CircleImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full bit 0x2 and also invalidates the three included bindings, so
                // each of them redraws completely.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this mask is nonzero or any included binding has its own pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only data is accepted, and other ids return false. A null value passes the cast and
        // binds as empty.
        if (BR.data == variableId) {
            setData((fi.hs.android.news.NewsSegment.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
        // Nothing is registered for observation, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.news.NewsSegment.Data data = mData;
        java.lang.String textSeparatorString = null;
        boolean highlight = false;
        java.lang.String storyLogoText1 = null;
        boolean negative = false;
        java.lang.String editorNameText3 = null;
        fi.hs.android.common.api.model.Teaser teaser = null;
        java.lang.Boolean negativeDataValue = null;
        fi.hs.android.common.api.model.BoaPicture pictureData = null;
        java.lang.String mainHeaderText = null;
        java.lang.Boolean highlightDataValue = null;
        java.lang.String sectionThemeStateSection = null;
        java.lang.String ingressText = null;
        fi.hs.android.news.ArticleInfoData articleInfo = null;
        java.lang.String storyLogoText = null;
        java.lang.String editorNameText = null;
        java.lang.String mainHeaderText3 = null;

        // 0x3 is a data change or full invalidation. Null data leaves every derived value null or
        // false.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (data != null) {
                        // read data_laneItem
            
                        teaser = data.getLaneItem();
                        // read data_negative
            
                        negativeDataValue = data.getNegative();
                        // read data_picture
            
                        pictureData = data.getPicture();
                        // read data_highlight
            
                        highlightDataValue = data.getHighlight();
                        // read data_ingress
            
                        ingressText = data.getIngress();
                        // read data_articleInfoData
            
                        articleInfo = data.articleInfoData();
                    }


                    // A null lane item leaves the logo, section theme, editor name and main header
                    // null.
                    if (teaser != null) {
                        // read teaser_storyLogo
            
                        storyLogoText = teaser.getStoryLogo();
            
                        storyLogoText1 = storyLogoText;
                        // read teaser_sectionTheme
            
                        sectionThemeStateSection = teaser.getSectionTheme();
                        // read teaser_editorName
            
                        editorNameText = teaser.getEditorName();
            
                        editorNameText3 = editorNameText;
                        // read teaser_mainHeader
            
                        mainHeaderText = teaser.getMainHeader();
            
                        mainHeaderText3 = mainHeaderText;
                    }

                    // read safeUnbox(data_highlight)
    
                    highlight = ViewDataBinding.safeUnbox(highlightDataValue);
                    // read safeUnbox(data_negative)
    
                    negative = ViewDataBinding.safeUnbox(negativeDataValue);
        
                // Records whether the story logo is empty (0x8) or not (0x4).
                if((dirtyFlags & 0x3L) != 0) {
                    if(TextUtils.isEmpty(storyLogoText1)) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // the separator is only needed after a story logo
            
                textSeparatorString = TextUtils.isEmpty(storyLogoText1) ? "" : mboundView2.getResources().getString(R.string.news_title_separator);
        }


        // Example for the title line: with a non-empty story logo, text1 is the logo, text2 the
        // news_title_separator string and text3 the editor name. With no logo, text2 is empty and
        // no separator appears. The info row gets articleInfoData with the same highlight and
        // negative values as the root.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setData(data);
            fi.hs.android.common.databinding.BindingUtilsKt.stateHighlight(this.mboundView01, highlight);
            fi.hs.android.common.databinding.BindingUtilsKt.stateNegative(this.mboundView01, negative);
            fi.hs.android.common.databinding.BindingUtilsKt.stateSectionTheme(this.mboundView01, sectionThemeStateSection);
            this.mBindingComponent.getNewsBindingUtils().onArticleClick(this.mboundView01, data);
            this.mboundView11.setData(data);
            this.mboundView12.setData(articleInfo);
            this.mboundView12.setHighlight(highlight);
            this.mboundView12.setNegative(negative);
            this.mboundView2.setText1(storyLogoText1);
            this.mboundView2.setText2(textSeparatorString);
            this.mboundView2.setText3(editorNameText3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mainHeaderText3);
            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.mboundView4, ingressText);
            this.mBindingComponent.getNewsBindingUtils().embedHtml(this.mboundView5, data);
            this.mBindingComponent.getPictureLoader().loadPictureOrGone(this.mboundView6, pictureData);
        }
        // Premium and showDepartment do not depend on data, so they are set to false only on full
        // invalidation. In the info row this keeps the department hidden and the time visible.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView12.setPremium(false);
            this.mboundView12.setShowDepartment(false);
        }

        // Runs the included bindings now, so the values just set reach their views before this
        // pass ends.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
