/*
 * Binds the stock_ticker layout, whose root is a FrameLayout holding the recycler and clicker
 * views. The first constructor collects the views with mapBindings, and the second casts them into
 * place, clears the root's tag and schedules a first binding. With no variables, setVariable and
 * onFieldChange report false, and executeBindings only clears the dirty flags.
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
 * No variables: StockTickerBinder sets up the views. Dirty bit 0x1 is the full invalidate.
 */
public class StockTickerBindingImpl extends StockTickerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the view's slot in the bindings array; slot 0 is the root, so mapBindings
        // is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.clicker, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public StockTickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public StockTickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag the mapper matched on; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and reset under the lock, so an invalidateAll on another thread is
        // either handled in this pass or left set for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
