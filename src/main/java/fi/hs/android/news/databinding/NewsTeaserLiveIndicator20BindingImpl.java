/*
 * Binds one NewsSegment.Data item to a live-indicator strip: a CustomStateLinearLayout root and
 * one text view, with no includes. setData marks bit 0x1 and invalidateAll sets bit 0x2; both lead
 * to one rebind. executeBindings reads the lane item's section theme, the highlight and negative
 * values, and the live article's title and live flag, following each null safely. It then applies
 * the states and visibility to the root and sets the title text.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.news.BR;

public class NewsTeaserLiveIndicator20BindingImpl extends NewsTeaserLiveIndicator20Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no views looked up by id; mapBindings finds both views by their binding
        // tags and puts them into a two-slot array, the root at 0 and the text view at 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView1;
    // runtime fields
    public long mDirtyFlags = -1L;

    public NewsTeaserLiveIndicator20BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public NewsTeaserLiveIndicator20BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[0];
        // The tags that mapBindings used to locate the views are cleared once the views are
        // stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only two bits exist: 0x1 for data and 0x2 for invalidate all.
            mDirtyFlags = 2L;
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
        // With no included bindings, pending work comes only from this binding's own flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is known here; any other id, BR.size included, returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a concurrent setData from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLaneItemSectionTheme = null;
        java.lang.String dataLiveArticleLiveTitle = null;
        fi.hs.android.common.api.model.LiveArticle dataLiveArticle = null;
        boolean dataNegativeBoolean = false;
        java.lang.Boolean dataNegative = null;
        boolean dataHighlightBoolean = false;
        fi.hs.android.common.api.model.SectionThemeHolder dataLaneItem = null;
        boolean dataLiveArticleLive = false;
        java.lang.Boolean dataHighlight = null;
        fi.hs.android.news.NewsSegment.Data data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With data null, laneItem and liveArticle stay null, and the guarded reads below
                // leave the theme and title null.
                if (data != null) {
                    // read data.laneItem
                    dataLaneItem = data.getLaneItem();
                    // read data.getHighlight()
                    dataHighlight = data.getHighlight();
                    // read data.getNegative()
                    dataNegative = data.getNegative();
                    // read data.liveArticle
                    dataLiveArticle = data.getLiveArticle();
                }
                // The section theme is read only through a non-null lane item, otherwise it stays
                // null.
                if (dataLaneItem != null) {
                    // read data.laneItem.sectionTheme
                    dataLaneItemSectionTheme = dataLaneItem.getSectionTheme();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.getHighlight())
                dataHighlightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dataHighlight);
                // read androidx.databinding.ViewDataBinding.safeUnbox(data.getNegative())
                dataNegativeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dataNegative);
                // Without a live article, live stays false and the title stays null.
                if (dataLiveArticle != null) {
                    // read data.liveArticle.liveTitle
                    dataLiveArticleLiveTitle = dataLiveArticle.getLiveTitle();
                    // read data.liveArticle.live
                    dataLiveArticleLive = dataLiveArticle.isLive();
                }
        }
        // Example: an item whose liveArticle has isLive() false passes false to viewVisibleIf on
        // the root, while its liveTitle is still written into mboundView1.
        if ((dirtyFlags & 0x3L) != 0) {

            fi.hs.android.common.databinding.BindingUtilsKt.stateNegative(this.mboundView0, dataNegativeBoolean);
            fi.hs.android.common.databinding.BindingUtilsKt.stateSectionTheme(this.mboundView0, dataLaneItemSectionTheme);
            fi.hs.android.common.databinding.BindingUtilsKt.stateHighlight(this.mboundView0, dataHighlightBoolean);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, dataLiveArticleLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataLiveArticleLiveTitle);
        }
    }

    // dirty flags: 0x1L data, 0x2L invalidate all
}
