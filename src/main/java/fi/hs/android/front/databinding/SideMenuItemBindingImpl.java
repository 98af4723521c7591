/*
 * Binds one RemoteConfig.Page onto a side menu row. setPage, or setVariable with BR.page, stores
 * the page, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings then takes and clears the flags under the instance lock. If either bit is set,
 * it writes the page's name to the first TextView and passes the description through textOrGone to
 * the second.
 */
package fi.hs.android.front.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.api.config.RemoteConfig;
import fi.hs.android.front.BR;
import fi.hs.android.front.R;

/**
 * Binds the page's name and description to the row's two texts.
 */
public class SideMenuItemBindingImpl extends SideMenuItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // R.id.layout_2 maps to binding index 3, so mapBindings stores that view in bindings[3],
        // the slot the constructor casts to LinearLayout for the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_2, 3);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public SideMenuItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: indices 0 to 2 hold the root and its two texts, and index 3 holds the view
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SideMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        if (BR.page == variableId) {
            setPage((RemoteConfig.Page) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable RemoteConfig.Page Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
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
            // Flags are copied and cleared under the lock, so a setPage during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        RemoteConfig.Page page = mPage;
        java.lang.String pageName = null;
        java.lang.String pageDescription = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null page, both name and description stay null and are passed on as null.
            if (page != null) {
                pageName = page.getName();
                pageDescription = page.getDescription();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pageName);
            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.mboundView2, pageDescription);
        }
    }
}
