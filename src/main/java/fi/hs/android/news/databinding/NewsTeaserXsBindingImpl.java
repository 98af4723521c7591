/*
 * Binds a NewsSegment.Data item into an extra-small news teaser. The root layout gets the negative
 * and highlight states and the click handler, while an included vignette and an included content
 * binding each receive the same data object. setData sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads and clears the flags, applies values when bit 0x1 or the full-invalidation
 * bit 0x2 is set, and then runs the two children's pending bindings.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import fi.hs.android.common.databinding.BindingUtilsKt;

public class NewsTeaserXsBindingImpl extends NewsTeaserXsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both included layouts sit inside view 0 and fill slots 1 and 2 of the 3-entry bindings
        // array; slot 0 is the root layout itself.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"news_teaser_vignette", "news_teaser_xs_content"},
            new int[] {1, 2},
            new int[] {fi.hs.android.news.R.layout.news_teaser_vignette, fi.hs.android.news.R.layout.news_teaser_xs_content});
        // No view needs an id without a binding expression, so no extra mapping is given.
        sViewsWithIds = null;
    }
    // views
    public final fi.hs.android.news.databinding.NewsTeaserVignetteBinding mboundView0;
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView01;
    public final fi.hs.android.news.databinding.NewsTeaserXsContentBinding mboundView02;

    public NewsTeaserXsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NewsTeaserXsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        // Checks that the component provides NewsBindingUtils, used for the click handler in
        // executeBindings.
        ensureBindingComponentIsNotNull(fi.hs.android.news.NewsBindingUtils.class);
        this.mboundView0 = (fi.hs.android.news.databinding.NewsTeaserVignetteBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (fi.hs.android.news.databinding.NewsTeaserXsContentBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask in executeBindings, so a full invalidation
                // rebinds every view.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setData(fi.hs.android.news.NewsSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data variable as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fi.hs.android.news.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false.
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
        // With no observed fields, every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps changes made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.news.NewsSegment.Data data = mData;
        boolean dataHighlightValue = false;
        java.lang.Boolean dataHighlight = null;
        boolean dataNegativeValue = false;
        java.lang.Boolean dataNegative = null;

        // Example: a setData after the first bind leaves flags 0x1, and 0x1 & 0x3 = 1, so values
        // are read and pushed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both states unbox to false and the children receive null.
                if (data != null) {
                    // read data.highlight
                    dataHighlight = data.getHighlight();
                    // read data.negative
                    dataNegative = data.getNegative();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(data.highlight)
            dataHighlightValue = androidx.databinding.ViewDataBinding.safeUnbox(dataHighlight);
            // read androidx.databinding.ViewDataBinding.safeUnbox(data.negative)
            dataNegativeValue = androidx.databinding.ViewDataBinding.safeUnbox(dataNegative);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setData(data);
            // Both booleans are applied as separate states on the same root layout, which also
            // receives the click handler with the whole data object.
            BindingUtilsKt.stateNegative(this.mboundView01, dataNegativeValue);
            BindingUtilsKt.stateHighlight(this.mboundView01, dataHighlightValue);
            mBindingComponent.getNewsBindingUtils().onArticleClick(this.mboundView01, data);
            this.mboundView02.setData(data);
        }
        // Children run their own bindings after receiving this pass's data.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
