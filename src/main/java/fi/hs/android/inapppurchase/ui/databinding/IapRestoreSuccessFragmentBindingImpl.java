/*
 * Binds a RestoreSuccessUi to the restore-success layout: the details text view shows its
 * moreDetails, and the button calls its skip method. setData sets dirty bit 0x1 and requests a
 * rebind, and executeBindings applies the steps whose bits are set. The single click listener is
 * attached only when bit 0x2 is set by invalidateAll in the constructor. It routes clicks back
 * through _internalCallbackOnClick, which reads mData at click time.
 */
package fi.hs.android.inapppurchase.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.inapppurchase.ui.BR;

public class IapRestoreSuccessFragmentBindingImpl extends IapRestoreSuccessFragmentBinding implements fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no id-only views, because every mapped
        // view carries a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public IapRestoreSuccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root scroll view, slot 1 goToHomeButton and slot 2 moreDetailsTxt,
        // matching the parameter order of the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public IapRestoreSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenravo.snap.button.SnapButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.goToHomeButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.moreDetailsTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first pass attaches the button's listener and writes the text.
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
        if (BR.data == variableId) {
            setData((fi.hs.android.inapppurchase.ui.RestoreSuccessUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 only, so the next pass refreshes the text and leaves the listener attached
     * earlier in place.
     */
    public void setData(@Nullable fi.hs.android.inapppurchase.ui.RestoreSuccessUi Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Clearing the bits under the lock lets a setData that arrives during a pass mark them
            // again for the following pass.
            mDirtyFlags = 0;
        }
        // field names
        java.lang.CharSequence dataMoreDetails = null;
        fi.hs.android.inapppurchase.ui.RestoreSuccessUi data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.moreDetails
                    dataMoreDetails = data.getMoreDetails();
                }
        }
        // The listener step and the text step test separate bits, so their order in this method
        // does not change the result.
        if ((dirtyFlags & 0x2L) != 0) {

            this.goToHomeButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreDetailsTxt, dataMoreDetails);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        fi.hs.android.inapppurchase.ui.RestoreSuccessUi data = mData;


        // data != null
        dataJavaLangObjectNull = (data) != (null);
        // There is one callback, so sourceId is not checked: every click calls skip on the data
        // current at click time, and nothing happens when that data is null.
        if (dataJavaLangObjectNull) {


            data.skip();
        }
    }
    // Listeners
    public final android.view.View.OnClickListener mCallback5;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
