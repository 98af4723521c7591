/*
 * Binds one FacsimileLayoutData to an issue cover whose image is loaded through
 * PictureLoader.loadPicture, inside a ConstraintLayout that also includes footer, download-icon
 * and loading-overlay bindings. Data enters through setData or setVariable, marks bit 0x4 and
 * schedules a rebind. executeBindings derives the issue title, picture, click listeners and the
 * optional product title, pushes them into the root, the image and the three children, then
 * executes the children. mDirtyFlags, guarded by synchronized(this), holds 0x1 overlay, 0x2
 * footer, 0x4 data and 0x8 full invalidation.
 */
package fi.hs.android.issues.databinding;

import fi.hs.android.issues.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.api.model.Issue;
import fi.hs.android.common.api.model.Picture;
import fi.hs.android.issues.BR;

public class IssuesFacsimileViewFixedWidthBindingImpl extends IssuesFacsimileViewFixedWidthBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The includes belong to slot 0, the root, and fill slots 2, 3 and 4 with the footer,
        // download icon and loading overlay, in the same order as the three layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"issues_issue_view_footer", "issues_download_icon", "issues_issue_view_loading_overlay"},
            new int[] {2, 3, 4},
            new int[] {R.layout.issues_issue_view_footer, R.layout.issues_download_icon,
                R.layout.issues_issue_view_loading_overlay});
        sViewsWithIds = null;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final IssuesDownloadIconBinding mboundView01;

    public IssuesFacsimileViewFixedWidthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five-slot array is consumed by the next constructor as 0 root, 1 image, 2 footer, 3
        // download icon and 4 overlay; the size and those indices must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IssuesFacsimileViewFixedWidthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the locally observed objects: id 0 is the overlay binding and id 1 the
        // footer binding.
        super(bindingComponent, root, 2
            , (fi.hs.android.issues.databinding.IssuesIssueViewFooterBinding) bindings[2]
            , (fi.hs.android.common.ui.RatioImageView) bindings[1]
            , (fi.hs.android.issues.databinding.IssuesIssueViewLoadingOverlayBinding) bindings[4]
            );
        // Checked at construction because executeBindings fetches its PictureLoader from
        // mBindingComponent.
        ensureBindingComponentIsNotNull(fi.hs.android.common.databinding.PictureLoader.class);
        setContainedBinding(this.footer);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(mboundView0.getResources().getString(R.string.issues_issue_cover_tag));
        this.mboundView01 = (fi.hs.android.issues.databinding.IssuesDownloadIconBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.overlay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x8 suffices: it passes the 0xc test guarding every
                // data-driven write and the 0x8 test for the footer's title lines.
                mDirtyFlags = 0x8L;
        }
        footer.invalidateAll();
        mboundView01.invalidateAll();
        overlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (overlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any variable id other than BR.data returns false without touching state.
        if (BR.data == variableId) {
            setData((fi.hs.android.common.api.issue.FacsimileLayoutData) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOverlay((fi.hs.android.issues.databinding.IssuesIssueViewLoadingOverlayBinding) object, fieldId);
            case 1 :
                return onChangeFooter((fi.hs.android.issues.databinding.IssuesIssueViewFooterBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOverlay(fi.hs.android.issues.databinding.IssuesIssueViewLoadingOverlayBinding OverlayObj, int fieldId) {
        // Only BR._all marks the overlay bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooter(fi.hs.android.issues.databinding.IssuesIssueViewFooterBinding FooterObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(fi.hs.android.common.api.issue.FacsimileLayoutData Data) {
        // mData is set before the dirty bit so the scheduled pass sees it; null data leads to
        // nulls, false and a null picture being written to every target.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a setter racing with this pass sets
        // new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.issue.FacsimileLayoutData data = mData;
        Issue issue;
        boolean multiProductLaneData;
        View.OnLongClickListener getOnLongClick;
        View.OnClickListener getOnClick;
        String issueTitle;
        Picture issuePicture;
        String issueProduct = null;
        String titleData;
        // Runs for data (0x4) or full invalidation (0x8); otherwise everything stays null or false
        // and the writes at the end are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            if (data != null) {
                // read data.issue
                issue = data.getIssue();
                // read data.getOnLongClick()
                getOnLongClick = data.getOnLongClick();
                // read data.getOnClick()
                getOnClick = data.getOnClick();
                // read data.multiProductLane
                multiProductLaneData = data.getMultiProductLane();
            }
            else {
                issue = null;
                multiProductLaneData = false;
                getOnLongClick = null;
                getOnClick = null;
            }
            // Branch bit 0x20 marks multiProductLane true and 0x10 false. Example: flags 0x8 with
            // the flag true become 0x28, so the product is read and shown as the footer title;
            // with it false they become 0x18 and the title is null.
            if((dirtyFlags & 0xcL) != 0) {
                if(multiProductLaneData) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            if (issue != null) {
                // read data.issue.picture
                issuePicture = issue.getPicture();
                // read data.issue.title
                issueTitle = issue.getTitle();
            }
            else {
                issueTitle = null;
                issuePicture = null;
            }
        }
        else {
            issue = null;
            multiProductLaneData = false;
            getOnLongClick = null;
            issueTitle = null;
            issuePicture = null;
            getOnClick = null;
        }
        // The product is read only on the 0x20 branch and for a non-null issue; otherwise
        // issueProduct remains null.
        if ((dirtyFlags & 0x20L) != 0) {
            if (issue != null) {
                // read data.issue.product
                issueProduct = issue.getProduct();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (multiProductLaneData) {
                titleData = issueProduct;
            }
            else {
                titleData = null;
            }
        }
        else {
            titleData = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.footer.setData(data);
            this.footer.setDate(issueTitle);
            this.footer.setTitle(titleData);
            // loadPicture receives a null picture when the data or its issue is null.
            this.mBindingComponent.getPictureLoader().loadPicture(this.image, issuePicture);
            this.mboundView0.setOnClickListener(getOnClick);
            this.mboundView0.setOnLongClickListener(getOnLongClick);
            this.mboundView01.setData(data);
            this.overlay.setData(data);
            if(getBuildSdkInt() >= 4) {
                this.image.setContentDescription(issueTitle);
            }
        }
        // Bit 0x8 comes only from invalidateAll, so the one-line title limit is applied on full
        // rebinds only.
        if ((dirtyFlags & 0x8L) != 0) {
            this.footer.setTitleLines(1);
        }
        // Executing the children after the setters lets their new values appear in this same pass.
        executeBindingsOn(footer);
        executeBindingsOn(mboundView01);
        executeBindingsOn(overlay);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
