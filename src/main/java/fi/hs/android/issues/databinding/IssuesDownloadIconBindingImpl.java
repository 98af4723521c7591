/*
 * Binds a download icon, a FrameLayout wrapping an ImageView, to the observable status of an
 * IssueLayoutData. executeBindings reads status.get() and passes viewInvisibleIf a true value
 * while the status is LOADING or OPENING. On API 21 and up it also tints the image with a color
 * that downloadIconBackgroundTint derives from the context and the status. The status field is
 * registered as local field 0, so a status change sets bit 0x1, a new data object sets 0x2 and
 * invalidateAll sets 0x4. Any of these reruns the whole update.
 */
package fi.hs.android.issues.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;

import fi.hs.android.common.api.issue.IssueLayoutData;
import fi.hs.android.common.databinding.BindingUtilsKt;
import fi.hs.android.issues.BR;
import fi.hs.android.issues.DatabindingHelperKt;

public class IssuesDownloadIconBindingImpl extends IssuesDownloadIconBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found through their binding tags, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;

    public IssuesDownloadIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public IssuesDownloadIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, data.status.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x4, which lies inside the 0x7 mask that drives every update.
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
        if (BR.data == variableId) {
            // A value of the wrong type fails this cast with ClassCastException.
            setData((fi.hs.android.common.api.issue.IssueLayoutData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.common.api.issue.IssueLayoutData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read data.status and move the status registration
            // to the new object's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataStatus((androidx.databinding.ObservableField<fi.hs.android.common.api.issue.IssueLayoutData.Status>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataStatus(androidx.databinding.ObservableField<fi.hs.android.common.api.issue.IssueLayoutData.Status> Data, int fieldId) {
        // An ObservableField reports a new value with BR._all; other field ids are ignored.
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
        // The flags are taken and cleared under the lock, so changes made during this pass
        // schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IssueLayoutData data = mData;
        boolean dataStatusEqualsLOADING = false;
        int dataStatusDownloadIconBackgroundTint = 0;
        boolean dataStatusEqualsOPENING = false;
        boolean dataStatusEqualsLOADINGDataStatusEqualsOPENING = false;
        IssueLayoutData.Status dataStatusGet = null;
        ObservableField<IssueLayoutData.Status> dataStatus = null;

        // 0x7 joins status, data and full invalidation, so any of the three recomputes visibility
        // and tint.
        if ((dirtyFlags & 0x7L) != 0) {


                if (data != null) {
                    // read data.status
                    dataStatus = data.getStatus();
                }
                // Registers the current status field as local field 0; null unregisters the
                // previous one.
                updateRegistration(0, dataStatus);


                // If data or its status field is null, dataStatusGet stays null, and the tint
                // helper and both comparisons receive null.
                if (dataStatus != null) {
                    // read data.status.get()
                    dataStatusGet = dataStatus.get();
                }

                // read downloadIconBackgroundTint(context, data.status.get())
                dataStatusDownloadIconBackgroundTint = DatabindingHelperKt.downloadIconBackgroundTint(getRoot().getContext(), dataStatusGet);

                // read data.status == LOADING
                dataStatusEqualsLOADING = (dataStatusGet) == (IssueLayoutData.Status.LOADING);
                // Bits 0x8 and 0x10 are set only in the local copy and decide whether the OPENING
                // test runs. For example, LOADING sets 0x10 and skips it, while OPENING sets 0x8,
                // compares true and the frame is hidden.
                if(dataStatusEqualsLOADING) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // read data.status == OPENING
                dataStatusEqualsOPENING = (dataStatusGet) == (IssueLayoutData.Status.OPENING);
        }

        // This evaluates as LOADING || OPENING, reusing the comparison above.
        if ((dirtyFlags & 0x7L) != 0) {

                // read data.status == LOADING ? true : data.status == OPENING
                dataStatusEqualsLOADINGDataStatusEqualsOPENING = ((dataStatusEqualsLOADING) ? (true) : (dataStatusEqualsOPENING));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            BindingUtilsKt.viewInvisibleIf(this.mboundView0, dataStatusEqualsLOADINGDataStatusEqualsOPENING);
            // setBackgroundTintList exists only from API 21, so older devices keep the image's
            // untinted background.
            if (getBuildSdkInt() >= 21) {
                this.mboundView1.setBackgroundTintList(Converters.convertColorToColorStateList(dataStatusDownloadIconBackgroundTint));
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.status
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.status != LOADING
        flag 4 (0x10L): data.status == LOADING
    flag mapping end*/
}
