/*
 * Binds a dialog layout to two variables, a dismiss click listener and a
 * NativeDialogConfiguration, and pushes them into two TextViews and a clickable ImageView. Each
 * setter stores its value, sets one bit of mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose bits
 * are set. Header and description arrive as functions of a Context and are resolved against the
 * root view's context on each pass that touches them. The constructor ends with invalidateAll, so
 * the first pass binds every view.
 */
package fi.hs.android.dialogs.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.dialogs.BR;
import fi.hs.android.dialogs.R;

import kotlin.jvm.functions.Function1;

public class DialogsBottomDialogBindingImpl extends DialogsBottomDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.buttons to slot 4 of the bindings array, which the second constructor hands to the
     * superclass as the DialogButtonLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttons, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;

    public DialogsBottomDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: slots 0 to 3 fill the mboundView fields and
        // slot 4 holds the buttons view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogsBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fi.hs.android.dialogs.DialogButtonLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with the single 0x4 bit; both masks in
        // executeBindings contain that bit, so the first pass sets the texts and the listener even
        // if no setter has run.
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
            // Any set bit counts, including the 0x4 bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dismissListener == variableId) {
            setDismissListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((fi.hs.android.common.api.providers.NativeDialogConfiguration) variable);
        }
        else {
            // Ids this layout does not use change nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDismissListener(@Nullable View.OnClickListener DismissListener) {
        this.mDismissListener = DismissListener;
        synchronized(this) {
            // Only the listener block reads bit 0x1: with flags 0x1, 0x1 & 0x5 is non-zero so the
            // listener is reapplied, while 0x1 & 0x6 is zero so the texts are not recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dismissListener);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable fi.hs.android.common.api.providers.NativeDialogConfiguration Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and the result is
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during this pass sets
        // its bit again and schedules a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dismissListener = mDismissListener;
        fi.hs.android.common.api.providers.NativeDialogConfiguration data = mData;
        Function1<Context, String> dataDescriptionText = null;
        Function1<Context, String> dataHeaderText = null;
        java.lang.String descriptionText = null;
        java.lang.String headerText = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With null data both functions stay null, so header and description are both
                // bound as null.
                if (data != null) {
                    // read data.descriptionText
                    dataDescriptionText = data.getDescriptionText();
                    // read data.headerText
                    dataHeaderText = data.getHeaderText();
                }


                // read data.descriptionText != null ? data.descriptionText.invoke(getRoot().context) : null
                descriptionText = ((dataDescriptionText != null) ? dataDescriptionText.invoke(getRoot().getContext()) : null);
                // read data.headerText != null ? data.headerText.invoke(getRoot().context) : null
                headerText = ((dataHeaderText != null) ? dataHeaderText.invoke(getRoot().getContext()) : null);
        }
        // 0x6 is the data bit plus the invalidate bit; the header goes through setText and the
        // description through the textOrGone helper.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, headerText);
            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.mboundView2, descriptionText);
        }
        // 0x5 is the listener bit plus the invalidate bit; the listener, possibly null, is set on
        // mboundView3 unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setOnClickListener(dismissListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dismissListener
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
