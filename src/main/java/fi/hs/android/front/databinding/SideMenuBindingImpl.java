/*
 * Binding for side_menu whose only view is a RecyclerView at the root, with no variables and no
 * observed fields. invalidateAll sets its single dirty bit and executeBindings clears it without
 * updating any view. As a result, the class only reports whether a bind pass is pending.
 */
package fi.hs.android.front.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SideMenuBindingImpl extends SideMenuBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // WARNING, flag bits corresponds to fields of the class as if they were aligned one by one.
    // so a field at n position has a '1 << n' valued flag
    public long mDirtyFlags = -1L;

    public SideMenuBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the RecyclerView root, handed to the superclass as menuList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SideMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.menuList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used, so hasPendingBindings stays true from here until
            // executeBindings runs.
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
        // The local field count is 0, so nothing is ever registered to report a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending bit and leaves menuList untouched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
