/*
 * Holds the views of a news fragment layout: a root LinearLayout, a SwipeRefreshLayout, a
 * RecyclerViewTouchDelegate and a RecyclerView, found by id and handed to the base class. No
 * variables or observables are bound, so executeBindings only clears the dirty flags.
 */
package fi.hs.android.news.databinding;

import fi.hs.android.news.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenravo.android.ui.RecyclerViewTouchDelegate;


public class NewsFragmentBindingImpl extends NewsFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the root takes slot 0, giving four
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.swipeRefreshContent, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public NewsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NewsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: 0 is the root layout, 3 the RecyclerView, 1 the
        // refresh layout and 2 its content.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[1], (RecyclerViewTouchDelegate) bindings[2]);
        this.frameInternalLayout.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing reads the flags, so clearing them is all that marks the pass done for
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
