/*
 * Binds the default dialog layout to a dismiss listener and a NativeDialogConfiguration: the
 * listener goes on closeIcon, the header text on title and the description text on text. The views
 * are held by the superclass, which receives them from the bindings array in the second
 * constructor. Setters mark bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings consumes the bits, resolves the Context-based texts against the root view's
 * context when data is marked and updates only the affected views.
 */
package fi.hs.android.dialogs.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.dialogs.BR;
import fi.hs.android.dialogs.R;

import kotlin.jvm.functions.Function1;

public class DialogsDefaultBindingImpl extends DialogsDefaultBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by id alone: scrollView, buttons, topShadow and bottomShadow land in
     * slots 4 to 7 of the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.buttons, 5);
        sViewsWithIds.put(R.id.topShadow, 6);
        sViewsWithIds.put(R.id.bottomShadow, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogsDefaultBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is mboundView0, 4 to 7 are the id-mapped views above, and 1 to 3 are the
        // remaining views passed to the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogsDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        // Only the four views that binding expressions update have their tags cleared; the
        // id-mapped views keep theirs.
        this.closeIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which both masks in executeBindings contain, so the first pass
        // runs every block.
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDismissListener(@Nullable View.OnClickListener DismissListener) {
        this.mDismissListener = DismissListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dismissListener);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable fi.hs.android.common.api.providers.NativeDialogConfiguration Data) {
        this.mData = Data;
        synchronized(this) {
            // A data change (0x2) re-resolves and rebinds both texts but leaves closeIcon's
            // listener alone, since 0x2 & 0x5 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock keeps a concurrent setter's bit for the
        // next pass.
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

                // With null data both functions stay null, so title and text are bound as null.
                if (data != null) {
                    // read data.descriptionText
                    dataDescriptionText = data.getDescriptionText();
                    // read data.headerText
                    dataHeaderText = data.getHeaderText();
                }


                // read (data.descriptionText != null) ? data.descriptionText.invoke(getRoot().context) : null
                descriptionText = ((dataDescriptionText != null) ? dataDescriptionText.invoke(getRoot().getContext()) : null);
                // read (data.headerText != null) ? data.headerText.invoke(getRoot().context) : null
                headerText = ((dataHeaderText != null) ? dataHeaderText.invoke(getRoot().getContext()) : null);
        }
        // 0x5 is the listener bit plus the invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {
            this.closeIcon.setOnClickListener(dismissListener);
        }
        // 0x6 is the data bit plus the invalidate bit; the description goes through the textOrGone
        // helper and the header through setText.
        if ((dirtyFlags & 0x6L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.text, descriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, headerText);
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
