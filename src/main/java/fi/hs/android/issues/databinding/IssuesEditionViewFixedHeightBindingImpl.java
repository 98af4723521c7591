/*
 * Binds an edition cover cell sized by height. A ConstraintLayout root holds an image and three
 * included layouts (footer, download icon and loading overlay), all driven by one
 * EditionLayoutData. After setData, executeBindings reads the issue's title, date and picture,
 * loads the picture by height through the PictureLoader of the DataBindingComponent, sets click
 * and long-click listeners on the root, and forwards the same data to each child binding.
 * invalidateAll and hasPendingBindings cascade to the three children. executeBindings ends by
 * running each child's pending bindings, so the whole cell settles in one pass.
 */
package fi.hs.android.issues.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.issues.BR;

public class IssuesEditionViewFixedHeightBindingImpl extends IssuesEditionViewFixedHeightBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, image 1, and the three included layouts at 2, 3 and 4 inside the
        // root, in the order of the names and resource ids given.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"issues_issue_view_footer", "issues_download_icon", "issues_issue_view_loading_overlay"},
            new int[] {2, 3, 4},
            new int[] {fi.hs.android.issues.R.layout.issues_issue_view_footer, fi.hs.android.issues.R.layout.issues_download_icon, fi.hs.android.issues.R.layout.issues_issue_view_loading_overlay});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final fi.hs.android.issues.databinding.IssuesDownloadIconBinding mboundView01;

    public IssuesEditionViewFixedHeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must match the slot count declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IssuesEditionViewFixedHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the overlay (0) and the footer (1).
        super(bindingComponent, root, 2
            , (fi.hs.android.issues.databinding.IssuesIssueViewFooterBinding) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (fi.hs.android.issues.databinding.IssuesIssueViewLoadingOverlayBinding) bindings[4]
            );
        // Fails at construction when no DataBindingComponent was given, since executeBindings
        // calls getPictureLoader on it.
        ensureBindingComponentIsNotNull(fi.hs.android.common.databinding.PictureLoader.class);
        // Registers each included binding as a child of this one, so it is rebound as part of this
        // binding.
        setContainedBinding(this.footer);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Unlike the other views, the root keeps a tag, the issues_issue_cover_tag string.
        this.mboundView0.setTag(this.mboundView0.getResources().getString(fi.hs.android.issues.R.string.issues_issue_cover_tag));
        this.mboundView01 = (fi.hs.android.issues.databinding.IssuesDownloadIconBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.overlay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is in the 0xc mask and also triggers the title-line setup. The
                // children are invalidated separately because their flags are their own.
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
        // The cell counts as pending while any child still has unconsumed changes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((fi.hs.android.common.api.issue.EditionLayoutData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.common.api.issue.EditionLayoutData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 falls in the 0xc mask, so a new object refreshes text, picture, listeners
            // and child data.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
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
    public final boolean onChangeOverlay(fi.hs.android.issues.databinding.IssuesIssueViewLoadingOverlayBinding Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooter(fi.hs.android.issues.databinding.IssuesIssueViewFooterBinding Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataIssueTitle = null;
        java.lang.String dataIssueDateAndroidContentContextDataIssue = null;
        fi.hs.android.common.api.model.Picture dataIssuePicture = null;
        fi.hs.android.common.api.issue.EditionLayoutData data = mData;
        android.view.View.OnLongClickListener dataOnLongClick = null;
        fi.hs.android.common.api.model.Issue dataIssue = null;
        android.view.View.OnClickListener dataOnClick = null;

        // 0xc is data (0x4) or full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {


                if (data != null) {
                    // read data.onLongClick
                    dataOnLongClick = data.getOnLongClick();
                    // read data.onClick
                    dataOnClick = data.getOnClick();
                    // read data.issue
                    dataIssue = data.getIssue();
                }


                // A null issue leaves title, date and picture null. The footer texts and content
                // description are then cleared, and the loader receives a null picture.
                if (dataIssue != null) {
                    // read data.issue.picture
                    dataIssuePicture = dataIssue.getPicture();
                    // read data.issue.date(androidContentContext)
                    dataIssueDateAndroidContentContextDataIssue = dataIssue.date(getRoot().getContext());
                    // read data.issue.title
                    dataIssueTitle = dataIssue.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.footer.setData(data);
            this.footer.setDate(dataIssueDateAndroidContentContextDataIssue);
            this.footer.setTitle(dataIssueTitle);
            // This variant uses loadPictureByHeight; the fixed-width binding calls loadPicture
            // instead.
            this.mBindingComponent.getPictureLoader().loadPictureByHeight(this.image, dataIssuePicture);
            this.mboundView0.setOnClickListener(dataOnClick);
            this.mboundView0.setOnLongClickListener(dataOnLongClick);
            this.mboundView01.setData(data);
            this.overlay.setData(data);
            // The content description reuses the issue title, so the cover is described by that
            // title.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(dataIssueTitle);
            }
        }
        // The line count is a constant 2, so it is applied only on full invalidation and not on
        // every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.footer.setTitleLines(2);
        }
        // The children run after their setters above, so they bind the new data during this same
        // pass rather than waiting for a later frame.
        executeBindingsOn(footer);
        executeBindingsOn(mboundView01);
        executeBindingsOn(overlay);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overlay
        flag 1 (0x2L): footer
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
