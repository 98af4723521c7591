/*
 * Shows a subtitle string in one text view inside a CustomStateLinearLayout root. setSubtitle
 * flags bit 0x1 and schedules a rebind, and executeBindings writes the text when that bit or the
 * full-refresh bit 0x2 is set.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fi.hs.android.common.ui.CustomStateLinearLayout;
import fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView;
import fi.hs.android.news.BR;

public class NewsEditionCoverSubtitleBindingImpl extends NewsEditionCoverSubtitleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView0;
    @NonNull
    public final ExtendedAppearanceTextView mboundView1;

    public NewsEditionCoverSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: the root at 0 and the text view at 1, so no ids or includes are
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public NewsEditionCoverSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are watched, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (CustomStateLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ExtendedAppearanceTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means refresh all; 0x1 means the subtitle changed.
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
        // Any other id returns false without changing state.
        if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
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
            // Copying and clearing the flags under the lock keeps a subtitle set during this pass
            // from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null subtitle is passed to the adapter as is, clearing the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
    }

    /**
     * invalidateAll in the constructor replaces this with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
