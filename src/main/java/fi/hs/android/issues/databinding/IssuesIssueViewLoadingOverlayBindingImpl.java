/*
 * Drives a loading overlay from an IssueLayoutData by observing three of its fields: the
 * progressPercentage string, the status and the progressMillis int. executeBindings reads each
 * field and registers it with updateRegistration under local ids 0, 1 and 2; later changes to
 * those fields come back through onFieldChange, which sets dirty bits 0x1, 0x2 and 0x4. setData
 * sets 0x8 and invalidateAll sets 0x10, and each view write reruns only when its mask is hit.
 * Outputs are a progress bar value, a percentage text, and the visibility of the root FrameLayout,
 * a spinner and a CustomStateLinearLayout.
 */
package fi.hs.android.issues.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.api.issue.IssueLayoutData;
import fi.hs.android.issues.BR;

public class IssuesIssueViewLoadingOverlayBindingImpl extends IssuesIssueViewLoadingOverlayBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final android.widget.FrameLayout mboundView0;
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView2;

    public IssuesIssueViewLoadingOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IssuesIssueViewLoadingOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields and must match the registration ids 0, 1 and 2
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.laneContentRowLoadingProgress.setTag(null);
        this.laneContentRowSpinner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.progressPercentage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings (0x19, 0x1a, 0x1c), so a
                // full invalidation re-reads and rewrites all three inputs.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (BR.data == variableId) {
            setData((fi.hs.android.common.api.issue.IssueLayoutData) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast relies on the id under which executeBindings registered that field: 0
        // percentage, 1 status, 2 progress millis.
        switch (localFieldId) {
            case 0 :
                return onChangeDataProgressPercentage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataStatus((androidx.databinding.ObservableField<fi.hs.android.common.api.issue.IssueLayoutData.Status>) object, fieldId);
            case 2 :
                return onChangeDataProgressMillis((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataProgressPercentage(androidx.databinding.ObservableField<java.lang.String> DataProgressPercentage, int fieldId) {
        // A change of the whole observable arrives as BR._all; only that marks bit 0x1, and any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataStatus(androidx.databinding.ObservableField<fi.hs.android.common.api.issue.IssueLayoutData.Status> DataStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataProgressMillis(androidx.databinding.ObservableInt DataProgressMillis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setData(fi.hs.android.common.api.issue.IssueLayoutData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read and re-register all three fields of the new
            // data.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.issue.IssueLayoutData data = mData;

        boolean dataStatusPropertyOpening = false;
        boolean dataStatusPropertyLoading = false;
        int dataProgressMillis = 0;
        java.lang.String dataProgressPercentage = null;

        // 0x1f covers every input bit, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is percentage (0x1), data (0x8) or full (0x10): the string is re-read when its
            // own field fired or the data object changed.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> progressPercentageField = null;
                // read data.progressPercentage
                if (data != null) {
                    progressPercentageField = data.getProgressPercentage();
                }
                // Registering under a fixed id replaces whatever was observed there before, so the
                // fields of previous data stop causing rebinds; a null field leaves id 0 with
                // nothing observed.
                updateRegistration(0, progressPercentageField);
                if (progressPercentageField != null) {
                    dataProgressPercentage = progressPercentageField.get();
                }
            }
            // 0x1a is status (0x2), data or full; a null data object or status yields false for
            // both opening and loading.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<IssueLayoutData.Status> statusField = null;
                // read data.status
                if (data != null) {
                    statusField = data.getStatus();
                }
                updateRegistration(1, statusField);
                IssueLayoutData.Status dataStatus = null;
                if (statusField != null) {
                    dataStatus = statusField.get();
                }

                // read data.status.property.opening
                dataStatusPropertyOpening = dataStatus == IssueLayoutData.Status.OPENING;
                // read data.status.property.loading
                dataStatusPropertyLoading = dataStatus == IssueLayoutData.Status.LOADING;
                // Branch bits 0x40 for loading and 0x20 otherwise are added to the local flags.
                if (dataStatusPropertyLoading) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // 0x1c is progress millis (0x4), data or full; with no field the value stays 0, so the
            // bar is reset to 0.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableInt progressMillisField = null;
                // read data.progressMillis
                if (data != null) {
                    progressMillisField = data.getProgressMillis();
                }
                updateRegistration(2, progressMillisField);
                if (progressMillisField != null) {
                    dataProgressMillis = progressMillisField.get();
                }
            }
        }
        // the overlay is shown while the issue is either loading or opening
        boolean overlayVisible = false;
        // Outside a status rebind overlayVisible keeps false, but it is written only under the
        // same 0x1a mask, so that default never reaches a view.
        if ((dirtyFlags & 0x1aL) != 0) {
            overlayVisible = dataStatusPropertyLoading || dataStatusPropertyOpening;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.laneContentRowLoadingProgress.setProgress(dataProgressMillis);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: LOADING shows the root and the CustomStateLinearLayout and hides the
            // spinner; OPENING shows the root and the spinner and hides the linear layout; any
            // other or null status hides all three.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.laneContentRowSpinner, dataStatusPropertyOpening);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, overlayVisible);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView2, dataStatusPropertyLoading);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no percentage field the text is set to null rather than left unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressPercentage, dataProgressPercentage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
