/*
 * Binds a RestoreFailUi to the restore-error layout: the details text view shows its moreDetails,
 * and the two buttons call its retry and skip methods. setData stores the object, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later takes the pending bits and applies only the
 * steps whose bits are set. Click listeners are attached only when bit 0x2 is set, which
 * invalidateAll does in the constructor. Each listener passes its source id, 1 or 2, back to
 * _internalCallbackOnClick, which reads mData at click time.
 */
package fi.hs.android.inapppurchase.ui.databinding;

import fi.hs.android.inapppurchase.ui.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.inapppurchase.ui.BR;

public class IapRestoreErrorFragmentBindingImpl extends IapRestoreErrorFragmentBinding implements fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so sIncludes stays null. sViewsWithIds puts the
     * actionContainer view, which has an id but no binding tag, into slot 4 of the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionContainer, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public IapRestoreErrorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root and fills a 5-slot array: slots 0 to 3 come from the views'
        // binding tags and slot 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IapRestoreErrorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.fenravo.snap.button.SnapButton) bindings[1]
            , (com.fenravo.snap.button.SnapButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate these views during mapping, so they are reset to null
        // here.
        this.mboundView0.setTag(null);
        this.moreDetailsTxt.setTag(null);
        this.retryButton.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener(this, 1);
        mCallback2 = new fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener(this, 2);
        // The source ids 1 and 2 given to the callbacks above are the case labels in
        // _internalCallbackOnClick. invalidateAll sets bit 0x2, so the first pass attaches both
        // listeners and sets the text, which stays null until data arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value and any pending bits with
                // 0x2, and every mask in executeBindings includes 0x2.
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
            setData((fi.hs.android.inapppurchase.ui.RestoreFailUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the next pass sets the text to null, and clicks then do nothing.
     */
    public void setData(@Nullable fi.hs.android.inapppurchase.ui.RestoreFailUi Data) {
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
            // The bits are copied and cleared under the lock, so a setData that arrives during a
            // pass sets them again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.CharSequence dataMoreDetails = null;
        fi.hs.android.inapppurchase.ui.RestoreFailUi data = mData;
        // For example, after setData alone dirtyFlags is 0x1: 0x1 & 0x3 is nonzero, so the text is
        // refreshed, while 0x1 & 0x2 is 0, so the listeners are not re-attached.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.moreDetails
                    dataMoreDetails = data.getMoreDetails();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreDetailsTxt, dataMoreDetails);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.retryButton.setOnClickListener(mCallback1);
            this.skipButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        fi.hs.android.inapppurchase.ui.RestoreFailUi data = mData;



        // mData is read at click time, so the listeners never need re-attaching after setData; a
        // null data or an unmatched source id does nothing.
        switch(sourceId) {
            case 2: {
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.skip();
                }
                break;
            }
            case 1: {
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.retry();
                }
                break;
            }
        }
    }
    // Listeners
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
