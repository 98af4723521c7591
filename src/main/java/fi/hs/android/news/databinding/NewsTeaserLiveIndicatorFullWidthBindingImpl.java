/*
 * Binds a full-width live-indicator strip to two inputs: a NewsSegment.Data item and a size
 * string. Each setter marks its own bit (data 0x1, size 0x2), and invalidateAll marks 0x4; each
 * one requests a rebind. executeBindings reads the lane theme, the showLiveArticle flag and the
 * live title only when data or everything changed. It reads the negative value whenever any input
 * changed, because the root's negative state combines that value with the size.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.news.BR;

public class NewsTeaserLiveIndicatorFullWidthBindingImpl extends NewsTeaserLiveIndicatorFullWidthBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id lookups; the root and the title view are found by tag in slots 0
        // and 1.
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

    public NewsTeaserLiveIndicatorFullWidthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public NewsTeaserLiveIndicatorFullWidthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit, because data and size already use 0x1 and 0x2.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.data and BR.size; other ids return false, and a mismatched value type fails
        // at the cast.
        if (BR.data == variableId) {
            setData((fi.hs.android.news.NewsSegment.Data) variable);
        }
        else if (BR.size == variableId) {
            setSize((java.lang.String) variable);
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
    public void setSize(@Nullable java.lang.String Size) {
        this.mSize = Size;
        synchronized(this) {
            // Size has its own bit, so a size change alone reaches only the negative-state branch
            // in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken under the lock; bits set during the pass remain for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLaneItemSectionTheme = null;
        java.lang.String size = mSize;
        java.lang.Boolean dataNegativeBoolean1 = null;
        java.lang.String dataLiveArticleLiveTitle = null;
        fi.hs.android.common.api.model.LiveArticle dataLiveArticle = null;
        boolean dataNegativeBoolean = false;
        boolean dataShowLiveArticle = false;
        fi.hs.android.common.api.model.SectionThemeHolder dataLaneItem = null;
        fi.hs.android.news.NewsSegment.Data data = mData;

        // Any of the three input bits gets in here; the inner block needs data or invalidate all
        // (mask 0x5), so a size-only change skips rereading the theme, live flag and title.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {


                    if (data != null) {
                        // read data.laneItem
                        dataLaneItem = data.getLaneItem();
                        // read data.showLiveArticle
                        dataShowLiveArticle = data.getShowLiveArticle();
                        // read data.liveArticle
                        dataLiveArticle = data.getLiveArticle();
                    }
                    if (dataLaneItem != null) {
                        // read data.laneItem.sectionTheme
                        dataLaneItemSectionTheme = dataLaneItem.getSectionTheme();
                    }
                    if (dataLiveArticle != null) {
                        // read data.liveArticle.liveTitle
                        dataLiveArticleLiveTitle = dataLiveArticle.getLiveTitle();
                    }
            }


            // getNegative() is read even for a size-only change, because the negative state below
            // depends on both values.
            if (data != null) {
                // read data.getNegative()
                dataNegativeBoolean1 = data.getNegative();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(data.getNegative())
            dataNegativeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dataNegativeBoolean1);
                // Bits 0x8 and 0x10 are set only on the local snapshot and never on mDirtyFlags,
                // so they record the unboxed negative value for this pass alone; exactly one of
                // them is set each time this block runs.
                if((dirtyFlags & 0x7L) != 0) {
                    if(dataNegativeBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // Example: a null getNegative() unboxes to false, which sets 0x8 and hands the decision to
        // the size comparison; getNegative() true passes true whatever the size is.
        if ((dirtyFlags & 0x7L) != 0) {

            // negative state when data is negative, otherwise only for the XL size
            fi.hs.android.common.databinding.BindingUtilsKt.stateNegative(this.mboundView0, (dataNegativeBoolean) ? (true) : (((dirtyFlags & 0x8L) != 0) && ((size) == ("XL"))));
        }
        // Guarded by mask 0x5 only, so after a size-only change the theme, visibility and title
        // keep the values from the earlier pass.
        if ((dirtyFlags & 0x5L) != 0) {

            fi.hs.android.common.databinding.BindingUtilsKt.stateSectionTheme(this.mboundView0, dataLaneItemSectionTheme);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, dataShowLiveArticle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataLiveArticleLiveTitle);
        }
    }

    // dirty flags: 0x1L data, 0x2L size, 0x4L invalidate all,
    // 0x8L data.getNegative() is false, 0x10L data.getNegative() is true
}
