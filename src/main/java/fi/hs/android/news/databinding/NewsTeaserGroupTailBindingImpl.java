/*
 * Applies a single boolean, negative, to the wrapper view of a teaser group tail layout whose root
 * is a FrameLayout. setNegative stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the dirty bits under the object's lock, then passes the value
 * to BindingUtilsKt.stateNegative on layoutWrapper. The constructor calls invalidateAll, so the
 * first pass also applies the default false before any setter runs.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.common.databinding.BindingUtilsKt;
import fi.hs.android.news.BR;

public class NewsTeaserGroupTailBindingImpl extends NewsTeaserGroupTailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public NewsTeaserGroupTailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from root into the array; index 0 is the root FrameLayout
        // and index 1 is handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public NewsTeaserGroupTailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.view.View) bindings[1]
        );
        // Tags are reset to null once the views have been captured into fields.
        this.layoutWrapper.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x2, so the first executeBindings applies
        // negative even if setNegative is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A plain assignment rather than OR is enough, because bit 0x2 already forces
                // every binding to run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNegative(boolean Negative) {
        this.mNegative = Negative;
        synchronized(this) {
            // The bit is ORed in under the same lock that executeBindings uses to take and clear
            // the flags, so a change made during a pass stays pending for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.negative);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only BR.negative is accepted; the cast unboxes a Boolean, so a null variable throws
        // NullPointerException.
        if (fi.hs.android.news.BR.negative == variableId) {
            setNegative((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step, so changes arriving after this
            // point set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean negative = mNegative;
        // 0x3 matches the negative bit or the invalidate bit; after invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so the state is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsKt.stateNegative(this.layoutWrapper, negative);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): negative
        flag 1 (0x2L): null
    flag mapping end*/
}
