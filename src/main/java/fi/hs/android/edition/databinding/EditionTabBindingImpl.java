/*
 * Keeps a tab's selection and title in step with a MagazineTabState, including later changes to
 * the values inside the state. Calling setState, or setVariable with BR.state, stores the state,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then registers observers on the
 * state's selected and title values and copies both into the views. When either value changes,
 * onFieldChange sets 0x1 again, so the next pass reads them afresh.
 */
package fi.hs.android.edition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.edition.BR;
import fi.hs.android.edition.R;

/**
 * Dirty bits: 0x1 a variable or an observed field changed, 0x2 full invalidate.
 */
public class EditionTabBindingImpl extends EditionTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public EditionTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EditionTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the selected value and slot 1 the title, matching the
        // updateRegistration calls below.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.state == variableId) {
            setState((fi.hs.android.edition.MagazineTabState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(@Nullable fi.hs.android.edition.MagazineTabState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is not checked, so a change in either watched value re-reads both.
        // Returning true tells the framework that the change needs a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        fi.hs.android.edition.MagazineTabState state = mState;
        if (state != null) {
            // Registering on every pass moves each observer to the values the current state holds.
            // Switching to a new state therefore stops updates coming from the old one.
            updateRegistration(0, state.getSelected());
            updateRegistration(1, state.getTitle());
            this.tab.setSelected(state.getSelected().get());
            this.title.setText(state.getTitle().get());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
