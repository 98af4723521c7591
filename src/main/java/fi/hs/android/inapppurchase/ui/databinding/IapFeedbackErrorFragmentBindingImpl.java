/*
 * Binds a FeedbackFailUi to the feedback error layout: it shows the more-details text and routes
 * the retry and skip buttons to the data object. Dirty bits in mDirtyFlags record what must be
 * refreshed: setData sets 0x1 and invalidateAll sets 0x2. executeBindings reads and clears these
 * bits under the object lock before it touches any view. Button clicks come back as ids 1 and 2
 * through _internalCallbackOnClick and go to retry or skip when data is non-null.
 */
package fi.hs.android.inapppurchase.ui.databinding;

import fi.hs.android.inapppurchase.ui.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.inapppurchase.ui.BR;

public class IapFeedbackErrorFragmentBindingImpl extends IapFeedbackErrorFragmentBinding implements fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the view with R.id.actionContainer at slot 4 of the array that mapBindings
        // builds. The constructor casts that slot to LinearLayout.
        sViewsWithIds.put(R.id.actionContainer, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public IapFeedbackErrorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots, matching the casts below: 0 is the root LinearLayout, 1
        // and 2 are the retry and skip buttons, 3 is the details text and 4 is the action
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IapFeedbackErrorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.fenravo.snap.button.SnapButton) bindings[1]
            , (com.fenravo.snap.button.SnapButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags read during mapping from each bound view.
        this.mboundView0.setTag(null);
        this.moreDetailsTxt.setTag(null);
        this.retryButton.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener(this, 1);
        mCallback4 = new fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener(this, 2);
        // Sets 0x2, which passes both masks in executeBindings. The first pass therefore sets the
        // text and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the current flags rather than adding to them. 0x2 alone is enough
                // because the text block tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after any setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted, and the value is cast to FeedbackFailUi, so a value of another
        // type fails with ClassCastException. Any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((fi.hs.android.inapppurchase.ui.FeedbackFailUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.inapppurchase.ui.FeedbackFailUi Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 refreshes only the text; the listeners stay as attached.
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
        // The flags are copied and zeroed in one locked step. A setData that races with this pass
        // then sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence dataMoreDetails = null;
        fi.hs.android.inapppurchase.ui.FeedbackFailUi data = mData;

        // Example: after setData alone, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so the text
        // updates; 0x1 & 0x2 is zero, so the listeners are skipped. With data null, the text is
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.moreDetails
                    dataMoreDetails = data.getMoreDetails();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreDetailsTxt, dataMoreDetails);
        }
        // Listeners are attached only on the invalidateAll bit. They read mData at click time, so
        // a new data value never needs them rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.retryButton.setOnClickListener(mCallback3);
            this.skipButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                fi.hs.android.inapppurchase.ui.FeedbackFailUi data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                // With data null the click does nothing; the same holds for case 2.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.retry();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data
                fi.hs.android.inapppurchase.ui.FeedbackFailUi data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.skip();
                }
                break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
