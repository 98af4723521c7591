/*
 * Binds three values into a footer of two TextViews: the date string into dateView, the title into
 * titleView through textOrGone, and a titleLines Integer used as both the minimum and maximum line
 * count of titleView. Each of those setters stores its value, sets one dirty bit (0x1 date, 0x2
 * title, 0x4 titleLines) and requests a rebind; 0x10 is the full-invalidation bit. setData only
 * stores the layout data, marks nothing and requests no rebind.
 */
package fi.hs.android.issues.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.hs.android.issues.BR;

public class IssuesIssueViewFooterBindingImpl extends IssuesIssueViewFooterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IssuesIssueViewFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public IssuesIssueViewFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero locally observed objects, so onFieldChange has nothing to dispatch and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.dateView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies each of the masks 0x11, 0x12 and 0x14 used in
                // executeBindings, so a full invalidation rewrites every view.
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
        if (BR.date == variableId) {
            setDate((String) variable);
            return true;
        }
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        // The value is cast to Integer, so a variable of another type throws ClassCastException;
        // null is accepted and later unboxes to 0.
        if (BR.titleLines == variableId) {
            setTitleLines((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setDate(String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setTitleLines(Integer TitleLines) {
        this.mTitleLines = TitleLines;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleLines);
        super.requestRebind();
    }
    @Override
    public void setData(fi.hs.android.common.api.issue.IssueLayoutData Data) {
        // No dirty bit is set because executeBindings never reads mData.
        this.mData = Data;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;
        java.lang.String title = mTitle;
        java.lang.Integer titleLines = mTitleLines;
        int dataTitleLinesJavaLangObjectNull = 0;

        // Each mask pairs one value bit with the full-invalidation bit 0x10: 0x12 for the title
        // and 0x11 for the date, with 0x14 used for titleLines below.
        boolean dataTitleLinesTitleSum = (dirtyFlags & 0x12L) != 0;
        boolean dataTitleLinesJavaLangObjectNullDataDate = (dirtyFlags & 0x11L) != 0;
        // safeUnbox turns a null titleLines into 0; a value of 1 unboxes to 1.
        if ((dirtyFlags & 0x14L) != 0) {
            // read safeUnbox(data.titleLines)
            dataTitleLinesJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(titleLines);
        }


        if (dataTitleLinesJavaLangObjectNullDataDate) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, date);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Equal minimum and maximum fix the title's height: with titleLines 1 the view always
            // takes exactly one line, whether or not the text is shorter.
            this.titleView.setMinLines(dataTitleLinesJavaLangObjectNull);
            this.titleView.setMaxLines(dataTitleLinesJavaLangObjectNull);
        }
        if (dataTitleLinesTitleSum) {
            // textOrGone receives the title, which the cover binding passes as null unless the
            // item is in a multi-product lane.
            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.titleView, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
