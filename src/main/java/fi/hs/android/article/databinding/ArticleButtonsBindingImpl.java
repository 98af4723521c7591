/*
 * Binds the article action button row to a delegate data object and shows its observable saved
 * state as the save button's activated state. setData marks the data bit. Observable slot 0
 * watches data.isSaved, so a change to that field alone also triggers a rebind. executeBindings
 * re-registers the slot on every pass that runs, so swapping in new data moves the listener to the
 * new field.
 */
package fi.hs.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;
import fi.hs.android.article.delegate.ArticleButtonsDelegate;

public class ArticleButtonsBindingImpl extends ArticleButtonsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Share and report buttons are found by id into slots 2 and 3; the root in slot 0 and the
        // save button in slot 1 have no entry in this table.
        sViewsWithIds.put(R.id.buttonShare, 2);
        sViewsWithIds.put(R.id.buttonReport, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ArticleButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ArticleButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used by updateRegistration(0, ...) for the
        // saved flag.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        this.buttonSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((ArticleButtonsDelegate.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ArticleButtonsDelegate.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsSaved((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataIsSaved(androidx.databinding.ObservableField<java.lang.Boolean> DataIsSaved, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField sends on set) dirties bit
        // 0x1. Returning true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsSaved = false;
        fi.hs.android.article.delegate.ArticleButtonsDelegate.SavedData data = mData;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsSavedGet = null;
        java.lang.Boolean dataIsSavedJavaLangObjectNull = null;

        // Runs on a change to data (0x2), a change to isSaved (0x1) or the initial 0x4 bit, since
        // all three feed the same value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (data != null) {
                    // read data.isSaved
                    dataIsSavedGet = data.isSaved();
                }
                // Registering even when the field is null drops the listener from the previous
                // data object's field.
                updateRegistration(0, dataIsSavedGet);


                if (dataIsSavedGet != null) {
                    // read data.isSaved.get()
                    dataIsSavedJavaLangObjectNull = dataIsSavedGet.get();
                }


                // read safeUnbox(data.isSaved.get())
                dataIsSaved = androidx.databinding.ViewDataBinding.safeUnbox(dataIsSavedJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setActivated exists only from API 11, hence the check on the build SDK level.
            if(getBuildSdkInt() >= 11) this.buttonSave.setActivated(dataIsSaved);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isSaved
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
