/*
 * Shows a teaser list's title in a section header. setData sets a dirty bit and requests a rebind,
 * and executeBindings takes the bits and writes the list's title into the text view. The
 * constructor maps three views, passes two of them to the base class and invalidates all, so the
 * title is written on the first pass even with no data.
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
 * Dirty bits: 0x1 data, 0x2 full invalidate.
 */
public class NewsListSectionHeaderBindingImpl extends NewsListSectionHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The wrapper has an id but no binding expression, so it takes slot 1; the title is slot
        // 2.
        sViewsWithIds.put(R.id.layoutWrapper, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public NewsListSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: root, wrapper and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NewsListSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound views were located through their layout tags; once mapped, those tags are set
        // to null.
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-invalidate bit 0x2 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the data id is taken; other ids return false.
        if (BR.data == variableId) {
            setData((fi.hs.android.news.segment.SectionListHeaderDelegate.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(fi.hs.android.news.segment.SectionListHeaderDelegate.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first, and then a rebind is queued for bit 0x1.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always declines.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared together under the lock, so a setData during this pass is
            // picked up by its own rebind.
            mDirtyFlags = 0;
        }
        fi.hs.android.news.segment.SectionListHeaderDelegate.Data data = mData;
        java.lang.String title = null;
        // The mask 0x3 is the data bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data the title stays null and the view gets null text.
            if (data != null) {
                // read data.getTeaserList().getTitle()
                title = data.getTeaserList().getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
