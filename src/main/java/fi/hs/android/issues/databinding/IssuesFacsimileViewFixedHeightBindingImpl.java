/*
 * Binds one FacsimileLayoutData to an issue cover: a ConstraintLayout root holding a
 * RatioImageView and three included child bindings for the footer, the download icon and the
 * loading overlay. setData stores the value, sets dirty bit 0x4 and requests a rebind.
 * executeBindings then reads the issue, the click listeners and the multi-product-lane flag,
 * writes them into the root, the image and the children, and finally runs the children's own
 * pending bindings. Pending work lives in mDirtyFlags under synchronized(this): 0x1 overlay, 0x2
 * footer, 0x4 data, 0x8 full invalidation.
 */
package fi.hs.android.issues.databinding;

import fi.hs.android.issues.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.api.model.Issue;
import fi.hs.android.common.api.model.Picture;
import fi.hs.android.issues.BR;

public class IssuesFacsimileViewFixedHeightBindingImpl extends IssuesFacsimileViewFixedHeightBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots match the bindings array; the includes hang off slot 0, the root, and fill
        // slots 2, 3 and 4 with the footer, download icon and loading overlay layouts in that
        // order.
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

    public IssuesFacsimileViewFixedHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array that mapBindings fills is read by the next constructor as 0 root, 1 image, 2
        // footer, 3 download icon and 4 overlay, so the count 5 and those casts must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IssuesFacsimileViewFixedHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed objects, matching localFieldId 0 (overlay) and 1
        // (footer) in onFieldChange.
        super(bindingComponent, root, 2
            , (fi.hs.android.issues.databinding.IssuesIssueViewFooterBinding) bindings[2]
            , (fi.hs.android.common.ui.RatioImageView) bindings[1]
            , (fi.hs.android.issues.databinding.IssuesIssueViewLoadingOverlayBinding) bindings[4]
            );
        // executeBindings calls mBindingComponent.getPictureLoader(), so a missing binding
        // component is caught here at construction rather than at the first rebind.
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
                // Assigned rather than ORed: 0x8 alone is enough, because every data-driven write
                // tests 0xc, which contains 0x8, and the title-lines write tests 0x8 itself.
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
        // Only a BR._all change is accepted; it sets bit 0x1 and returns true, while any other
        // field id marks nothing and returns false.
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
        // The field is written before the dirty bit, so the pass scheduled by requestRebind reads
        // the new value; null is allowed and makes executeBindings hand nulls and false to every
        // target.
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
        // 0xc is data (0x4) or full invalidation (0x8); with neither set, every local stays null
        // or false and no data-driven view is touched.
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
            // Records the multiProductLane branch: 0x20 when true, 0x10 when false. For flags 0x4
            // on a multi-product-lane item this gives 0x24, so the product is read below and
            // becomes the footer title; otherwise it gives 0x14 and the title stays null.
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
        // The footer gets the issue title as its date text and the product, or null, as its title;
        // the picture passed to the loader is null when there is no issue.
        if ((dirtyFlags & 0xcL) != 0) {
            this.footer.setData(data);
            this.footer.setDate(issueTitle);
            this.footer.setTitle(titleData);
            this.mBindingComponent.getPictureLoader().loadPictureByHeight(this.image, issuePicture);
            this.mboundView0.setOnClickListener(getOnClick);
            this.mboundView0.setOnLongClickListener(getOnLongClick);
            this.mboundView01.setData(data);
            this.overlay.setData(data);
            if(getBuildSdkInt() >= 4) {
                this.image.setContentDescription(issueTitle);
            }
        }
        // Only invalidateAll sets 0x8, so the footer's title is fixed to one line on a full rebind
        // and is not rewritten on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.footer.setTitleLines(1);
        }
        // Children run last, so the values just handed to them reach their views within this same
        // pass.
        executeBindingsOn(footer);
        executeBindingsOn(mboundView01);
        executeBindingsOn(overlay);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
