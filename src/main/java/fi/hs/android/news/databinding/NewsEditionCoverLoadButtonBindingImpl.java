/*
 * Drives the load button of an edition cover from an IssueLayoutData: the button's click listener
 * and label, the visibility of a loading container, a percentage text and a progress bar. Besides
 * the layoutData variable, three observables inside it (progress millis, progress percentage and
 * status) are registered under local ids 0, 1 and 2. A change in any of them reaches
 * onFieldChange, which sets that observable's dirty bit. executeBindings then reads the bits and
 * refreshes only the views fed by what changed.
 */
package fi.hs.android.news.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenravo.snap.button.SnapButton;

import fi.hs.android.common.ui.CustomStateLinearLayout;
import fi.hs.android.news.BR;
import fi.hs.android.news.R;

public class NewsEditionCoverLoadButtonBindingImpl extends NewsEditionCoverLoadButtonBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView4;
    @NonNull
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public NewsEditionCoverLoadButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NewsEditionCoverLoadButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots the base class keeps, matching local ids 0 to 2
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3, (SnapButton) bindings[1]);
        this.loadButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CustomStateLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 stands for a full refresh. 0x8 is layoutData, and 0x1, 0x2 and 0x4 are the
                // millis, percentage and status observables.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.layoutData == variableId) {
            setLayoutData((fi.hs.android.common.api.issue.IssueLayoutData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutData(@Nullable fi.hs.android.common.api.issue.IssueLayoutData LayoutData) {
        this.mLayoutData = LayoutData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.layoutData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change matters, so it schedules a rebind;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDataProgressMillis((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeLayoutDataProgressPercentage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLayoutDataStatus((androidx.databinding.ObservableField<fi.hs.android.common.api.issue.IssueLayoutData.Status>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutDataProgressMillis(androidx.databinding.ObservableInt LayoutDataProgressMillis, int fieldId) {
        // Only BR._all, the id sent when the whole observed value is replaced, marks the millis
        // bit; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutDataProgressPercentage(androidx.databinding.ObservableField<java.lang.String> LayoutDataProgressPercentage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutDataStatus(androidx.databinding.ObservableField<fi.hs.android.common.api.issue.IssueLayoutData.Status> LayoutDataStatus, int fieldId) {
        // A status change sets 0x4, which drives both the button label and the loading-container
        // visibility.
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
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by observables during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int layoutDataProgressMillis = 0;
        fi.hs.android.common.api.issue.IssueLayoutData layoutData = mLayoutData;
        java.lang.String layoutDataProgressPercentage = null;
        androidx.databinding.ObservableInt layoutDataProgressMillisJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> layoutDataProgressPercentageJavaLangObjectNull = null;
        androidx.databinding.ObservableField<fi.hs.android.common.api.issue.IssueLayoutData.Status> layoutDataStatusJavaLangObjectNull = null;
        android.view.View.OnClickListener layoutDataOnClick = null;
        fi.hs.android.common.api.issue.IssueLayoutData.Status layoutDataStatusGet = null;
        boolean layoutDataStatusLoading = false;
        java.lang.String loadButtonText = null;

        // 0x18 matches a new layoutData or a full refresh, because the click listener depends on
        // nothing else.
        if ((dirtyFlags & 0x18L) != 0) {


            if (layoutData != null) {
                // read layoutData.getOnClick()
                layoutDataOnClick = layoutData.getOnClick();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {


            if (layoutData != null) {
                // read layoutData.getProgressMillis()
                layoutDataProgressMillisJavaLangObjectNull = layoutData.getProgressMillis();
            }

            // Points slot 0 at the current observable, or at null when layoutData is null, which
            // drops the registration and leaves the progress at 0.
            updateRegistration(0, layoutDataProgressMillisJavaLangObjectNull);


            if (layoutDataProgressMillisJavaLangObjectNull != null) {
                // read layoutData.getProgressMillis().get()
                layoutDataProgressMillis = layoutDataProgressMillisJavaLangObjectNull.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


            if (layoutData != null) {
                // read layoutData.getProgressPercentage()
                layoutDataProgressPercentageJavaLangObjectNull = layoutData.getProgressPercentage();
            }

            // Slot 1 follows the percentage observable the same way; a missing observable leaves
            // the percentage text null.
            updateRegistration(1, layoutDataProgressPercentageJavaLangObjectNull);


            if (layoutDataProgressPercentageJavaLangObjectNull != null) {
                // read layoutData.getProgressPercentage().get()
                layoutDataProgressPercentage = layoutDataProgressPercentageJavaLangObjectNull.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                // read layoutData.getStatus()
                layoutDataStatusJavaLangObjectNull = (layoutData != null) ? layoutData.getStatus() : null;

                // Runs even for a null layoutData, passing null so that an earlier status
                // observable in slot 2 stops triggering rebinds.
                updateRegistration(2, layoutDataStatusJavaLangObjectNull);


                if ((layoutDataStatusJavaLangObjectNull != null)) {
                    // read layoutData.getStatus().get()
                    layoutDataStatusGet = layoutDataStatusJavaLangObjectNull.get();
                }

                // Example: status LOADING gives true here, the cancel label and a visible
                // container; a null or other status gives false and the read label.
                layoutDataStatusLoading = (layoutDataStatusGet) == (fi.hs.android.common.api.issue.IssueLayoutData.Status.LOADING);
            // 0x40 and 0x100 mark the loading branch, 0x20 and 0x80 the other one
            if((dirtyFlags & 0x1cL) != 0) {
                if(layoutDataStatusLoading) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // The label string is looked up through the button's own resources each time the
                // status or layoutData changes.
                loadButtonText = this.loadButton.getResources().getString(layoutDataStatusLoading ? R.string.edition_cover_button_cancel : R.string.edition_cover_button_read);
        }
        // 0x80 is set only on the non-loading branch, so OPENING is checked only when the status
        // is not LOADING; with the status bits clear this stays false.
        boolean layoutDataStatusOpening = (dirtyFlags & 0x80L) != 0 && layoutDataStatusGet == fi.hs.android.common.api.issue.IssueLayoutData.Status.OPENING;
        // Example: OPENING gives true here while the button still shows the read label; a status
        // other than LOADING or OPENING, or null, hides the container.
        boolean loadingContainerVisible = (dirtyFlags & 0x1cL) != 0 && (layoutDataStatusLoading || layoutDataStatusOpening);

        if ((dirtyFlags & 0x18L) != 0) {

            this.loadButton.setOnClickListener(layoutDataOnClick);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadButton, loadButtonText);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView2, loadingContainerVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, layoutDataProgressPercentage);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The millis value is handed to the progress bar as its progress; with no observable
            // it is reset to 0.
            this.mboundView4.setProgress(layoutDataProgressMillis);
        }
    }
    /**
     * invalidateAll in the constructor replaces this with 0x10; any nonzero value makes
     * hasPendingBindings return true.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
