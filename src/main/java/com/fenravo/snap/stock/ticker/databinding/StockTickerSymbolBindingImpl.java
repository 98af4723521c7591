/*
 * Shows one Data item in the stock_ticker_symbol layout, writing its title and display value into
 * two TextViews under a LinearLayout root. setData and setVariable mark the data bit dirty and ask
 * for a rebind. executeBindings then takes and clears the flags and writes both texts from the
 * current data. Every flag read or write happens under the instance lock.
 */
package com.fenravo.snap.stock.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenravo.snap.stock.ticker.BR;
import com.fenravo.snap.stock.ticker.R;

/**
 * Dirty bits: 0x1 data, 0x2 full invalidate.
 */
public class StockTickerSymbolBindingImpl extends StockTickerSymbolBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public StockTickerSymbolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root and the two TextViews take slots 0 to 2 of the bindings array, so mapBindings
        // is asked for 3 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public StockTickerSymbolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id leaves the binding untouched and returns false,
        // so the caller can tell the variable was not set.
        if (BR.data == variableId) {
            setData((com.fenravo.snap.stock.ticker.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.fenravo.snap.stock.ticker.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is ORed in without clearing the others, so a pending full invalidate (0x2)
            // survives and both are handled in one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenravo.snap.stock.ticker.Data data = mData;
        java.lang.String title = null;
        java.lang.String value = null;
        // Mask 0x3 covers the data bit and the full invalidate, so either one rewrites both texts;
        // with flags of 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null data leaves title and value null, so both TextViews get null text instead of
            // keeping the previous item's.
            if (data != null) {
                // read data.title, data.displayValue(context)
                title = data.getTitle();
                value = data.displayValue(getRoot().getContext());
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, value);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
