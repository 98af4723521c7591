/*
 * Binds a tab bar of three SnapButton views to one TabBarData object. setData or setVariable
 * stores the object and marks it dirty, and executeBindings later reads its three
 * ObservableBoolean selection states and three click listeners and pushes them onto the buttons. A
 * long of dirty bits, guarded by synchronizing on the binding, records what must be refreshed.
 * Each ObservableBoolean is registered as local field 0, 1 or 2, so its changes arrive through
 * onFieldChange and set one bit. invalidateAll sets bit 0x10, which every mask in executeBindings
 * includes, so a full rebind refreshes every button.
 */
package fi.hs.android.issues.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenravo.snap.button.SnapButton;

import fi.hs.android.issues.BR;
import fi.hs.android.issues.R;

public class IssuesArchiveTabBarBindingImpl extends IssuesArchiveTabBarBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two dividers have no binding expressions, so mapBindings finds them by id and stores
        // them in slots 4 and 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.divider2, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public IssuesArchiveTabBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds six slots: 0 is the root FrameLayout, 1 to 3 are the buttons and 4 to 5
        // are the dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public IssuesArchiveTabBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the three ids handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (SnapButton) bindings[1]
            , (SnapButton) bindings[3]
            , (SnapButton) bindings[2]
            , (View) bindings[4]
            , (View) bindings[5]
            );
        // Clears the view tags that mapBindings used to locate each bound view.
        this.buttonAll.setTag(null);
        this.buttonFiltered.setTag(null);
        this.buttonLoaded.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the buttons get their state even before any data is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 alone is enough, because the masks 0x1f,
                // 0x19, 0x18, 0x1a and 0x1c all contain it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean some change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is known to this layout; returning false tells the caller that any other
        // variable id was not applied.
        if (BR.data == variableId) {
            setData((fi.hs.android.issues.archive.TabBarData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.issues.archive.TabBarData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 is in every mask below, so a new object re-reads all three observables,
            // re-registers them and resets all listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the index that executeBindings passed to updateRegistration: 0 for
        // loadedSelected, 1 for filterSelected and 2 for allSelected.
        switch (localFieldId) {
            case 0 :
                return onChangeDataLoadedSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataFilterSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataAllSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataLoadedSelected(androidx.databinding.ObservableBoolean Data, int fieldId) {
        // An ObservableBoolean reports a value change with BR._all. Any other field id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataFilterSelected(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataAllSelected(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.issues.archive.TabBarData data = mData;
        boolean dataLoadedSelectedGet = false;
        android.view.View.OnClickListener dataOnAllClick = null;
        boolean dataFilterSelectedGet = false;
        boolean dataAllSelectedGet = false;
        android.view.View.OnClickListener dataOnLoadedClick = null;
        android.view.View.OnClickListener dataOnFilterClick = null;

        // 0x1f covers all five flags, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10. The loaded state is re-read if it changed, the data object
            // changed, or everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    androidx.databinding.ObservableBoolean dataLoadedSelected = null;
                    if (data != null) {
                        // read data.loadedSelected
                        dataLoadedSelected = data.getLoadedSelected();
                    }
                    // Passing null drops the listener on the previous observable. Passing a new
                    // one starts listening, so later changes reach onFieldChange with id 0.
                    updateRegistration(0, dataLoadedSelected);

                    if (dataLoadedSelected != null) {
                        // read data.loadedSelected.get()
                        dataLoadedSelectedGet = dataLoadedSelected.get();
                    }
            }
            // The listeners are not observable, so only a new data object (0x8) or a full
            // invalidation (0x10) re-reads them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (data != null) {
                        // read data.onAllClick
                        dataOnAllClick = data.getOnAllClick();
                        // read data.onLoadedClick
                        dataOnLoadedClick = data.getOnLoadedClick();
                        // read data.onFilterClick
                        dataOnFilterClick = data.getOnFilterClick();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    androidx.databinding.ObservableBoolean dataFilterSelected = null;
                    if (data != null) {
                        // read data.filterSelected
                        dataFilterSelected = data.getFilterSelected();
                    }
                    updateRegistration(1, dataFilterSelected);

                    if (dataFilterSelected != null) {
                        // read data.filterSelected.get()
                        dataFilterSelectedGet = dataFilterSelected.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    androidx.databinding.ObservableBoolean dataAllSelected = null;
                    if (data != null) {
                        // read data.allSelected
                        dataAllSelected = data.getAllSelected();
                    }
                    updateRegistration(2, dataAllSelected);

                    if (dataAllSelected != null) {
                        // read data.allSelected.get()
                        dataAllSelectedGet = dataAllSelected.get();
                    }
            }
        }
        // When data is null the three listeners stay null, which removes any earlier click
        // handlers.
        if ((dirtyFlags & 0x18L) != 0) {

            this.buttonAll.setOnClickListener(dataOnAllClick);
            this.buttonFiltered.setOnClickListener(dataOnFilterClick);
            this.buttonLoaded.setOnClickListener(dataOnLoadedClick);
        }
        // Example: if only allSelected changed, dirtyFlags is 0x4. Then 0x4 & 0x1c is non-zero, so
        // only buttonAll is updated, while 0x4 & 0x1a and 0x4 & 0x19 are zero.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.buttonAll.setSelected(dataAllSelectedGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.buttonFiltered.setSelected(dataFilterSelectedGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.buttonLoaded.setSelected(dataLoadedSelectedGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.loadedSelected
        flag 1 (0x2L): data.filterSelected
        flag 2 (0x4L): data.allSelected
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
