/*
 * Binds a BottomNavigationView.Item's title into the text view of a bottom navigation entry.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings later takes
 * and clears the dirty bits under the lock. When bit 0x1 or the invalidate-all bit 0x2 is set, it
 * copies the title into the TextView, and a null item sets the text to null.
 */
package fi.hs.android.bottomnavigation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.bottomnavigation.BR;
import fi.hs.android.bottomnavigation.BottomNavigationItem;

/**
 * Binds the item's title to the text view.
 */
public class BottomNavigationItemBindingImpl extends BottomNavigationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BottomNavigationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 receives the root BottomNavigationItem and index 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BottomNavigationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationItem) bindings[0]
            , (TextView) bindings[1]
            );
        // Inflation left tags on these views so mapBindings could find them; they are cleared once
        // the views are mapped.
        this.layout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping below reserves for invalidation; on its own it
                // passes executeBindings's 0x3 test, so the title is written on the first pass
                // even before any item is set.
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
        if (BR.item == variableId) {
            setItem((fi.hs.android.bottomnavigation.BottomNavigationView.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable fi.hs.android.bottomnavigation.BottomNavigationView.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told first; the text view itself changes only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setItem racing with this pass sets a
            // fresh bit that schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.bottomnavigation.BottomNavigationView.Item item = mItem;
        java.lang.String itemTitle = null;

        // Example: after setItem alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the title
        // is read; with no bits set the view keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemTitle);
        }
    }
    /**
     * All bits are set at creation, then narrowed to 0x2 by the constructor's invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
