/*
 * Switches two indicators on and off: a live label and a diamond icon. setData and setShowDiamond
 * each set their own dirty bit and request a rebind. executeBindings then updates only the
 * indicator whose input changed: the live label from the teaser's live article, and the diamond
 * from the flag. The constructor invalidates all, so both indicators get a visibility on the first
 * pass.
 */
package fi.hs.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.BR;
import fi.hs.android.news.R;

/**
 * Dirty bits: 0x1 data, 0x2 showDiamond, 0x4 full invalidate.
 */
public class NewsPremiumAndLiveIndicatorBindingImpl extends NewsPremiumAndLiveIndicatorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here other than the root has a binding, so no views need mapping by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public NewsPremiumAndLiveIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: root, diamond and live.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NewsPremiumAndLiveIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.diamond.setTag(null);
        // The bound views were located through their layout tags; once mapped, those tags are set
        // to null.
        this.live.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-invalidate bit 0x4 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((fi.hs.android.news.segment.GenericListItemDelegate.Data) variable);
        }
        else if (BR.showDiamond == variableId) {
            // The value is unboxed from Boolean, so it must not be null here.
            setShowDiamond((Boolean) variable);
        }
        else {
            // Ids other than data and showDiamond are not taken and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(fi.hs.android.news.segment.GenericListItemDelegate.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sets bit 0x1, which only the live-label branch checks.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setShowDiamond(boolean ShowDiamond) {
        this.mShowDiamond = ShowDiamond;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Sets bit 0x2, which only the diamond branch checks.
        notifyPropertyChanged(BR.showDiamond);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared together under the lock, so a setter during this pass
            // queues its own rebind.
            mDirtyFlags = 0;
        }
        fi.hs.android.news.segment.GenericListItemDelegate.Data data = mData;
        boolean showDiamond = mShowDiamond;
        boolean isLive = false;
        // The mask 0x5 is the data bit plus the full-invalidate bit. For example, setShowDiamond
        // alone leaves 0x2, and 0x2 & 0x5 is 0, so the live label is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // With null data isLive stays false, so the live label is hidden.
            if (data != null) {
                // read data.getTeaser().getLiveArticle() != null
                isLive = data.getTeaser().getLiveArticle() != null;
            }
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.live, isLive);
        }
        // The mask 0x6 is the showDiamond bit plus the full-invalidate bit; with the same 0x2, 0x2
        // & 0x6 is nonzero, so the diamond is shown or hidden to match the flag.
        if ((dirtyFlags & 0x6L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.diamond, showDiamond);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
