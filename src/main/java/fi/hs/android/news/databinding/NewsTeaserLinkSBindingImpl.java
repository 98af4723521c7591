/*
 * Binds one NewsSegment.Data item to a small link teaser: a CustomStateLinearLayout root that
 * wraps one included content layout. setData and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and clears them, then
 * turns the item's highlight and negative values into booleans. It pushes the data and the
 * constant size "S" into the included binding, applies the state and click handling to the root,
 * and then runs the included binding's own pending work.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.news.BR;
import fi.hs.android.news.R;

public class NewsTeaserLinkSBindingImpl extends NewsTeaserLinkSBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has two slots, and slot 0 (the root) holds one include whose binding
        // goes into slot 1; mapBindings in the first constructor fills the array from this table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"news_teaser_s_m_l_xl_content"},
            new int[] {1},
            new int[] {R.layout.news_teaser_s_m_l_xl_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView01;
    // runtime fields
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings collects the root and the include into a two-slot array,
     * and the second constructor then takes the views out of it.
     */
    public NewsTeaserLinkSBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public NewsTeaserLinkSBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 1 is the included content binding and slot 0 is the root, as set in the sIncludes
        // table; setContainedBinding registers the include as nested in this binding.
        this.mboundView0 = (fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 instead of OR-ing drops a pending data bit, which does no harm because
            // executeBindings tests mask 0x3 and rereads mData for either bit.
            mDirtyFlags = 2L;
        }
        // The include is invalidated too, so the next pass applies its size and data again.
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
        // Pending work in the include counts as pending here, because only this binding's
        // executeBindings drives it through executeBindingsOn.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted and any other id returns false; a value of the wrong type for
        // BR.data fails at the cast.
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
        // The superclass was given 0 local fields, so no observables are registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setData that arrives during a
            // pass sets a new bit and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataNegative = false;
        java.lang.Boolean dataHighlight = null;
        java.lang.Boolean dataNegative1 = null;
        fi.hs.android.news.NewsSegment.Data data = mData;
        boolean dataHighlightBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, both Boolean holders stay null and safeUnbox turns null into
                // false; a missing item, or a null getHighlight(), therefore gives highlight
                // false.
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
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setData(data);
            fi.hs.android.common.databinding.BindingUtilsKt.stateHighlight(this.mboundView01, dataHighlightBoolean);
            fi.hs.android.common.databinding.BindingUtilsKt.stateNegative(this.mboundView01, dataNegative);
            fi.hs.android.news.NewsBindingUtilsKt.onArticleClick(this.mboundView01, data);
        }
        // The size is a constant, so it is pushed only under the invalidate-all bit 0x2 and not on
        // a plain setData (bit 0x1).
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setSize("S");
        }
        // This runs last so that the include applies the data and size pushed above within the
        // same pass.
        executeBindingsOn(mboundView0);
    }

    // dirty flags: 0x1L data, 0x2L invalidate all
}
