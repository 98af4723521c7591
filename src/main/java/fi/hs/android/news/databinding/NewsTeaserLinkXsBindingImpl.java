/*
 * Binds one NewsSegment.Data item to an extra-small link teaser: a CustomStateLinearLayout root
 * around one included XS content layout. Data changes and full invalidation only mark mDirtyFlags
 * and request a rebind. executeBindings then takes a snapshot of the flags, turns the negative and
 * highlight values into booleans, and forwards the data to the include. It sets the root's states
 * and click handling, and finally lets the include process its own pending bindings. No size is
 * sent to this include.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.news.BR;
import fi.hs.android.news.R;

public class NewsTeaserLinkXsBindingImpl extends NewsTeaserLinkXsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: the root in slot 0 contains the XS content include, which is placed
        // in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"news_teaser_xs_content"},
            new int[] {1},
            new int[] {R.layout.news_teaser_xs_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final fi.hs.android.news.databinding.NewsTeaserXsContentBinding mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView01;
    // runtime fields
    public long mDirtyFlags = -1L;

    public NewsTeaserLinkXsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public NewsTeaserLinkXsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The casts depend on the slot layout in sIncludes: slot 1 holds the include and slot 0
        // holds the root.
        this.mboundView0 = (fi.hs.android.news.databinding.NewsTeaserXsContentBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first frame binds the whole layout even before any
        // data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means invalidate all, and bit 0x1 is the data variable.
            mDirtyFlags = 2L;
        }
        // Forwards the invalidation so that the nested layout also rebinds from scratch.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in the include counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-matching id makes the method return false, so the caller can tell that the
        // variable is unknown to this layout.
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
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A snapshot taken under the lock lets new setData calls during the pass set fresh
            // bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataHighlight = null;
        java.lang.Boolean dataNegative1 = null;
        boolean dataNegative = false;
        boolean dataHighlightBoolean = false;
        fi.hs.android.news.NewsSegment.Data data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass; a null item leaves both values null, and
                // safeUnbox turns them into false.
                if (data != null) {
                    // read data.getHighlight()
                    dataHighlight = data.getHighlight();
                    // read data.getNegative()
                    dataNegative1 = data.getNegative();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.getHighlight())
                dataHighlightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dataHighlight);
                // read androidx.databinding.ViewDataBinding.safeUnbox(data.getNegative())
                dataNegative = androidx.databinding.ViewDataBinding.safeUnbox(dataNegative1);
        }
        // Either a data change or invalidate all reapplies all four calls, because each one
        // depends on data.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setData(data);
            fi.hs.android.common.databinding.BindingUtilsKt.stateNegative(this.mboundView01, dataNegative);
            fi.hs.android.common.databinding.BindingUtilsKt.stateHighlight(this.mboundView01, dataHighlightBoolean);
            fi.hs.android.news.NewsBindingUtilsKt.onArticleClick(this.mboundView01, data);
        }
        // Runs after setData above, so the include sees the new item in this same pass.
        executeBindingsOn(mboundView0);
    }

    // dirty flags: 0x1L data, 0x2L invalidate all
}
