/*
 * Writes a section header's name into its root TextView. setName stores the string, sets dirty bit
 * 0x1, notifies BR.name listeners and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later swaps the flags to zero under the lock. When bit 0x1 or 0x2 is set, it
 * hands the name, null included, to TextViewBindingAdapter.setText.
 */
package fi.hs.android.front.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.front.BR;

/**
 * Binds the section's name onto the root TextView.
 */
public class SideMenuItemHeaderBindingImpl extends SideMenuItemHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id: the only bound view is the root, so mapBindings needs just
        // one slot.
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, so a fresh
     * binding always reports pending work.
     */
    public long mDirtyFlags = -1L;

    public SideMenuItemHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SideMenuItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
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
        if (BR.name == variableId) {
            // A non-String value fails the cast with ClassCastException. Any other variable id
            // returns false and leaves the binding untouched.
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base was given a count of zero, so a
        // field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, name);
        }
    }
}
